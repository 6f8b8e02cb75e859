/*
 * Connects AddTeamIntroductionActivity to its layout. The constructor finds seven views by id
 * under a source view, assigns them to the activity's fields, and sends clicks on the four
 * clickable ones to the activity's onClick(View). Those four are also kept here, so unbind() can
 * remove their listeners after clearing the activity's fields. unbind() works once and throws on a
 * second call.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AddTeamIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses null as the marker that the binding is released.
   */
  private AddTeamIntroductionActivity target;

  private View rlbackView;

  private View imgBtnBackView;

  private View rlAddRightView;

  private View tvAddView;

  public AddTeamIntroductionActivity_ViewBinding(AddTeamIntroductionActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddTeamIntroductionActivity_ViewBinding(final AddTeamIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id, so a layout
    // change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // dispatched. It then forwards the view, so onClick can switch on its id.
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
    // Both inputs are bound without listeners; the activity reads their text when save is tapped.
    target.etDepart = Utils.findRequiredViewAsType(source, R.id.etDepart, "field 'etDepart'", EditText.class);
    target.etTeamIn = Utils.findRequiredViewAsType(source, R.id.etTeamIn, "field 'etTeamIn'", EditText.class);
  }

  @Override
  public void unbind() {
    AddTeamIntroductionActivity target = this.target;
    // Guards against a double unbind, which would otherwise call methods on the view fields
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.etDepart = null;
    target.etTeamIn = null;

    // Removing the listeners drops each view's reference to its listener object, which holds the
    // activity.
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
