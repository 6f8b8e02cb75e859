/*
 * Fills the activity's PDF viewer and confirm-text fields from a view tree, and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as that tree.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.qn.millennium.R;

public class TaskPreviewSignPdfVersion2Activity_ViewBinding implements Unbinder {
  private TaskPreviewSignPdfVersion2Activity target;

  public TaskPreviewSignPdfVersion2Activity_ViewBinding(
      TaskPreviewSignPdfVersion2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskPreviewSignPdfVersion2Activity_ViewBinding(
      TaskPreviewSignPdfVersion2Activity target, View source) {
    this.target = target;

    // Throws if the view is absent or has the wrong type; the quoted field name appears in that
    // error.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvTasksignPageConfirm = Utils.findRequiredViewAsType(source, R.id.tv_tasksign_page_confirm, "field 'tvTasksignPageConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskPreviewSignPdfVersion2Activity target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvTasksignPageConfirm = null;
  }
}
