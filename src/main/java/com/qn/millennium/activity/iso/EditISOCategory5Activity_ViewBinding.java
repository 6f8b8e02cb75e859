/*
 * Connects the activity's provide-date text view and sends its clicks to the activity's onClick.
 * The debouncing listener filters repeated taps. unbind undoes both bindings.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory5Activity_ViewBinding implements Unbinder {
  private EditISOCategory5Activity target;

  private View view7f0a0336;

  public EditISOCategory5Activity_ViewBinding(EditISOCategory5Activity target) {
    // Uses the window's decor view as the root that is searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory5Activity_ViewBinding(final EditISOCategory5Activity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id, so a missing view fails here rather than
    // later.
    view = Utils.findRequiredView(source, R.id.et_editisocategory5_providedate, "field 'etEditisocategory5Providedate' and method 'onClick'");
    target.etEditisocategory5Providedate = Utils.castView(view, R.id.et_editisocategory5_providedate, "field 'etEditisocategory5Providedate'", TextView.class);
    // Kept so that unbind can detach the listener from the same view.
    view7f0a0336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditISOCategory5Activity target = this.target;
    // target is cleared below, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditisocategory5Providedate = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view7f0a0336.setOnClickListener(null);
    view7f0a0336 = null;
  }
}
