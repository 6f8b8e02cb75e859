/*
 * Connects a CompanyRegisterActivity to its layout. The constructor fills fourteen of the
 * activity's view fields by id and attaches click listeners to five views. Each listener forwards
 * to the activity's onClick(View), which switches on the view id. tvComUserAgree2 is looked up
 * only for its listener and has no field in the activity. The clickable views are kept here so
 * unbind() can detach them; unbind() clears the fields and may run only once.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CompanyRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() checks it to refuse a second call.
   */
  private CompanyRegisterActivity target;

  private View rlbackView;

  private View imgBtnBackView;

  private View btnCompanyAccountNextView;

  private View tvComUserAgreeView;

  private View tvComUserAgree2View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public CompanyRegisterActivity_ViewBinding(CompanyRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; each one holds the activity
   * until unbind() removes it.
   */
  public CompanyRegisterActivity_ViewBinding(final CompanyRegisterActivity target, View source) {
    this.target = target;

    View view;
    // These views take no listener, so a single typed lookup stores each one straight into the
    // activity.
    target.accountRoot = Utils.findRequiredViewAsType(source, R.id.accountRoot, "field 'accountRoot'", LinearLayout.class);
    target.accountContent = Utils.findRequiredViewAsType(source, R.id.accountContent, "field 'accountContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    // Cast to ImageButton to match the field's declared type in the activity.
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cb_confirm_privacy = Utils.findRequiredViewAsType(source, R.id.cb_confirm_privacy, "field 'cb_confirm_privacy'", CheckBox.class);
    target.etSetCompanyName = Utils.findRequiredViewAsType(source, R.id.etSetCompanyName, "field 'etSetCompanyName'", EditText.class);
    target.llCompanyNamePrompt = Utils.findRequiredViewAsType(source, R.id.llCompanyNamePrompt, "field 'llCompanyNamePrompt'", LinearLayout.class);
    target.tvCompanyNamePrompt = Utils.findRequiredViewAsType(source, R.id.tvCompanyNamePrompt, "field 'tvCompanyNamePrompt'", TextView.class);
    target.etCompanyAccount = Utils.findRequiredViewAsType(source, R.id.etCompanyAccount, "field 'etCompanyAccount'", EditText.class);
    target.llCompanyAccountPrompt = Utils.findRequiredViewAsType(source, R.id.llCompanyAccountPrompt, "field 'llCompanyAccountPrompt'", LinearLayout.class);
    target.tvCompanyAccountPrompt = Utils.findRequiredViewAsType(source, R.id.tvCompanyAccountPrompt, "field 'tvCompanyAccountPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCompanyAccountNext, "field 'btnCompanyAccountNext' and method 'onClick'");
    target.btnCompanyAccountNext = Utils.castView(view, R.id.btnCompanyAccountNext, "field 'btnCompanyAccountNext'", Button.class);
    btnCompanyAccountNextView = view;
    // All five listeners call the same onClick, and the activity tells them apart by v.getId().
    // DebouncingOnClickListener drops a click that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComUserAgree, "field 'tvComUserAgree' and method 'onClick'");
    target.tvComUserAgree = Utils.castView(view, R.id.tvComUserAgree, "field 'tvComUserAgree'", TextView.class);
    tvComUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is bound; the description names just the method because the activity
    // declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tvComUserAgree2, "method 'onClick'");
    tvComUserAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyRegisterActivity target = this.target;
    // Clearing target before anything else makes a later unbind() throw here rather than touch
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountRoot = null;
    target.accountContent = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.cb_confirm_privacy = null;
    target.etSetCompanyName = null;
    target.llCompanyNamePrompt = null;
    target.tvCompanyNamePrompt = null;
    target.etCompanyAccount = null;
    target.llCompanyAccountPrompt = null;
    target.tvCompanyAccountPrompt = null;
    target.btnCompanyAccountNext = null;
    target.tvComUserAgree = null;

    // Removing the five listeners drops the references they hold to the activity, so the views
    // stop keeping it reachable.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    btnCompanyAccountNextView.setOnClickListener(null);
    btnCompanyAccountNextView = null;
    tvComUserAgreeView.setOnClickListener(null);
    tvComUserAgreeView = null;
    tvComUserAgree2View.setOnClickListener(null);
    tvComUserAgree2View = null;
  }
}
