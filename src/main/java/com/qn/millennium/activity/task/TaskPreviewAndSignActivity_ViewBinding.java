/*
 * Looks up this screen's PDF viewer, page prompt and sign menu in the given root view and assigns
 * them to the activity, after the parent has bound its own views. Clicks on the page prompt go
 * through a debouncing listener to target.onClick. unbind clears the three fields and that
 * listener, then calls the parent's unbind.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.qn.millennium.R;

public class TaskPreviewAndSignActivity_ViewBinding extends TaskSignActivity_ViewBinding {
  private TaskPreviewAndSignActivity target;

  private View tvTasksignPageConfirmView;

  public TaskPreviewAndSignActivity_ViewBinding(TaskPreviewAndSignActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TaskPreviewAndSignActivity_ViewBinding(final TaskPreviewAndSignActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tasksign_page_confirm, "field 'tvTasksignPageConfirm' and method 'onClick'");
    target.tvTasksignPageConfirm = Utils.castView(view, R.id.tv_tasksign_page_confirm, "field 'tvTasksignPageConfirm'", TextView.class);
    tvTasksignPageConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTasksignMenu = Utils.findRequiredViewAsType(source, R.id.rl_tasksign_menu, "field 'rlTasksignMenu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskPreviewAndSignActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvTasksignPageConfirm = null;
    target.rlTasksignMenu = null;

    tvTasksignPageConfirmView.setOnClickListener(null);
    tvTasksignPageConfirmView = null;

    super.unbind();
  }
}
