/*
 * Binds the category 7 edit screen's views to fields of EditISOCategory7Activity and wires three
 * report-status rows to the activity's onClick. The constructor looks up three ImageViews, twelve
 * EditTexts and twelve TextViews by resource id and assigns each to the target. It then attaches a
 * debouncing click listener to each row and keeps the row in a field of this class. unbind undoes
 * both steps: it nulls every bound field on the target and removes the three listeners, and it can
 * succeed only once per binding.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory7Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how unbind detects a second call.
   */
  private EditISOCategory7Activity target;

  /**
   * The three clickable rows are kept here only so unbind can detach their listeners; the target
   * has no fields for them.
   */
  private View view6ae;

  private View view6af;

  private View view6b0;

  /**
   * Uses the activity's window decor view as the root, so ids are searched across the whole window
   * content; the layout must already be set, or the first required lookup throws.
   */
  public EditISOCategory7Activity_ViewBinding(EditISOCategory7Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root every id is searched under; lookups run in order and the first missing or
   * mistyped view aborts the binding with an exception.
   */
  public EditISOCategory7Activity_ViewBinding(final EditISOCategory7Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class; the quoted string names the field in that message.
    target.ivEditisocategory7ReportStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_editisocategory7_reportStatus1, "field 'ivEditisocategory7ReportStatus1'", ImageView.class);
    target.ivEditisocategory7ReportStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_editisocategory7_reportStatus2, "field 'ivEditisocategory7ReportStatus2'", ImageView.class);
    target.ivEditisocategory7ReportStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_editisocategory7_reportStatus3, "field 'ivEditisocategory7ReportStatus3'", ImageView.class);
    target.etEditisocategory7ReviewComment1 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_reviewComment1, "field 'etEditisocategory7ReviewComment1'", EditText.class);
    target.etEditisocategory7Name1 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_name1, "field 'etEditisocategory7Name1'", EditText.class);
    target.etEditisocategory7ModifyComment1 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_modifyComment1, "field 'etEditisocategory7ModifyComment1'", EditText.class);
    target.etEditisocategory7Name2 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_name2, "field 'etEditisocategory7Name2'", EditText.class);
    target.etEditisocategory7ReviewComment2 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_reviewComment2, "field 'etEditisocategory7ReviewComment2'", EditText.class);
    target.etEditisocategory7Name3 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_name3, "field 'etEditisocategory7Name3'", EditText.class);
    target.etEditisocategory7ModifyComment2 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_modifyComment2, "field 'etEditisocategory7ModifyComment2'", EditText.class);
    target.etEditisocategory7Name4 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_name4, "field 'etEditisocategory7Name4'", EditText.class);
    target.etEditisocategory7ReviewComment3 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_reviewComment3, "field 'etEditisocategory7ReviewComment3'", EditText.class);
    target.etEditisocategory7Name5 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_name5, "field 'etEditisocategory7Name5'", EditText.class);
    target.etEditisocategory7ModifyComment3 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_modifyComment3, "field 'etEditisocategory7ModifyComment3'", EditText.class);
    target.etEditisocategory7Name6 = Utils.findRequiredViewAsType(source, R.id.et_editisocategory7_name6, "field 'etEditisocategory7Name6'", EditText.class);
    target.tvEditisocategory7ReviewComment1 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_reviewComment1, "field 'tvEditisocategory7ReviewComment1'", TextView.class);
    target.tvEditisocategory7Name1 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_name1, "field 'tvEditisocategory7Name1'", TextView.class);
    target.tvEditisocategory7ModifyComment1 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_modifyComment1, "field 'tvEditisocategory7ModifyComment1'", TextView.class);
    target.tvEditisocategory7Name2 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_name2, "field 'tvEditisocategory7Name2'", TextView.class);
    target.tvEditisocategory7ReviewComment2 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_reviewComment2, "field 'tvEditisocategory7ReviewComment2'", TextView.class);
    target.tvEditisocategory7Name3 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_name3, "field 'tvEditisocategory7Name3'", TextView.class);
    target.tvEditisocategory7ModifyComment2 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_modifyComment2, "field 'tvEditisocategory7ModifyComment2'", TextView.class);
    target.tvEditisocategory7Name4 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_name4, "field 'tvEditisocategory7Name4'", TextView.class);
    target.tvEditisocategory7ReviewComment3 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_reviewComment3, "field 'tvEditisocategory7ReviewComment3'", TextView.class);
    target.tvEditisocategory7Name5 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_name5, "field 'tvEditisocategory7Name5'", TextView.class);
    target.tvEditisocategory7ModifyComment3 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_modifyComment3, "field 'tvEditisocategory7ModifyComment3'", TextView.class);
    target.tvEditisocategory7Name6 = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory7_name6, "field 'tvEditisocategory7Name6'", TextView.class);
    // The row gets no field on the target; the "method 'onClick'" string only labels the error if
    // this id is missing.
    view = Utils.findRequiredView(source, R.id.ll_editisocategory7_reportStatus1, "method 'onClick'");
    view6ae = view;
    // DebouncingOnClickListener drops a tap that arrives before handling of an earlier tap has
    // been re-enabled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows call the same handler with the clicked row, so the activity must tell
        // them apart by the view it receives.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editisocategory7_reportStatus2, "method 'onClick'");
    view6af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editisocategory7_reportStatus3, "method 'onClick'");
    view6b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases the binding; a second call finds target null and throws instead of clearing again.
   */
  @Override
  public void unbind() {
    EditISOCategory7Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so this null is the guard the check above sees on any later
    // call.
    this.target = null;

    // Nulling the fields stops the activity holding on to views; any activity code that reads
    // these fields after unbind gets null.
    target.ivEditisocategory7ReportStatus1 = null;
    target.ivEditisocategory7ReportStatus2 = null;
    target.ivEditisocategory7ReportStatus3 = null;
    target.etEditisocategory7ReviewComment1 = null;
    target.etEditisocategory7Name1 = null;
    target.etEditisocategory7ModifyComment1 = null;
    target.etEditisocategory7Name2 = null;
    target.etEditisocategory7ReviewComment2 = null;
    target.etEditisocategory7Name3 = null;
    target.etEditisocategory7ModifyComment2 = null;
    target.etEditisocategory7Name4 = null;
    target.etEditisocategory7ReviewComment3 = null;
    target.etEditisocategory7Name5 = null;
    target.etEditisocategory7ModifyComment3 = null;
    target.etEditisocategory7Name6 = null;
    target.tvEditisocategory7ReviewComment1 = null;
    target.tvEditisocategory7Name1 = null;
    target.tvEditisocategory7ModifyComment1 = null;
    target.tvEditisocategory7Name2 = null;
    target.tvEditisocategory7ReviewComment2 = null;
    target.tvEditisocategory7Name3 = null;
    target.tvEditisocategory7ModifyComment2 = null;
    target.tvEditisocategory7Name4 = null;
    target.tvEditisocategory7ReviewComment3 = null;
    target.tvEditisocategory7Name5 = null;
    target.tvEditisocategory7ModifyComment3 = null;
    target.tvEditisocategory7Name6 = null;

    // The anonymous listeners capture target, so they are removed before the row references are
    // dropped; otherwise the rows would keep the activity reachable.
    view6ae.setOnClickListener(null);
    view6ae = null;
    view6af.setOnClickListener(null);
    view6af = null;
    view6b0.setOnClickListener(null);
    view6b0 = null;
  }
}
