/*
 * Binds the activity's views and click handlers using Butter Knife. The constructor binds the base
 * class first, then looks up each view by id, assigns the annotated fields and attaches debouncing
 * click listeners that call target.onClick(View). Every view that gets a listener is kept in a
 * view7f… field so that unbind can detach it. unbind clears the fields and listeners, then
 * delegates to the base binding, and a second call throws.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EntryEducationExperienceActivity_ViewBinding extends BaseEntryEditActivity_ViewBinding {
  /**
   * Set to null by unbind. A null value marks the bindings as cleared.
   */
  private EntryEducationExperienceActivity target;

  /**
   * The view7f… fields each hold one view with a click listener, kept only so unbind can remove
   * that listener.
   */
  private View view7f0a0f72;

  private View view7f0a0f71;

  private View view7f0a0f70;

  private View view7f0a05b6;

  private View view7f0a05b5;

  private View view7f0a05b7;

  private View view7f0a05ba;

  private View view7f0a05b9;

  private View view7f0a05b8;

  public EntryEducationExperienceActivity_ViewBinding(EntryEducationExperienceActivity target) {
    // Binds against the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EntryEducationExperienceActivity_ViewBinding(EntryEducationExperienceActivity target,
                                                      View source) {
    // The base class binds its own views before this class binds the education-experience views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_entryeducationexperience_educationstarttime, "field 'tvEntryeducationexperienceEducationstarttime' and method 'onClick'");
    target.tvEntryeducationexperienceEducationstarttime = Utils.castView(view, R.id.tv_entryeducationexperience_educationstarttime, "field 'tvEntryeducationexperienceEducationstarttime'", TextView.class);
    view7f0a0f72 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entryeducationexperience_educationendtime, "field 'tvEntryeducationexperienceEducationendtime' and method 'onClick'");
    target.tvEntryeducationexperienceEducationendtime = Utils.castView(view, R.id.tv_entryeducationexperience_educationendtime, "field 'tvEntryeducationexperienceEducationendtime'", TextView.class);
    view7f0a0f71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entryeducationexperience_educationbackground, "field 'tvEntryeducationexperienceEducationbackground' and method 'onClick'");
    target.tvEntryeducationexperienceEducationbackground = Utils.castView(view, R.id.tv_entryeducationexperience_educationbackground, "field 'tvEntryeducationexperienceEducationbackground'", TextView.class);
    view7f0a0f70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout is bound only as a field, with no listener, because the activity uses it as the
    // popup anchor.
    target.llEntryeducationexperienceEducationbackground = Utils.findRequiredViewAsType(source, R.id.ll_entryeducationexperience_educationbackground, "field 'llEntryeducationexperienceEducationbackground'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_entryeducationexperience_educationalexperience_add, "field 'ivEntryeducationexperienceEducationalExperienceAdd' and method 'onClick'");
    target.ivEntryeducationexperienceEducationalExperienceAdd = Utils.castView(view, R.id.iv_entryeducationexperience_educationalexperience_add, "field 'ivEntryeducationexperienceEducationalExperienceAdd'", ImageView.class);
    view7f0a05b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryeducationexperience_educationalexperience, "field 'ivEntryeducationexperienceEducationalExperience' and method 'onClick'");
    target.ivEntryeducationexperienceEducationalExperience = Utils.castView(view, R.id.iv_entryeducationexperience_educationalexperience, "field 'ivEntryeducationexperienceEducationalExperience'", ImageView.class);
    view7f0a05b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryeducationexperience_educationalexperience_delete, "field 'ivEntryeducationexperienceEducationalExperienceDelete' and method 'onClick'");
    target.ivEntryeducationexperienceEducationalExperienceDelete = Utils.castView(view, R.id.iv_entryeducationexperience_educationalexperience_delete, "field 'ivEntryeducationexperienceEducationalExperienceDelete'", ImageView.class);
    view7f0a05b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three icons are bound only for clicks and have no field. They call the same handler as
    // the text view in their row.
    view = Utils.findRequiredView(source, R.id.iv_entryeducationexperience_educationstarttime, "method 'onClick'");
    view7f0a05ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryeducationexperience_educationendtime, "method 'onClick'");
    view7f0a05b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryeducationexperience_educationbackground, "method 'onClick'");
    view7f0a05b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntryEducationExperienceActivity target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of passing null references
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above catches any later call.
    this.target = null;

    target.tvEntryeducationexperienceEducationstarttime = null;
    target.tvEntryeducationexperienceEducationendtime = null;
    target.tvEntryeducationexperienceEducationbackground = null;
    target.llEntryeducationexperienceEducationbackground = null;
    target.ivEntryeducationexperienceEducationalExperienceAdd = null;
    target.ivEntryeducationexperienceEducationalExperience = null;
    target.ivEntryeducationexperienceEducationalExperienceDelete = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    view7f0a0f72.setOnClickListener(null);
    view7f0a0f72 = null;
    view7f0a0f71.setOnClickListener(null);
    view7f0a0f71 = null;
    view7f0a0f70.setOnClickListener(null);
    view7f0a0f70 = null;
    view7f0a05b6.setOnClickListener(null);
    view7f0a05b6 = null;
    view7f0a05b5.setOnClickListener(null);
    view7f0a05b5 = null;
    view7f0a05b7.setOnClickListener(null);
    view7f0a05b7 = null;
    view7f0a05ba.setOnClickListener(null);
    view7f0a05ba = null;
    view7f0a05b9.setOnClickListener(null);
    view7f0a05b9 = null;
    view7f0a05b8.setOnClickListener(null);
    view7f0a05b8 = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
