/*
 * Fills Task2FileActivity's view fields from a root view and wires three of them so that their
 * clicks reach the activity's onClick through a debouncing listener. The clickable views are also
 * kept here so unbind can detach their listeners. Unbind does this after clearing every field on
 * the activity and before the base class unbinds its own views. Calling unbind a second time
 * throws.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Task2FileActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  private Task2FileActivity target;

  /**
   * Kept only so that unbind can remove the listener from these same view objects.
   */
  private View rlTaskSearchView;
  private View rlAddFileView;
  private View slCommonHeaderPersonnelMoreView;

  public Task2FileActivity_ViewBinding(Task2FileActivity target) {
    // The activity's window decor view is the root that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  public Task2FileActivity_ViewBinding(final Task2FileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlTaskSearch, "field 'rlTaskSearch' and method 'onClick'");
    // The view found for the field is the same one that receives the click listener, so the field
    // and the listener refer to one object.
    target.rlTaskSearch = Utils.castView(view, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
    rlTaskSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_common_header_personnel_more, "field 'slCommonHeaderPersonnelMore' and method 'onClick'");
    // This view is stored as a plain View, so no cast is made.
    target.slCommonHeaderPersonnelMore = view;
    slCommonHeaderPersonnelMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only assigned to fields and get no listener.
    target.miTask2file = Utils.findRequiredViewAsType(source, R.id.mi_task2file, "field 'miTask2file'", MagicIndicator.class);
    target.rvTaskOperation1 = Utils.findRequiredViewAsType(source, R.id.rv_task_operation1, "field 'rvTaskOperation1'", RecyclerView.class);
    target.llTaskOperation1 = Utils.findRequiredViewAsType(source, R.id.ll_task_operation1, "field 'llTaskOperation1'", LinearLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
  }

  @Override
  public void unbind() {
    Task2FileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTaskSearch = null;
    target.rlAddFile = null;
    target.slCommonHeaderPersonnelMore = null;
    target.miTask2file = null;
    target.rvTaskOperation1 = null;
    target.llTaskOperation1 = null;
    target.imgAddFile = null;

    // Detaching the listeners means the views no longer reach the activity through these
    // callbacks.
    rlTaskSearchView.setOnClickListener(null);
    rlTaskSearchView = null;
    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;
    slCommonHeaderPersonnelMoreView.setOnClickListener(null);
    slCommonHeaderPersonnelMoreView = null;

    super.unbind();
  }
}
