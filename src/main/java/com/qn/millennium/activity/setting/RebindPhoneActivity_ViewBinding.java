/*
 * Connects a RebindPhoneActivity to the views of its layout and later releases them. The
 * constructor finds each view by resource id and stores it in the activity's fields. For the four
 * clickable views it also keeps its own reference and installs a click listener that forwards to
 * the activity's onClick. unbind reverses this: it nulls the activity's fields, removes the four
 * listeners and drops its own references. It may run only once per binding.
 */
package com.qn.millennium.activity.setting;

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

public class RebindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RebindPhoneActivity target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View boundRlbackView;
  private View boundImgBtnBackView;
  private View boundTvSubmitView;
  private View boundTvPerRegVeriCodeView;

  public RebindPhoneActivity_ViewBinding(RebindPhoneActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public RebindPhoneActivity_ViewBinding(final RebindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is absent.
    // A layout missing any of these ids therefore stops binding here instead of leaving a null
    // field behind.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    boundRlbackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap reaches onClick once. All four clickable views route to the
    // same target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    boundImgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and this class keeps no
    // reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPerRegPhone = Utils.findRequiredViewAsType(source, R.id.etPerRegPhone, "field 'etPerRegPhone'", EditText.class);
    target.llPerRegPrompt = Utils.findRequiredViewAsType(source, R.id.llPerRegPrompt, "field 'llPerRegPrompt'", LinearLayout.class);
    target.tvPerRegPrompt = Utils.findRequiredViewAsType(source, R.id.tvPerRegPrompt, "field 'tvPerRegPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    boundTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPerRegVeriCode = Utils.findRequiredViewAsType(source, R.id.etPerRegVeriCode, "field 'etPerRegVeriCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPerRegVeriCode, "field 'tvPerRegVeriCode' and method 'onClick'");
    target.tvPerRegVeriCode = Utils.castView(view, R.id.tvPerRegVeriCode, "field 'tvPerRegVeriCode'", TextView.class);
    boundTvPerRegVeriCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPerRegCodePrompt = Utils.findRequiredViewAsType(source, R.id.llPerRegCodePrompt, "field 'llPerRegCodePrompt'", LinearLayout.class);
    target.tvPerRegCodePrompt = Utils.findRequiredViewAsType(source, R.id.tvPerRegCodePrompt, "field 'tvPerRegCodePrompt'", TextView.class);
    // These two are stored as plain View, so no cast is made.
    target.vwCrossing = Utils.findRequiredView(source, R.id.vwCrossing, "field 'vwCrossing'");
    target.vwTextCrossing = Utils.findRequiredView(source, R.id.vwTextCrossing, "field 'vwTextCrossing'");
  }

  @Override
  public void unbind() {
    RebindPhoneActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated call throw here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.etPerRegPhone = null;
    target.llPerRegPrompt = null;
    target.tvPerRegPrompt = null;
    target.tvSubmit = null;
    target.etPerRegVeriCode = null;
    target.tvPerRegVeriCode = null;
    target.llPerRegCodePrompt = null;
    target.tvPerRegCodePrompt = null;
    target.vwCrossing = null;
    target.vwTextCrossing = null;

    // Removing the listeners means the views no longer hold callbacks that call back into the
    // activity.
    boundRlbackView.setOnClickListener(null);
    boundRlbackView = null;
    boundImgBtnBackView.setOnClickListener(null);
    boundImgBtnBackView = null;
    boundTvSubmitView.setOnClickListener(null);
    boundTvSubmitView = null;
    boundTvPerRegVeriCodeView.setOnClickListener(null);
    boundTvPerRegVeriCodeView = null;
  }
}
