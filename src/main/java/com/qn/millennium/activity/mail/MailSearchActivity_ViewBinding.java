/*
 * Attaches MailSearchActivity's seven view fields to views looked up by id under a source view.
 * Taps on the back icon, back bar, search trigger and clear icon are routed through a
 * DebouncingOnClickListener to target.onClick. The one-argument constructor uses the activity
 * window's decor view as the source. unbind clears the fields and listeners, and it works only
 * once.
 */
package com.qn.millennium.activity.mail;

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

public class MailSearchActivity_ViewBinding implements Unbinder {
  private MailSearchActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131362946;

  private View view2131363096;

  private View view2131364296;

  private View view2131364998;

  public MailSearchActivity_ViewBinding(MailSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailSearchActivity_ViewBinding(MailSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that depend on this view; findRequiredView
    // uses it if the id is not found.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view2131362946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131364296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.etSearchMail = Utils.findRequiredViewAsType(source, R.id.etSearchMail, "field 'etSearchMail'", EditText.class);
    target.llMailIsShow = Utils.findRequiredViewAsType(source, R.id.llMailIsShow, "field 'llMailIsShow'", LinearLayout.class);
    target.mailListView = Utils.findRequiredViewAsType(source, R.id.mailListView, "field 'mailListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tvChoice, "field 'tvChoice' and method 'onClick'");
    target.tvChoice = Utils.castView(view, R.id.tvChoice, "field 'tvChoice'", TextView.class);
    view2131364998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
    target.imgTaskShut = Utils.castView(view, R.id.imgTaskShut, "field 'imgTaskShut'", ImageView.class);
    view2131363096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailSearchActivity target = this.target;
    // A second unbind throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.imgBtnBack = null;
    target.rlBack = null;
    target.etSearchMail = null;
    target.llMailIsShow = null;
    target.mailListView = null;
    target.tvChoice = null;
    target.imgTaskShut = null;

    // Removing each listener stops the views from holding this binding and, through it, the
    // activity.
    view2131362946.setOnClickListener(null);
    view2131362946 = null;
    view2131364296.setOnClickListener(null);
    view2131364296 = null;
    view2131364998.setOnClickListener(null);
    view2131364998 = null;
    view2131363096.setOnClickListener(null);
    view2131363096 = null;
  }
}
