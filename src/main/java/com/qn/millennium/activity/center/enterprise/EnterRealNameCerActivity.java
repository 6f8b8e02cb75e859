/*
 * Collects the business licence data for the first certification step. onClick fills the location
 * through a small dialog, the term through the date picker and the licence picture through the
 * album. It checks every field in turn and sends enterpriseVer with the picture as a multipart
 * part. On an answer with result 1 the screen moves on to LegalPersonActivity; any other answer
 * only shows its msg.
 */
package com.qn.millennium.activity.center.enterprise;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.BaseBoothEditActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 企业认证 step 1: the business licence (enterprise name, credit code, location and address,
 * business term, scope, picture of the licence), sent with enterpriseVer; then
 * LegalPersonActivity (extra enterCertification) takes the legal person.
 */
public class EnterRealNameCerActivity extends BaseBoothEditActivity {

    RelativeLayout rlback;
    ImageView imgBtnBack;
    TextView tvTitle;
    EditText etEnterName;
    EditText etCreditCode;
    TextView tvLocationLicense;
    EditText etSpecificAddress;
    LinearLayout llLocationLicense;
    RelativeLayout rlBusinessTerm;
    TextView tvBusinessTerm;
    EditText etBusinessScope;
    ImageView imgCopyBusinessLicense;
    RelativeLayout rlCopyBusinessLicense;
    ImageView imgBusinessLicense;
    TextView tvCenterNext;
    /** divider lines (only released by the binding) */
    View viewEnterName, viewCreditCode, viewSpecificAddress, viewBusinessScope;

    /**
     * Request code of the enterpriseVer call.
     */
    private final int submitRequest = 124;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_enter_real_name_cer;
    }

    @Override
    protected void initValues() {
        // Loads token and userId, which the submit call needs.
        super.initValues();
        tvTitle.setText("企业认证");
    }

    @Override
    protected void onPictureChosen() {
        // The preview row is shown only once a picture exists; showPicture with a null path falls
        // to pictureFile.
        rlCopyBusinessLicense.setVisibility(View.VISIBLE);
        showPicture(imgBusinessLicense, null);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.llLocationLicense:
                // A fresh EditText, prefilled with the current location, is the dialog's whole
                // content.
                final EditText input = new EditText(this);
                input.setText(text(tvLocationLicense));
                // Confirming copies the trimmed input into tvLocationLicense; 取消 closes the dialog
                // and leaves the location unchanged.
                new AlertDialog.Builder(this).setTitle("营业执照所在地").setView(input)
                        .setPositiveButton("确定", (dialog, which) -> tvLocationLicense.setText(text(input)))
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.rlBusinessTerm:
                pickDate(tvBusinessTerm);
                break;
            case R.id.imgCopyBusinessLicense:
            case R.id.rlCopyBusinessLicense:
                pickPicture();
                break;
            case R.id.tvCenterNext:
                // Only the first missing item is toasted, in form order: name, credit code,
                // location with address, term, scope, then the picture. The request starts only
                // when all are present.
                if (text(etEnterName).isEmpty()) {
                    showToast("请输入企业名称");
                } else if (text(etCreditCode).isEmpty()) {
                    showToast("请输入统一社会信用代码");
                } else if (text(tvLocationLicense).isEmpty() || text(etSpecificAddress).isEmpty()) {
                    showToast("请输入营业执照所在地及详细地址");
                } else if (text(tvBusinessTerm).isEmpty()) {
                    showToast("请选择营业期限");
                } else if (text(etBusinessScope).isEmpty()) {
                    showToast("请输入经营范围");
                } else if (pictureFile == null) {
                    showToast("请上传营业执照");
                } else {
                    getRequest(submitRequest, Api.URL_BASE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == submitRequest) {
            // Argument order matches enterpriseVer: token, userId, name, credit code, location,
            // address, term, scope, picture.
            return service.enterpriseVer(token, userId, text(etEnterName), text(etCreditCode), text(tvLocationLicense),
                    text(etSpecificAddress), text(tvBusinessTerm), text(etBusinessScope), picturePart("picture"));
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == submitRequest) {
            ModifyNickBean bean = JSON.parseObject(JSON.toJSONString(response.body()), ModifyNickBean.class);
            // Only result 1 counts as success; the msg is not compared, unlike finishOn.
            if (bean != null && bean.getResult() == 1) {
                Bundle bundle = new Bundle();
                // The extra enterCertification, set to its own name, goes along to
                // LegalPersonActivity.
                bundle.putString("enterCertification", "enterCertification");
                openActivity(LegalPersonActivity.class, bundle, true);
            } else if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }
}
