/*
 * Binds ChoiceActivity's views, found by id under a root view, to its fields. Clicks on rlback,
 * tvChoice and imgClose are routed to the activity's onClick through debouncing listeners. The
 * three clickable views are kept so that unbind can detach their listeners. unbind clears every
 * bound field and may run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChoiceActivity_ViewBinding implements Unbinder {
  private ChoiceActivity target;

  /**
   * Kept with the two fields below so that unbind can remove the click listeners it set.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  public ChoiceActivity_ViewBinding(ChoiceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceActivity_ViewBinding(final ChoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    viewSource = view;
    // Rapid repeated clicks are suppressed before the call reaches the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etChoice = Utils.findRequiredViewAsType(source, R.id.etChoice, "field 'etChoice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChoice, "field 'tvChoice' and method 'onClick'");
    target.tvChoice = Utils.castView(view, R.id.tvChoice, "field 'tvChoice'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listLeader = Utils.findRequiredViewAsType(source, R.id.listLeader, "field 'listLeader'", ListView.class);
    target.rlNoExplanation = Utils.findRequiredViewAsType(source, R.id.rlNoExplanation, "field 'rlNoExplanation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceActivity target = this.target;
    // A second unbind fails, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.etChoice = null;
    target.tvChoice = null;
    target.imgClose = null;
    target.listLeader = null;
    target.rlNoExplanation = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
