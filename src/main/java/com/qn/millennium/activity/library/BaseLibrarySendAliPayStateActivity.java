/*
 * Tracks whether the user has bound an Alipay account, and guards leaving the editing screen.
 * initData restores bindingBean from the preference under Api.IS_BINDING_PAYMENT. Every onStart
 * requests code 131, and a successful 131 response replaces bindingBean and rewrites that
 * preference, so subclasses read the latest known state. onBackPressed first lets the video player
 * leave full screen. It then asks either to discard the edits or to save a draft, depending on
 * editArticleState.
 */
package com.qn.millennium.activity.library;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.base.BaseVideoActivity;
import com.qn.millennium.bean.BindingBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import retrofit2.Call;

public abstract class BaseLibrarySendAliPayStateActivity extends BaseVideoActivity {

    /**
     * A value of 1 selects the discard prompt on back; any other value, including the default 0,
     * selects the save-as-draft prompt.
     */
    public int editArticleState;
    /**
     * Stays null until a stored preference or a 131 response is parsed, so readers must check it
     * for null.
     */
    public BindingBean bindingBean;

    @Override
    public void initData() {
        super.initData();
        try {
            getBindState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始请求数据
    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Requested on every start, so returning from the binding screen refreshes the binding
            // state.
            getRequest(131);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取本地的绑定状态
    public void getBindState() {
        try {
            String isBindingPayment = preferencesUtils.getStringValue(Api.IS_BINDING_PAYMENT);
            // With nothing stored, bindingBean keeps its current value, null on a first run.
            if (areNotEmpty(isBindingPayment)) {
                bindingBean = JSON.parseObject(isBindingPayment, BindingBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int param) {
        switch (param) {
            case 131:
                try {
                    // Code 131 is built from token, userType and userId; every other code goes to
                    // the parent.
                    return apiService.isBindingPayment(token, userType,userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.getApiServiceMethod(apiService, param);
    }

    //网络加载成功数据，传递的参数，code
    @Override
    public void putNetSuccessMethod(String data, int what) {
        try {
            super.putNetSuccessMethod(data, what);
            switch (what) {
                case 131:
                    // The response is parsed before it is saved. If parsing throws, the preference
                    // keeps its previous value.
                    bindingBean = JSON.parseObject(data, BindingBean.class);
                    preferencesUtils.setStringValue(Api.IS_BINDING_PAYMENT, data);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //重写返回按键事件
    @Override
    public void onBackPressed() {
        try {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            // When the player was in full screen, this back press only leaves full screen and no
            // dialog is shown.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Confirming finishes the activity without saving; cancelling keeps the user on the
        // screen.
        if (editArticleState == 1) {
            BasisDialogUtils.build(mActivity, "", "是否要放弃编辑?", "取消", "放弃", new BasisDSClickListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }).show();
        } else {
            // Confirming calls doSavaDraft, which does not finish the activity here. Choosing
            // "不保存" finishes it without saving.
            BasisDialogUtils.build(mActivity, "", "是否要保存为草稿?", "不保存", "保存", new BasisDSClickListener() {
                @Override
                public void onConfirm() {
                    try {
                        doSavaDraft();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }).show();
        }

    }

    /**
     * An empty hook for subclasses to fill in; in this class it saves nothing and leaves the
     * activity open.
     */
    public void doSavaDraft() {
    }
}
