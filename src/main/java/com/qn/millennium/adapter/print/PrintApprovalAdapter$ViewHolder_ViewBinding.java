/*
 * Copies the six views of an approver cell into a PrintApprovalAdapter.ViewHolder: the round
 * avatar, the add icon, the name text and the three layouts that wrap them. Each lookup goes by id
 * with a type check, so a layout missing an id fails in the constructor; unbind nulls the fields
 * once and throws on a second call.
 */
package com.qn.millennium.adapter.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrintApprovalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrintApprovalAdapter.ViewHolder target;

  public PrintApprovalAdapter$ViewHolder_ViewBinding(PrintApprovalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imgTaskHead must be a CircleImageView in the item layout, because the type check rejects any
    // other view class.
    target.imgTaskHead = Utils.findRequiredViewAsType(source, R.id.imgTaskHead, "field 'imgTaskHead'", CircleImageView.class);
    target.imgSubtract = Utils.findRequiredViewAsType(source, R.id.imgSubtract, "field 'imgSubtract'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.rlTaskHead = Utils.findRequiredViewAsType(source, R.id.rlTaskHead, "field 'rlTaskHead'", RelativeLayout.class);
    target.rlSubtract = Utils.findRequiredViewAsType(source, R.id.rlSubtract, "field 'rlSubtract'", RelativeLayout.class);
    target.llApproval = Utils.findRequiredViewAsType(source, R.id.llApproval, "field 'llApproval'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrintApprovalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTaskHead = null;
    target.imgSubtract = null;
    target.tvItemName = null;
    target.rlTaskHead = null;
    target.rlSubtract = null;
    target.llApproval = null;
  }
}
