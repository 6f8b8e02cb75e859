/*
 * Connects a ResetPasswordActivity to the views of its layout and later releases them. The
 * constructor looks up each view by id and assigns it to the activity's fields. For rlback,
 * imgBtnBack, tvAdd and tvChangeVeriCode it also keeps a reference and installs a debounced
 * listener that calls the activity's single onClick. unbind clears the fields and those listeners,
 * and throws if it is called a second time.
 */
package com.qn.millennium.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null once unbind has run.
   */
  private ResetPasswordActivity target;

  /**
   * The clickable views are kept so their listeners can be removed in unbind.
   */
  private View boundRlbackView;
  private View boundImgBtnBackView;
  private View boundTvAddView;
  private View boundTvChangeVeriCodeView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches the whole window content, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, so binding fails at once.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    boundRlbackView = view;
    // The debouncing listener ignores a second click while the first is still being handled. All
    // four clickable views call the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    boundImgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    // tvAdd gets a listener even while the activity keeps it disabled. A disabled view does not
    // deliver clicks, so onClick sees it only once it is enabled.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    boundTvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler are found and cast in one call and are not stored here.
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tvCurrentPhone, "field 'tvCurrentPhone'", TextView.class);
    target.etChangeVeriCode = Utils.findRequiredViewAsType(source, R.id.etChangeVeriCode, "field 'etChangeVeriCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChangeVeriCode, "field 'tvChangeVeriCode' and method 'onClick'");
    target.tvChangeVeriCode = Utils.castView(view, R.id.tvChangeVeriCode, "field 'tvChangeVeriCode'", TextView.class);
    boundTvChangeVeriCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChangeCodePrompt = Utils.findRequiredViewAsType(source, R.id.llChangeCodePrompt, "field 'llChangeCodePrompt'", LinearLayout.class);
    target.tvChangeCodePrompt = Utils.findRequiredViewAsType(source, R.id.tvChangeCodePrompt, "field 'tvChangeCodePrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is read and cleared first, so a second call throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.tvCurrentPhone = null;
    target.etChangeVeriCode = null;
    target.tvChangeVeriCode = null;
    target.llChangeCodePrompt = null;
    target.tvChangeCodePrompt = null;

    // Removing the listeners stops the views from holding callbacks into the activity after
    // unbinding.
    boundRlbackView.setOnClickListener(null);
    boundRlbackView = null;
    boundImgBtnBackView.setOnClickListener(null);
    boundImgBtnBackView = null;
    boundTvAddView.setOnClickListener(null);
    boundTvAddView = null;
    boundTvChangeVeriCodeView.setOnClickListener(null);
    boundTvChangeVeriCodeView = null;
  }
}
