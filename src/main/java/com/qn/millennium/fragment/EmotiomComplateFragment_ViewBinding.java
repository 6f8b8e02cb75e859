/*
 * Looks up the ViewPager by id in the root view and assigns it to the fragment's field; the lookup
 * fails if the view is missing or has another type. unbind clears the field and throws
 * IllegalStateException if it has already run.
 */
package com.qn.millennium.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EmotiomComplateFragment_ViewBinding implements Unbinder {
  private EmotiomComplateFragment target;

  @UiThread
  public EmotiomComplateFragment_ViewBinding(EmotiomComplateFragment target, View source) {
    this.target = target;

    target.vp_complate_emotion_layout = Utils.findRequiredViewAsType(source, R.id.vp_complate_emotion_layout, "field 'vp_complate_emotion_layout'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EmotiomComplateFragment target = this.target;
    // A null target means the bindings were cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_complate_emotion_layout = null;
  }
}
