/*
 * Finds the four views of one team row in its root view and stores them in the
 * OtherTeamAdapter.ViewHolder fields, then sets them back to null on unbind. ButterKnife.bind in
 * the holder constructor creates this binding. unbind works only once, because it clears its own
 * target first.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class OtherTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherTeamAdapter.ViewHolder target;

  public OtherTeamAdapter$ViewHolder_ViewBinding(OtherTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when an id is absent from the row layout or the found view has a different type.
    target.tvDepartmentBranch = Utils.findRequiredViewAsType(source, R.id.tvDepartmentBranch, "field 'tvDepartmentBranch'", TextView.class);
    target.tvTeamDescri = Utils.findRequiredViewAsType(source, R.id.tvTeamDescri, "field 'tvTeamDescri'", TextView.class);
    target.imgEditTeam = Utils.findRequiredViewAsType(source, R.id.imgEditTeam, "field 'imgEditTeam'", ImageView.class);
    target.llTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.llTeamIntroduction, "field 'llTeamIntroduction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherTeamAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartmentBranch = null;
    target.tvTeamDescri = null;
    target.imgEditTeam = null;
    target.llTeamIntroduction = null;
  }
}
