/*
 * Connects the four row views of TaskAttachAdapter.ViewHolder to an inflated item view and later
 * releases them. The constructor finds each view by id and casts it to the field's type, and
 * throws if a view is absent or of another class. unbind nulls every bound field and the stored
 * target.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskAttachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskAttachAdapter.ViewHolder target;

  public TaskAttachAdapter$ViewHolder_ViewBinding(TaskAttachAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llAnnex = Utils.findRequiredViewAsType(source, R.id.llAnnex, "field 'llAnnex'", LinearLayout.class);
    target.imgTasj = Utils.findRequiredViewAsType(source, R.id.imgTasj, "field 'imgTasj'", ImageView.class);
    target.tvAnnexName = Utils.findRequiredViewAsType(source, R.id.tvAnnexName, "field 'tvAnnexName'", TextView.class);
    target.tvAnnexSize = Utils.findRequiredViewAsType(source, R.id.tvAnnexSize, "field 'tvAnnexSize'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskAttachAdapter.ViewHolder target = this.target;
    // Because the stored target is cleared, a second unbind call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAnnex = null;
    target.imgTasj = null;
    target.tvAnnexName = null;
    target.tvAnnexSize = null;
  }
}
