/*
 * Connects the certificate-entry screen's layout to an AddTradeCertificateActivity using
 * ButterKnife. The constructor looks up thirteen views by id, casts each to its widget type and
 * stores it in the activity's fields. Eight of them also get a debounced click listener that calls
 * the activity's single onClick. unbind() then clears every activity field and detaches those
 * listeners. The layout must already be in place when the constructor runs, and unbind() may be
 * called only once.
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

public class AddTradeCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), which sets it to null; a null here marks the bindings as
   * already cleared.
   */
  private AddTradeCertificateActivity target;

  /**
   * This field and the seven View fields below exist only so unbind() can remove the click
   * listeners set in the constructor. They stay non-null from construction until unbind().
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlAddRightView;

  private View tvAddView;

  private View rlDateIssueView;

  private View rlEffectiveTimeView;

  private View imgCertificatesView;

  private View rlOriginalCertificatesView;

  public AddTradeCertificateActivity_ViewBinding(AddTradeCertificateActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window. The activity's content view must already be set, or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddTradeCertificateActivity_ViewBinding(final AddTradeCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that
    // error. Here the same view becomes both a field and a click source.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // ButterKnife's debouncing listener ignores a click while an earlier debounced click is still
    // waiting to be re-enabled on the main thread. A fast double tap therefore calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the eight listeners calls this same onClick, so the activity has to tell the
        // views apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view with no click handler is fetched and cast in one call, and no View reference is kept
    // for unbind().
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDateIssue, "field 'rlDateIssue' and method 'onClick'");
    target.rlDateIssue = Utils.castView(view, R.id.rlDateIssue, "field 'rlDateIssue'", RelativeLayout.class);
    rlDateIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectDateIssue = Utils.findRequiredViewAsType(source, R.id.tvSelectDateIssue, "field 'tvSelectDateIssue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEffectiveTime, "field 'rlEffectiveTime' and method 'onClick'");
    target.rlEffectiveTime = Utils.castView(view, R.id.rlEffectiveTime, "field 'rlEffectiveTime'", RelativeLayout.class);
    rlEffectiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCertificates, "field 'imgCertificates' and method 'onClick'");
    target.imgCertificates = Utils.castView(view, R.id.imgCertificates, "field 'imgCertificates'", ImageView.class);
    imgCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates' and method 'onClick'");
    target.rlOriginalCertificates = Utils.castView(view, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates'", RelativeLayout.class);
    rlOriginalCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    // The last binding; like every lookup above it, it throws if the layout lacks the id.
    target.etCertificatesName = Utils.findRequiredViewAsType(source, R.id.etCertificatesName, "field 'etCertificatesName'", EditText.class);
  }

  @Override
  public void unbind() {
    AddTradeCertificateActivity target = this.target;
    // A second unbind() call ends here with an exception instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after the binding ends.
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

    // Each anonymous listener captured the activity as target. Detaching them drops those
    // references from the view tree.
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
  }
}
