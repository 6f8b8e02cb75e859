/*
 * Connects a LegalPersonActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. For five clickable views it also attaches a
 * listener that forwards to the activity's single onClick method. Those five views are kept in
 * this binding so unbind can detach their listeners later. unbind may run only once after
 * construction; a second call throws because the target reference has already been cleared.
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

public class LegalPersonActivity_ViewBinding implements Unbinder {
  private LegalPersonActivity target;

  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlSexClickView;
  private View rlEffectiveClickView;
  private View tvEnterpriseLegalClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public LegalPersonActivity_ViewBinding(LegalPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LegalPersonActivity_ViewBinding(final LegalPersonActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler. It is used only in the error
    // raised when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    // Kept so unbind can remove this listener. The other clickable views follow the same steps:
    // find, cast, store, then attach.
    rlbackClickView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled. A fast double tap on back therefore produces one onClick call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and need no field in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.viewRealName = Utils.findRequiredView(source, R.id.viewRealName, "field 'viewRealName'");
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.viewIdCard = Utils.findRequiredView(source, R.id.viewIdCard, "field 'viewIdCard'");
    target.viewPermanentResidenceAddress = Utils.findRequiredView(source, R.id.viewPermanentResidenceAddress, "field 'viewPermanentResidenceAddress'");
    view = Utils.findRequiredView(source, R.id.rlSex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    rlSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEffective, "field 'rlEffective' and method 'onClick'");
    target.rlEffective = Utils.castView(view, R.id.rlEffective, "field 'rlEffective'", RelativeLayout.class);
    rlEffectiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tvEffective, "field 'tvEffective'", TextView.class);
    target.etPermanentResidenceAddress = Utils.findRequiredViewAsType(source, R.id.etPermanentResidenceAddress, "field 'etPermanentResidenceAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvEnterpriseLegal, "field 'tvEnterpriseLegal' and method 'onClick'");
    target.tvEnterpriseLegal = Utils.castView(view, R.id.tvEnterpriseLegal, "field 'tvEnterpriseLegal'", TextView.class);
    tvEnterpriseLegalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LegalPersonActivity target = this.target;
    // Because target is cleared right after this check, the check throws on any second unbind
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object
    // outlives its layout.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.etRealName = null;
    target.viewRealName = null;
    target.etIdCard = null;
    target.viewIdCard = null;
    target.viewPermanentResidenceAddress = null;
    target.rlSex = null;
    target.tvSex = null;
    target.rlEffective = null;
    target.tvEffective = null;
    target.etPermanentResidenceAddress = null;
    target.tvEnterpriseLegal = null;

    // Each listener holds a reference to the target, so it is removed before the click view is
    // dropped from this binding.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlSexClickView.setOnClickListener(null);
    rlSexClickView = null;
    rlEffectiveClickView.setOnClickListener(null);
    rlEffectiveClickView = null;
    tvEnterpriseLegalClickView.setOnClickListener(null);
    tvEnterpriseLegalClickView = null;
  }
}
