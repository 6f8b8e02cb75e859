/*
 * Binds the views of a CertificationNameActivity layout to the activity's fields and sends taps on
 * rlback, imgBtnBack and tvAgainCertification to its onClick, which dispatches on view id. The
 * constructor performs every lookup. unbind clears the fields and the click listeners, using the
 * View references kept for the three clickable views, and it is valid only once per binding.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CertificationNameActivity_ViewBinding implements Unbinder {
  private CertificationNameActivity target;

  /**
   * Separate handles to the clickable views, because unbind nulls the activity fields before it
   * removes the listeners.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View tvAgainCertificationView;

  /**
   * Binds against the decor view, so lookups cover the whole window and need the content view to
   * be set already.
   */
  public CertificationNameActivity_ViewBinding(CertificationNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationNameActivity_ViewBinding(final CertificationNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws here with the field description, so the
    // layout and the field declarations must agree.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener ignores taps that repeat before the first is handled, so a double
    // tap does not run onClick twice.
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
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.llCerSubmit = Utils.findRequiredViewAsType(source, R.id.llCerSubmit, "field 'llCerSubmit'", RelativeLayout.class);
    target.rlCerSuccess = Utils.findRequiredViewAsType(source, R.id.rlCerSuccess, "field 'rlCerSuccess'", RelativeLayout.class);
    target.rlFail = Utils.findRequiredViewAsType(source, R.id.rlFail, "field 'rlFail'", RelativeLayout.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    target.tvSuccessName = Utils.findRequiredViewAsType(source, R.id.tvSuccessName, "field 'tvSuccessName'", TextView.class);
    target.tvIdNumberValidity = Utils.findRequiredViewAsType(source, R.id.tvIdNumberValidity, "field 'tvIdNumberValidity'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAgainCertification, "field 'tvAgainCertification' and method 'onClick'");
    target.tvAgainCertification = Utils.castView(view, R.id.tvAgainCertification, "field 'tvAgainCertification'", TextView.class);
    tvAgainCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationNameActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.llCerSubmit = null;
    target.rlCerSuccess = null;
    target.rlFail = null;
    target.tvIdNumber = null;
    target.tvSuccessName = null;
    target.tvIdNumberValidity = null;
    target.tvReason = null;
    target.tvAgainCertification = null;

    // Removing the listeners releases the anonymous classes' hold on the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    tvAgainCertificationView.setOnClickListener(null);
    tvAgainCertificationView = null;
  }
}
