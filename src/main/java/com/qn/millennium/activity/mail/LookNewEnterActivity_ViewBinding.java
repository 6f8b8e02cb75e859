/*
 * Connects LookNewEnterActivity's annotated fields to the views of its layout and routes taps on
 * six of them to its onClick. The constructor finds each view by id under the source view, casts
 * it to the field's type and stores it; for the clickable ones it also keeps the view in a field
 * of its own and attaches a debouncing listener. unbind undoes this once: it nulls every target
 * field, then detaches the six listeners through the saved views.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LookNewEnterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private LookNewEnterActivity target;

  /**
   * These six fields keep the clickable views so unbind can still reach them after the target's
   * own fields are nulled.
   */
  private View view7f0a0ac8;

  private View view7f0a0482;

  private View view7f0a09f8;

  private View view7f0a0ce9;

  private View view7f0a0a03;

  private View view7f0a09fd;

  @UiThread
  public LookNewEnterActivity_ViewBinding(LookNewEnterActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookNewEnterActivity_ViewBinding(final LookNewEnterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string to name the
    // field and method in its message.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f0a0ac8 = view;
    // The debouncing listener ignores repeat clicks until it re-enables on the next main-thread
    // pass, so a quick double tap on a row dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view7f0a0482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no saved reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.enterHead = Utils.findRequiredViewAsType(source, R.id.enterHead, "field 'enterHead'", CircleImageView.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tvEntName, "field 'tvEntName'", TextView.class);
    target.tvFeedbackRate = Utils.findRequiredViewAsType(source, R.id.tvFeedbackRate, "field 'tvFeedbackRate'", TextView.class);
    target.imgIsIdentica = Utils.findRequiredViewAsType(source, R.id.imgIsIdentica, "field 'imgIsIdentica'", ImageView.class);
    target.tvExpert = Utils.findRequiredViewAsType(source, R.id.tvExpert, "field 'tvExpert'", TextView.class);
    target.tvComScale = Utils.findRequiredViewAsType(source, R.id.tvComScale, "field 'tvComScale'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tvNature, "field 'tvNature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEnValidated, "field 'rlEnValidated' and method 'onClick'");
    target.rlEnValidated = Utils.castView(view, R.id.rlEnValidated, "field 'rlEnValidated'", RelativeLayout.class);
    view7f0a09f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnValidated, "field 'tvEnValidated' and method 'onClick'");
    target.tvEnValidated = Utils.castView(view, R.id.tvEnValidated, "field 'tvEnValidated'", TextView.class);
    view7f0a0ce9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEnterTeam, "field 'rlEnterTeam' and method 'onClick'");
    target.rlEnterTeam = Utils.castView(view, R.id.rlEnterTeam, "field 'rlEnterTeam'", RelativeLayout.class);
    view7f0a0a03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEnterCompanyCase, "field 'rlEnterCompanyCase' and method 'onClick'");
    target.rlEnterCompanyCase = Utils.castView(view, R.id.rlEnterCompanyCase, "field 'rlEnterCompanyCase'", RelativeLayout.class);
    view7f0a09fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cluStranger = Utils.findRequiredViewAsType(source, R.id.cluStranger, "field 'cluStranger'", LinearLayout.class);
    // viewStatusBar is declared as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target before clearing this.target lets the fields still be reached while a second
    // call fails fast with IllegalStateException.
    LookNewEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.enterHead = null;
    target.tvEntName = null;
    target.tvFeedbackRate = null;
    target.imgIsIdentica = null;
    target.tvExpert = null;
    target.tvComScale = null;
    target.tvNature = null;
    target.rlEnValidated = null;
    target.tvEnValidated = null;
    target.rlEnterTeam = null;
    target.rlEnterCompanyCase = null;
    target.cluStranger = null;
    target.viewStatusBar = null;

    // Listeners are removed through the saved views, because the target fields were nulled above;
    // this drops the anonymous listeners that hold the target.
    view7f0a0ac8.setOnClickListener(null);
    view7f0a0ac8 = null;
    view7f0a0482.setOnClickListener(null);
    view7f0a0482 = null;
    view7f0a09f8.setOnClickListener(null);
    view7f0a09f8 = null;
    view7f0a0ce9.setOnClickListener(null);
    view7f0a0ce9 = null;
    view7f0a0a03.setOnClickListener(null);
    view7f0a0a03 = null;
    view7f0a09fd.setOnClickListener(null);
    view7f0a09fd = null;
  }
}
