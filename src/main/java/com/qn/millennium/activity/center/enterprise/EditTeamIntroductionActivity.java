/*
 * Edits or deletes one existing team introduction entry. initData reads the entry id, department
 * name and profile from intent extras and prefills the two input fields. Save validates both
 * fields and starts request code 104; delete starts 105 with the id alone. The same two codes pick
 * the service call in getApiServiceMethod and the reply handling in the callbacks. A reply whose
 * message matches the expected success text sets a result code equal to the request code and
 * closes the screen.
 */
package com.qn.millennium.activity.center.enterprise;

import android.os.Build;
import android.os.Bundle;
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

/**
 * 编辑团队介绍
 */
public class EditTeamIntroductionActivity extends BaseActivity {
    private String tag = "AddTeamIntroduction";
    @BindView(R.id.rlback)
    RelativeLayout rlback;//返回
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;//返回键

    @BindView(R.id.tvTitle)
    TextView tvTitle;//标题

    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;//右侧按钮
    @BindView(R.id.tvAdd)
    TextView tvAdd;//右侧按钮文字

    @BindView(R.id.etDepart)
    EditText etDepart;//部门

    @BindView(R.id.etTeamIn)
    EditText etTeamIn;//团队介绍

    @BindView(R.id.tvDeleteIntro)
    TextView tvDeleteIntro;//删除团队介绍

    private String token;
    private long enterpriseUserId;
    private Bundle mBundle;
    /**
     * Request codes compared in the callbacks; onClick passes the same values as literals, so both
     * places must change together.
     */
    private int judge104 = 104;
    private int judge105 = 105;
    private String nullValue = "null";
    /**
     * Success is judged by exact equality of the server message with these texts.
     */
    private String delSuccess = "删除成功";
    private String modifySuccess = "修改成功";
    private long teamIntroId;

    /**
     * Filled from the extras, then overwritten by addTeamInt with the current input;
     * getApiServiceMethod sends whatever is here when code 104 runs.
     */
    private String teamName, teamProfile;


    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets a white status bar. On Android 6.0 and later it
        // also lays content under the status bar and requests dark status-bar icons.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_add_team_introduction;
    }

    @Override
    protected void initValues() {
        // The layout is named for adding, so the title, right-hand button label and delete button
        // are set here for editing.
        tvDeleteIntro.setVisibility(View.VISIBLE);

        tvTitle.setText(getResources().getString(R.string.edit_team_introduction));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

        token = preferencesUtils.getStringValue(Api.TOKEN);
        // Falls back to 0 when no user id is stored.
        enterpriseUserId = preferencesUtils.getLongValue(Api.USERID, 0L);

    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Bundle.getLong returns 0 if the key is missing, and that id would still be sent on
            // save or delete.
            teamIntroId = mBundle.getLong("teamIntroId");//团队ID

            teamName = mBundle.getString("teamName");
            etDepart.setText(teamName);
            teamProfile = mBundle.getString("teamProfile");
            etTeamIn.setText(teamProfile);

        }
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.rlAddRight, R.id.tvAdd, R.id.tvDeleteIntro})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:

                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:

                // 修改团队
                boolean valid = addTeamInt();
                if (valid) {
                    getRequest(104, Api.URL_BASE);
                }

                break;
            case R.id.tvDeleteIntro:
                // Delete skips validation; only the token and teamIntroId are sent.
                getRequest(105, Api.URL_BASE);
                break;
        }
    }

    //校验输入
    private boolean addTeamInt() {
        // Only emptiness is checked here. For example, a blank department stops at the first check
        // and the profile is never tested.
        teamName = etDepart.getText().toString();
        teamProfile = etTeamIn.getText().toString();
        if (StringUtils.isEmpty(teamName)) {
            showToast("请输入50字以内部门名称");
            return false;
        }
        if (StringUtils.isEmpty(teamProfile)) {
            showToast("请输入1000字以内团队介绍");
            return false;
        }

        return true;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int request) {//调用接口
        if (request == judge104) {
            return apiService.teamIntrModify(token, teamIntroId, teamName, teamProfile, enterpriseUserId);
        } else if (request == judge105) {
            return apiService.teamIntrDelete(token, teamIntroId);
        }
        // Any other request code is left to the base class.
        return super.getApiServiceMethod(apiService, request);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int request) {//返回结果成功
        super.putNetSuccessMethod(call, response, request);
        if (request == judge104) {
            // A null body serializes to the text null, which is skipped below along with empty
            // output, so nothing is shown in that case.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json104==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean nickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = nickBean.getMsg();
                // Any message other than the exact success text is shown, and the screen stays
                // open for another try.
                if (msg.equals(modifySuccess)) {
                    showToast(msg);
                    // The result code equals the request code, so the caller can tell an edit
                    // (104) from a delete (105).
                    setResult(104);

                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }
        if (request == judge105) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json105==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean nickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = nickBean.getMsg();
                if (msg.equals(delSuccess)) {
                    showToast(msg);
                    setResult(105);

                    closeKeyBoard();
                    finish();

                } else {
                    showToast(msg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int request) {//调用接口失败
        // Failures are only logged here, after whatever the base class does; the screen stays
        // open.
        super.putNetFailureMethod(call, t, request);
        if (request == judge104) {
            Logger.i(tag + "104" + t);
        }
        if (request == judge105) {
            Logger.i(tag + "105" + t);
        }
    }

}
