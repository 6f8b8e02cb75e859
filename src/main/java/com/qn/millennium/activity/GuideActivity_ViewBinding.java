/*
 * Binds GuideActivity's pager, two image views and skip text view from the given root for
 * ButterKnife, then sets them back to null in unbind. No click listeners are installed here. A
 * second unbind throws IllegalStateException, because the first call clears target.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // The decor view root means the activity's layout must already be inflated before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws if vp_guide is missing or is not a ViewPager; the quoted text names the field in the
    // error.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.ivGuideTg = Utils.findRequiredViewAsType(source, R.id.iv_guide_tg, "field 'ivGuideTg'", ImageView.class);
    target.ivGuideYd = Utils.findRequiredViewAsType(source, R.id.iv_guide_yd, "field 'ivGuideYd'", ImageView.class);
    target.tvGuideTg = Utils.findRequiredViewAsType(source, R.id.tv_guide_tg, "field 'tvGuideTg'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.ivGuideTg = null;
    target.ivGuideYd = null;
    target.tvGuideTg = null;
  }
}
