/*
 * Binds the activity's disclose-time text view and forwards its clicks to the activity's
 * onClick(View), then undoes both on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set or the required lookup throws. Unbind works
 * once and a second call throws.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory12SheJiActivity_ViewBinding implements Unbinder {
  private EditISOCategory12SheJiActivity target;

  /**
   * Holds the same view that was bound so that unbind can remove its click listener.
   */
  private View view7f0a0260;

  public EditISOCategory12SheJiActivity_ViewBinding(EditISOCategory12SheJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory12SheJiActivity_ViewBinding(final EditISOCategory12SheJiActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_editisocategory12_discloseTime, "field 'eteditisocategory12DiscloseTime' and method 'onClick'");
    target.eteditisocategory12DiscloseTime = Utils.castView(view, R.id.et_editisocategory12_discloseTime, "field 'eteditisocategory12DiscloseTime'", TextView.class);
    view7f0a0260 = view;
    // The debouncing listener drops repeated taps that come in quick succession before passing the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditISOCategory12SheJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later unbind hits the exception above.
    this.target = null;

    target.eteditisocategory12DiscloseTime = null;

    view7f0a0260.setOnClickListener(null);
    view7f0a0260 = null;
  }
}
