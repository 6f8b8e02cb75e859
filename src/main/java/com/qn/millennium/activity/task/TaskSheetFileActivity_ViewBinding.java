/*
 * Connects TaskSheetFileActivity's own view fields after BaseCommonListActivity_ViewBinding has
 * bound the fields it inherits. The super constructor runs first, then three clickable views are
 * found, stored and sent to target.onClick, followed by four plain view lookups. unbind clears
 * this class's fields and listeners before calling super.unbind, so the base bindings are released
 * last.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskSheetFileActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  /**
   * Kept separately from the base binding's target so this class can clear the subclass fields
   * itself.
   */
  private TaskSheetFileActivity target;

  private View rlTaskSearchBoundView;
  private View rlAddFileBoundView;
  private View personnelMoreBoundView;

  @UiThread
  public TaskSheetFileActivity_ViewBinding(TaskSheetFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSheetFileActivity_ViewBinding(final TaskSheetFileActivity target, View source) {
    // The base binding must run first, since the Java language requires the super call at the
    // start of the constructor; the inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlTaskSearch, "field 'rlTaskSearch' and method 'onClick'");
    target.rlTaskSearch = Utils.castView(view, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
    rlTaskSearchBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id name differs from the field name. The field is typed as a plain View, so no cast
    // follows, unlike the other two clickable views.
    view = Utils.findRequiredView(source, R.id.sl_common_header_personnel_more, "field 'slCommonHeaderPersonnelMore' and method 'onClick'");
    target.slCommonHeaderPersonnelMore = view;
    personnelMoreBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no click listener, so each is found and cast in one typed lookup.
    target.miTask2file = Utils.findRequiredViewAsType(source, R.id.mi_task2file, "field 'miTask2file'", MagicIndicator.class);
    target.rvTaskOperation1 = Utils.findRequiredViewAsType(source, R.id.rv_task_operation1, "field 'rvTaskOperation1'", RecyclerView.class);
    target.llTaskOperation1 = Utils.findRequiredViewAsType(source, R.id.ll_task_operation1, "field 'llTaskOperation1'", LinearLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSheetFileActivity target = this.target;
    // A second call throws here, before super.unbind is reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTaskSearch = null;
    target.rlAddFile = null;
    target.slCommonHeaderPersonnelMore = null;
    target.miTask2file = null;
    target.rvTaskOperation1 = null;
    target.llTaskOperation1 = null;
    target.imgAddFile = null;

    rlTaskSearchBoundView.setOnClickListener(null);
    rlTaskSearchBoundView = null;
    rlAddFileBoundView.setOnClickListener(null);
    rlAddFileBoundView = null;
    personnelMoreBoundView.setOnClickListener(null);
    personnelMoreBoundView = null;

    // The base bindings are cleared last, after this class has let go of every view it set.
    super.unbind();
  }
}
