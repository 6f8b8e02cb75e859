/*
 * Binds the PDFView of TaskSignVersion3ByPreviewActivity after the parent binding has handled the
 * inherited fields. unbind clears the view, throws on a second call, and then lets the parent
 * unbind.
 */
package com.qn.millennium.activity.task;

import android.view.View;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.qn.millennium.R;

public class TaskSignVersion3ByPreviewActivity_ViewBinding extends TaskSignParamActivity_ViewBinding {
  private TaskSignVersion3ByPreviewActivity target;

  public TaskSignVersion3ByPreviewActivity_ViewBinding(
      TaskSignVersion3ByPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskSignVersion3ByPreviewActivity_ViewBinding(TaskSignVersion3ByPreviewActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The lookup fails at construction if the layout lacks R.id.pdfView or it is not a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    TaskSignVersion3ByPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;

    super.unbind();
  }
}
