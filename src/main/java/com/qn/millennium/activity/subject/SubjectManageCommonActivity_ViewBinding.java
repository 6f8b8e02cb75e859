/*
 * Connects the activity's @BindView fields to the views in its layout and releases them again.
 * Construction looks up each view by id in a source view and stores it in the matching field.
 * unbind sets all the same fields to null and is allowed only once per binding.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubjectManageCommonActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null on unbind, which marks this binding as cleared.
   */
  private SubjectManageCommonActivity target;

  /**
   * Searches the window's decor view, so the views are found only after the activity's layout has
   * been set.
   */
  public SubjectManageCommonActivity_ViewBinding(SubjectManageCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectManageCommonActivity_ViewBinding(SubjectManageCommonActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so a layout without any of these ids fails at bind time.
    target.rvDemandmanagedetail = Utils.findRequiredViewAsType(source, R.id.rv_demandmanagedetail, "field 'rvDemandmanagedetail'", RecyclerView.class);
    target.ivDemandmanagedetailState = Utils.findRequiredViewAsType(source, R.id.iv_demandmanagedetail_state, "field 'ivDemandmanagedetailState'", ImageView.class);
    target.tvDemandmanagedetailMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_demandmanagedetail_menu1, "field 'tvDemandmanagedetailMenu1'", TextView.class);
    target.tvDemandmanagedetailMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_demandmanagedetail_menu2, "field 'tvDemandmanagedetailMenu2'", TextView.class);
    target.tvDemandmanagedetailMenu3 = Utils.findRequiredViewAsType(source, R.id.tv_demandmanagedetail_menu3, "field 'tvDemandmanagedetailMenu3'", TextView.class);
    target.tvDemandmanagedetailMenu4 = Utils.findRequiredViewAsType(source, R.id.tv_demandmanagedetail_menu4, "field 'tvDemandmanagedetailMenu4'", TextView.class);
    target.tvDemandmanagedetailMenu5 = Utils.findRequiredViewAsType(source, R.id.tv_demandmanagedetail_menu5, "field 'tvDemandmanagedetailMenu5'", TextView.class);
    target.ivDemandmanagedetailMenu1 = Utils.findRequiredViewAsType(source, R.id.iv_demandmanagedetail_menu1, "field 'ivDemandmanagedetailMenu1'", ImageView.class);
    target.llDemandmanagedetailMenu1 = Utils.findRequiredViewAsType(source, R.id.ll_demandmanagedetail_menu1, "field 'llDemandmanagedetailMenu1'", LinearLayout.class);
    target.ivDemandmanagedetailMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_demandmanagedetail_menu2, "field 'ivDemandmanagedetailMenu2'", ImageView.class);
    target.llDemandmanagedetailMenu2 = Utils.findRequiredViewAsType(source, R.id.ll_demandmanagedetail_menu2, "field 'llDemandmanagedetailMenu2'", LinearLayout.class);
    target.ivDemandmanagedetailMenu3 = Utils.findRequiredViewAsType(source, R.id.iv_demandmanagedetail_menu3, "field 'ivDemandmanagedetailMenu3'", ImageView.class);
    target.llDemandmanagedetailMenu3 = Utils.findRequiredViewAsType(source, R.id.ll_demandmanagedetail_menu3, "field 'llDemandmanagedetailMenu3'", LinearLayout.class);
    target.ivDemandmanagedetailMenu4 = Utils.findRequiredViewAsType(source, R.id.iv_demandmanagedetail_menu4, "field 'ivDemandmanagedetailMenu4'", ImageView.class);
    target.llDemandmanagedetailMenu4 = Utils.findRequiredViewAsType(source, R.id.ll_demandmanagedetail_menu4, "field 'llDemandmanagedetailMenu4'", LinearLayout.class);
    target.ivDemandmanagedetailMenu5 = Utils.findRequiredViewAsType(source, R.id.iv_demandmanagedetail_menu5, "field 'ivDemandmanagedetailMenu5'", ImageView.class);
    target.llDemandmanagedetailMenu5 = Utils.findRequiredViewAsType(source, R.id.ll_demandmanagedetail_menu5, "field 'llDemandmanagedetailMenu5'", LinearLayout.class);
    target.srlCommonSelect = Utils.findRequiredViewAsType(source, R.id.srl_common_select, "field 'srlCommonSelect'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubjectManageCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails at the check above
    // instead of running again.
    this.target = null;

    target.rvDemandmanagedetail = null;
    target.ivDemandmanagedetailState = null;
    target.tvDemandmanagedetailMenu1 = null;
    target.tvDemandmanagedetailMenu2 = null;
    target.tvDemandmanagedetailMenu3 = null;
    target.tvDemandmanagedetailMenu4 = null;
    target.tvDemandmanagedetailMenu5 = null;
    target.ivDemandmanagedetailMenu1 = null;
    target.llDemandmanagedetailMenu1 = null;
    target.ivDemandmanagedetailMenu2 = null;
    target.llDemandmanagedetailMenu2 = null;
    target.ivDemandmanagedetailMenu3 = null;
    target.llDemandmanagedetailMenu3 = null;
    target.ivDemandmanagedetailMenu4 = null;
    target.llDemandmanagedetailMenu4 = null;
    target.ivDemandmanagedetailMenu5 = null;
    target.llDemandmanagedetailMenu5 = null;
    target.srlCommonSelect = null;
  }
}
