/*
 * Connects a PrintTotalListAdapter.ViewHolder to the views of one print_total_item row. The
 * constructor looks up six ids under source and stores each typed view on the holder. unbind nulls
 * those same six fields and drops target, so a second unbind throws IllegalStateException instead
 * of running twice.
 */
package com.qn.millennium.adapter.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PrintTotalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrintTotalListAdapter.ViewHolder target;

  @UiThread
  public PrintTotalListAdapter$ViewHolder_ViewBinding(PrintTotalListAdapter.ViewHolder target,
                                                      View source) {
    this.target = target;

    // These lookups are required: a missing id, or a view of another class, throws with the quoted
    // field name. The layout must therefore keep all six ids.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvPrintTime = Utils.findRequiredViewAsType(source, R.id.tvPrintTime, "field 'tvPrintTime'", TextView.class);
    target.imgStatusTask = Utils.findRequiredViewAsType(source, R.id.imgStatusTask, "field 'imgStatusTask'", ImageView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tvDepart, "field 'tvDepart'", TextView.class);
    target.tvSpecialized = Utils.findRequiredViewAsType(source, R.id.tvSpecialized, "field 'tvSpecialized'", TextView.class);
    target.llTaskDeta = Utils.findRequiredViewAsType(source, R.id.llTaskDeta, "field 'llTaskDeta'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTotalListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which leaves it null for the check above on any later
    // call.
    this.target = null;

    target.tvTaskName = null;
    target.tvPrintTime = null;
    target.imgStatusTask = null;
    target.tvDepart = null;
    target.tvSpecialized = null;
    target.llTaskDeta = null;
  }
}
