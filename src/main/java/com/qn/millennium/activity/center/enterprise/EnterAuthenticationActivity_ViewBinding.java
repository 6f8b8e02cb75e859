/*
 * Connects EnterAuthenticationActivity's annotated fields to their views and sends clicks on the
 * five clickable ids to target.onClick. unbind clears both the fields and the listeners. Views are
 * looked up once in the constructor, and the clickable ones are kept so their listeners can be
 * removed later.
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

public class EnterAuthenticationActivity_ViewBinding implements Unbinder {
  private EnterAuthenticationActivity target;

  /**
   * Each field keeps one clickable view, assigned as it is looked up, so unbind can remove its
   * listener.
   */
  private View view7f0a0ac8;

  private View view7f0a0482;

  private View view7f0a04e4;

  private View view7f0a04d4;

  private View view7f0a0e29;

  public EnterAuthenticationActivity_ViewBinding(EnterAuthenticationActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnterAuthenticationActivity_ViewBinding(final EnterAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is missing from
    // the layout; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f0a0ac8 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding each click to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view7f0a0482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPortrait, "field 'imgPortrait' and method 'onClick'");
    target.imgPortrait = Utils.castView(view, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    view7f0a04e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNationalEmblem, "field 'imgNationalEmblem' and method 'onClick'");
    target.imgNationalEmblem = Utils.castView(view, R.id.imgNationalEmblem, "field 'imgNationalEmblem'", ImageView.class);
    view7f0a04d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitAudit, "field 'tvSubmitAudit' and method 'onClick'");
    target.tvSubmitAudit = Utils.castView(view, R.id.tvSubmitAudit, "field 'tvSubmitAudit'", TextView.class);
    view7f0a0e29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterAuthenticationActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so that check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.imgPortrait = null;
    target.imgNationalEmblem = null;
    target.tvSubmitAudit = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f0a0ac8.setOnClickListener(null);
    view7f0a0ac8 = null;
    view7f0a0482.setOnClickListener(null);
    view7f0a0482 = null;
    view7f0a04e4.setOnClickListener(null);
    view7f0a04e4 = null;
    view7f0a04d4.setOnClickListener(null);
    view7f0a04d4 = null;
    view7f0a0e29.setOnClickListener(null);
    view7f0a0e29 = null;
  }
}
