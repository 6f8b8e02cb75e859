/*
 * Wires eleven clickable views of DemandManageDetailActivity (five menu text views, the detail row
 * and five menu layouts) to its onClickDemandMenu method. The constructor lets the parent binding
 * run first, then looks each view up in the given root, attaches a debouncing listener and keeps
 * the view in a field. unbind clears the target, removes and drops every listener and view
 * reference, then lets the parent unbind; it may run only once.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DemandManageDetailActivity_ViewBinding extends SubjectManageCommonActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DemandManageDetailActivity target;

  /**
   * Each view field holds one of the views found in the constructor, kept only so unbind can
   * detach its listener.
   */
  private View view2131363800;

  private View view2131363802;

  private View view2131363803;

  private View view2131363804;

  private View view2131363805;

  private View view2131363806;

  private View view2131365636;

  private View view2131365637;

  private View view2131365638;

  private View view2131365639;

  private View view2131365640;

  /**
   * Uses the window's decor view as the root, so the views are searched in the whole activity
   * window.
   */
  public DemandManageDetailActivity_ViewBinding(DemandManageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandManageDetailActivity_ViewBinding(final DemandManageDetailActivity target,
      View source) {
    // The parent binding runs before any view here is looked up, so its own fields are bound
    // first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming onClickDemandMenu when the layout lacks this id,
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu1, "method 'onClickDemandMenu'");
    view2131365636 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // rapid repeated taps reach onClickDemandMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu2, "method 'onClickDemandMenu'");
    view2131365637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu3, "method 'onClickDemandMenu'");
    view2131365638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu4, "method 'onClickDemandMenu'");
    view2131365639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu5, "method 'onClickDemandMenu'");
    view2131365640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    // The detail row shares the menu handler; onClick(int) in the activity tells the views apart
    // by id.
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_detail, "method 'onClickDemandMenu'");
    view2131363800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu1, "method 'onClickDemandMenu'");
    view2131363802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu2, "method 'onClickDemandMenu'");
    view2131363803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu3, "method 'onClickDemandMenu'");
    view2131363804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu4, "method 'onClickDemandMenu'");
    view2131363805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu5, "method 'onClickDemandMenu'");
    view2131363806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
  }

  /**
   * Throws on a second call. Clears target first, then removes each listener so the views no
   * longer hold anonymous listeners that reference the activity.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131365636.setOnClickListener(null);
    view2131365636 = null;
    view2131365637.setOnClickListener(null);
    view2131365637 = null;
    view2131365638.setOnClickListener(null);
    view2131365638 = null;
    view2131365639.setOnClickListener(null);
    view2131365639 = null;
    view2131365640.setOnClickListener(null);
    view2131365640 = null;
    view2131363800.setOnClickListener(null);
    view2131363800 = null;
    view2131363802.setOnClickListener(null);
    view2131363802 = null;
    view2131363803.setOnClickListener(null);
    view2131363803 = null;
    view2131363804.setOnClickListener(null);
    view2131363804 = null;
    view2131363805.setOnClickListener(null);
    view2131363805 = null;
    view2131363806.setOnClickListener(null);
    view2131363806 = null;

    // Parent bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
