/*
 * Connects the avatar, name and clickable container of a function-selection holder to their views
 * by id, and clears all three on unbind, which can run only once.
 */
package com.qn.millennium.adapter.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectFunctionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectFunctionAdapter.MyViewHolder target;

  /**
   * A missing id or a view of another type makes the lookup throw as soon as the holder is built.
   */
  public SelectFunctionAdapter$MyViewHolder_ViewBinding(SelectFunctionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgFunctionHead = Utils.findRequiredViewAsType(source, R.id.imgFunctionHead, "field 'imgFunctionHead'", CircleImageView.class);
    target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tvFunctionName, "field 'tvFunctionName'", TextView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.llFunction, "field 'llFunction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectFunctionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFunctionHead = null;
    target.tvFunctionName = null;
    target.llFunction = null;
  }
}
