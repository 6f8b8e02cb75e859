/*
 * Connects PersonnelContractManageActivity's views through ButterKnife. The constructor looks up
 * the four ShadowLayout action containers into the activity's fields. It also attaches debouncing
 * listeners that forward taps on the four action texts and the note close icon to target.onClick.
 * Each clicked view is kept in its own field so unbind can detach its listener. unbind clears
 * those fields and listeners and then calls the base unbind, and a second call throws because
 * target is already null.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.qn.millennium.R;

public class PersonnelContractManageActivity_ViewBinding extends BasePersonnelListActivity_ViewBinding {
  private PersonnelContractManageActivity target;

  private View view7f0a1075;

  private View view7f0a1076;

  private View view7f0a1074;

  private View view7f0a1073;

  private View view7f0a0653;

  public PersonnelContractManageActivity_ViewBinding(PersonnelContractManageActivity target) {
    // Binds against the window's decor view, so the whole window's view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelContractManageActivity_ViewBinding(final PersonnelContractManageActivity target,
      View source) {
    // The base bindings are made first, then this class's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // ShadowLayout, and the quoted field name goes into that failure message.
    target.slPersonnelContractManageRenew = Utils.findRequiredViewAsType(source, R.id.sl_personnel_contract_manage_renew, "field 'slPersonnelContractManageRenew'", ShadowLayout.class);
    target.slPersonnelContractManageZz = Utils.findRequiredViewAsType(source, R.id.sl_personnel_contract_manage_zz, "field 'slPersonnelContractManageZz'", ShadowLayout.class);
    target.slPersonnelContractManageChange = Utils.findRequiredViewAsType(source, R.id.sl_personnel_contract_manage_change, "field 'slPersonnelContractManageChange'", ShadowLayout.class);
    target.slPersonnelContractManageCancle = Utils.findRequiredViewAsType(source, R.id.sl_personnel_contract_manage_cancle, "field 'slPersonnelContractManageCancle'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personnel_contract_manage_renew, "method 'onClick'");
    view7f0a1075 = view;
    // DebouncingOnClickListener drops taps that come too soon after another, so a quick double tap
    // on an action reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel_contract_manage_zz, "method 'onClick'");
    view7f0a1076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel_contract_manage_change, "method 'onClick'");
    view7f0a1074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel_contract_manage_cancle, "method 'onClick'");
    view7f0a1073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personnel_contract_note, "method 'onClick'");
    view7f0a0653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelContractManageActivity target = this.target;
    // A cleared target means unbind already ran, so repeating it is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slPersonnelContractManageRenew = null;
    target.slPersonnelContractManageZz = null;
    target.slPersonnelContractManageChange = null;
    target.slPersonnelContractManageCancle = null;

    // Each listener is removed before its field is nulled, so the views stop holding a reference
    // back to the activity.
    view7f0a1075.setOnClickListener(null);
    view7f0a1075 = null;
    view7f0a1076.setOnClickListener(null);
    view7f0a1076 = null;
    view7f0a1074.setOnClickListener(null);
    view7f0a1074 = null;
    view7f0a1073.setOnClickListener(null);
    view7f0a1073 = null;
    view7f0a0653.setOnClickListener(null);
    view7f0a0653 = null;

    // The base bindings are released last, the reverse of the order used in construction.
    super.unbind();
  }
}
