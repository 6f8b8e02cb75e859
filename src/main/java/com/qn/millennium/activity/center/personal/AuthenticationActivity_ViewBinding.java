/*
 * Binds the views of the identity-authentication layout to fields of AuthenticationActivity and
 * sends clicks on nine of them to the activity's onClick(View). The constructor finds each
 * required id under the source view and casts it. Clickable views also get a debouncing listener
 * and are remembered in private fields. unbind() nulls the twelve activity fields and detaches
 * those nine listeners, and it can succeed only once per binding.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here marks the binding as already cleared.
   */
  private AuthenticationActivity target;

  /**
   * Each of the nine *ClickView fields is kept so unbind() can detach its listener without going
   * through the activity.
   */
  private View rlbackClickView;

  private View imgBtnBackClickView;

  private View imgPortraitClickView;

  private View rlPortraitClickView;

  private View imgNationalEmblemClickView;

  private View rlNationalEmblemClickView;

  private View imgHoldingIdCardClickView;

  private View rlHoldingIdCardClickView;

  private View tvSubmitAuditClickView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Takes the window's decor view as the search root, so the layout with these ids must already
    // be in the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing, so layout and
    // activity mismatches show up at bind time.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // Debounced: a click is ignored while an earlier one is still pending on the main thread.
    // Every listener in this class forwards to the same target.onClick.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // rlAddRight and tvAdd are bound here without listeners, so taps on them do not reach onClick
    // in this screen.
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // Each image is paired with its container row below, and both get listeners, so a tap on the
    // image or on the row reaches onClick with a different clicked view.
    view = Utils.findRequiredView(source, R.id.imgPortrait, "field 'imgPortrait' and method 'onClick'");
    target.imgPortrait = Utils.castView(view, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    imgPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPortrait, "field 'rlPortrait' and method 'onClick'");
    target.rlPortrait = Utils.castView(view, R.id.rlPortrait, "field 'rlPortrait'", RelativeLayout.class);
    rlPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNationalEmblem, "field 'imgNationalEmblem' and method 'onClick'");
    target.imgNationalEmblem = Utils.castView(view, R.id.imgNationalEmblem, "field 'imgNationalEmblem'", ImageView.class);
    imgNationalEmblemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNationalEmblem, "field 'rlNationalEmblem' and method 'onClick'");
    target.rlNationalEmblem = Utils.castView(view, R.id.rlNationalEmblem, "field 'rlNationalEmblem'", RelativeLayout.class);
    rlNationalEmblemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHoldingIdCard, "field 'imgHoldingIdCard' and method 'onClick'");
    target.imgHoldingIdCard = Utils.castView(view, R.id.imgHoldingIdCard, "field 'imgHoldingIdCard'", ImageView.class);
    imgHoldingIdCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHoldingIdCard, "field 'rlHoldingIdCard' and method 'onClick'");
    target.rlHoldingIdCard = Utils.castView(view, R.id.rlHoldingIdCard, "field 'rlHoldingIdCard'", RelativeLayout.class);
    rlHoldingIdCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // castView throws if the view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvSubmitAudit, "field 'tvSubmitAudit' and method 'onClick'");
    target.tvSubmitAudit = Utils.castView(view, R.id.tvSubmitAudit, "field 'tvSubmitAudit'", TextView.class);
    tvSubmitAuditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    AuthenticationActivity target = this.target;
    // Rejects a second unbind() before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve fields; activity code that runs later sees null for each of them.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.imgPortrait = null;
    target.rlPortrait = null;
    target.imgNationalEmblem = null;
    target.rlNationalEmblem = null;
    target.imgHoldingIdCard = null;
    target.rlHoldingIdCard = null;
    target.tvSubmitAudit = null;

    // Removing each listener drops the reference it holds to the activity through target; the
    // stored view is then released.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    imgPortraitClickView.setOnClickListener(null);
    imgPortraitClickView = null;
    rlPortraitClickView.setOnClickListener(null);
    rlPortraitClickView = null;
    imgNationalEmblemClickView.setOnClickListener(null);
    imgNationalEmblemClickView = null;
    rlNationalEmblemClickView.setOnClickListener(null);
    rlNationalEmblemClickView = null;
    imgHoldingIdCardClickView.setOnClickListener(null);
    imgHoldingIdCardClickView = null;
    rlHoldingIdCardClickView.setOnClickListener(null);
    rlHoldingIdCardClickView = null;
    tvSubmitAuditClickView.setOnClickListener(null);
    tvSubmitAuditClickView = null;
  }
}
