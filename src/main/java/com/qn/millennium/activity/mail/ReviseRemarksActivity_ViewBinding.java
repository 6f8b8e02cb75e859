/*
 * Connects ReviseRemarksActivity to its layout in the Butter Knife style: each view is found by id
 * under a root view and stored in the matching activity field. Five views (rlback, imgBtnBack,
 * rlAddRight, tvAdd, imgTaskShut) also get a click listener that calls the activity's onClick. The
 * constructor does all the binding; unbind must then be called at most once. It nulls the
 * activity's fields and removes those listeners, and a second call throws.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ReviseRemarksActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the bindings as
   * already cleared.
   */
  private ReviseRemarksActivity target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View rlbackClickView;

  private View imgBtnBackClickView;

  private View rlAddRightClickView;

  private View tvAddClickView;

  private View imgTaskShutClickView;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public ReviseRemarksActivity_ViewBinding(ReviseRemarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviseRemarksActivity_ViewBinding(final ReviseRemarksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; castView then checks that the
    // view has the field's type.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // Repeat clicks that arrive before the current one is handled are dropped. The surviving click
    // goes to onClick, where back finishes, clear empties the input and complete sends the
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etRemarks needs no listener here; its text watcher is added by the activity itself.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
    target.imgTaskShut = Utils.castView(view, R.id.imgTaskShut, "field 'imgTaskShut'", ImageView.class);
    imgTaskShutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviseRemarksActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.etRemarks = null;
    target.imgTaskShut = null;

    // Listeners are removed through the saved views, since the target's fields were just set to
    // null.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    imgTaskShutClickView.setOnClickListener(null);
    imgTaskShutClickView = null;
  }
}
