/*
 * Binds the three child-row views of TeamSearchAdapter.ViewHolder2 by resource id when
 * constructed, and sets them back to null on unbind. Utils.findRequiredViewAsType throws if an id
 * is missing from the row or the view has the wrong type, so the inflated layout must contain all
 * three.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamSearchAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private TeamSearchAdapter.ViewHolder2 target;

  public TeamSearchAdapter$ViewHolder2_ViewBinding(TeamSearchAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.imgContactsHead = Utils.findRequiredViewAsType(source, R.id.imgContactsHead, "field 'imgContactsHead'", CircleImageView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tvContactsName, "field 'tvContactsName'", TextView.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TeamSearchAdapter.ViewHolder2 target = this.target;
    // unbind works only once: the first call nulls the stored target, so a second call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContactsHead = null;
    target.tvContactsName = null;
    target.selectCheckBox = null;
  }
}
