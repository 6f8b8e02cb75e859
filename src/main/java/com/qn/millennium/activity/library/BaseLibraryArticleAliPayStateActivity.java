/*
 * Base web-view editing screen that tracks whether the user has a bound payment account and asks
 * before leaving. initData loads the binding state cached in preferences, then request 131
 * refreshes it on every onStart; a successful reply replaces bindingBean and is written back under
 * the same key, so the cache holds the last reply that parsed. onBackPressed shows a discard
 * prompt when editArticleState is 1 and otherwise a save-as-draft prompt whose confirm calls
 * doSavaDraft and whose cancel finishes.
 */
package com.qn.millennium.activity.library;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.base.BaseWebviewActivity;
import com.qn.millennium.bean.BindingBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import retrofit2.Call;

public abstract class BaseLibraryArticleAliPayStateActivity extends BaseWebviewActivity {
    /**
     * 1 selects the discard prompt on back; any other value, including the default 0, selects the
     * draft prompt.
     */
    public int editArticleState;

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

    public void getBindState() {
        try {
            String bindstateStr = preferencesUtils.getStringValue(Api.IS_BINDING_PAYMENT);
            // When the check fails, bindingBean is left as it was.
            if (areNotEmpty(bindstateStr)) {
                bindingBean = JSON.parseObject(bindstateStr, BindingBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Runs on each start, so returning from another screen also refreshes the binding
            // state.
            getRequest(131);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestId) {
        if (requestId == 131) {
            try {
                // token, userType and userId are fields of the parent class, not set in this
                // class.
                return service.isBindingPayment(token, userType, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(service, requestId);
    }
    @Override
    public void putNetSuccessMethod(String data, int requestId) {
        super.putNetSuccessMethod(data, requestId);
        if (requestId == 131) {
            try {
                // Parsing comes before saving, so a reply that fails to parse is never cached.
                bindingBean = JSON.parseObject(data, BindingBean.class);
                preferencesUtils.setStringValue(Api.IS_BINDING_PAYMENT, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty here, so confirming the draft prompt neither saves nor finishes unless a subclass
     * overrides it.
     */
    public void doSavaDraft(){

    }
    @Override
    public void onBackPressed() {
        try {
            if (editArticleState == 1) {
                BasisDialogUtils.build(mActivity, "", "是否要放弃编辑?", "取消", "放弃", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).show();
            } else {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
