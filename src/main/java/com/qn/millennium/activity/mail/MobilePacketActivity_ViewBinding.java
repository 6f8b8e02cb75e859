/*
 * Attaches MobilePacketActivity's six view fields to views looked up by id under a source view.
 * Taps on the back bar and back icon are routed through a DebouncingOnClickListener to
 * target.onClick. The one-argument constructor uses the activity window's decor view as the
 * source. unbind clears the fields and both listeners once; calling it again throws.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MobilePacketActivity_ViewBinding implements Unbinder {
  private MobilePacketActivity target;

  /**
   * view2131364552 and view2131362946 keep the two clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131364552;

  private View view2131362946;

  public MobilePacketActivity_ViewBinding(MobilePacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobilePacketActivity_ViewBinding(MobilePacketActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, for use if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view2131364552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view2131362946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, right-hand add area, add text and list have no click handler, so they are only
    // looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.lvMobile = Utils.findRequiredViewAsType(source, R.id.lvMobile, "field 'lvMobile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MobilePacketActivity target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.lvMobile = null;

    // Detaching the listeners stops the views from keeping this binding, and so the activity,
    // reachable.
    view2131364552.setOnClickListener(null);
    view2131364552 = null;
    view2131362946.setOnClickListener(null);
    view2131362946 = null;
  }
}
