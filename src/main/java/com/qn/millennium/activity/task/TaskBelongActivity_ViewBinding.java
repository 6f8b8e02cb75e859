/*
 * Connects the activity's annotated fields to views found under a given root view and routes their
 * clicks. The constructor looks up each required view by id, casts it, and stores it in the
 * matching field of the target. Five clickable views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and they are kept in fields of their own so unbind can detach them.
 * unbind clears every field and listener and throws if called a second time.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskBelongActivity_ViewBinding implements Unbinder {
  private TaskBelongActivity target;

  /**
   * References kept only so unbind can remove the click listeners.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlAddRightClickView;
  private View tvAddClickView;
  private View imgCloseClickView;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  public TaskBelongActivity_ViewBinding(TaskBelongActivity aty) {
    this(aty, aty.getWindow().getDecorView());
  }

  public TaskBelongActivity_ViewBinding(final TaskBelongActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method so that a missing id produces a readable error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener drops rapid repeated taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etTaskDep = Utils.findRequiredViewAsType(source, R.id.etTaskDep, "field 'etTaskDep'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lvTask, "field 'lvTask'", ListView.class);
    target.rlNoExplanation = Utils.findRequiredViewAsType(source, R.id.rlNoExplanation, "field 'rlNoExplanation'", RelativeLayout.class);
    target.rlHeightVariation = Utils.findRequiredViewAsType(source, R.id.rlHeightVariation, "field 'rlHeightVariation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskBelongActivity target = this.target;
    // A null target means unbind already ran once, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later call sees the cleared state.
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.etTaskDep = null;
    target.imgClose = null;
    target.lvTask = null;
    target.rlNoExplanation = null;
    target.rlHeightVariation = null;

    // Listeners are removed so the views no longer point back to the activity through this
    // binding.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
  }
}
