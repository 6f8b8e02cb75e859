/*
 * Connects an IntegralDescriptionActivity to its layout by finding, casting and assigning its five
 * views. The two back controls also get a debouncing click listener that calls the activity's
 * onClick. unbind, allowed once, nulls those fields and removes both listeners so the views stop
 * referencing the activity.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class IntegralDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; cleared by unbind so that a repeated call can be detected.
   */
  private IntegralDescriptionActivity target;

  /**
   * This and the next field keep only the two views given click listeners, because unbind must
   * reach them again to clear those listeners.
   */
  private View view2131361919;

  private View view2131361877;

  public IntegralDescriptionActivity_ViewBinding(IntegralDescriptionActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDescriptionActivity_ViewBinding(final IntegralDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view2131361919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view2131361877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlPersonalPoints = Utils.findRequiredViewAsType(source, R.id.rlPersonalPoints, "field 'rlPersonalPoints'", RelativeLayout.class);
    target.rlEnterprisePoints = Utils.findRequiredViewAsType(source, R.id.rlEnterprisePoints, "field 'rlEnterprisePoints'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDescriptionActivity target = this.target;
    // Throws on a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlPersonalPoints = null;
    target.rlEnterprisePoints = null;

    // Detaching the listeners releases the anonymous listeners that hold the captured activity.
    view2131361919.setOnClickListener(null);
    view2131361919 = null;
    view2131361877.setOnClickListener(null);
    view2131361877 = null;
  }
}
