/*
 * ButterKnife view binding for VideoconferencingActivity: the constructor looks up six views in
 * the source view, stores each in its matching field on the activity, and gives each a debouncing
 * click listener that calls the activity's onClick(View). The binding keeps its own reference to
 * every clicked view so that unbind() can remove those listeners later. unbind() must run at most
 * once, since a second call throws; after it runs, the activity's view fields are null and the
 * views no longer hold listeners that point back to the activity.
 */
package com.qn.millennium.activity.meet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class VideoconferencingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind(), which is how a second unbind() call is detected.
   */
  private VideoconferencingActivity target;

  /**
   * Kept only so unbind() can detach the click listener; the other five view fields below serve
   * the same purpose for their views.
   */
  private View rlVedioBackView;

  private View imgVedioBackView;

  private View rlSponsorConferView;

  private View tvSponsorConferView;

  private View rlMyPlanView;

  private View tvMyPlanView;

  public VideoconferencingActivity_ViewBinding(VideoconferencingActivity target) {
    // Binds an activity against its window's decor view, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public VideoconferencingActivity_ViewBinding(final VideoconferencingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException whose message includes this description
    // when the id is missing from the layout, so a layout change surfaces here rather than as a
    // later null pointer.
    view = Utils.findRequiredView(source, R.id.rlVedioBack, "field 'rlVedioBack' and method 'onClick'");
    target.rlVedioBack = Utils.castView(view, R.id.rlVedioBack, "field 'rlVedioBack'", RelativeLayout.class);
    rlVedioBackView = view;
    // All six views share the activity's single onClick(View), which must tell them apart by the
    // clicked view's id; the debouncing listener drops a second click that arrives while one is
    // already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVedioBack, "field 'imgVedioBack' and method 'onClick'");
    target.imgVedioBack = Utils.castView(view, R.id.imgVedioBack, "field 'imgVedioBack'", ImageView.class);
    imgVedioBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSponsorConfer, "field 'rlSponsorConfer' and method 'onClick'");
    target.rlSponsorConfer = Utils.castView(view, R.id.rlSponsorConfer, "field 'rlSponsorConfer'", RelativeLayout.class);
    rlSponsorConferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSponsorConfer, "field 'tvSponsorConfer' and method 'onClick'");
    target.tvSponsorConfer = Utils.castView(view, R.id.tvSponsorConfer, "field 'tvSponsorConfer'", TextView.class);
    tvSponsorConferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyPlan, "field 'rlMyPlan' and method 'onClick'");
    target.rlMyPlan = Utils.castView(view, R.id.rlMyPlan, "field 'rlMyPlan'", RelativeLayout.class);
    rlMyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyPlan, "field 'tvMyPlan' and method 'onClick'");
    target.tvMyPlan = Utils.castView(view, R.id.tvMyPlan, "field 'tvMyPlan'", TextView.class);
    tvMyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoconferencingActivity target = this.target;
    // Guards against double unbinding; the target is cleared before any field so a repeated call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVedioBack = null;
    target.imgVedioBack = null;
    target.rlSponsorConfer = null;
    target.tvSponsorConfer = null;
    target.rlMyPlan = null;
    target.tvMyPlan = null;

    // Removing the listeners breaks the view-to-listener-to-activity reference chain, so the views
    // cannot keep the activity alive.
    rlVedioBackView.setOnClickListener(null);
    rlVedioBackView = null;
    imgVedioBackView.setOnClickListener(null);
    imgVedioBackView = null;
    rlSponsorConferView.setOnClickListener(null);
    rlSponsorConferView = null;
    tvSponsorConferView.setOnClickListener(null);
    tvSponsorConferView = null;
    rlMyPlanView.setOnClickListener(null);
    rlMyPlanView = null;
    tvMyPlanView.setOnClickListener(null);
    tvMyPlanView = null;
  }
}
