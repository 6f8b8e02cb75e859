/*
 * Wires the reject and confirm text views of the personnel list screen to its onClick(View), on
 * top of the bindings the parent binding class makes. Both listeners are
 * DebouncingOnClickListener, which drops taps that come too fast after another one. unbind clears
 * these two listeners and references first, then the parent's bindings. Calling it a second time
 * throws.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelInfoManageActivity_ViewBinding extends BasePersonnelListActivity_ViewBinding {
  private PersonnelInfoManageActivity target;

  private View view2131366018;

  private View view2131366017;

  public PersonnelInfoManageActivity_ViewBinding(PersonnelInfoManageActivity target) {
    // The window's decor view is the root under which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelInfoManageActivity_ViewBinding(final PersonnelInfoManageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The reject view is bound even though the list screen hides it, and findRequiredView throws
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_personnel_entryaudit_manage_reject, "method 'onClick'");
    view2131366018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel_entryaudit_manage_confirm, "method 'onClick'");
    view2131366017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the "still bound" flag, so a repeated unbind fails here instead of
    // dereferencing cleared views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131366018.setOnClickListener(null);
    view2131366018 = null;
    view2131366017.setOnClickListener(null);
    view2131366017 = null;

    // The parent's bindings are released last, after this class's own views.
    super.unbind();
  }
}
