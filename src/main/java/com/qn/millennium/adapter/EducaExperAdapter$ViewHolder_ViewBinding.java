/*
 * Binds the eight views of an EducaExperAdapter.ViewHolder: six text fields for the dates, school,
 * major, degree and description, the edit icon, and the edit container. The constructor looks each
 * one up by id in the row view and checks its type. unbind() clears them again and can run only
 * once, because it nulls its target and throws on any later call.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EducaExperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducaExperAdapter.ViewHolder target;

  public EducaExperAdapter$ViewHolder_ViewBinding(EducaExperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWorkStartDates = Utils.findRequiredViewAsType(source, R.id.tvWorkStartDates, "field 'tvWorkStartDates'", TextView.class);
    target.tvWorkEndDates = Utils.findRequiredViewAsType(source, R.id.tvWorkEndDates, "field 'tvWorkEndDates'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvSpecialized = Utils.findRequiredViewAsType(source, R.id.tvSpecialized, "field 'tvSpecialized'", TextView.class);
    target.tvEducational = Utils.findRequiredViewAsType(source, R.id.tvEducational, "field 'tvEducational'", TextView.class);
    target.tvProfessionalDes = Utils.findRequiredViewAsType(source, R.id.tvProfessionalDes, "field 'tvProfessionalDes'", TextView.class);
    target.imgEducat = Utils.findRequiredViewAsType(source, R.id.imgEducat, "field 'imgEducat'", ImageView.class);
    target.llEditEducat = Utils.findRequiredViewAsType(source, R.id.llEditEducat, "field 'llEditEducat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EducaExperAdapter.ViewHolder target = this.target;
    // The target was nulled by an earlier unbind, so the bindings are gone and a second call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkStartDates = null;
    target.tvWorkEndDates = null;
    target.tvSchoolName = null;
    target.tvSpecialized = null;
    target.tvEducational = null;
    target.tvProfessionalDes = null;
    target.imgEducat = null;
    target.llEditEducat = null;
  }
}
