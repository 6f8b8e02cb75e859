/*
 * Fills and clears the two view fields of a PrintMemberAdapter.MyViewHolder from a
 * task_member_item row. The constructor looks up imgTask and tvTaskTitle under source and throws
 * if either is missing or of the wrong type. unbind nulls both fields and clears target, and it
 * throws if called a second time.
 */
package com.qn.millennium.adapter.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PrintMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrintMemberAdapter.MyViewHolder target;

  @UiThread
  public PrintMemberAdapter$MyViewHolder_ViewBinding(PrintMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgTask = Utils.findRequiredViewAsType(source, R.id.imgTask, "field 'imgTask'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintMemberAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTask = null;
    target.tvTaskTitle = null;
  }
}
