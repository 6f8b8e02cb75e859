/*
 * Connects PreliminaryExaminationActivity's annotated fields to the views in its layout and routes
 * the ten clickable views to its onClick. The constructor looks up each required view, casts it
 * where the field has a concrete type, stores it on the activity, and keeps a private reference to
 * each clickable view. unbind reverses this by nulling the activity fields and detaching every
 * click listener, and it may run only once per binding.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PreliminaryExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PreliminaryExaminationActivity target;

  /**
   * Kept only so unbind can remove the listeners after the activity's fields are cleared.
   */
  private View rlCancelView;
  private View rlAddRightView;
  private View tvAddView;
  private View tvDownAttachView;
  private View tvUploadCloudView;
  private View tvApplicationSignatureView;
  private View tvApplicationFilingView;
  private View slSignatureView;
  private View slDrawView;
  private View slRegionView;

  /**
   * Binding an activity with no view given searches its whole window from the decor view.
   */
  public PreliminaryExaminationActivity_ViewBinding(
      PreliminaryExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Of the fourteen views bound here, four are lookups only: rlback, tvTitle, progressBar and
   * rvPreliminaryExamination.
   */
  public PreliminaryExaminationActivity_ViewBinding(
      final PreliminaryExaminationActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout throws at once, and the description string names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.rlCancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so one tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Non-clickable views are found and cast in a single step.
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownAttach, "field 'tvDownAttach' and method 'onClick'");
    target.tvDownAttach = Utils.castView(view, R.id.tvDownAttach, "field 'tvDownAttach'", TextView.class);
    tvDownAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadCloud, "field 'tvUploadCloud' and method 'onClick'");
    target.tvUploadCloud = Utils.castView(view, R.id.tvUploadCloud, "field 'tvUploadCloud'", TextView.class);
    tvUploadCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplicationSignature, "field 'tvApplicationSignature' and method 'onClick'");
    target.tvApplicationSignature = Utils.castView(view, R.id.tvApplicationSignature, "field 'tvApplicationSignature'", TextView.class);
    tvApplicationSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplicationFiling, "field 'tvApplicationFiling' and method 'onClick'");
    target.tvApplicationFiling = Utils.castView(view, R.id.tvApplicationFiling, "field 'tvApplicationFiling'", TextView.class);
    tvApplicationFilingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvPreliminaryExamination = Utils.findRequiredViewAsType(source, R.id.rvPreliminaryExamination, "field 'rvPreliminaryExamination'", RecyclerView.class);
    // Declared as plain View in the activity, so it is assigned with no cast.
    view = Utils.findRequiredView(source, R.id.slSignature, "field 'slSignature' and method 'onClick'");
    target.slSignature = view;
    slSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.slDraw, "field 'slDraw' and method 'onClick'");
    target.slDraw = view;
    slDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.slRegion, "field 'slRegion' and method 'onClick'");
    target.slRegion = view;
    slRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears all fourteen field references and the ten listeners so the views no longer point back
   * at the activity.
   */
  @Override
  public void unbind() {
    PreliminaryExaminationActivity target = this.target;
    // Calling unbind twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancel = null;
    target.rlback = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.tvDownAttach = null;
    target.tvUploadCloud = null;
    target.tvApplicationSignature = null;
    target.tvApplicationFiling = null;
    target.progressBar = null;
    target.rvPreliminaryExamination = null;
    target.slSignature = null;
    target.slDraw = null;
    target.slRegion = null;

    // Listeners are detached through the saved references because the activity fields were already
    // set to null above.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDownAttachView.setOnClickListener(null);
    tvDownAttachView = null;
    tvUploadCloudView.setOnClickListener(null);
    tvUploadCloudView = null;
    tvApplicationSignatureView.setOnClickListener(null);
    tvApplicationSignatureView = null;
    tvApplicationFilingView.setOnClickListener(null);
    tvApplicationFilingView = null;
    slSignatureView.setOnClickListener(null);
    slSignatureView = null;
    slDrawView.setOnClickListener(null);
    slDrawView = null;
    slRegionView.setOnClickListener(null);
    slRegionView = null;
  }
}
