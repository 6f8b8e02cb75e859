/*
 * Connects EntryActivity's annotated fields and click handler to its layout views, on top of the
 * bindings made by the EntryTwoLevelActivity binding superclass. The constructor looks up each
 * required view by id and attaches debouncing click listeners to preview and submit that call
 * target.onClick(View). unbind reverses this: it nulls the fields, removes the listeners it kept,
 * then lets the superclass clear its own bindings.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EntryActivity_ViewBinding extends EntryTwoLevelActivity_ViewBinding {
  private EntryActivity target;

  private View viewPreview;

  private View viewSubmit;

  public EntryActivity_ViewBinding(EntryActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EntryActivity_ViewBinding(final EntryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.srl_common_select = Utils.findRequiredViewAsType(source, R.id.srl_common_select, "field 'srl_common_select'", SmartRefreshLayout.class);
    target.tvEntryauditinfoState0 = Utils.findRequiredViewAsType(source, R.id.tv_entryauditinfo_state0, "field 'tvEntryauditinfoState0'", TextView.class);
    target.llEntryauditinfoState1 = Utils.findRequiredViewAsType(source, R.id.ll_entryauditinfo_state1, "field 'llEntryauditinfoState1'", LinearLayout.class);
    target.llEntryauditinfoState2 = Utils.findRequiredViewAsType(source, R.id.ll_entryauditinfo_state2, "field 'llEntryauditinfoState2'", LinearLayout.class);
    target.ivEntryauditinfoState = Utils.findRequiredViewAsType(source, R.id.iv_entryauditinfo_state, "field 'ivEntryauditinfoState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_entry_preview, "method 'onClick'");
    // The view is kept so unbind can remove its listener later.
    viewPreview = view;
    // The debouncing listener drops clicks that follow another too quickly, so a double tap cannot
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EntryActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_common_select = null;
    target.tvEntryauditinfoState0 = null;
    target.llEntryauditinfoState1 = null;
    target.llEntryauditinfoState2 = null;
    target.ivEntryauditinfoState = null;

    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // The superclass unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
