/*
 * Connects PersonnelContractSearchActivity to its layout. The constructor first lets the base
 * binding bind the inherited views. It then looks up the operation bar and its four ShadowLayout
 * wrappers into the activity's fields and gives the four operation text buttons debounced
 * listeners that call target.onClick(View). The button views are kept in fields only so that
 * unbind can detach their listeners. unbind clears this class's references and listeners before
 * handing over to the base unbind, and a second call throws.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonSearchListActivity_ViewBinding;

public class PersonnelContractSearchActivity_ViewBinding extends BaseCommonSearchListActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it as the already-cleared guard.
   */
  private PersonnelContractSearchActivity target;

  /**
   * Kept only so unbind can remove the renew button's listener; the three fields below do the same
   * for convert, change and end.
   */
  private View view7f0a1075;

  private View view7f0a1076;

  private View view7f0a1074;

  private View view7f0a1073;

  public PersonnelContractSearchActivity_ViewBinding(PersonnelContractSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelContractSearchActivity_ViewBinding(final PersonnelContractSearchActivity target,
                                                     View source) {
    // The base binding runs first so inherited views are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // so a layout missing any of these five views fails at bind time.
    target.llPersonnelContractManageOperation = Utils.findRequiredViewAsType(source, R.id.ll_personnel_contract_manage_operation, "field 'llPersonnelContractManageOperation'", LinearLayout.class);
    target.slPersonnelContractManageRenew = Utils.findRequiredViewAsType(source, R.id.sl_personnel_contract_manage_renew, "field 'slPersonnelContractManageRenew'", ShadowLayout.class);
    target.slPersonnelContractManageZz = Utils.findRequiredViewAsType(source, R.id.sl_personnel_contract_manage_zz, "field 'slPersonnelContractManageZz'", ShadowLayout.class);
    target.slPersonnelContractManageChange = Utils.findRequiredViewAsType(source, R.id.sl_personnel_contract_manage_change, "field 'slPersonnelContractManageChange'", ShadowLayout.class);
    target.slPersonnelContractManageCancle = Utils.findRequiredViewAsType(source, R.id.sl_personnel_contract_manage_cancle, "field 'slPersonnelContractManageCancle'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personnel_contract_manage_renew, "method 'onClick'");
    view7f0a1075 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens only one follow-up screen.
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
  }

  @Override
  public void unbind() {
    PersonnelContractSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPersonnelContractManageOperation = null;
    target.slPersonnelContractManageRenew = null;
    target.slPersonnelContractManageZz = null;
    target.slPersonnelContractManageChange = null;
    target.slPersonnelContractManageCancle = null;

    // Detaching the listeners stops the button views from holding the activity through their
    // anonymous listeners.
    view7f0a1075.setOnClickListener(null);
    view7f0a1075 = null;
    view7f0a1076.setOnClickListener(null);
    view7f0a1076 = null;
    view7f0a1074.setOnClickListener(null);
    view7f0a1074 = null;
    view7f0a1073.setOnClickListener(null);
    view7f0a1073 = null;

    super.unbind();
  }
}
