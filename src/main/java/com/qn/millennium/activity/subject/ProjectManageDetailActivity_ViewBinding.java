/*
 * Binds nine views of ProjectManageDetailActivity's layout by id (the four menu texts, the four
 * menu layouts and the detail layout), so that each tap calls target.onClickDemandMenu. The base
 * binding runs first in the constructor and last in unbind. Each bound view is kept in a field so
 * that unbind can detach its listener. unbind may run only once, and a null target marks the
 * bindings as cleared.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ProjectManageDetailActivity_ViewBinding extends SubjectManageCommonActivity_ViewBinding {
  /**
   * Set to null in unbind, where a null value marks the bindings as cleared.
   */
  private ProjectManageDetailActivity target;

  private View tvDemandmanagedetailMenu1View;

  private View tvDemandmanagedetailMenu2View;

  private View tvDemandmanagedetailMenu3View;

  private View tvDemandmanagedetailMenu4View;

  private View llDemandmanagedetailDetailView;

  private View llDemandmanagedetailMenu1View;

  private View llDemandmanagedetailMenu2View;

  private View llDemandmanagedetailMenu3View;

  private View llDemandmanagedetailMenu4View;

  public ProjectManageDetailActivity_ViewBinding(ProjectManageDetailActivity target) {
    // Binds against the activity's window decor view, so the ids are looked up in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectManageDetailActivity_ViewBinding(final ProjectManageDetailActivity target,
      View source) {
    // The base binding is set up before the views bound here.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the string names the method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu1, "method 'onClickDemandMenu'");
    tvDemandmanagedetailMenu1View = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous tap is still being
    // handled, so rapid repeats do not reach onClickDemandMenu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu2, "method 'onClickDemandMenu'");
    tvDemandmanagedetailMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu3, "method 'onClickDemandMenu'");
    tvDemandmanagedetailMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demandmanagedetail_menu4, "method 'onClickDemandMenu'");
    tvDemandmanagedetailMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    // The detail layout shares the same handler; the activity's onClick tells the views apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_detail, "method 'onClickDemandMenu'");
    llDemandmanagedetailDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu1, "method 'onClickDemandMenu'");
    llDemandmanagedetailMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu2, "method 'onClickDemandMenu'");
    llDemandmanagedetailMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu3, "method 'onClickDemandMenu'");
    llDemandmanagedetailMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demandmanagedetail_menu4, "method 'onClickDemandMenu'");
    llDemandmanagedetailMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemandMenu(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, so the views stop holding listeners
    // that reference the activity.
    tvDemandmanagedetailMenu1View.setOnClickListener(null);
    tvDemandmanagedetailMenu1View = null;
    tvDemandmanagedetailMenu2View.setOnClickListener(null);
    tvDemandmanagedetailMenu2View = null;
    tvDemandmanagedetailMenu3View.setOnClickListener(null);
    tvDemandmanagedetailMenu3View = null;
    tvDemandmanagedetailMenu4View.setOnClickListener(null);
    tvDemandmanagedetailMenu4View = null;
    llDemandmanagedetailDetailView.setOnClickListener(null);
    llDemandmanagedetailDetailView = null;
    llDemandmanagedetailMenu1View.setOnClickListener(null);
    llDemandmanagedetailMenu1View = null;
    llDemandmanagedetailMenu2View.setOnClickListener(null);
    llDemandmanagedetailMenu2View = null;
    llDemandmanagedetailMenu3View.setOnClickListener(null);
    llDemandmanagedetailMenu3View = null;
    llDemandmanagedetailMenu4View.setOnClickListener(null);
    llDemandmanagedetailMenu4View = null;

    // The base clears its own bindings last.
    super.unbind();
  }
}
