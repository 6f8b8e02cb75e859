/*
 * Screen where an enterprise user enters a department name and a team introduction and saves them.
 * initValues sets the title and save text and reads the token and user id from preferences. A tap
 * on the save area runs addTeamInt, which copies both texts into fields and starts request 103
 * only if neither is empty. getApiServiceMethod then builds that call from the copied fields.
 * putNetSuccessMethod closes the screen with result code 103 only when the server answers with the
 * success message.
 */
package com.qn.millennium.activity.center.enterprise;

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

public class AddTeamIntroductionActivity extends BaseActivity {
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
    @BindView(R.id.etDepart)
    EditText etDepart;
    @BindView(R.id.etTeamIn)
    EditText etTeamIn;

    /**
     * Filled by addTeamInt just before request 103 and read by getApiServiceMethod, so validation
     * must run before the request is built.
     */
    private String teamName;
    private String teamProfile;
    /**
     * Read from preferences in initValues; it is 0 when no user id is stored.
     */
    private long enterpriseUserId;

    private String token;

    private String tag="AddTeamIntroduction";
    private String nullValue="null";
    /**
     * Server message that marks a successful add. Any other message is only shown as a toast and
     * the screen stays open.
     */
    private String addSuccess="添加成功";

    /**
     * Request code shared by getRequest, getApiServiceMethod and both result callbacks to pick out
     * this screen's call.
     */
    private int judge103=103;

    @Override
    protected int getLayoutId() {
        // 修改状态栏
        setTranslucentStatus(R.color.white);
        //设置状态栏字体颜色白底黑字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag exists only from API 23. Older devices keep just the
            // translucent white bar set above, without dark status-bar text.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_add_team_introduction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.add_team_introduction));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

        token = preferencesUtils.getStringValue(Api.TOKEN);
        enterpriseUserId=preferencesUtils.getLongValue(Api.USERID,0L);

    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            // No break here: a tap on the right-hand area falls through to the same save path as a
            // tap on the save text.
            case R.id.rlAddRight:
                //添加部门信息
            case R.id.tvAdd:
                if (addTeamInt()){
                    getRequest(judge103, Api.URL_BASE);
                }
                break;
        }
    }

    /**
     * 部门名称与团队介绍非空判断
     */
    private boolean addTeamInt() {
        // Both fields are overwritten on every save tap, so the request always carries the latest
        // text even if an earlier attempt failed validation.
        teamName=etDepart.getText().toString();
        teamProfile=etTeamIn.getText().toString();

        if (StringUtils.isEmpty(teamName)){
            showToast("请输入50字以内部门名称");
            return false;
        }
        if (StringUtils.isEmpty(teamProfile)){
            showToast("请输入1000字以内团队介绍");
            return false;
        }
        return true;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int api) {
        if (api==judge103){
            //添加团队介绍
            return apiService.teamIntrAdd(token, teamName, teamProfile, enterpriseUserId);
        }
        return super.getApiServiceMethod(apiService, api);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int api) {
        super.putNetSuccessMethod(call, response, api);
        String json;
        if (api == judge103) {
            // The response body is turned back into a JSON string and parsed into ModifyNickBean.
            // A null body becomes the text "null", which the check below treats as no reply,
            // returning without any message.
            json = JSON.toJSONString(response.body());
            Logger.i(tag+"json103==>"+json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
            String msg = modifyNickBean.getMsg();
            if (msg.equals(addSuccess)){
                showToast(msg);
                closeKeyBoard();
                // Uses the same value as the request code and passes it back to the calling screen
                // as the activity result.
                setResult(103);
                finish();
            }else {
                showToast(msg);
            }

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int api) {
        super.putNetFailureMethod(call, t, api);
        String json;
        if (api == judge103) {
            // Failures for request 103 are only logged here, using the throwable's string form.
            json = t + "";
            Logger.i(tag+"103"+ json);
        }
    }



}
