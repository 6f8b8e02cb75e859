/*
 * Callback pair for dialog buttons; both methods do nothing by default, so subclasses override
 * only the ones they handle.
 */
package com.cymerix.basislibrary.utils.dialog;

/**
 * Confirm / cancel callback of the Basis dialogs; override only the buttons you need.
 */
public abstract class BasisDSClickListener {

    public void onConfirm() {
    }

    public void onCancel() {
    }
}
