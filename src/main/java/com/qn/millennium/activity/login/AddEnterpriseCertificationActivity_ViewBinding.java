/*
 * Connects AddEnterpriseCertificationActivity to its layout. The constructor finds each view by id
 * and assigns it to the activity's field. On five clickable views it installs a ButterKnife
 * DebouncingOnClickListener that forwards the click to target.onClick(View). Those clickable views
 * are also kept in this object's own fields so unbind can remove their listeners later. Lookups go
 * through Utils.findRequiredView, so the layout must already be inflated when the binding is
 * built. unbind clears the activity's fields and may run only once.
 */
package com.qn.millennium.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AddEnterpriseCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddEnterpriseCertificationActivity target;

  /**
   * References to the views that received click listeners, held only so unbind can detach those
   * listeners.
   */
  private View viewIvAddEnterprisePasswordClick;

  private View viewIvEnterpriseConfirmPasswordClick;

  private View viewAccountType1Click;

  private View viewAccountType2Click;

  private View viewConfirmClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this constructor runs.
   */
  public AddEnterpriseCertificationActivity_ViewBinding(AddEnterpriseCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEnterpriseCertificationActivity_ViewBinding(final AddEnterpriseCertificationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into a field when the activity has one,
    // remembered here, then given a listener.
    View view;
    // Views bound only as fields are found and cast in one step; a missing id or wrong type makes
    // Utils throw, with the quoted field description in the message.
    target.etAddEnterpriseCertificationName = Utils.findRequiredViewAsType(source, R.id.et_add_enterprise_certification_name, "field 'etAddEnterpriseCertificationName'", EditText.class);
    target.viewAddEnterpriseCertificationName = Utils.findRequiredView(source, R.id.view_add_enterprise_certification_name, "field 'viewAddEnterpriseCertificationName'");
    target.tvAddEnterpriseCertificationName = Utils.findRequiredViewAsType(source, R.id.tv_add_enterprise_certification_name, "field 'tvAddEnterpriseCertificationName'", TextView.class);
    target.etAddEnterpriseCertificationContact = Utils.findRequiredViewAsType(source, R.id.et_add_enterprise_certification_contact, "field 'etAddEnterpriseCertificationContact'", EditText.class);
    target.viewAddEnterpriseCertificationContact = Utils.findRequiredView(source, R.id.view_add_enterprise_certification_contact, "field 'viewAddEnterpriseCertificationContact'");
    target.tvAddEnterpriseCertificationContact = Utils.findRequiredViewAsType(source, R.id.tv_add_enterprise_certification_contact, "field 'tvAddEnterpriseCertificationContact'", TextView.class);
    target.etAddEnterpriseCertificationAccount = Utils.findRequiredViewAsType(source, R.id.et_add_enterprise_certification_account, "field 'etAddEnterpriseCertificationAccount'", EditText.class);
    target.viewAddEnterpriseCertificationAccount = Utils.findRequiredView(source, R.id.view_add_enterprise_certification_account, "field 'viewAddEnterpriseCertificationAccount'");
    target.tvAddEnterpriseCertificationAccount = Utils.findRequiredViewAsType(source, R.id.tv_add_enterprise_certification_account, "field 'tvAddEnterpriseCertificationAccount'", TextView.class);
    target.etAddEnterpriseCertificationPassword = Utils.findRequiredViewAsType(source, R.id.et_add_enterprise_certification_password, "field 'etAddEnterpriseCertificationPassword'", EditText.class);
    target.viewAddEnterpriseCertificationPassword = Utils.findRequiredView(source, R.id.view_add_enterprise_certification_password, "field 'viewAddEnterpriseCertificationPassword'");
    target.tvAddEnterpriseCertificationPassword = Utils.findRequiredViewAsType(source, R.id.tv_add_enterprise_certification_password, "field 'tvAddEnterpriseCertificationPassword'", TextView.class);
    target.etAddEnterpriseCertificationConfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_add_enterprise_certification_confirmpassword, "field 'etAddEnterpriseCertificationConfirmpassword'", EditText.class);
    target.viewAddEnterpriseCertificationConfirmpassword = Utils.findRequiredView(source, R.id.view_add_enterprise_certification_confirmpassword, "field 'viewAddEnterpriseCertificationConfirmpassword'");
    target.tvAddEnterpriseCertificationConfirmpassword = Utils.findRequiredViewAsType(source, R.id.tv_add_enterprise_certification_confirmpassword, "field 'tvAddEnterpriseCertificationConfirmpassword'", TextView.class);
    target.ivAddEnterpriseCertificationAccounttype1 = Utils.findRequiredViewAsType(source, R.id.iv_add_enterprise_certification_accounttype1, "field 'ivAddEnterpriseCertificationAccounttype1'", ImageView.class);
    target.ivAddEnterpriseCertificationAccounttype2 = Utils.findRequiredViewAsType(source, R.id.iv_add_enterprise_certification_accounttype2, "field 'ivAddEnterpriseCertificationAccounttype2'", ImageView.class);
    // The eye icons are both fields and click targets, so the view found once is cast with
    // castView and also receives a listener.
    view = Utils.findRequiredView(source, R.id.iv_add_enterprise_certification_password, "field 'ivAddEnterpriseCertificationPassword' and method 'onClick'");
    target.ivAddEnterpriseCertificationPassword = Utils.castView(view, R.id.iv_add_enterprise_certification_password, "field 'ivAddEnterpriseCertificationPassword'", ImageView.class);
    viewIvAddEnterprisePasswordClick = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enterprise_certification_confirmpassword, "field 'ivEnterpriseCertificationConfirmpassword' and method 'onClick'");
    target.ivEnterpriseCertificationConfirmpassword = Utils.castView(view, R.id.iv_enterprise_certification_confirmpassword, "field 'ivEnterpriseCertificationConfirmpassword'", ImageView.class);
    viewIvEnterpriseConfirmPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account-type rows and the confirm button have no field on the activity; they are looked
    // up only to carry a listener.
    view = Utils.findRequiredView(source, R.id.ll_add_enterprise_certification_accounttype1, "method 'onClick'");
    viewAccountType1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_enterprise_certification_accounttype2, "method 'onClick'");
    viewAccountType2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // With debouncing on the confirm button, a fast double tap does not run checkParam and start
    // the request twice.
    view = Utils.findRequiredView(source, R.id.tv_add_enterprise_certification_confirm, "method 'onClick'");
    viewConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first so any later call throws, then nulls all nineteen view fields on the
   * activity and detaches the five click listeners.
   */
  @Override
  public void unbind() {
    AddEnterpriseCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddEnterpriseCertificationName = null;
    target.viewAddEnterpriseCertificationName = null;
    target.tvAddEnterpriseCertificationName = null;
    target.etAddEnterpriseCertificationContact = null;
    target.viewAddEnterpriseCertificationContact = null;
    target.tvAddEnterpriseCertificationContact = null;
    target.etAddEnterpriseCertificationAccount = null;
    target.viewAddEnterpriseCertificationAccount = null;
    target.tvAddEnterpriseCertificationAccount = null;
    target.etAddEnterpriseCertificationPassword = null;
    target.viewAddEnterpriseCertificationPassword = null;
    target.tvAddEnterpriseCertificationPassword = null;
    target.etAddEnterpriseCertificationConfirmpassword = null;
    target.viewAddEnterpriseCertificationConfirmpassword = null;
    target.tvAddEnterpriseCertificationConfirmpassword = null;
    target.ivAddEnterpriseCertificationAccounttype1 = null;
    target.ivAddEnterpriseCertificationAccounttype2 = null;
    target.ivAddEnterpriseCertificationPassword = null;
    target.ivEnterpriseCertificationConfirmpassword = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    viewIvAddEnterprisePasswordClick.setOnClickListener(null);
    viewIvAddEnterprisePasswordClick = null;
    viewIvEnterpriseConfirmPasswordClick.setOnClickListener(null);
    viewIvEnterpriseConfirmPasswordClick = null;
    viewAccountType1Click.setOnClickListener(null);
    viewAccountType1Click = null;
    viewAccountType2Click.setOnClickListener(null);
    viewAccountType2Click = null;
    viewConfirmClick.setOnClickListener(null);
    viewConfirmClick = null;
  }
}
