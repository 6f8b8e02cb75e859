/*
 * Lets the user rename a team. The current name and team id come from the launching Intent's
 * extras, and the name is shown in an editable field with a clear icon that is visible only while
 * the field has text. Tapping complete trims the text and passes request code judge145 to
 * getRequest. getApiServiceMethod maps that same code to manageProTeam with the stored token, team
 * id and tName, and the success and failure callbacks only act when they are handed that code. On
 * a result of 1 the screen sets result code 145, broadcasts the new name on EventBus and closes.
 */
package com.qn.millennium.activity.info;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ModTeamNameActivity extends BaseActivity {
    /**
     * Prefix put on every Logger line from this screen so its request logs can be told apart.
     */
    private String tag="ModTeamName";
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
    @BindView(R.id.etTName)
    EditText etTame;
    @BindView(R.id.imgTaskShut)
    ImageView imgTaskShut;
    /**
     * Text of the field as of the last change; it is only read to decide whether the clear icon is
     * shown.
     */
    private String isWorld;
    private Bundle mBundle;
    /**
     * Name passed in by the caller; it stays null when the Intent carries no extras.
     */
    private String teamName;
    /**
     * Stays 0 when the Intent has no extras, and manageProTeam then receives that 0.
     */
    private long teamId;
    /**
     * Trimmed name captured when complete is tapped. getApiServiceMethod sends this value, so it
     * must be set before getRequest is called.
     */
    private String tName;
    private String token;
    /**
     * fastjson turns a null body into the text null, so the response is compared against this to
     * skip an empty reply.
     */
    private String nullValue="null";
    private int judge145=145;//修改我的  — 修改团队名称接口

    @Override
    protected int getLayoutId() {
        // The status bar is styled here, before the layout id is returned. On API 23 and above the
        // light-status-bar flag draws dark icons so they stay visible on the white bar, and the
        // layout-fullscreen flag lets the content extend under the bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            //设置状态栏颜色及字体颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_mod_team_name;
    }

    @Override
    protected void initValues() {
        // The token is read from preferences once, so a token stored later is not seen by this
        // screen.
        token=preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.revise_team_name));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.complete));
    }

    @Override
    protected void initData() {
        mBundle=getIntent().getExtras();
        if (mBundle != null){
            teamName=mBundle.getString("teamName");
            etTame.setText(teamName);
            teamId=mBundle.getLong("teamId");
        }
        // setText runs before the watcher is attached, so the preset name does not fire
        // onTextChanged and the clear icon keeps its layout visibility until the first edit.
        etTame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isWorld=s+"";
                // Example: deleting the last character leaves an empty string and hides the icon;
                // typing one character shows it again.
                if (StringUtils.isEmpty(isWorld) ){
                    imgTaskShut.setVisibility(View.GONE);
                }else {
                    imgTaskShut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.imgTaskShut, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.imgTaskShut:
                // Clearing the field fires the watcher, which then hides this same icon.
                etTame.setText("");
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // Because of the trim, a name made only of spaces becomes empty and gets the toast
                // instead of a request.
                tName=etTame.getText().toString().trim();
                if (!StringUtils.isEmpty(tName) ){
                    getRequest(judge145,Api.URL_BASE);
                }else {
                    showToast2("请编辑团队名称");
                }
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int judgeCode) {
        // Any other request code is passed on to the base implementation unchanged.
        if(judgeCode==judge145){
            return service.manageProTeam(token,teamId,tName);
        }else{
            return super.getApiServiceMethod(service, judgeCode);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int judgeCode) {
        super.putNetSuccessMethod(call, response, judgeCode);
        if (judgeCode == judge145){
            // Example: a null body serialises to the text null and is skipped by the check below;
            // a real body becomes JSON that is parsed into VeriCodeBean.
            String json=JSON.toJSONString(response.body());
            Logger.i(tag+"json==145>"+json);
            if (!StringUtils.isEmpty(json)&& !json.equals(nullValue)){
                VeriCodeBean veriCodeBean=JSON.parseObject(json,VeriCodeBean.class);
                // Only result 1 is handled; any other value leaves the screen open with no message
                // shown.
                int result=veriCodeBean.getResult();
                switch (result){
                    case 1:
                        closeKeyBoard();
                        // Result code 145 tells the launching screen that the rename succeeded.
                        setResult(145);
                        SendMsgContent content=new SendMsgContent();
                        content.msgType="modifyTeamName";
                        // The field is read again when the response arrives; tName holds the value
                        // that was actually sent.
                        content.content= etTame.getText().toString().trim();
                        EventBus.getDefault().post(content);
                        finish();
                        break;
                }
            }

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int judgeCode) {
        super.putNetFailureMethod(call, t, judgeCode);
        if (judgeCode == judge145){
            // Concatenating with an empty string calls the throwable's toString, which gives its
            // class and message for the log.
            String str="" +t;
            Logger.i(tag+"145"+str);
        }
    }
}
