/*
 * Binds the views of EditPatentCertificateActivity's layout into the activity's fields and sends
 * clicks on nine of them to the activity's onClick method. unbind undoes all of this. The
 * constructor looks up each view by id and casts it to the field's type. For each clickable view
 * it also keeps the view in a private field, so unbind can later remove that view's listener.
 * unbind clears the activity reference first, so a second call throws instead of running again.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditPatentCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value therefore also marks the bindings as
   * already cleared.
   */
  private EditPatentCertificateActivity target;

  /**
   * Each view that gets a click listener is kept here, because unbind nulls the activity's fields
   * before it detaches the listeners and must still reach the same view objects.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlAddRightClickView;
  private View tvAddClickView;
  private View rlDateIssueClickView;
  private View rlEffectiveTimeClickView;
  private View imgCertificatesClickView;
  private View rlOriginalCertificatesClickView;
  private View tvDeletePatentClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise every required lookup fails.
   */
  public EditPatentCertificateActivity_ViewBinding(EditPatentCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws, and the quoted
   * description names the field in the error message.
   */
  public EditPatentCertificateActivity_ViewBinding(final EditPatentCertificateActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, and that same object is cast into the activity field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the activity's onClick tells the nine views apart by
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click handler, so no view is kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDateIssue, "field 'rlDateIssue' and method 'onClick'");
    target.rlDateIssue = Utils.castView(view, R.id.rlDateIssue, "field 'rlDateIssue'", RelativeLayout.class);
    rlDateIssueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectDateIssue = Utils.findRequiredViewAsType(source, R.id.tvSelectDateIssue, "field 'tvSelectDateIssue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEffectiveTime, "field 'rlEffectiveTime' and method 'onClick'");
    target.rlEffectiveTime = Utils.castView(view, R.id.rlEffectiveTime, "field 'rlEffectiveTime'", RelativeLayout.class);
    rlEffectiveTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCertificates, "field 'imgCertificates' and method 'onClick'");
    target.imgCertificates = Utils.castView(view, R.id.imgCertificates, "field 'imgCertificates'", ImageView.class);
    imgCertificatesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates' and method 'onClick'");
    target.rlOriginalCertificates = Utils.castView(view, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates'", RelativeLayout.class);
    rlOriginalCertificatesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    target.etCertificatesName = Utils.findRequiredViewAsType(source, R.id.etCertificatesName, "field 'etCertificatesName'", EditText.class);
    // Bound as a plain View with no cast, since the field's type is View itself.
    target.viewCompanyName = Utils.findRequiredView(source, R.id.viewCompanyName, "field 'viewCompanyName'");
    target.etPatentType = Utils.findRequiredViewAsType(source, R.id.etPatentType, "field 'etPatentType'", EditText.class);
    target.viewDepartment = Utils.findRequiredView(source, R.id.viewDepartment, "field 'viewDepartment'");
    target.etPatentDescri = Utils.findRequiredViewAsType(source, R.id.etPatentDescri, "field 'etPatentDescri'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDeletePatent, "field 'tvDeletePatent' and method 'onClick'");
    target.tvDeletePatent = Utils.castView(view, R.id.tvDeletePatent, "field 'tvDeletePatent'", TextView.class);
    tvDeletePatentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPatentCertificateActivity target = this.target;
    // Calling unbind a second time fails here, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so the binding no longer holds the activity even
    // while the rest of the cleanup runs.
    this.target = null;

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
    target.etCertificatesName = null;
    target.viewCompanyName = null;
    target.etPatentType = null;
    target.viewDepartment = null;
    target.etPatentDescri = null;
    target.tvDeletePatent = null;

    // Each anonymous listener captured the final target parameter, so removing it stops the view
    // from keeping the activity reachable.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    rlDateIssueClickView.setOnClickListener(null);
    rlDateIssueClickView = null;
    rlEffectiveTimeClickView.setOnClickListener(null);
    rlEffectiveTimeClickView = null;
    imgCertificatesClickView.setOnClickListener(null);
    imgCertificatesClickView = null;
    rlOriginalCertificatesClickView.setOnClickListener(null);
    rlOriginalCertificatesClickView = null;
    tvDeletePatentClickView.setOnClickListener(null);
    tvDeletePatentClickView = null;
  }
}
