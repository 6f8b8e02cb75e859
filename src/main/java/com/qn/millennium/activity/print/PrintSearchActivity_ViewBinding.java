/*
 * Connects PrintSearchActivity's view fields and its click handler to the views of its layout. The
 * constructor looks up each view by id, casts it and stores it in the activity, and gives the four
 * clickable views a DebouncingOnClickListener that forwards to target.onClick. unbind undoes this
 * by nulling the activity's view fields and removing the four listeners; calling it a second time
 * throws.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrintSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as already cleared.
   */
  private PrintSearchActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View btnChoiceView;
  private View imgTaskShutView;

  @UiThread
  public PrintSearchActivity_ViewBinding(PrintSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSearchActivity_ViewBinding(final PrintSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with an error that uses this description to name the
    // field and method.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The text field has no click handler, so it is found and cast in one step.
    target.etChoice = Utils.findRequiredViewAsType(source, R.id.etChoice, "field 'etChoice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnChoice, "field 'btnChoice' and method 'onClick'");
    target.btnChoice = Utils.castView(view, R.id.btnChoice, "field 'btnChoice'", TextView.class);
    btnChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
    target.imgTaskShut = Utils.castView(view, R.id.imgTaskShut, "field 'imgTaskShut'", ImageView.class);
    imgTaskShutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views have no click handler and are only found, cast and stored.
    target.activityTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_refreshLayout, "field 'activityTaskRefreshLayout'", SmartRefreshLayout.class);
    target.taskImgLoad = Utils.findRequiredViewAsType(source, R.id.task_img_load, "field 'taskImgLoad'", ImageView.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", RecyclerView.class);
    target.llIsTaskShow = Utils.findRequiredViewAsType(source, R.id.llIsTaskShow, "field 'llIsTaskShow'", LinearLayout.class);
    target.rlInit = Utils.findRequiredViewAsType(source, R.id.rlInit, "field 'rlInit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSearchActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.etChoice = null;
    target.btnChoice = null;
    target.imgTaskShut = null;
    target.activityTaskRefreshLayout = null;
    target.taskImgLoad = null;
    target.taskList = null;
    target.llIsTaskShow = null;
    target.rlInit = null;

    // Removing the listeners stops the views from calling back into the activity once it is
    // unbound.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    btnChoiceView.setOnClickListener(null);
    btnChoiceView = null;
    imgTaskShutView.setOnClickListener(null);
    imgTaskShutView = null;
  }
}
