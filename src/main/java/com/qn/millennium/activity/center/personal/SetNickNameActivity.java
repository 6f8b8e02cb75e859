/*
 * Lets the user change their nickname. The save button checks the trimmed text from the edit field
 * and, if it is 1 to 10 characters long, starts network task 62 with the token, user id and
 * nickname. A success result shows the server message, hides the keyboard, sets result code 62 and
 * closes the screen. A non-success result only shows a toast, and a network failure is only
 * logged. The nickname is held in a field between the click and getApiServiceMethod, which reads
 * it when the request is built.
 */
package com.qn.millennium.activity.center.personal;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/*
    设置昵称
 */
public class SetNickNameActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.etSetNickName)
    EditText etSetNickName;
    private String tag = "SetNickNameActivity";
    private String nullValue = "null";
    private String token;
    private long userId;
    /**
     * Task id used both to start the request and to pick out its response and failure in the
     * handlers.
     */
    private int joggle62 = 62;
    /**
     * Inclusive length bounds for the trimmed nickname.
     */
    private int judge1 = 1;
    private int judge10 = 10;
    private String nickName;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.set_nick));
        // The right-hand header area is made visible and labelled as the save action.
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

    }

    @Override
    protected void initData() {
        // Falls back to a user id of 0 when none is stored.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID, 0);

    }


    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // Trimmed before the check, so "  ab  " is saved as "ab" and input made only of
                // spaces counts as empty.
                nickName = etSetNickName.getText().toString().trim();
                // Length counts UTF-16 chars: "abcdefghijk" (11) is rejected and "abcdefghij" (10)
                // passes; a rejected name shows the hint and sends nothing.
                if (StringUtils.isEmpty(nickName) || (nickName.length() < judge1) || (nickName.length() > judge10)) {
                    showToast2("请输入1-10字符以内的昵称");
                    break;
                }
                // nickName must be assigned before this call, because getApiServiceMethod reads
                // the field when it builds request 62.
                getRequest(62, Api.URL_BASE);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int taskId) {
        if (taskId == joggle62) {
            return apiService.modifyTheNickname(token, userId, nickName);
        }

        return super.getApiServiceMethod(apiService, taskId);
    }


    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == joggle62) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json62==>" + json);
            // Skips parsing when the serialized body is empty or the literal "null".
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean bean = JSON.parseObject(json, ModifyNickBean.class);
                int result = bean.getResult();
                String msg = bean.getMsg();
                if (result == 1) {
                    showToast2(msg);
                    closeKeyBoard();
                    // Result code 62 lets the calling screen tell that a nickname was saved.
                    setResult(62);
                    finish();
                } else {
                    showToast(msg);
                }

            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == joggle62) {
            String constant = t + "";
            Logger.i(tag + constant);
        }
    }
}
