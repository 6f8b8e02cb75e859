/*
 * Connects MyTaskNewActivity to its layout. The constructor stores the indicator, the pager and
 * the add button in the activity's fields and gives the button a debounced listener that calls
 * onClick(View). unbind clears those fields and the listener, and may run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTaskNewActivity_ViewBinding implements Unbinder {
  private MyTaskNewActivity target;

  private View imgAddFileView;

  public MyTaskNewActivity_ViewBinding(MyTaskNewActivity target) {
    // The decor view is the lookup root, so binding has to follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskNewActivity_ViewBinding(final MyTaskNewActivity target, View source) {
    this.target = target;

    View view;
    target.miMytaskNew = Utils.findRequiredViewAsType(source, R.id.mi_mytask_new, "field 'miMytaskNew'", MagicIndicator.class);
    target.vpMytaskNew = Utils.findRequiredViewAsType(source, R.id.vp_mytask_new, "field 'vpMytaskNew'", ViewPager.class);
    // The add button is stored as a plain View with no cast, because the activity field is
    // declared as View.
    view = Utils.findRequiredView(source, R.id.imgAddFile, "field 'imgAddFile' and method 'onClick'");
    target.imgAddFile = view;
    // Kept here so unbind can still detach the listener after the activity's field is nulled.
    imgAddFileView = view;
    // Debouncing drops clicks that follow too closely, so a quick double tap does not trigger the
    // certification check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskNewActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miMytaskNew = null;
    target.vpMytaskNew = null;
    target.imgAddFile = null;

    // Detaching the listener ends any calls into the activity once bindings are released.
    imgAddFileView.setOnClickListener(null);
    imgAddFileView = null;
  }
}
