/*
 * Wires a MobilePacketAdapter.ViewHolder's group title text and clickable row layout by id lookup
 * in the given row view, and throws if either is absent or of the wrong type. unbind nulls both
 * fields and may be called only once; a repeat call throws IllegalStateException.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MobilePacketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MobilePacketAdapter.ViewHolder target;

  public MobilePacketAdapter$ViewHolder_ViewBinding(MobilePacketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGroTitle = Utils.findRequiredViewAsType(source, R.id.tvGroTitle, "field 'tvGroTitle'", TextView.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobilePacketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroTitle = null;
    target.llMobile = null;
  }
}
