/*
 * Looks up the meeting-time view of EditISOCategory12HuiYiJiLuActivity, stores it in the
 * activity's field and routes its clicks to onClick(View). unbind reverses both steps and may run
 * only once.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory12HuiYiJiLuActivity_ViewBinding implements Unbinder {
  private EditISOCategory12HuiYiJiLuActivity target;

  private View view2131362407;

  public EditISOCategory12HuiYiJiLuActivity_ViewBinding(
      EditISOCategory12HuiYiJiLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory12HuiYiJiLuActivity_ViewBinding(
      final EditISOCategory12HuiYiJiLuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.et_editisocategory12_meetingTime, "field 'eteditisocategory12MeetingTime' and method 'onClick'");
    target.eteditisocategory12MeetingTime = Utils.castView(view, R.id.et_editisocategory12_meetingTime, "field 'eteditisocategory12MeetingTime'", TextView.class);
    // Kept so unbind can detach the listener later.
    view2131362407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then nulling target marks the binding as cleared, so a second call hits the
    // IllegalStateException.
    EditISOCategory12HuiYiJiLuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eteditisocategory12MeetingTime = null;

    view2131362407.setOnClickListener(null);
    view2131362407 = null;
  }
}
