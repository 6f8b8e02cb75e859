/*
 * Connects a DesignStageActivity instance to the views in its layout. The constructor looks up
 * each view by resource id under a root view and stores it in the matching target field. Seven of
 * those views also get a click listener that forwards to target.onClick. The same seven views are
 * also kept in this object's own fields, because unbind first nulls every target field and then
 * still needs those references to remove the listeners. A binding is meant to be unbound once; a
 * second unbind call throws.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DesignStageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, and unbind checks that
   * before doing anything else.
   */
  private DesignStageActivity target;

  /**
   * Each of these seven fields holds the same view as the matching target field, kept here so
   * unbind can detach its listener after the target fields are set to null.
   */
  private View rlbackClickView;
  private View btnDesignCancelClickView;
  private View btnDesignNextClickView;
  private View rlSchemClickView;
  private View rlFeasibilityStudyClickView;
  private View rlPreliminaryDesignClickView;
  private View rlConstructionDesignClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be set
   * before this is built; otherwise the required lookups below find nothing and fail.
   */
  public DesignStageActivity_ViewBinding(DesignStageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing under source, the lookup throws and names the
   * field from its description string, so a layout change that drops any of these ids breaks
   * construction.
   */
  public DesignStageActivity_ViewBinding(final DesignStageActivity target, View source) {
    this.target = target;

    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", RelativeLayout.class);
    // Reused for each clickable view: looked up once, cast into the target field, remembered for
    // unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener swallows rapid repeat taps, so a quick double tap on one of these
    // views reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, so the activity must tell them apart
        // by the clicked view's id, for example rlSchem versus btnDesignNext.
        target.onClick(p0);
      }
    });
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    target.tvFewCents = Utils.findRequiredViewAsType(source, R.id.tvFewCents, "field 'tvFewCents'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDesignCancel, "field 'btnDesignCancel' and method 'onClick'");
    target.btnDesignCancel = Utils.castView(view, R.id.btnDesignCancel, "field 'btnDesignCancel'", ImageButton.class);
    btnDesignCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDesignNext, "field 'btnDesignNext' and method 'onClick'");
    target.btnDesignNext = Utils.castView(view, R.id.btnDesignNext, "field 'btnDesignNext'", ImageButton.class);
    btnDesignNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSchem, "field 'rlSchem' and method 'onClick'");
    target.rlSchem = Utils.castView(view, R.id.rlSchem, "field 'rlSchem'", RelativeLayout.class);
    rlSchemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScheme = Utils.findRequiredViewAsType(source, R.id.tvScheme, "field 'tvScheme'", TextView.class);
    target.etSchemePracticable = Utils.findRequiredViewAsType(source, R.id.etSchemePracticable, "field 'etSchemePracticable'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlFeasibilityStudy, "field 'rlFeasibilityStudy' and method 'onClick'");
    target.rlFeasibilityStudy = Utils.castView(view, R.id.rlFeasibilityStudy, "field 'rlFeasibilityStudy'", RelativeLayout.class);
    rlFeasibilityStudyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFeasibilityStudy = Utils.findRequiredViewAsType(source, R.id.tvFeasibilityStudy, "field 'tvFeasibilityStudy'", TextView.class);
    target.etFeasibilityPracticable = Utils.findRequiredViewAsType(source, R.id.etFeasibilityPracticable, "field 'etFeasibilityPracticable'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlPreliminaryDesign, "field 'rlPreliminaryDesign' and method 'onClick'");
    target.rlPreliminaryDesign = Utils.castView(view, R.id.rlPreliminaryDesign, "field 'rlPreliminaryDesign'", RelativeLayout.class);
    rlPreliminaryDesignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPreliminaryDesign = Utils.findRequiredViewAsType(source, R.id.tvPreliminaryDesign, "field 'tvPreliminaryDesign'", TextView.class);
    target.etPreliminaryPracticable = Utils.findRequiredViewAsType(source, R.id.etPreliminaryPracticable, "field 'etPreliminaryPracticable'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlConstructionDesign, "field 'rlConstructionDesign' and method 'onClick'");
    target.rlConstructionDesign = Utils.castView(view, R.id.rlConstructionDesign, "field 'rlConstructionDesign'", RelativeLayout.class);
    rlConstructionDesignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConstructionDesign = Utils.findRequiredViewAsType(source, R.id.tvConstructionDesign, "field 'tvConstructionDesign'", TextView.class);
    target.etConstructionPracticable = Utils.findRequiredViewAsType(source, R.id.etConstructionPracticable, "field 'etConstructionPracticable'", EditText.class);
    // These four are bound as plain View with no cast, so any widget type with these ids is
    // accepted.
    target.viewSchemePracticable = Utils.findRequiredView(source, R.id.viewSchemePracticable, "field 'viewSchemePracticable'");
    target.viewFeasibilityPracticable = Utils.findRequiredView(source, R.id.viewFeasibilityPracticable, "field 'viewFeasibilityPracticable'");
    target.viewPreliminaryPracticable = Utils.findRequiredView(source, R.id.viewPreliminaryPracticable, "field 'viewPreliminaryPracticable'");
    target.viewConstructionPracticable = Utils.findRequiredView(source, R.id.viewConstructionPracticable, "field 'viewConstructionPracticable'");
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.llTaskContent = Utils.findRequiredViewAsType(source, R.id.llTaskContent, "field 'llTaskContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared right away; if it is already null the
    // binding was cleared before, and the call throws rather than running twice.
    DesignStageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the target's view fields read null, so activity code that runs later must not
    // touch them.
    target.common = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.tvFewCents = null;
    target.btnDesignCancel = null;
    target.btnDesignNext = null;
    target.rlSchem = null;
    target.tvScheme = null;
    target.etSchemePracticable = null;
    target.rlFeasibilityStudy = null;
    target.tvFeasibilityStudy = null;
    target.etFeasibilityPracticable = null;
    target.rlPreliminaryDesign = null;
    target.tvPreliminaryDesign = null;
    target.etPreliminaryPracticable = null;
    target.rlConstructionDesign = null;
    target.tvConstructionDesign = null;
    target.etConstructionPracticable = null;
    target.viewSchemePracticable = null;
    target.viewFeasibilityPracticable = null;
    target.viewPreliminaryPracticable = null;
    target.viewConstructionPracticable = null;
    target.rlRoot = null;
    target.llTaskContent = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners stops these views from keeping the activity reachable.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    btnDesignCancelClickView.setOnClickListener(null);
    btnDesignCancelClickView = null;
    btnDesignNextClickView.setOnClickListener(null);
    btnDesignNextClickView = null;
    rlSchemClickView.setOnClickListener(null);
    rlSchemClickView = null;
    rlFeasibilityStudyClickView.setOnClickListener(null);
    rlFeasibilityStudyClickView = null;
    rlPreliminaryDesignClickView.setOnClickListener(null);
    rlPreliminaryDesignClickView = null;
    rlConstructionDesignClickView.setOnClickListener(null);
    rlConstructionDesignClickView = null;
  }
}
