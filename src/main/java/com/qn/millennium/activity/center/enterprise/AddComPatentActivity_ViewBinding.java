/*
 * Binds the views of an AddComPatentActivity to its fields and sends clicks on nine of those views
 * to the activity's onClick, following Butterknife's Unbinder contract. The constructor looks up
 * each view by resource id and casts it to the field's type where one is declared. For each
 * clickable view it keeps a private reference and attaches a debouncing listener. Calling unbind
 * nulls the activity's view fields, clears those listeners and drops this object's link to the
 * activity. A second call to unbind throws.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.qn.millennium.R;

public class AddComPatentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it stays set until unbind, and null means the bindings
   * have already been cleared.
   */
  private AddComPatentActivity target;

  /**
   * Each clickable view is also kept here as a plain View, so unbind can still remove its listener
   * after the matching field on the activity has been nulled.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlAddRightView;

  private View tvAddView;

  private View rlDateIssueView;

  private View rlEffectiveTimeView;

  private View imgCertificatesView;

  private View rlOriginalCertificatesView;

  private View rlOriginalView;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity's layout must
   * already be set; otherwise the required lookups below fail.
   */
  public AddComPatentActivity_ViewBinding(AddComPatentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddComPatentActivity_ViewBinding(final AddComPatentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and castView throws if the view is not a
    // RelativeLayout; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick and pass the tapped view as p0, so the activity
        // tells the sources apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle gets no listener, so it needs no private View reference for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDateIssue, "field 'rlDateIssue' and method 'onClick'");
    target.rlDateIssue = Utils.castView(view, R.id.rlDateIssue, "field 'rlDateIssue'", RelativeLayout.class);
    rlDateIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectDateIssue = Utils.findRequiredViewAsType(source, R.id.tvSelectDateIssue, "field 'tvSelectDateIssue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEffectiveTime, "field 'rlEffectiveTime' and method 'onClick'");
    target.rlEffectiveTime = Utils.castView(view, R.id.rlEffectiveTime, "field 'rlEffectiveTime'", RelativeLayout.class);
    rlEffectiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCertificates, "field 'imgCertificates' and method 'onClick'");
    target.imgCertificates = Utils.castView(view, R.id.imgCertificates, "field 'imgCertificates'", ImageView.class);
    imgCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates' and method 'onClick'");
    target.rlOriginalCertificates = Utils.castView(view, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates'", RelativeLayout.class);
    rlOriginalCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    // llExisting and llCardView are cast to SCardView, so the layout must use that type at these
    // ids or binding fails.
    target.llExisting = Utils.findRequiredViewAsType(source, R.id.llExisting, "field 'llExisting'", SCardView.class);
    target.llCardView = Utils.findRequiredViewAsType(source, R.id.llCardView, "field 'llCardView'", SCardView.class);
    target.imgOriginal = Utils.findRequiredViewAsType(source, R.id.imgOriginal, "field 'imgOriginal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlOriginal, "field 'rlOriginal' and method 'onClick'");
    target.rlOriginal = Utils.castView(view, R.id.rlOriginal, "field 'rlOriginal'", RelativeLayout.class);
    rlOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCertificatesName = Utils.findRequiredViewAsType(source, R.id.etCertificatesName, "field 'etCertificatesName'", EditText.class);
    // viewCompanyName and viewDepartment are bound as plain View with no cast, so any view type at
    // these ids is accepted.
    target.viewCompanyName = Utils.findRequiredView(source, R.id.viewCompanyName, "field 'viewCompanyName'");
    target.etPatentType = Utils.findRequiredViewAsType(source, R.id.etPatentType, "field 'etPatentType'", EditText.class);
    target.viewDepartment = Utils.findRequiredView(source, R.id.viewDepartment, "field 'viewDepartment'");
    target.etPatentDescri = Utils.findRequiredViewAsType(source, R.id.etPatentDescri, "field 'etPatentDescri'", EditText.class);
    target.tvNotNeed = Utils.findRequiredViewAsType(source, R.id.tvNotNeed, "field 'tvNotNeed'", TextView.class);
  }

  @Override
  public void unbind() {
    AddComPatentActivity target = this.target;
    // The guard makes a repeated unbind fail loudly instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other cleanup, so this object no longer holds the activity
    // even while the view fields are being nulled.
    this.target = null;

    // Nulling the fields lets the views be collected once the activity releases them; code that
    // reads these fields after unbind will get null.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlDateIssue = null;
    target.tvSelectDateIssue = null;
    target.rlEffectiveTime = null;
    target.tvEffectiveTime = null;
    target.imgCertificates = null;
    target.rlOriginalCertificates = null;
    target.imgOriginalCertificates = null;
    target.llExisting = null;
    target.llCardView = null;
    target.imgOriginal = null;
    target.rlOriginal = null;
    target.etCertificatesName = null;
    target.viewCompanyName = null;
    target.etPatentType = null;
    target.viewDepartment = null;
    target.etPatentDescri = null;
    target.tvNotNeed = null;

    // Each anonymous listener captures target, so it is removed from its view here; otherwise a
    // view that outlives the activity would keep the activity reachable and could still call its
    // onClick.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlDateIssueView.setOnClickListener(null);
    rlDateIssueView = null;
    rlEffectiveTimeView.setOnClickListener(null);
    rlEffectiveTimeView = null;
    imgCertificatesView.setOnClickListener(null);
    imgCertificatesView = null;
    rlOriginalCertificatesView.setOnClickListener(null);
    rlOriginalCertificatesView = null;
    rlOriginalView.setOnClickListener(null);
    rlOriginalView = null;
  }
}
