/*
 * Connects an OtherEducaExperAdapter.ViewHolder to one inflated row by finding eight views by id
 * and assigning them to the holder's fields. unbind later sets those fields to null. Create one
 * binding per row view, and call unbind at most once, since a second call throws.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class OtherEducaExperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherEducaExperAdapter.ViewHolder target;

  /**
   * Type-checked lookups throw an exception naming the field when an id is missing or points to a
   * view of another class, for example if imgEducat were not an ImageView. A layout change that
   * drops or retypes one of these views therefore fails as soon as the row is created.
   */
  @UiThread
  public OtherEducaExperAdapter$ViewHolder_ViewBinding(OtherEducaExperAdapter.ViewHolder target,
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

  /**
   * The binding reads and clears the target before nulling the fields, so the guard catches any
   * repeat call.
   */
  @Override
  public void unbind() {
    OtherEducaExperAdapter.ViewHolder target = this.target;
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
