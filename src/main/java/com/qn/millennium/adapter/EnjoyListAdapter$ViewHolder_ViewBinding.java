/*
 * Connects the three view fields of an EnjoyListAdapter row holder to the views in an inflated
 * row, and later clears them. The constructor does the lookups once per holder; unbind then
 * detaches the holder and may run only once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EnjoyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnjoyListAdapter.ViewHolder target;

  public EnjoyListAdapter$ViewHolder_ViewBinding(EnjoyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and fails at once if the view is absent or of another
    // class, so the row layout must contain all three ids.
    target.imgHeadDetails = Utils.findRequiredViewAsType(source, R.id.imgHeadDetails, "field 'imgHeadDetails'", ImageView.class);
    target.tvNameDetails = Utils.findRequiredViewAsType(source, R.id.tvNameDetails, "field 'tvNameDetails'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnjoyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadDetails = null;
    target.tvNameDetails = null;
    target.progressBar = null;
  }
}
