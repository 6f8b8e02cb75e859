/*
 * Wires the three child-row views of SelectContactsAdapter.ViewHolder2 to an inflated row and
 * later clears them. The constructor looks up each id in the source view and casts it to the
 * expected widget type. unbind nulls the same fields and the stored target, so it can run only
 * once for each binding.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SelectContactsAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private SelectContactsAdapter.ViewHolder2 target;

  public SelectContactsAdapter$ViewHolder2_ViewBinding(SelectContactsAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.imgContactsHead = Utils.findRequiredViewAsType(source, R.id.imgContactsHead, "field 'imgContactsHead'", ImageView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tvContactsName, "field 'tvContactsName'", TextView.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectContactsAdapter.ViewHolder2 target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContactsHead = null;
    target.tvContactsName = null;
    target.selectCheckBox = null;
  }
}
