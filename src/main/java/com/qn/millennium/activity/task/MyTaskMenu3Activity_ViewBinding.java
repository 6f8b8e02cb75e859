/*
 * Connects MyTaskMenu3Activity to its layout. The constructor finds the indicator, the pager and
 * the add button under the source view and stores them in the activity's fields, then gives the
 * button a debounced listener that forwards to the activity's onClick(View). unbind reverses the
 * setup and may run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTaskMenu3Activity_ViewBinding implements Unbinder {
  private MyTaskMenu3Activity target;

  private View imgAddFileView;

  public MyTaskMenu3Activity_ViewBinding(MyTaskMenu3Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskMenu3Activity_ViewBinding(final MyTaskMenu3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is of another type, so the
    // layout must contain both views with these types.
    target.miMytaskNew = Utils.findRequiredViewAsType(source, R.id.mi_mytask_new, "field 'miMytaskNew'", MagicIndicator.class);
    target.vpMytaskNew = Utils.findRequiredViewAsType(source, R.id.vp_mytask_new, "field 'vpMytaskNew'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imgAddFile, "field 'imgAddFile' and method 'onClick'");
    target.imgAddFile = Utils.castView(view, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    // Kept separately so unbind can detach the listener even after the activity field is cleared.
    imgAddFileView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, which keeps a double tap
    // from sending the permission request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskMenu3Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miMytaskNew = null;
    target.vpMytaskNew = null;
    target.imgAddFile = null;

    // Removing the listener stops it from calling into the activity after unbind.
    imgAddFileView.setOnClickListener(null);
    imgAddFileView = null;
  }
}
