/*
 * Sends a friend request with a greeting the user can edit. initValues reads the target's type, ID
 * and name. initData fills the greeting using the stored nickname and makes the send button issue
 * request 32, which getApiServiceMethod turns into an addUserFriend call carrying the trimmed
 * text. A reply with result 1 closes the keyboard and the page, and any other result only shows
 * the message.
 */
package com.qn.millennium.activity.mail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * Sends a friend request to a person or enterprise ("friendType", "friendId", "nickName") with a
 * short greeting; the server passes it on to the other side as an "addFriend" message.
 */
public class FriendVerificationActivity extends BaseActivity {
    private EditText etVerification;
    private String token, nickName;
    private int friendType;
    private long friendId;
    /**
     * This tag ties the send button to its call and to its reply.
     */
    private final int judge32 = 32;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_verification;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        Bundle bundle = getIntent().getExtras();
        // Without extras the type and ID stay 0 and the name stays null.
        if (bundle != null) {
            nickName = bundle.getString("nickName");
            friendType = bundle.getInt("friendType");
            friendId = bundle.getLong("friendId");
        }
        etVerification = findViewById(R.id.etVerification);
        ((TextView) findViewById(R.id.tvTitle)).setText("好友验证");
    }

    @Override
    protected void initData() {
        // The default greeting is fixed text followed by the stored nickname. The user may edit it
        // or clear it before sending.
        etVerification.setText("你好，我是" + preferencesUtils.getStringValue(Api.NICKNAME));
        ((TextView) findViewById(R.id.tvVerificationName)).setText(nickName);
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvSendVerification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request.
                getRequest(judge32);
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge32) {
            // The text is read when the call is built, so whatever is in the field at the tap is
            // what gets sent. An empty field sends an empty string.
            return service.addUserFriend(token, friendType, friendId, etVerification.getText().toString().trim());
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge32) {
            ResultsBean bean = JSON.parseObject(JSON.toJSONString(response.body()), ResultsBean.class);
            // A body that parses to null shows nothing and keeps the page open.
            if (bean != null) {
                showToast(bean.getMsg());
                if (bean.getResult() == 1) {
                    closeKeyBoard();
                    finish();
                }
            }
        }
    }
}
