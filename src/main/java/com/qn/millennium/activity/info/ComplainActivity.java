/*
 * Lets the user type a complaint and submit it. The button trims the text, rejects an empty one
 * with a toast, and otherwise asks the base activity to run request 146. The base activity obtains
 * the call from getApiServiceMethod and hands the reply to putNetSuccessMethod. That method closes
 * the screen on result 1 or shows the server's message.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Complaint about a chat partner, opened from the chat settings: the reason is typed in and sent
 * with request 146.
 */
public class ComplainActivity extends BaseActivity {
    private EditText etComplain;
    /**
     * content is written by the button just before getRequest, so getApiServiceMethod sends the
     * text as it was at that click.
     */
    private String token, content;
    private final int judge146 = 146;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initValues() {
        // Read once when the screen starts; every submit uses this value.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        ((TextView) findViewById(R.id.tvTitle)).setText("投诉");
        etComplain = findViewById(R.id.etComplain);
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnComplain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first so input of only spaces counts as empty, e.g. "   " becomes "".
                content = etComplain.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showToast("请输入投诉内容");
                } else {
                    getRequest(judge146);
                }
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge146) {
            return service.complain(token, content);
        }
        // Other tags go to the base class so its own requests still work.
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge146) {
            // The generic body is serialized back to JSON and parsed as VeriCodeBean. A null bean
            // shows nothing and leaves the screen open.
            VeriCodeBean bean = JSON.parseObject(JSON.toJSONString(response.body()), VeriCodeBean.class);
            if (bean != null && bean.getResult() == 1) {
                showToast("投诉已提交");
                finish();
            } else if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }
}
