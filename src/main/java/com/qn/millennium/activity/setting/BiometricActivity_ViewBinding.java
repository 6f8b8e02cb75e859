/*
 * Binds the face-login switch into BiometricActivity's srlBiometricFacelogin field and routes its
 * clicks, through a debouncing listener, to the activity's onClick(View). unbind clears the field
 * and the listener, and throws if it is called a second time.
 */
package com.qn.millennium.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.view.SwitchRelativeLayout;

public class BiometricActivity_ViewBinding implements Unbinder {
  private BiometricActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field is nulled.
   */
  private View srlBiometricFaceloginView;

  public BiometricActivity_ViewBinding(BiometricActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BiometricActivity_ViewBinding(final BiometricActivity target, View source) {
    this.target = target;

    View view;
    // This throws IllegalStateException if the layout lacks this id or the view there is not a
    // SwitchRelativeLayout.
    view = Utils.findRequiredView(source, R.id.srl_biometric_facelogin, "field 'srlBiometricFacelogin' and method 'onClick'");
    target.srlBiometricFacelogin = Utils.castView(view, R.id.srl_biometric_facelogin, "field 'srlBiometricFacelogin'", SwitchRelativeLayout.class);
    srlBiometricFaceloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BiometricActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlBiometricFacelogin = null;

    srlBiometricFaceloginView.setOnClickListener(null);
    srlBiometricFaceloginView = null;
  }
}
