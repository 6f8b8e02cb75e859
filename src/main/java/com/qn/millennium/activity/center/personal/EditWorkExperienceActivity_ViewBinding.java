/*
 * Connects the views of an EditWorkExperienceActivity to its fields and sends clicks from nine of
 * them to the activity's single onClick method, then undoes all of this in unbind. The constructor
 * finds each view by id under one root view and checks its type before storing it on the activity.
 * For each clickable view it also keeps its own reference so that unbind can later remove the
 * listener. unbind must follow construction and may run only once, because a second call throws.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditWorkExperienceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private EditWorkExperienceActivity target;

  /**
   * This and the other *ClickView fields exist only so unbind can detach the listeners it set.
   * They hold the same views that are assigned to the target's fields.
   */
  private View rlbackClickView;

  private View imgBtnBackClickView;

  private View rlAddRightClickView;

  private View tvAddClickView;

  private View rlStartTimeClickView;

  private View rlEndTimeClickView;

  private View tvDeleteWorkClickView;

  private View llCompanyScaleClickView;

  private View llCompanyNatureClickView;

  /**
   * Uses the window's decor view as the root. The activity's content must already be set, or every
   * required lookup below fails.
   */
  public EditWorkExperienceActivity_ViewBinding(EditWorkExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWorkExperienceActivity_ViewBinding(final EditWorkExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent under source, findRequiredView throws. The description string, naming
    // both the field and the handler that needed it, goes into that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // castView checks that the found view really is a RelativeLayout. A layout that uses another
    // type fails here, at bind time, not later at first use.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same onClick, so the activity must tell the source apart by
        // the clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no extra reference
    // is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStartTime, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = Utils.castView(view, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvStartTime is only displayed; the click on the surrounding rlStartTime row is what reaches
    // onClick.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEndTime, "field 'rlEndTime' and method 'onClick'");
    target.rlEndTime = Utils.castView(view, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
    rlEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    // Bound as a plain View, so no type check applies and any view type with this id is accepted.
    target.viewCompanyName = Utils.findRequiredView(source, R.id.viewCompanyName, "field 'viewCompanyName'");
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.etDepartment, "field 'etDepartment'", EditText.class);
    target.viewDepartment = Utils.findRequiredView(source, R.id.viewDepartment, "field 'viewDepartment'");
    target.etPositions = Utils.findRequiredViewAsType(source, R.id.etPositions, "field 'etPositions'", EditText.class);
    target.viewPositions = Utils.findRequiredView(source, R.id.viewPositions, "field 'viewPositions'");
    target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tvCompanyScale, "field 'tvCompanyScale'", TextView.class);
    // rlComType is bound without a listener. Company scale and nature clicks come through
    // llCompanyScale and llCompanyNature instead.
    target.rlComType = Utils.findRequiredViewAsType(source, R.id.rlComType, "field 'rlComType'", RelativeLayout.class);
    target.imgCompanyScale = Utils.findRequiredViewAsType(source, R.id.imgCompanyScale, "field 'imgCompanyScale'", ImageView.class);
    target.tvCompanyNature = Utils.findRequiredViewAsType(source, R.id.tvCompanyNature, "field 'tvCompanyNature'", TextView.class);
    target.etWorkDescri = Utils.findRequiredViewAsType(source, R.id.etWorkDescri, "field 'etWorkDescri'", EditText.class);
    // The delete text is clickable like the header buttons and goes through the same shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.tvDeleteWork, "field 'tvDeleteWork' and method 'onClick'");
    target.tvDeleteWork = Utils.castView(view, R.id.tvDeleteWork, "field 'tvDeleteWork'", TextView.class);
    tvDeleteWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompanyScale, "field 'llCompanyScale' and method 'onClick'");
    target.llCompanyScale = Utils.castView(view, R.id.llCompanyScale, "field 'llCompanyScale'", LinearLayout.class);
    llCompanyScaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompanyNature, "field 'llCompanyNature' and method 'onClick'");
    target.llCompanyNature = Utils.castView(view, R.id.llCompanyNature, "field 'llCompanyNature'", LinearLayout.class);
    llCompanyNatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be nulled after
    // the null marker is set.
    EditWorkExperienceActivity target = this.target;
    // A second unbind fails loudly here instead of hitting null click views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind throws even if something below fails.
    this.target = null;

    // Nulling every bound field stops the activity from reaching views that may outlive it or be
    // replaced.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlStartTime = null;
    target.tvStartTime = null;
    target.rlEndTime = null;
    target.tvEndTime = null;
    target.etCompanyName = null;
    target.viewCompanyName = null;
    target.etDepartment = null;
    target.viewDepartment = null;
    target.etPositions = null;
    target.viewPositions = null;
    target.tvCompanyScale = null;
    target.rlComType = null;
    target.imgCompanyScale = null;
    target.tvCompanyNature = null;
    target.etWorkDescri = null;
    target.tvDeleteWork = null;
    target.llCompanyScale = null;
    target.llCompanyNature = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target. After this, clicks no longer call onClick on a torn-down activity.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    rlStartTimeClickView.setOnClickListener(null);
    rlStartTimeClickView = null;
    rlEndTimeClickView.setOnClickListener(null);
    rlEndTimeClickView = null;
    tvDeleteWorkClickView.setOnClickListener(null);
    tvDeleteWorkClickView = null;
    llCompanyScaleClickView.setOnClickListener(null);
    llCompanyScaleClickView = null;
    llCompanyNatureClickView.setOnClickListener(null);
    llCompanyNatureClickView = null;
  }
}
