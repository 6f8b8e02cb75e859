/*
 * Connects SummaryTasksActivity's view fields to the views with matching ids under a root view,
 * and sends clicks on the back area and the next and cancel buttons to the activity's onClick.
 * Each lookup is required: a missing view or one of the wrong type throws an exception naming the
 * field. unbind nulls every field and detaches the three click listeners, and after that the
 * binding cannot be used again.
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

public class SummaryTasksActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SummaryTasksActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View rlbackView;

  private View btnSummaryNextView;

  private View btnSummaryCancelView;

  public SummaryTasksActivity_ViewBinding(SummaryTasksActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SummaryTasksActivity_ViewBinding(final SummaryTasksActivity target, View source) {
    this.target = target;

    View view;
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", RelativeLayout.class);
    // This view is both stored in a field and used as a click source, so it is fetched once and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    target.tvFewCents = Utils.findRequiredViewAsType(source, R.id.tvFewCents, "field 'tvFewCents'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSummaryNext, "field 'btnSummaryNext' and method 'onClick'");
    target.btnSummaryNext = Utils.castView(view, R.id.btnSummaryNext, "field 'btnSummaryNext'", ImageButton.class);
    btnSummaryNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSummaryCancel, "field 'btnSummaryCancel' and method 'onClick'");
    target.btnSummaryCancel = Utils.castView(view, R.id.btnSummaryCancel, "field 'btnSummaryCancel'", ImageButton.class);
    btnSummaryCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etProjectProfile = Utils.findRequiredViewAsType(source, R.id.etProjectProfile, "field 'etProjectProfile'", EditText.class);
    target.etKeyRequirements = Utils.findRequiredViewAsType(source, R.id.etKeyRequirements, "field 'etKeyRequirements'", EditText.class);
    target.rlOverviewProject = Utils.findRequiredViewAsType(source, R.id.rlOverviewProject, "field 'rlOverviewProject'", RelativeLayout.class);
    target.rlKeyRequirements = Utils.findRequiredViewAsType(source, R.id.rlKeyRequirements, "field 'rlKeyRequirements'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SummaryTasksActivity target = this.target;
    // A second call fails loudly instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.tvFewCents = null;
    target.btnSummaryNext = null;
    target.btnSummaryCancel = null;
    target.etProjectProfile = null;
    target.etKeyRequirements = null;
    target.rlOverviewProject = null;
    target.rlKeyRequirements = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    btnSummaryNextView.setOnClickListener(null);
    btnSummaryNextView = null;
    btnSummaryCancelView.setOnClickListener(null);
    btnSummaryCancelView = null;
  }
}
