/*
 * Binds the views of a screen for adding a professional certificate to fields of
 * AddProfessionalCertificateActivity and sends their clicks to it. The constructor looks up each
 * required view by id under a root view and casts it into the matching activity field. For nine of
 * those views it also keeps a reference here and sets a debouncing click listener that forwards to
 * the activity's single onClick(View). unbind() reverses all of this, clearing the activity
 * fields, detaching the listeners and dropping the held views, and it may run only once per
 * binding.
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

public class AddProfessionalCertificateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private AddProfessionalCertificateActivity target;

  /**
   * The clickable views are also kept here so unbind can still remove their listeners after it has
   * nulled the activity's own fields.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddRightView;
  private View tvAddView;

  private View rlDateIssueView;

  private View rlEffectiveTimeView;
  private View rlAddProView;

  private View imgCertificatesView;
  private View rlOriginalCertificatesView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below will throw.
   */
  public AddProfessionalCertificateActivity_ViewBinding(AddProfessionalCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, and the quoted text names the
   * field and method for that error; a failure partway leaves earlier fields bound and their
   * listeners attached.
   */
  public AddProfessionalCertificateActivity_ViewBinding(final AddProfessionalCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // Same four steps for each clickable view: find it, cast it into the activity field with a
    // type check, keep it here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener ignores further clicks on any debounced view until the current one
    // has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same handler, so onClick must tell the views apart by the id
        // of v.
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
    // Bound only as a field: no listener and no held reference, so unbind just nulls it.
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
    // The date text is a plain field, separate from rlDateIssue above, which takes the click.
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
    // The certificate name input is bound for reading only; it gets no click routing here.
    target.etCertificatesName = Utils.findRequiredViewAsType(source, R.id.etCertificatesName, "field 'etCertificatesName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlAddPro, "field 'rlAddPro' and method 'onClick'");
    target.rlAddPro = Utils.castView(view, R.id.rlAddPro, "field 'rlAddPro'", RelativeLayout.class);
    rlAddProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectProfe = Utils.findRequiredViewAsType(source, R.id.tvSelectProfe, "field 'tvSelectProfe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCertificates, "field 'imgCertificates' and method 'onClick'");
    target.imgCertificates = Utils.castView(view, R.id.imgCertificates, "field 'imgCertificates'", ImageView.class);
    imgCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates' and method 'onClick'");
    target.rlOriginalCertificates = Utils.castView(view, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates'", RelativeLayout.class);
    rlOriginalCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared first, so a second call throws
    // IllegalStateException instead of repeating the teardown.
    AddProfessionalCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later activity code that touches these view fields throws a
    // NullPointerException.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlDateIssue = null;
    target.tvSelectDateIssue = null;
    target.rlEffectiveTime = null;
    target.tvEffectiveTime = null;
    target.etCertificatesName = null;
    target.rlAddPro = null;
    target.tvSelectProfe = null;
    target.imgCertificates = null;
    target.imgOriginalCertificates = null;
    target.rlOriginalCertificates = null;

    // Removing each listener drops its reference to the activity held through the anonymous class,
    // then the held view itself is released.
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
    rlAddProView.setOnClickListener(null);
    rlAddProView = null;
    imgCertificatesView.setOnClickListener(null);
    imgCertificatesView = null;
    rlOriginalCertificatesView.setOnClickListener(null);
    rlOriginalCertificatesView = null;
  }
}
