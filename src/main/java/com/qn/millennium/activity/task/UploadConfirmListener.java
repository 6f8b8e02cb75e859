/*
 * Confirm-dialog callback that starts the activity's sequential upload of the files already picked
 * into commonRequestBean.
 */
package com.qn.millennium.activity.task;

import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;

class UploadConfirmListener extends BasisDSClickListener {

    final TaskSheetFileActivity taskActivity;

    UploadConfirmListener(TaskSheetFileActivity activity) {
        this.taskActivity = activity;
    }

    @Override
    public void onConfirm() {
        this.taskActivity.uploadTaskFile();
    }

}
