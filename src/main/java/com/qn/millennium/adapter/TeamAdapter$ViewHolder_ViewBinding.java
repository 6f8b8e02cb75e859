/*
 * Binds the four ButterKnife-annotated fields of TeamAdapter.ViewHolder to the views of a team row
 * and clears them on unbind; each lookup throws if its id is missing or the view is of another
 * type.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.ViewHolder target;

  public TeamAdapter$ViewHolder_ViewBinding(TeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDepartmentBranch = Utils.findRequiredViewAsType(source, R.id.tvDepartmentBranch, "field 'tvDepartmentBranch'", TextView.class);
    target.tvTeamDescri = Utils.findRequiredViewAsType(source, R.id.tvTeamDescri, "field 'tvTeamDescri'", TextView.class);
    target.imgEditTeam = Utils.findRequiredViewAsType(source, R.id.imgEditTeam, "field 'imgEditTeam'", ImageView.class);
    target.llTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.llTeamIntroduction, "field 'llTeamIntroduction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.tvDepartmentBranch = null;
    target.tvTeamDescri = null;
    target.imgEditTeam = null;
    target.llTeamIntroduction = null;
  }
}
