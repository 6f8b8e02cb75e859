/*
 * Looks up the views of the job-order creation layout and stores them in fields of a
 * CreateJobOrderActivity. It also wires five of them to that activity's single onClick method. The
 * constructor fills every target field in one pass, and it fails with an IllegalStateException if
 * a required id is missing or has the wrong widget class. The binder keeps its own references to
 * the clickable views, so unbind can detach their listeners after it has nulled the activity's
 * fields. Construction must happen after the layout is in place, and unbind may run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * The instance holds the activity and the clickable views from construction until unbind, so it
 * must not outlive the binding it represents.
 */
public class CreateJobOrderActivity_ViewBinding implements Unbinder {
  /**
   * This is the only link to the activity. It is set to null as the first step of unbind and
   * doubles as the "already unbound" marker.
   */
  private CreateJobOrderActivity target;

  /**
   * This and the four fields below are private copies of the clickable views. unbind uses them to
   * remove listeners without depending on the activity's fields, which it has already cleared by
   * then.
   */
  private View rlbackClickView;

  private View btnJobCancelClickView;

  private View btnNextSelectorClickView;

  private View rlSelectRegionClickView;

  private View rlSelectDesignPhaseClickView;

  /**
   * The decor view covers the whole window, so the activity must have set its content view first.
   * Otherwise the first required lookup throws.
   */
  public CreateJobOrderActivity_ViewBinding(CreateJobOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateJobOrderActivity_ViewBinding(final CreateJobOrderActivity target, View source) {
    this.target = target;

    // This single scratch variable is reused for each clickable view: it is looked up once, cast
    // into the field, remembered for unbind, then given a listener.
    View view;
    // A missing R.id.common, or a view there that is not a RelativeLayout, throws an
    // IllegalStateException whose message includes the quoted field description.
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // ButterKnife's DebouncingOnClickListener uses one shared enabled flag and re-enables it on a
    // later main-thread post. A second tap on any debounced view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same onClick, so the activity must tell the sources apart by
        // the clicked view, for example its id.
        target.onClick(clicked);
      }
    });
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    target.tvFewCents = Utils.findRequiredViewAsType(source, R.id.tvFewCents, "field 'tvFewCents'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnJobCancel, "field 'btnJobCancel' and method 'onClick'");
    target.btnJobCancel = Utils.castView(view, R.id.btnJobCancel, "field 'btnJobCancel'", ImageButton.class);
    btnJobCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextSelector, "field 'btnNextSelector' and method 'onClick'");
    target.btnNextSelector = Utils.castView(view, R.id.btnNextSelector, "field 'btnNextSelector'", ImageButton.class);
    btnNextSelectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etBianhao = Utils.findRequiredViewAsType(source, R.id.etBianhao, "field 'etBianhao'", EditText.class);
    // The field etIso is bound from the id etISO. The id and field spellings differ, so renaming
    // either one must keep this mapping.
    target.etIso = Utils.findRequiredViewAsType(source, R.id.etISO, "field 'etIso'", EditText.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'etProjectName'", EditText.class);
    target.etProjectMem = Utils.findRequiredViewAsType(source, R.id.etProjectMem, "field 'etProjectMem'", EditText.class);
    target.etClient = Utils.findRequiredViewAsType(source, R.id.etClient, "field 'etClient'", EditText.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'etSerialNumber'", EditText.class);
    target.etWorksArea = Utils.findRequiredViewAsType(source, R.id.etWorksArea, "field 'etWorksArea'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etForeCost = Utils.findRequiredViewAsType(source, R.id.etForeCost, "field 'etForeCost'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.etContactPhone, "field 'etContactPhone'", EditText.class);
    target.etSurveyStage = Utils.findRequiredViewAsType(source, R.id.etSurveyStage, "field 'etSurveyStage'", EditText.class);
    target.etManagementLevel = Utils.findRequiredViewAsType(source, R.id.etManagementLevel, "field 'etManagementLevel'", EditText.class);
    target.etProjectLeader = Utils.findRequiredViewAsType(source, R.id.etProjectLeader, "field 'etProjectLeader'", EditText.class);
    // These divider-style fields are bound as plain View with no type check, so any widget class
    // at these ids is accepted.
    target.viewBianHao = Utils.findRequiredView(source, R.id.viewBianHao, "field 'viewBianHao'");
    target.viewIso = Utils.findRequiredView(source, R.id.viewIso, "field 'viewIso'");
    target.viewProjectName = Utils.findRequiredView(source, R.id.viewProjectName, "field 'viewProjectName'");
    target.viewProjectMem = Utils.findRequiredView(source, R.id.viewProjectMem, "field 'viewProjectMem'");
    target.viewClient = Utils.findRequiredView(source, R.id.viewClient, "field 'viewClient'");
    target.viewSerialNumbe = Utils.findRequiredView(source, R.id.viewSerialNumbe, "field 'viewSerialNumbe'");
    target.viewWorksArea = Utils.findRequiredView(source, R.id.viewWorksArea, "field 'viewWorksArea'");
    target.viewContact = Utils.findRequiredView(source, R.id.viewContact, "field 'viewContact'");
    target.viewForeCost = Utils.findRequiredView(source, R.id.viewForeCost, "field 'viewForeCost'");
    target.viewContactPhone = Utils.findRequiredView(source, R.id.viewContactPhone, "field 'viewContactPhone'");
    target.viewContact2 = Utils.findRequiredView(source, R.id.viewContact2, "field 'viewContact2'");
    target.viewContactPhone2 = Utils.findRequiredView(source, R.id.viewContactPhone2, "field 'viewContactPhone2'");
    target.viewSurveyStage = Utils.findRequiredView(source, R.id.viewSurveyStage, "field 'viewSurveyStage'");
    target.viewManagementLevel = Utils.findRequiredView(source, R.id.viewManagementLevel, "field 'viewManagementLevel'");
    target.viewProjectLeader = Utils.findRequiredView(source, R.id.viewProjectLeader, "field 'viewProjectLeader'");
    // rlSelectRegion is assigned the found view without castView. Only its presence is required,
    // not a particular widget class.
    view = Utils.findRequiredView(source, R.id.rlSelectRegion, "field 'rlSelectRegion' and method 'onClick'");
    target.rlSelectRegion = view;
    rlSelectRegionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSelectRegion = Utils.findRequiredViewAsType(source, R.id.tvSelectRegion, "field 'tvSelectRegion'", TextView.class);
    // This follows the same uncast pattern as rlSelectRegion. The design-phase row is clickable
    // while its tvSelectDesignPhase label below is not.
    view = Utils.findRequiredView(source, R.id.rlSelectDesignPhase, "field 'rlSelectDesignPhase' and method 'onClick'");
    target.rlSelectDesignPhase = view;
    rlSelectDesignPhaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSelectDesignPhase = Utils.findRequiredViewAsType(source, R.id.tvSelectDesignPhase, "field 'tvSelectDesignPhase'", TextView.class);
    // These two fields are bound last but cleared last among the fields in unbind. Order here does
    // not matter, since each lookup is independent.
    target.etContact2 = Utils.findRequiredViewAsType(source, R.id.etContact2, "field 'etContact2'", EditText.class);
    target.etContactPhone2 = Utils.findRequiredViewAsType(source, R.id.etContactPhone2, "field 'etContactPhone2'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateJobOrderActivity target = this.target;
    // A second unbind call fails fast here instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a later exception in this method leaves
    // the binder marked as unbound.
    this.target = null;

    target.common = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.tvFewCents = null;
    target.btnJobCancel = null;
    target.btnNextSelector = null;
    target.etBianhao = null;
    target.etIso = null;
    target.etProjectName = null;
    target.etProjectMem = null;
    target.etClient = null;
    target.etSerialNumber = null;
    target.etWorksArea = null;
    target.etContact = null;
    target.etForeCost = null;
    target.etContactPhone = null;
    target.etSurveyStage = null;
    target.etManagementLevel = null;
    target.etProjectLeader = null;
    target.viewBianHao = null;
    target.viewIso = null;
    target.viewProjectName = null;
    target.viewProjectMem = null;
    target.viewClient = null;
    target.viewSerialNumbe = null;
    target.viewWorksArea = null;
    target.viewContact = null;
    target.viewForeCost = null;
    target.viewContactPhone = null;
    target.viewContact2 = null;
    target.viewContactPhone2 = null;
    target.viewSurveyStage = null;
    target.viewManagementLevel = null;
    target.viewProjectLeader = null;
    target.rlSelectRegion = null;
    target.tvSelectRegion = null;
    target.rlSelectDesignPhase = null;
    target.tvSelectDesignPhase = null;
    target.etContact2 = null;
    target.etContactPhone2 = null;

    // Each anonymous listener captures the activity. Removing it stops a view that outlives the
    // activity from keeping the activity reachable.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    btnJobCancelClickView.setOnClickListener(null);
    btnJobCancelClickView = null;
    btnNextSelectorClickView.setOnClickListener(null);
    btnNextSelectorClickView = null;
    rlSelectRegionClickView.setOnClickListener(null);
    rlSelectRegionClickView = null;
    rlSelectDesignPhaseClickView.setOnClickListener(null);
    rlSelectDesignPhaseClickView = null;
  }
}
