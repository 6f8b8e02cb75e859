/*
 * Binds the views of a task-description screen to fields on its activity and sends clicks on four
 * of them to the activity's onClick. The constructor finds each required view by id under the
 * source view, casts it and stores it on the target. It also keeps its own reference to each
 * clickable view so unbind can detach the listener later. unbind clears the target's view fields
 * and those listeners, and a second call throws IllegalStateException.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskDescriActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private TaskDescriActivity target;

  /**
   * Kept apart from the target's field so the click listener can still be removed after that field
   * has been nulled.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlAddRightView;

  private View tvAddView;

  public TaskDescriActivity_ViewBinding(TaskDescriActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDescriActivity_ViewBinding(final TaskDescriActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener passes only the first of several rapid clicks to doClick, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle, etTaskDes and llDes have no click handler, so no separate view reference is kept
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTaskDes = Utils.findRequiredViewAsType(source, R.id.etTaskDes, "field 'etTaskDes'", EditText.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.llDes, "field 'llDes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskDescriActivity target = this.target;
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // views while making any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.etTaskDes = null;
    target.llDes = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
