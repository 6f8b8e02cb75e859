/*
 * Asks the user to confirm or cancel a login started by scanning a QR code. It sends request 411
 * with the user token, mCommonRequestBean.code and an operation of 3 for confirm or 2 for cancel.
 * A successful request closes the screen. Back does not close the screen directly: it sends the
 * cancel operation and sets doBackState, so the screen closes once that request returns, whether
 * it succeeds or fails.
 */
package com.qn.millennium.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description:扫码确认登录
 */

public class ScanConfirmLoginActivity extends BaseSimpleActivity {

    @BindView(R.id.tv_scan_confirm_login_confirm)
    TextView tvScanConfirmLoginConfirm;
    /**
     * Set only by onBackPressed; while it is false, a failed confirm or cancel leaves the screen
     * open.
     */
    private boolean doBackState = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_confirm_login;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("确认登录");
    }

    @Override
    @OnClick({R.id.tv_scan_confirm_login_confirm, R.id.tv_scan_confirm_login_cancle})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int vId) {
        super.onClick(vId);
        switch (vId) {
            case R.id.tv_scan_confirm_login_cancle://取消登录
                mCommonRequestBean.operation = 2;
                getRequestLibrarySingle(411);
                break;
            case R.id.tv_scan_confirm_login_confirm://确认登录
                mCommonRequestBean.operation = 3;
                getRequestLibrarySingle(411);
                break;
            default:
                break;
        }
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService jsonApi, int method) {
        if (method == 411) {//扫码登录确认
            return jsonApi.operationQrCode(token, mCommonRequestBean.code, mCommonRequestBean.operation);
        }
        return super.getApiServiceMethod(jsonApi, method);
    }


    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        super.putNetSuccessMethod(call, response, method);
        if (method == 411 && doBackState) {
            this.finish();
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        super.putNetFailureMethod(call, t, method);
        // Finishing on failure only after back was pressed lets the user leave even when the
        // cancel request cannot reach the server.
        if (method == 411 && doBackState) {
            this.finish();
        }
    }

    @Override
    public void doNetSuccess(String result, int method,CommonBean commonBean) {
        super.doNetSuccess(result,method,commonBean);
        if (method == 411) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen stays until request 411 returns.
        doBackState = true;
        mCommonRequestBean.operation = 2;
        getRequestLibrarySingle(411);
    }

}
