/*
 * Looks up the completion-time view of EditISOCategory10XiuGaiActivity, stores it in the
 * activity's field and routes its clicks to the activity's onClick(View), which carries the
 * OnClick binding; unbind undoes both.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory10XiuGaiActivity_ViewBinding implements Unbinder {
  private EditISOCategory10XiuGaiActivity target;

  private View view2131362376;

  public EditISOCategory10XiuGaiActivity_ViewBinding(EditISOCategory10XiuGaiActivity target) {
    // Uses the window's decor view as the root, so the id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory10XiuGaiActivity_ViewBinding(final EditISOCategory10XiuGaiActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_editisocategory10_completionTime, "field 'etEditisocategory10CompletionTime' and method 'onClick'");
    target.etEditisocategory10CompletionTime = Utils.castView(view, R.id.et_editisocategory10_completionTime, "field 'etEditisocategory10CompletionTime'", TextView.class);
    view2131362376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditISOCategory10XiuGaiActivity target = this.target;
    // Clearing target first means a second unbind throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditisocategory10CompletionTime = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131362376.setOnClickListener(null);
    view2131362376 = null;
  }
}
