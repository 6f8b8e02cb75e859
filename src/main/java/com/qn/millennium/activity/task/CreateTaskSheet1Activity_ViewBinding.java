/*
 * View binding for CreateTaskSheet1Activity in ButterKnife's generated form. The constructor fills
 * the four view fields of the target. It then attaches a DebouncingOnClickListener to each of the
 * five clickable views, and every listener forwards to target.onClick(View).
 * DebouncingOnClickListener drops clicks that follow too closely on a previous one. The clickable
 * views are kept in fields so that unbind can detach their listeners. unbind also nulls the
 * target's fields and can run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CreateTaskSheet1Activity_ViewBinding implements Unbinder {
  private CreateTaskSheet1Activity target;

  private View rlSelectRegionView;
  private View rlSelectDesignPhaseView;
  private View llProjectLeaderView;
  private View btnJobCancelView;
  private View btnNextSelectorView;

  public CreateTaskSheet1Activity_ViewBinding(CreateTaskSheet1Activity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTaskSheet1Activity_ViewBinding(final CreateTaskSheet1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // description names the field in that error.
    target.tvSelectRegion = Utils.findRequiredViewAsType(source, R.id.tvSelectRegion, "field 'tvSelectRegion'", TextView.class);
    target.tvSelectDesignPhase = Utils.findRequiredViewAsType(source, R.id.tvSelectDesignPhase, "field 'tvSelectDesignPhase'", TextView.class);
    target.etProjectLeader = Utils.findRequiredViewAsType(source, R.id.etProjectLeader, "field 'etProjectLeader'", TextView.class);
    target.iv_text_clear = Utils.findRequiredView(source, R.id.iv_text_clear, "field 'iv_text_clear'");
    // The local view is reused for each clickable; the copy in a field is what unbind later needs.
    view = Utils.findRequiredView(source, R.id.rlSelectRegion, "method 'onClick'");
    rlSelectRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelectDesignPhase, "method 'onClick'");
    rlSelectDesignPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llProjectLeader, "method 'onClick'");
    llProjectLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJobCancel, "method 'onClick'");
    btnJobCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextSelector, "method 'onClick'");
    btnNextSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTaskSheet1Activity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of
    // dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectRegion = null;
    target.tvSelectDesignPhase = null;
    target.etProjectLeader = null;
    target.iv_text_clear = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // views.
    rlSelectRegionView.setOnClickListener(null);
    rlSelectRegionView = null;
    rlSelectDesignPhaseView.setOnClickListener(null);
    rlSelectDesignPhaseView = null;
    llProjectLeaderView.setOnClickListener(null);
    llProjectLeaderView = null;
    btnJobCancelView.setOnClickListener(null);
    btnJobCancelView = null;
    btnNextSelectorView.setOnClickListener(null);
    btnNextSelectorView = null;
  }
}
