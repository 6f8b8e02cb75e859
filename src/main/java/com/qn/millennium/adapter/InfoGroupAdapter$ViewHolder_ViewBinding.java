/*
 * Binds a group row's holder to its arrow image, title text and count text. Each view is looked up
 * by id and type in the source view. unbind clears the three fields and the holder, and throws if
 * the bindings were already cleared.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class InfoGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoGroupAdapter.ViewHolder target;

  public InfoGroupAdapter$ViewHolder_ViewBinding(InfoGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'imgTitle'", ImageView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tvGroupTitle, "field 'tvGroupTitle'", TextView.class);
    target.tvInfoNumber = Utils.findRequiredViewAsType(source, R.id.tvInfoNumber, "field 'tvInfoNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitle = null;
    target.tvGroupTitle = null;
    target.tvInfoNumber = null;
  }
}
