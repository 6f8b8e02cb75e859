/*
 * Dialog confirm callback that starts uploading the selected local files in the given
 * `Task2FileActivity`, one file at a time.
 */
package com.qn.millennium.activity.task;

import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;

class UploadTaskFileConfirmListener extends BasisDSClickListener {

    final Task2FileActivity taskActivity;

    UploadTaskFileConfirmListener(Task2FileActivity taskActivity) {
        this.taskActivity = taskActivity;
    }

    @Override
    public void onConfirm() {
        taskActivity.uploadTaskFile();
    }
}
