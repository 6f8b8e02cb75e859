/*
 * Binds PersonalWorksActivity's seven view fields from a source view and makes the two back views,
 * rlback and imgBtnBack, send their clicks to the activity's onClick. unbind nulls the fields,
 * then removes the two listeners, and can run only once.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonalWorksActivity_ViewBinding implements Unbinder {
  private PersonalWorksActivity target;

  /**
   * Kept here because unbind nulls the activity's rlback field before it removes this listener.
   */
  private View rlbackView;

  private View imgBtnBackView;

  public PersonalWorksActivity_ViewBinding(PersonalWorksActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalWorksActivity_ViewBinding(final PersonalWorksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RelativeLayout; the strings name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable is
    // posted back, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // The list and the placeholder have no click handler, so they are only looked up and cast.
    target.lvPersonalWorks = Utils.findRequiredViewAsType(source, R.id.lvPersonalWorks, "field 'lvPersonalWorks'", ListView.class);
    target.rlNotYetImproved = Utils.findRequiredViewAsType(source, R.id.rlNotYetImproved, "field 'rlNotYetImproved'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalWorksActivity target = this.target;
    // A repeated unbind throws here instead of failing on the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.lvPersonalWorks = null;
    target.rlNotYetImproved = null;

    // Removing the listeners drops the reference to the activity that each one captured.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
  }
}
