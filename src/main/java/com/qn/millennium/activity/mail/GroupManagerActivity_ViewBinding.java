/*
 * Connects GroupManagerActivity's annotated view fields and its onClick method to the views of a
 * layout. The constructor finds each required view by id under the source view and casts it into
 * the matching activity field. The five clickable views get a debouncing listener that forwards to
 * target.onClick. Those views are kept so that unbind can detach their listeners and null every
 * field.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private GroupManagerActivity target;

  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlAddRightClickView;
  private View tvAddClickView;
  private View tvAddGroupClickView;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws instead of returning null, and the description names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // Debouncing drops a click that arrives before an earlier one on any bound view has been
    // handled.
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
    // Views without a click binding are found and cast in one step and are not kept for unbind.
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
    view = Utils.findRequiredView(source, R.id.tvAddGroup, "field 'tvAddGroup' and method 'onClick'");
    target.tvAddGroup = Utils.castView(view, R.id.tvAddGroup, "field 'tvAddGroup'", TextView.class);
    tvAddGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupRecyView = Utils.findRequiredViewAsType(source, R.id.groupRecyView, "field 'groupRecyView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call fail at the check above.
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.tvAddGroup = null;
    target.groupRecyView = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvAddGroupClickView.setOnClickListener(null);
    tvAddGroupClickView = null;
  }
}
