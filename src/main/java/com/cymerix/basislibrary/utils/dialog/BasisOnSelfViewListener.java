/*
 * Callback that receives a popup's or dialog's inflated content view together with a
 * BasisBaseViewUtils bound to it, so the caller can find and set its child views.
 */
package com.cymerix.basislibrary.utils.dialog;

import android.view.View;

import com.cymerix.basislibrary.Base.BasisBaseViewUtils;

/**
 * Hands the inflated content view of a self-built popup or dialog to the caller.
 */
public interface BasisOnSelfViewListener {

    void onSelfViewListener(View view, BasisBaseViewUtils viewUtils);
}
