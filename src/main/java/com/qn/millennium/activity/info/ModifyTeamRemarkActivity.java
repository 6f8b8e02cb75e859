/*
 * Edits a team's remark text. The team id and current remark come from the Intent extras in
 * initValues, and the field shows a clear icon only while it is non-empty. Tapping complete passes
 * judge152 to getRequest. getApiServiceMethod maps that code to setTeamRemark with the token, team
 * id and teamRemark, and the success and failure callbacks only act for that code. The server
 * message is shown as a toast for results 0, 1 and 2; only 1 also sets result code 145 and closes
 * the screen.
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
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ModifyTeamRemarkActivity extends BaseActivity {
    private String tag = "ModifyTeamRemark";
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
    @BindView(R.id.etModTeamRemark)
    EditText etModTeamRemark;
    @BindView(R.id.imgTaskShut)
    ImageView imgTaskShut;
    private String isWorld;
    private Bundle mBundle;
    /**
     * Stays 0 if the Intent has no extras, and that 0 is then sent to setTeamRemark.
     */
    private long teamId;
    /**
     * Starts as the remark passed in, then is overwritten with the field's text when complete is
     * tapped; the later value is the one that gets sent.
     */
    private String teamRemark;
    private String token;
    /**
     * Request code shared by getRequest, getApiServiceMethod and both callbacks to identify the
     * remark update.
     */
    private int judge152 = 152;
    /**
     * fastjson writes a null body as the text null, and this value is compared against it so an
     * empty reply is ignored.
     */
    private String nullValue = "null";

    @Override
    protected int getLayoutId() {
        // Styles the status bar before the layout id is returned; from API 23 the light-status-bar
        // flag keeps the icons dark on the white bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏颜色及字体颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_modify_team_remark;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.modify_team_nick));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.complete));
        // The extras are read here rather than in initData. A missing bundle leaves teamId at 0
        // and the field at its layout text.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            teamId = mBundle.getLong("teamId");
            // The empty-string default keeps null out of setText when the bundle exists but has no
            // teamRemark key.
            teamRemark = mBundle.getString("teamRemark", "");
            etModTeamRemark.setText(teamRemark);
        }
    }

    @Override
    protected void initData() {
        etModTeamRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isWorld = s + "";
                // Example: an empty field hides the clear icon, and any text at all, even one
                // space, shows it.
                if (StringUtils.isEmpty(isWorld)) {
                    imgTaskShut.setVisibility(View.GONE);
                } else {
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
                // Setting empty text fires the watcher, which hides the icon that was just tapped.
                etModTeamRemark.setText("");
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // The text is not trimmed, so leading and trailing spaces are sent as typed.
                teamRemark = etModTeamRemark.getText().toString();
                if (!StringUtils.isEmpty(teamRemark)) {
                    getRequest(judge152, Api.URL_BASE);
                } else {
                    showToast2("请编辑团队昵称");
                }
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int judgeCode) {
        // Other codes fall through to the base class.
        if (judgeCode == judge152) {
            return service.setTeamRemark(token, teamId, teamRemark);
        } else {
            return super.getApiServiceMethod(service, judgeCode);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int judgeCode) {
        super.putNetSuccessMethod(call, response, judgeCode);
        if (judgeCode == judge152) {
            // Example: a null body becomes the text null and is skipped; otherwise the JSON is
            // parsed for result and msg.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==152>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                int result = veriCodeBean.getResult();
                String msg = veriCodeBean.getMsg();
                switch (result) {
                    // Results 0 and 2 only show the server message and keep the screen open for
                    // another try.
                    case 0:
                        showToast2(msg);
                        break;
                    case 1:
                        showToast2(msg);
                        closeKeyBoard();
                        // This screen uses the same result code 145 as the team name screen.
                        setResult(145);
                        finish();

                        break;
                    case 2:
                        showToast2(msg);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int judgeCode) {
        super.putNetFailureMethod(call, t, judgeCode);
        if (judgeCode == judge152) {
            // The throwable's toString, which gives its class and message, is logged under the 152
            // code.
            String str = "" + t;
            Logger.i(tag + "152" + str);
        }
    }
}
