/*
 * Confirmation step for sealing one task file. initValues copies the file, category, seal and
 * keyword values from the intent extras, and initData shows four of them. The confirm button sends
 * all of them with taskId and taskFileId in one request. The reply's msg is always shown, and the
 * screen closes only when result is 1, so a failed stamp can be retried from here.
 */
package com.qn.millennium.activity.signature;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Last step of sealing one task file: shows the file ("fileSigName") with the chosen category
 * ("sigType"), seal ("nameKe") and keyword ("noNameKe"), and on confirm asks the server to stamp
 * the seal at the keyword (212, signFileByKeyword).
 */
public class SignatureAttachmentActivity extends BaseActivity {
    /**
     * identification is sent to the server but never shown. All of these stay null when the intent
     * has no extras.
     */
    private String token, identification, fileSigName, sigType, noNameKe, nameKe;
    /**
     * 0 when the extras are missing or lack these keys.
     */
    private long taskFileId, taskId;
    private final int judge212 = 212;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_attachment;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            identification = bundle.getString("identification");
            fileSigName = bundle.getString("fileSigName");
            sigType = bundle.getString("sigType");
            noNameKe = bundle.getString("noNameKe");
            nameKe = bundle.getString("nameKe");
            taskFileId = bundle.getLong("taskFileId");
            taskId = bundle.getLong("taskId");
        }
        ((TextView) findViewById(R.id.tvTitle)).setText("签章");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tvSigFileName)).setText(fileSigName);
        ((TextView) findViewById(R.id.tvSigType)).setText(sigType);
        ((TextView) findViewById(R.id.tvSigSealName)).setText(nameKe);
        ((TextView) findViewById(R.id.tvSigKeyword)).setText(noNameKe);
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvSigConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts its own request.
                getRequest(judge212);
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge212) {
            // Argument order matters: token, taskId, taskFileId, identification, then category,
            // seal name and keyword.
            return service.signFileByKeyword(token, taskId, taskFileId, identification, sigType, nameKe, noNameKe);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge212) {
            ResultsBean bean = JSON.parseObject(JSON.toJSONString(response.body()), ResultsBean.class);
            // A body that parses to nothing shows no toast and keeps the screen open.
            if (bean != null) {
                showToast(bean.getMsg());
                if (bean.getResult() == 1) {
                    finish();
                }
            }
        }
    }
}
