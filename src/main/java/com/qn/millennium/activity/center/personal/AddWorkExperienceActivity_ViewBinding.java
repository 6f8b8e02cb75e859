/*
 * Binds the views of the add-work-experience layout to fields of AddWorkExperienceActivity and
 * sends clicks on eight of them to the activity's single onClick(View). The constructor looks up
 * each id under the source view and casts it to the field's widget type. For each clickable view
 * it also keeps the view in a private field and attaches a debouncing listener. unbind() undoes
 * this by nulling the 22 activity fields and detaching the eight listeners, so it may run only
 * once and only after the constructor.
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

public class AddWorkExperienceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets it to null, which is how a repeated unbind() is
   * detected.
   */
  private AddWorkExperienceActivity target;

  /**
   * Each *ClickView field keeps its own reference to a view that got a listener, so unbind() can
   * still detach the listener after the activity's matching field has been nulled.
   */
  private View rlbackClickView;

  private View imgBtnBackClickView;

  private View rlAddRightClickView;

  private View tvAddClickView;

  private View rlStartTimeClickView;

  private View rlEndTimeClickView;

  private View llCompanyScaleClickView;

  private View llCompanyNatureClickView;

  /**
   * Uses the window's decor view as the lookup root, so the layout holding these ids must already
   * be in the window, or the first required lookup throws.
   */
  public AddWorkExperienceActivity_ViewBinding(AddWorkExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkExperienceActivity_ViewBinding(final AddWorkExperienceActivity target,
      View source) {
    this.target = target;

    // One local is reused for every clickable view: it holds the untyped lookup result, which is
    // cast into the activity field and also stored for unbind().
    View view;
    // findRequiredView throws IllegalStateException if the id is not under source, using the
    // description string in its message, so a layout without this id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending
    // on the main thread. All eight listeners call the same target.onClick, which receives the
    // clicked view and must tell the sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so nothing is stored
    // for them and unbind() only nulls the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStartTime, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = Utils.castView(view, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEndTime, "field 'rlEndTime' and method 'onClick'");
    target.rlEndTime = Utils.castView(view, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
    rlEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    // Plain View fields such as this divider need no cast.
    target.viewCompanyName = Utils.findRequiredView(source, R.id.viewCompanyName, "field 'viewCompanyName'");
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.etDepartment, "field 'etDepartment'", EditText.class);
    target.viewDepartment = Utils.findRequiredView(source, R.id.viewDepartment, "field 'viewDepartment'");
    // These two rows are bound without a listener; company scale and nature clicks come from
    // llCompanyScale and llCompanyNature below.
    target.rlComType = Utils.findRequiredViewAsType(source, R.id.rlComType, "field 'rlComType'", RelativeLayout.class);
    target.rlAddComScale = Utils.findRequiredViewAsType(source, R.id.rlAddComScale, "field 'rlAddComScale'", RelativeLayout.class);
    target.etPositions = Utils.findRequiredViewAsType(source, R.id.etPositions, "field 'etPositions'", EditText.class);
    target.viewPositions = Utils.findRequiredView(source, R.id.viewPositions, "field 'viewPositions'");
    target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tvCompanyScale, "field 'tvCompanyScale'", TextView.class);
    target.tvCompanyNature = Utils.findRequiredViewAsType(source, R.id.tvCompanyNature, "field 'tvCompanyNature'", TextView.class);
    target.etWorkDescri = Utils.findRequiredViewAsType(source, R.id.etWorkDescri, "field 'etWorkDescri'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llCompanyScale, "field 'llCompanyScale' and method 'onClick'");
    target.llCompanyScale = Utils.castView(view, R.id.llCompanyScale, "field 'llCompanyScale'", LinearLayout.class);
    llCompanyScaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompanyNature, "field 'llCompanyNature' and method 'onClick'");
    target.llCompanyNature = Utils.castView(view, R.id.llCompanyNature, "field 'llCompanyNature'", LinearLayout.class);
    llCompanyNatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    AddWorkExperienceActivity target = this.target;
    // A second call fails here with a clear message, instead of failing on the click-view fields,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so activity code that runs after unbind()
    // must not use them.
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
    target.rlComType = null;
    target.rlAddComScale = null;
    target.etPositions = null;
    target.viewPositions = null;
    target.tvCompanyScale = null;
    target.tvCompanyNature = null;
    target.etWorkDescri = null;
    target.llCompanyScale = null;
    target.llCompanyNature = null;

    // Each listener captures the activity through target, so removing it drops that reference
    // before the stored view is released.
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
    llCompanyScaleClickView.setOnClickListener(null);
    llCompanyScaleClickView = null;
    llCompanyNatureClickView.setOnClickListener(null);
    llCompanyNatureClickView = null;
  }
}
