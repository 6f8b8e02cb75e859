/*
 * Sends the user's feedback text together with the stored token, and closes the screen once the
 * server accepts it. Views and clicks are bound through ButterKnife annotations. The submit click
 * rejects blank text and otherwise starts the judgeFeedback request, for which getApiServiceMethod
 * builds the addFeedback call.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.alibaba.fastjson.JSON;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 意见反馈: the text of et_feedback is sent with addFeedback; mShadowLayout submits.
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_feedback)
    TextView et_feedback;

    private String token;
    private final int judgeFeedback = 2001;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initValues() {
        // Read once when the screen starts; addFeedback sends this value.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("意见反馈");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.mShadowLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.mShadowLayout:
                // Whitespace-only text counts as empty.
                if (et_feedback.getText().toString().trim().isEmpty()) {
                    showToast("请输入反馈内容");
                } else {
                    getRequest(judgeFeedback, Api.URL_BASE);
                }
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int taskId) {
        if (taskId == judgeFeedback) {
            // The text is read again when the call is built and trimmed the same way as in the
            // check.
            return apiService.addFeedback(token, et_feedback.getText().toString().trim());
        }
        return super.getApiServiceMethod(apiService, taskId);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int taskId) {
        super.putNetSuccessMethod(call, response, taskId);
        if (taskId == judgeFeedback) {
            VeriCodeBean bean = JSON.parseObject(JSON.toJSONString(response.body()), VeriCodeBean.class);
            // A result of 1 closes the screen. Any other result shows the server message and
            // leaves the text in place for another try. A null bean shows nothing.
            if (bean != null && bean.getResult() == 1) {
                showToast("提交成功, 感谢您的反馈");
                finish();
            } else if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }
}
