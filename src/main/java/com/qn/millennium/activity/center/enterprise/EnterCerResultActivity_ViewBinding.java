/*
 * Binds the views of EnterCerResultActivity's layout to the activity's fields, sends clicks on
 * four of them to the activity's single onClick method, and undoes both on unbind. The constructor
 * looks up each required view by id under the source view, casts it to the field's type and stores
 * it on the target. For each clickable view it also keeps its own reference, so unbind can detach
 * that view's listener. unbind may run only once: it clears the stored target first, so a second
 * call throws.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EnterCerResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private EnterCerResultActivity target;

  /**
   * Each of these four fields holds a clickable view only so that unbind can remove its listener;
   * the target's own fields are cleared separately.
   */
  private View view7f0a0ac8;

  private View view7f0a0482;

  private View view7f0a0cb2;

  private View view7f0a0c3d;

  public EnterCerResultActivity_ViewBinding(EnterCerResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EnterCerResultActivity_ViewBinding(final EnterCerResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f0a0ac8 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views share the activity's onClick, which must tell them apart by the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view7f0a0482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are found and cast in one call, and no extra reference is kept
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.rlCerSubmit = Utils.findRequiredViewAsType(source, R.id.rlCerSubmit, "field 'rlCerSubmit'", RelativeLayout.class);
    target.rlImperfect = Utils.findRequiredViewAsType(source, R.id.rlImperfect, "field 'rlImperfect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvContinueCert, "field 'tvContinueCert' and method 'onClick'");
    target.tvContinueCert = Utils.castView(view, R.id.tvContinueCert, "field 'tvContinueCert'", TextView.class);
    view7f0a0cb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlFail = Utils.findRequiredViewAsType(source, R.id.rlFail, "field 'rlFail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAgainCertification, "field 'tvAgainCertification' and method 'onClick'");
    target.tvAgainCertification = Utils.castView(view, R.id.tvAgainCertification, "field 'tvAgainCertification'", TextView.class);
    view7f0a0c3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.rlCerSuccess = Utils.findRequiredViewAsType(source, R.id.rlCerSuccess, "field 'rlCerSuccess'", RelativeLayout.class);
    target.tvSuccessName = Utils.findRequiredViewAsType(source, R.id.tvSuccessName, "field 'tvSuccessName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    target.tvIdNumberValidity = Utils.findRequiredViewAsType(source, R.id.tvIdNumberValidity, "field 'tvIdNumberValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterCerResultActivity target = this.target;
    // The target is nulled just below, so a repeated unbind finds null here and fails loudly
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so code that runs after unbind must not
    // touch them.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlCerSubmit = null;
    target.rlImperfect = null;
    target.tvContinueCert = null;
    target.rlFail = null;
    target.tvAgainCertification = null;
    target.tvReason = null;
    target.rlCerSuccess = null;
    target.tvSuccessName = null;
    target.tvIdNumber = null;
    target.tvIdNumberValidity = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    view7f0a0ac8.setOnClickListener(null);
    view7f0a0ac8 = null;
    view7f0a0482.setOnClickListener(null);
    view7f0a0482 = null;
    view7f0a0cb2.setOnClickListener(null);
    view7f0a0cb2 = null;
    view7f0a0c3d.setOnClickListener(null);
    view7f0a0c3d = null;
  }
}
