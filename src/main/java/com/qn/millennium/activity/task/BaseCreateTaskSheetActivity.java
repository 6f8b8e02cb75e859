/*
 * Base for task-sheet editing screens. It offers a confirmation dialog for abandoning the edit;
 * only its confirm button is handled, and it finishes the activity.
 */
package com.qn.millennium.activity.task;

import android.app.Dialog;

import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.utils.dialog.BasisLoginDialogConfirmRedUtils;

public abstract class  BaseCreateTaskSheetActivity extends BaseSimpleActivity {
    private Dialog dialog;


    /**
     * Confirming calls finish on this activity, dropping the edit screen.
     */
    public void showCancleDialog() {
        BasisLoginDialogConfirmRedUtils.build(mActivity, "", "确认取消本次编辑吗？", "返回编辑", "确定取消", new BasisDSClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        }).show();

    }
}
