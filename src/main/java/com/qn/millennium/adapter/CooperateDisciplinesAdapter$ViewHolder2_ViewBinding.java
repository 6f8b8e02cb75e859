/*
 * Connects a ViewHolder2 to the views of one inflated child row and lets them be released again.
 * The constructor looks up eleven sets of three views by id inside source and stores each in the
 * matching holder field; unbind clears the same thirty-three fields. ButterKnife.bind, called in
 * the ViewHolder2 constructor, finds this class by its name and calls its (target, View)
 * constructor, so the name and that signature have to stay as they are. The binder keeps its
 * target until unbind, and unbind can succeed only once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Implements Unbinder so that whoever keeps the object returned by ButterKnife.bind can later drop
 * the holder's view references with one call.
 */
public class CooperateDisciplinesAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private CooperateDisciplinesAdapter.ViewHolder2 target;

  /**
   * Runs once for each newly inflated child row, and source is the root of that row. Every field
   * is filled before the holder is used, so the adapter can read any of them without null checks.
   */
  public CooperateDisciplinesAdapter$ViewHolder2_ViewBinding(CooperateDisciplinesAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException when the id is not inside source, and the
    // description string names the field in that message. A layout missing any of these ids
    // therefore fails at bind time instead of leaving a null field. The rl and iv_text_clear views
    // are held as plain View, so any view type in the layout is accepted for them.
    target.rlSpecialized = Utils.findRequiredView(source, R.id.rlSpecialized, "field 'rlSpecialized'");
    // findRequiredViewAsType also casts to TextView and throws if the view under this id is of
    // another type.
    target.tvSpecialized = Utils.findRequiredViewAsType(source, R.id.tvSpecialized, "field 'tvSpecialized'", TextView.class);
    target.iv_text_clear_Specialized = Utils.findRequiredView(source, R.id.iv_text_clear_Specialized, "field 'iv_text_clear_Specialized'");
    target.rlDisciplineLeader = Utils.findRequiredView(source, R.id.rlDisciplineLeader, "field 'rlDisciplineLeader'");
    target.tvDisciplineLeader = Utils.findRequiredViewAsType(source, R.id.tvDisciplineLeader, "field 'tvDisciplineLeader'", TextView.class);
    target.iv_text_clear_DisciplineLeader = Utils.findRequiredView(source, R.id.iv_text_clear_DisciplineLeader, "field 'iv_text_clear_DisciplineLeader'");
    target.rlCollection = Utils.findRequiredView(source, R.id.rlCollection, "field 'rlCollection'");
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    target.iv_text_clear_Collection = Utils.findRequiredView(source, R.id.iv_text_clear_Collection, "field 'iv_text_clear_Collection'");
    target.rlCoordinationPlan = Utils.findRequiredView(source, R.id.rlCoordinationPlan, "field 'rlCoordinationPlan'");
    target.tvCoordinationPlan = Utils.findRequiredViewAsType(source, R.id.tvCoordinationPlan, "field 'tvCoordinationPlan'", TextView.class);
    target.iv_text_clear_CoordinationPlan = Utils.findRequiredView(source, R.id.iv_text_clear_CoordinationPlan, "field 'iv_text_clear_CoordinationPlan'");
    target.rlInputReport = Utils.findRequiredView(source, R.id.rlInputReport, "field 'rlInputReport'");
    target.tvInputReport = Utils.findRequiredViewAsType(source, R.id.tvInputReport, "field 'tvInputReport'", TextView.class);
    target.iv_text_clear_InputReport = Utils.findRequiredView(source, R.id.iv_text_clear_InputReport, "field 'iv_text_clear_InputReport'");
    target.rlTextWriting = Utils.findRequiredView(source, R.id.rlTextWriting, "field 'rlTextWriting'");
    target.tvTextWriting = Utils.findRequiredViewAsType(source, R.id.tvTextWriting, "field 'tvTextWriting'", TextView.class);
    target.iv_text_clear_TextWriting = Utils.findRequiredView(source, R.id.iv_text_clear_TextWriting, "field 'iv_text_clear_TextWriting'");
    target.rlDesignGraphics = Utils.findRequiredView(source, R.id.rlDesignGraphics, "field 'rlDesignGraphics'");
    target.tvDesignGraphics = Utils.findRequiredViewAsType(source, R.id.tvDesignGraphics, "field 'tvDesignGraphics'", TextView.class);
    target.iv_text_clear_DesignGraphics = Utils.findRequiredView(source, R.id.iv_text_clear_DesignGraphics, "field 'iv_text_clear_DesignGraphics'");
    target.rlProofreading = Utils.findRequiredView(source, R.id.rlProofreading, "field 'rlProofreading'");
    target.tvProofreading = Utils.findRequiredViewAsType(source, R.id.tvProofreading, "field 'tvProofreading'", TextView.class);
    target.iv_text_clear_Proofreading = Utils.findRequiredView(source, R.id.iv_text_clear_Proofreading, "field 'iv_text_clear_Proofreading'");
    target.rlAudit = Utils.findRequiredView(source, R.id.rlAudit, "field 'rlAudit'");
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tvAudit, "field 'tvAudit'", TextView.class);
    target.iv_text_clear_Audit = Utils.findRequiredView(source, R.id.iv_text_clear_Audit, "field 'iv_text_clear_Audit'");
    target.rlAuthorize = Utils.findRequiredView(source, R.id.rlAuthorize, "field 'rlAuthorize'");
    target.tvAuthorize = Utils.findRequiredViewAsType(source, R.id.tvAuthorize, "field 'tvAuthorize'", TextView.class);
    target.iv_text_clear_Authorize = Utils.findRequiredView(source, R.id.iv_text_clear_Authorize, "field 'iv_text_clear_Authorize'");
    target.rlCooperateWithChange = Utils.findRequiredView(source, R.id.rlCooperateWithChange, "field 'rlCooperateWithChange'");
    target.tvCooperateWithChange = Utils.findRequiredViewAsType(source, R.id.tvCooperateWithChange, "field 'tvCooperateWithChange'", TextView.class);
    target.iv_text_clear_CooperateWithChange = Utils.findRequiredView(source, R.id.iv_text_clear_CooperateWithChange, "field 'iv_text_clear_CooperateWithChange'");
  }

  /**
   * Releases the holder's references to the row views.
   */
  @Override
  public void unbind() {
    CooperateDisciplinesAdapter.ViewHolder2 target = this.target;
    // A second call fails here because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so after this line the binder itself no longer
    // reaches the holder.
    this.target = null;

    // Once cleared, any code that reads these holder fields gets null instead of a view of the old
    // row.
    target.rlSpecialized = null;
    target.tvSpecialized = null;
    target.iv_text_clear_Specialized = null;
    target.rlDisciplineLeader = null;
    target.tvDisciplineLeader = null;
    target.iv_text_clear_DisciplineLeader = null;
    target.rlCollection = null;
    target.tvCollection = null;
    target.iv_text_clear_Collection = null;
    target.rlCoordinationPlan = null;
    target.tvCoordinationPlan = null;
    target.iv_text_clear_CoordinationPlan = null;
    target.rlInputReport = null;
    target.tvInputReport = null;
    target.iv_text_clear_InputReport = null;
    target.rlTextWriting = null;
    target.tvTextWriting = null;
    target.iv_text_clear_TextWriting = null;
    target.rlDesignGraphics = null;
    target.tvDesignGraphics = null;
    target.iv_text_clear_DesignGraphics = null;
    target.rlProofreading = null;
    target.tvProofreading = null;
    target.iv_text_clear_Proofreading = null;
    target.rlAudit = null;
    target.tvAudit = null;
    target.iv_text_clear_Audit = null;
    target.rlAuthorize = null;
    target.tvAuthorize = null;
    target.iv_text_clear_Authorize = null;
    target.rlCooperateWithChange = null;
    target.tvCooperateWithChange = null;
    target.iv_text_clear_CooperateWithChange = null;
  }
}
