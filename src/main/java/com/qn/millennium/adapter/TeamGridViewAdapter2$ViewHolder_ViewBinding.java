/*
 * Binds the six views of one grid cell into a TeamGridViewAdapter2.ViewHolder by looking up each
 * id inside the given source view, and nulls them in unbind. The constructor assigns every field
 * from source. unbind clears its holder reference first, so calling it twice throws
 * IllegalStateException.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamGridViewAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private TeamGridViewAdapter2.ViewHolder target;

  public TeamGridViewAdapter2$ViewHolder_ViewBinding(TeamGridViewAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when source lacks the id or the view found
    // there is of another type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    target.rlImgHead = Utils.findRequiredViewAsType(source, R.id.rlImgHead, "field 'rlImgHead'", RelativeLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.imgSubtract = Utils.findRequiredViewAsType(source, R.id.imgSubtract, "field 'imgSubtract'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.tvNic = Utils.findRequiredViewAsType(source, R.id.tvNic, "field 'tvNic'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamGridViewAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the check above catch any repeated unbind.
    this.target = null;

    target.imgHead = null;
    target.rlImgHead = null;
    target.imgAdd = null;
    target.imgSubtract = null;
    target.imgDelete = null;
    target.tvNic = null;
  }
}
