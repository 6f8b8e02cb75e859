/*
 * Butter Knife binding for MyAppointActivity: it finds the back button, title, back area, tab
 * layout and pager in the root view and assigns them to the activity's fields. The back button and
 * back area get debouncing click listeners that forward to onClick. unbind nulls those fields and
 * removes both listeners.
 */
package com.qn.millennium.activity.meet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qn.millennium.R;
import com.qn.millennium.utils.NoScrollViewPager;

public class MyAppointActivity_ViewBinding implements Unbinder {
  private MyAppointActivity target;

  private View imgBtnBackView;
  private View rlbackView;

  public MyAppointActivity_ViewBinding(MyAppointActivity target) {
    // Uses the window's decor view as root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyAppointActivity_ViewBinding(final MyAppointActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the message names the field and method being bound.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Lookup and cast in one step; a view of another type under this id fails here.
    target.appointTabLayout = Utils.findRequiredViewAsType(source, R.id.appointTabLayout, "field 'appointTabLayout'", TabLayout.class);
    target.noScrollPager = Utils.findRequiredViewAsType(source, R.id.noScrollPager, "field 'noScrollPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyAppointActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlback = null;
    target.appointTabLayout = null;
    target.noScrollPager = null;

    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
