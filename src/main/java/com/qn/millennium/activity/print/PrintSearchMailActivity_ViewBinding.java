/*
 * Connects PrintSearchMailActivity's annotated fields and click handler to the views of its layout
 * through ButterKnife's helpers. The constructor looks up each view by id in the source view,
 * casts it into the target field, and routes clicks on the four clickable views to the activity's
 * onClick through debouncing listeners. unbind clears those fields and listeners, and it can run
 * only once.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PrintSearchMailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PrintSearchMailActivity target;

  /**
   * Clickable views are kept so unbind can detach the listeners attached to them.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddRightView;
  private View tvAddView;

  public PrintSearchMailActivity_ViewBinding(PrintSearchMailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PrintSearchMailActivity_ViewBinding(PrintSearchMailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener keeps a rapid second tap from calling onClick again right after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are just found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearchMail = Utils.findRequiredViewAsType(source, R.id.etSearchMail, "field 'etSearchMail'", EditText.class);
    target.llMailIsShow = Utils.findRequiredViewAsType(source, R.id.llMailIsShow, "field 'llMailIsShow'", LinearLayout.class);
    target.mailListView = Utils.findRequiredViewAsType(source, R.id.mailListView, "field 'mailListView'", ExpandableListView.class);
    target.rlInit = Utils.findRequiredViewAsType(source, R.id.rlInit, "field 'rlInit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrintSearchMailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.etSearchMail = null;
    target.llMailIsShow = null;
    target.mailListView = null;
    target.rlInit = null;

    // Clearing the listeners drops their references to the activity.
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
