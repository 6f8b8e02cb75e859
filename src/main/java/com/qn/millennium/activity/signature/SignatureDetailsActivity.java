/*
 * Seal detail screen. It loads the whole seal list (tag 205) and fills the name and picture from
 * the entry whose id equals sealId. If no entry matches, or the list is missing, the views keep
 * their layout defaults.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.signature.AllSealsBean;
import com.qn.millennium.bean.signature.AllSealsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One seal ("sealId"): its picture and name. The seal is looked up in the user's seal list
 * (205, selectAllSeal), as the seal screens that open this one load it.
 */
public class SignatureDetailsActivity extends BaseActivity {
    /**
     * 0 when the extra is missing, which then matches only a seal whose id is 0.
     */
    private long sealId;
    private final int judge205 = 205;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_details;
    }

    @Override
    protected void initValues() {
        sealId = getIntent().getLongExtra("sealId", 0);
        ((TextView) findViewById(R.id.tvTitle)).setText("印章详情");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sent once when the screen opens; there is no refresh.
        getRequest(judge205);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge205) {
            return service.selectAllSeal(preferencesUtils.getStringValue(Api.TOKEN));
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge205) {
            AllSealsBean bean = JSON.parseObject(JSON.toJSONString(response.body()), AllSealsBean.class);
            if (bean == null || bean.getData() == null) {
                return;
            }
            // The loop does not stop at the first match, so with duplicate ids the last matching
            // seal is shown.
            for (AllSealsReturnBean seal : bean.getData()) {
                if (seal.getId() == sealId) {
                    ((TextView) findViewById(R.id.tvSealDetailName)).setText(seal.getSealName());
                    // The seal path is prefixed with Api.URL_BASE, so a path upload/s.png loads
                    // from URL_BASE followed by upload/s.png.
                    Glide.with(this).load(Api.URL_BASE + seal.getSealPath()).into((ImageView) findViewById(R.id.imgSealDetail));
                }
            }
        }
    }
}
