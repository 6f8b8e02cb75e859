/*
 * View binding for CreateTaskSheet2Activity in ButterKnife's generated form. The constructor fills
 * the four date TextViews of the target. It then wires the cancel button, the next button and the
 * four stage rows, and each of these forwards its click to target.onClick(View) through a
 * DebouncingOnClickListener, which ignores clicks that come too soon after a previous one. The
 * clickable views are stored in fields only so that unbind can detach them. unbind nulls the
 * target's bound fields, detaches every listener and refuses to run twice.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CreateTaskSheet2Activity_ViewBinding implements Unbinder {
  private CreateTaskSheet2Activity target;

  private View btnJobCancelView;
  private View btnNextSelectorView;
  private View rlSchemView;
  private View rlFeasibilityStudyView;
  private View rlPreliminaryDesignView;
  private View rlConstructionDesignView;

  public CreateTaskSheet2Activity_ViewBinding(CreateTaskSheet2Activity target) {
    // Binds against the decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTaskSheet2Activity_ViewBinding(final CreateTaskSheet2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or not a TextView, with the quoted field name in the
    // message; binding therefore fails as soon as the layout lacks one of these views.
    target.tvScheme = Utils.findRequiredViewAsType(source, R.id.tvScheme, "field 'tvScheme'", TextView.class);
    target.tvFeasibilityStudy = Utils.findRequiredViewAsType(source, R.id.tvFeasibilityStudy, "field 'tvFeasibilityStudy'", TextView.class);
    target.tvPreliminaryDesign = Utils.findRequiredViewAsType(source, R.id.tvPreliminaryDesign, "field 'tvPreliminaryDesign'", TextView.class);
    target.tvConstructionDesign = Utils.findRequiredViewAsType(source, R.id.tvConstructionDesign, "field 'tvConstructionDesign'", TextView.class);
    // Button and row views are found untyped because only setOnClickListener is used on them.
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
    view = Utils.findRequiredView(source, R.id.rlSchem, "method 'onClick'");
    rlSchemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeasibilityStudy, "method 'onClick'");
    rlFeasibilityStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPreliminaryDesign, "method 'onClick'");
    rlPreliminaryDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlConstructionDesign, "method 'onClick'");
    rlConstructionDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTaskSheet2Activity target = this.target;
    // The target is cleared before anything else, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScheme = null;
    target.tvFeasibilityStudy = null;
    target.tvPreliminaryDesign = null;
    target.tvConstructionDesign = null;

    // Detaching the listeners before dropping the references frees the views from holding the
    // activity through the anonymous listeners.
    btnJobCancelView.setOnClickListener(null);
    btnJobCancelView = null;
    btnNextSelectorView.setOnClickListener(null);
    btnNextSelectorView = null;
    rlSchemView.setOnClickListener(null);
    rlSchemView = null;
    rlFeasibilityStudyView.setOnClickListener(null);
    rlFeasibilityStudyView = null;
    rlPreliminaryDesignView.setOnClickListener(null);
    rlPreliminaryDesignView = null;
    rlConstructionDesignView.setOnClickListener(null);
    rlConstructionDesignView = null;
  }
}
