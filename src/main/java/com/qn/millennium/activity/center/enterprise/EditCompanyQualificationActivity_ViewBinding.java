/*
 * Fills the activity's view fields from its layout and wires its click handlers. Each view is
 * looked up by id under a root view and cast to its widget type. Nine of the fourteen bound views
 * also get a debouncing click listener that forwards to the activity's single onClick, and only
 * those nine are kept here. unbind undoes all of this and may run only once per binding.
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

import com.qn.millennium.R;

public class EditCompanyQualificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is the only marker
   * that bindings were already cleared.
   */
  private EditCompanyQualificationActivity target;

  /**
   * Holds only views that got a click listener, so unbind can detach it later. Views bound without
   * a handler, such as tvTitle, are not kept.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddRightView;
  private View tvAddView;
  private View rlDateIssueView;
  private View rlEffectiveTimeView;
  private View imgCertificatesView;
  private View rlOriginalCertificatesView;
  private View tvDeleteComQuaView;

  public EditCompanyQualificationActivity_ViewBinding(EditCompanyQualificationActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    // The layout must already be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EditCompanyQualificationActivity_ViewBinding(final EditCompanyQualificationActivity target,
      View source) {
    this.target = target;

    // Reused for each lookup that needs both a field and a click listener.
    View view;
    // findRequiredView fails when the id is absent; the quoted text names the field and method for
    // that error message. castView then fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // Every clickable view forwards to the same onClick, which must tell them apart by view id.
    // The debouncing listener filters rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // No click handler, so the lookup and cast happen in one step and no view is stored.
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
    // Text-only fields such as this one are bound in one step, with nothing to detach in unbind.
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
    // imgOriginalCertificates and etCertificatesName are display or input only, unlike
    // imgCertificates and rlOriginalCertificates just above.
    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    target.etCertificatesName = Utils.findRequiredViewAsType(source, R.id.etCertificatesName, "field 'etCertificatesName'", EditText.class);
    // Last clickable view; its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.tvDeleteComQua, "field 'tvDeleteComQua' and method 'onClick'");
    target.tvDeleteComQua = Utils.castView(view, R.id.tvDeleteComQua, "field 'tvDeleteComQua'", TextView.class);
    tvDeleteComQuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and clears the field first, so a second call reaches the check below and
    // throws instead of touching fields that are already null.
    EditCompanyQualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views can be released once it is gone.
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
    target.tvDeleteComQua = null;

    // The anonymous listeners capture the activity, so each is removed before its view reference
    // is dropped.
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
    tvDeleteComQuaView.setOnClickListener(null);
    tvDeleteComQuaView = null;
  }
}
