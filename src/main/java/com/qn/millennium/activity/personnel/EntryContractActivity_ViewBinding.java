/*
 * Binds the contract-entry screen's views for ButterKnife. The constructor looks up each required
 * view by id in the given root and casts it into a field of the activity. It also attaches a
 * debouncing click listener that forwards every click to the activity's single onClick(View)
 * method. It extends the base entry-edit binding, whose constructor runs first and whose unbind
 * runs last, so the shared views are bound before these and released after them. The clickable
 * views are also kept in private fields so unbind can detach their listeners and drop the
 * references, and unbind may succeed only once per binding.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EntryContractActivity_ViewBinding extends BaseEntryEditActivity_ViewBinding {
  /**
   * The activity that owns the bound fields, set in the constructor and nulled by unbind, which
   * treats null as the marker for an already-cleared binding.
   */
  private EntryContractActivity target;

  /**
   * This and the following view fields are kept only so unbind can remove their click listeners;
   * the activity's own fields are cleared separately.
   */
  private View staffTypeView;

  private View periodTypeView;

  private View insuranceBelongView;

  private View contractStartTimeView;

  private View contractEndTimeView;

  private View probationPeriodExpiredView;

  private View addFileView;

  private View fileNameView;

  private View deleteFileView;

  /**
   * The icon views have no matching activity field, so these private references are the only
   * handle unbind has for detaching their listeners.
   */
  private View paymentTypeIconView;

  private View staffTypeIconView;

  private View periodTypeIconView;

  private View insuranceBelongIconView;

  private View contractStartTimeIconView;

  private View contractEndTimeIconView;

  private View probationPeriodExpiredIconView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups find nothing and throw.
   */
  public EntryContractActivity_ViewBinding(EntryContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntryContractActivity_ViewBinding(EntryContractActivity target, View source) {
    // The base binding is built first, binding the fields shared with the other entry-edit screens
    // from the same root.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored for
    // unbind, and then given a listener.
    View view;
    // Bound as an EditText with no listener, so the user types into it directly; clicks for this
    // row go only to its icon, which is bound further down.
    target.tvEntrycontractPeymenttype = Utils.findRequiredViewAsType(source, R.id.tv_entrycontract_peymenttype, "field 'tvEntrycontractPeymenttype'", EditText.class);
    target.llEntrycontractPeymenttype = Utils.findRequiredViewAsType(source, R.id.ll_entrycontract_peymenttype, "field 'llEntrycontractPeymenttype'", LinearLayout.class);
    // If the id is missing from the layout, this description goes into the thrown exception's
    // message, naming both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_entrycontract_stafftype, "field 'tvEntrycontractStafftype' and method 'onClick'");
    target.tvEntrycontractStafftype = Utils.castView(view, R.id.tv_entrycontract_stafftype, "field 'tvEntrycontractStafftype'", TextView.class);
    staffTypeView = view;
    // Every listener calls the same target.onClick, so that method must tell the sources apart by
    // v.getId(); the debouncing base drops a rapid second tap so one touch does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target, so nulling the field
        // in unbind does not stop clicks; only removing the listener does.
        target.onClick(v);
      }
    });
    target.llEntrycontractStafftype = Utils.findRequiredViewAsType(source, R.id.ll_entrycontract_stafftype, "field 'llEntrycontractStafftype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_entrycontract_periodtype, "field 'tvEntrycontractPeriodtype' and method 'onClick'");
    target.tvEntrycontractPeriodtype = Utils.castView(view, R.id.tv_entrycontract_periodtype, "field 'tvEntrycontractPeriodtype'", TextView.class);
    periodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEntrycontractPeriodtype = Utils.findRequiredViewAsType(source, R.id.ll_entrycontract_periodtype, "field 'llEntrycontractPeriodtype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_entrycontract_insurancebelong, "field 'tvEntrycontractInsurancebelong' and method 'onClick'");
    target.tvEntrycontractInsurancebelong = Utils.castView(view, R.id.tv_entrycontract_insurancebelong, "field 'tvEntrycontractInsurancebelong'", TextView.class);
    insuranceBelongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEntrycontractInsurancebelong = Utils.findRequiredViewAsType(source, R.id.ll_entrycontract_insurancebelong, "field 'llEntrycontractInsurancebelong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_entrycontract_contractstarttime, "field 'tvEntrycontractContractstarttime' and method 'onClick'");
    target.tvEntrycontractContractstarttime = Utils.castView(view, R.id.tv_entrycontract_contractstarttime, "field 'tvEntrycontractContractstarttime'", TextView.class);
    contractStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The end-time and probation rows below bind no LinearLayout, unlike the earlier rows, and
    // neither does the start-time row above.
    view = Utils.findRequiredView(source, R.id.tv_entrycontract_contractendtime, "field 'tvEntrycontractContractendtime' and method 'onClick'");
    target.tvEntrycontractContractendtime = Utils.castView(view, R.id.tv_entrycontract_contractendtime, "field 'tvEntrycontractContractendtime'", TextView.class);
    contractEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrycontract_probationperiodexpired, "field 'tvEntrycontractProbationperiodexpired' and method 'onClick'");
    target.tvEntrycontractProbationperiodexpired = Utils.castView(view, R.id.tv_entrycontract_probationperiodexpired, "field 'tvEntrycontractProbationperiodexpired'", TextView.class);
    probationPeriodExpiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add, name and delete views for the single attached file also route to onClick; add and
    // delete are cast to ImageView and the name to TextView.
    view = Utils.findRequiredView(source, R.id.iv_selectsinglefile_add, "field 'ivSelectsinglefileAdd' and method 'onClick'");
    target.ivSelectsinglefileAdd = Utils.castView(view, R.id.iv_selectsinglefile_add, "field 'ivSelectsinglefileAdd'", ImageView.class);
    addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectsinglefile_name, "field 'tvSelectsinglefileName' and method 'onClick'");
    target.tvSelectsinglefileName = Utils.castView(view, R.id.tv_selectsinglefile_name, "field 'tvSelectsinglefileName'", TextView.class);
    fileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selectsinglefile_delete, "field 'ivSelectsinglefileDelete' and method 'onClick'");
    target.ivSelectsinglefileDelete = Utils.castView(view, R.id.iv_selectsinglefile_delete, "field 'ivSelectsinglefileDelete'", ImageView.class);
    deleteFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The icon views are bound only for their click handler and have no activity field, which is
    // why the lookup message names the method alone.
    view = Utils.findRequiredView(source, R.id.iv_entrycontract_peymenttype, "method 'onClick'");
    paymentTypeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycontract_stafftype, "method 'onClick'");
    staffTypeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycontract_periodtype, "method 'onClick'");
    periodTypeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycontract_insurancebelong, "method 'onClick'");
    insuranceBelongIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycontract_contractstarttime, "method 'onClick'");
    contractStartTimeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycontract_contractendtime, "method 'onClick'");
    contractEndTimeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycontract_probationperiodexpired, "method 'onClick'");
    probationPeriodExpiredIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before nulling it, so the rest of the method can still reach the
    // activity.
    EntryContractActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it holds no views after unbinding; any later use of
    // them by the activity hits null.
    target.tvEntrycontractPeymenttype = null;
    target.llEntrycontractPeymenttype = null;
    target.tvEntrycontractStafftype = null;
    target.llEntrycontractStafftype = null;
    target.tvEntrycontractPeriodtype = null;
    target.llEntrycontractPeriodtype = null;
    target.tvEntrycontractInsurancebelong = null;
    target.llEntrycontractInsurancebelong = null;
    target.tvEntrycontractContractstarttime = null;
    target.tvEntrycontractContractendtime = null;
    target.tvEntrycontractProbationperiodexpired = null;
    target.ivSelectsinglefileAdd = null;
    target.tvSelectsinglefileName = null;
    target.ivSelectsinglefileDelete = null;

    // Each listener holds the activity through the captured parameter, so detaching it is what
    // drops that reference from the view; the private view field is then nulled.
    staffTypeView.setOnClickListener(null);
    staffTypeView = null;
    periodTypeView.setOnClickListener(null);
    periodTypeView = null;
    insuranceBelongView.setOnClickListener(null);
    insuranceBelongView = null;
    contractStartTimeView.setOnClickListener(null);
    contractStartTimeView = null;
    contractEndTimeView.setOnClickListener(null);
    contractEndTimeView = null;
    probationPeriodExpiredView.setOnClickListener(null);
    probationPeriodExpiredView = null;
    addFileView.setOnClickListener(null);
    addFileView = null;
    fileNameView.setOnClickListener(null);
    fileNameView = null;
    deleteFileView.setOnClickListener(null);
    deleteFileView = null;
    paymentTypeIconView.setOnClickListener(null);
    paymentTypeIconView = null;
    staffTypeIconView.setOnClickListener(null);
    staffTypeIconView = null;
    periodTypeIconView.setOnClickListener(null);
    periodTypeIconView = null;
    insuranceBelongIconView.setOnClickListener(null);
    insuranceBelongIconView = null;
    contractStartTimeIconView.setOnClickListener(null);
    contractStartTimeIconView = null;
    contractEndTimeIconView.setOnClickListener(null);
    contractEndTimeIconView = null;
    probationPeriodExpiredIconView.setOnClickListener(null);
    probationPeriodExpiredIconView = null;

    // Called last so the base binding clears its own fields after this subclass, the reverse of
    // the constructor order.
    super.unbind();
  }
}
