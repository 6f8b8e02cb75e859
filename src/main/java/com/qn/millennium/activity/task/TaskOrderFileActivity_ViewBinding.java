/*
 * Connects TaskOrderFileActivity to its layout: the constructor finds the back container, back
 * image, title and add-file area by id, and routes clicks on both back views to onClick(View)
 * through debouncing listeners. unbind nulls the four fields, removes both listeners, and throws
 * if the bindings were already cleared.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskOrderFileActivity_ViewBinding implements Unbinder {
  private TaskOrderFileActivity target;

  private View viewRlback;

  private View viewImgBtnBack;

  public TaskOrderFileActivity_ViewBinding(TaskOrderFileActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskOrderFileActivity_ViewBinding(final TaskOrderFileActivity target, View source) {
    this.target = target;

    View view;
    // Both back views are stored in fields and also keep their own references here, so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    viewRlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    viewImgBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskOrderFileActivity target = this.target;
    // target is cleared first, so any later unbind fails fast instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;

    viewRlback.setOnClickListener(null);
    viewRlback = null;
    viewImgBtnBack.setOnClickListener(null);
    viewImgBtnBack = null;
  }
}
