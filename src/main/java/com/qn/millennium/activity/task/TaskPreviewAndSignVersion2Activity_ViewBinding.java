/*
 * Binds the activity's PDF view, page hint and signing menu to their fields after the superclass
 * binding, looking each one up by id in the given view and failing if one is missing or of the
 * wrong type. unbind clears those fields, then lets the superclass clear its own.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.qn.millennium.R;

public class TaskPreviewAndSignVersion2Activity_ViewBinding extends TaskSignActivity_ViewBinding {
  private TaskPreviewAndSignVersion2Activity target;

  public TaskPreviewAndSignVersion2Activity_ViewBinding(TaskPreviewAndSignVersion2Activity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public TaskPreviewAndSignVersion2Activity_ViewBinding(TaskPreviewAndSignVersion2Activity target,
      View source) {
    super(target, source);

    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvTasksignPageConfirm = Utils.findRequiredViewAsType(source, R.id.tv_tasksign_page_confirm, "field 'tvTasksignPageConfirm'", TextView.class);
    target.rlTasksignMenu = Utils.findRequiredViewAsType(source, R.id.rl_tasksign_menu, "field 'rlTasksignMenu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskPreviewAndSignVersion2Activity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvTasksignPageConfirm = null;
    target.rlTasksignMenu = null;

    super.unbind();
  }
}
