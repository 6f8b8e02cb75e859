/*
 * Connects MajorActivity's view fields to the views in its layout and sends clicks on five of them
 * to the activity's onClick: the back row, the back icon, the right-hand row, the save text and
 * the clear icon. The constructor finds, casts and stores each view, and keeps a private reference
 * to each clickable one so that unbind can later detach its listener. unbind nulls the nine
 * activity fields and the five listeners, and throws if called a second time.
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

public class MajorActivity_ViewBinding implements Unbinder {
  private MajorActivity target;

  private View view7f0a0482;

  private View view7f0a0ac8;

  private View view7f0a09c1;

  private View view7f0a0c2d;

  private View view7f0a048d;

  /**
   * Uses the window's decor view, so the content view must be set before this binding is created.
   */
  public MajorActivity_ViewBinding(MajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each listener captures target, so the views keep the activity reachable until unbind runs.
   */
  public MajorActivity_ViewBinding(final MajorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type fails here with an IllegalStateException whose message
    // names the field from the quoted text.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f0a0ac8 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view7f0a0482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    view7f0a09c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view7f0a0c2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etTaskDep = Utils.findRequiredViewAsType(source, R.id.etTaskDep, "field 'etTaskDep'", EditText.class);
    // onClick reacts to imgClose by emptying etTaskDep, unlike the four title-row views bound
    // above.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view7f0a048d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lvTask, "field 'lvTask'", ListView.class);
    target.rlNoExplanation = Utils.findRequiredViewAsType(source, R.id.rlNoExplanation, "field 'rlNoExplanation'", RelativeLayout.class);
  }

  /**
   * Nulling target first means a repeated call hits the state check and throws.
   */
  @Override
  public void unbind() {
    MajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.etTaskDep = null;
    target.imgClose = null;
    target.lvTask = null;
    target.rlNoExplanation = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // captured activity.
    view7f0a0ac8.setOnClickListener(null);
    view7f0a0ac8 = null;
    view7f0a0482.setOnClickListener(null);
    view7f0a0482 = null;
    view7f0a09c1.setOnClickListener(null);
    view7f0a09c1 = null;
    view7f0a0c2d.setOnClickListener(null);
    view7f0a0c2d = null;
    view7f0a048d.setOnClickListener(null);
    view7f0a048d = null;
  }
}
