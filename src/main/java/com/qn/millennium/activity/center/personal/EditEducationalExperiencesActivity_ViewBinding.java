package com.qn.millennium.activity.center.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EditEducationalExperiencesActivity declares with @BindView/@OnClick. */
public class EditEducationalExperiencesActivity_ViewBinding implements Unbinder {
  private EditEducationalExperiencesActivity target;

  public EditEducationalExperiencesActivity_ViewBinding(final EditEducationalExperiencesActivity target, View source) {
    this.target = target;
    View view;
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", android.widget.TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", android.widget.RelativeLayout.class);
    target.tvDeleteEducational = Utils.findRequiredViewAsType(source, R.id.tvDeleteEducational, "field 'tvDeleteEducational'", android.widget.TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", android.widget.RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rlEndTime, "field 'rlEndTime'", android.widget.RelativeLayout.class);
    target.etShcool = Utils.findRequiredViewAsType(source, R.id.etShcool, "field 'etShcool'", android.widget.EditText.class);
    target.tvEducationalBackground = Utils.findRequiredViewAsType(source, R.id.tvEducationalBackground, "field 'tvEducationalBackground'", android.widget.TextView.class);
    target.etSpecializedSubject = Utils.findRequiredViewAsType(source, R.id.etSpecializedSubject, "field 'etSpecializedSubject'", android.widget.EditText.class);
    target.etProfessionalDescription = Utils.findRequiredViewAsType(source, R.id.etProfessionalDescription, "field 'etProfessionalDescription'", android.widget.EditText.class);
    target.viewSchool = Utils.findRequiredView(source, R.id.viewSchool, "field 'viewSchool'");
    target.viewSpecialized = Utils.findRequiredView(source, R.id.viewSpecialized, "field 'viewSpecialized'");
    target.imgEducationalBackground = Utils.findRequiredViewAsType(source, R.id.imgEducationalBackground, "field 'imgEducationalBackground'", android.widget.ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", android.widget.TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", android.widget.TextView.class);
    target.llDucatBackground = Utils.findRequiredViewAsType(source, R.id.llDucatBackground, "field 'llDucatBackground'", android.widget.LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditEducationalExperiencesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgBtnBack = null;
    target.rlback = null;
    target.tvTitle = null;
    target.tvAdd = null;
    target.rlAddRight = null;
    target.tvDeleteEducational = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.etShcool = null;
    target.tvEducationalBackground = null;
    target.etSpecializedSubject = null;
    target.etProfessionalDescription = null;
    target.viewSchool = null;
    target.viewSpecialized = null;
    target.imgEducationalBackground = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llDucatBackground = null;
  }
}
