/*
 * Connects PrintMemberActivity's fields to views in its layout and sends clicks on five of them to
 * the activity's single onClick(View), then undoes both in unbind. Every lookup is required and
 * throws when an id is missing or has the wrong type, so the constructor must run after the
 * activity's content view is set. unbind may run only once; a null target marks that it already
 * has. The five clickable views are also kept here, so their listeners can still be removed after
 * the activity's fields are cleared.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PrintMemberActivity_ViewBinding implements Unbinder {
  private PrintMemberActivity target;

  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlAddRightClickView;
  private View tvAddClickView;
  private View tvInviteClickView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window.
   */
  public PrintMemberActivity_ViewBinding(PrintMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintMemberActivity_ViewBinding(final PrintMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout change that
    // drops the view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on back is less
    // likely to reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler needs no kept reference, so lookup and type check are done in
    // one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list must be a SwipeRecyclerView or a subclass in the layout, or the cast check throws
    // during binding.
    target.groupRecyView = Utils.findRequiredViewAsType(source, R.id.groupRecyView, "field 'groupRecyView'", SwipeRecyclerView.class);
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.imgTask, "field 'imgTask'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvInvite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    tvInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rlPrint, "field 'rlPrint'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrintMemberActivity target = this.target;
    // target is the only record of whether the bindings are live, so a second unbind throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.groupRecyView = null;
    target.imgTask = null;
    target.tvTaskTitle = null;
    target.tvInvite = null;
    target.rlPrint = null;

    // Removing the listeners stops these views from holding callbacks that lead back into the
    // activity.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvInviteClickView.setOnClickListener(null);
    tvInviteClickView = null;
  }
}
