/*
 * Joins a scanned team on request: initData reads the team's number, name and picture from the
 * extras, and a tap on either group-chat view sends request 147 with the stored token and team
 * number. The reply decides the outcome: result 1 shows a toast and closes, while any other
 * readable reply shows the server's message and keeps the screen open for another try.
 */
package com.qn.millennium.activity.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Shown after scanning a team's QR code when the user is not yet a member: the team's name and
 * picture ("teamName", "teamPortrait", "teamNum") and a button that joins the team (request 147).
 */
public class TeamScansAfterActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAfterScans)
    CircleImageView imgAfterScans;
    @BindView(R.id.tvGroupChat)
    TextView tvGroupChat;
    @BindView(R.id.rlGroupChat)
    RelativeLayout rlGroupChat;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    /**
     * teamNum is set in initData and read when request 147 is built; it stays null when the screen
     * opens without extras.
     */
    private String token, teamNum;
    private final int judge147 = 147;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_scans_after;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // The title bar is blanked; the team's name appears in tvGroupName instead.
        tvTitle.setText("");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is shown and teamNum stays null.
        if (bundle == null) {
            return;
        }
        teamNum = bundle.getString("teamNum");
        tvGroupName.setText(bundle.getString("teamName"));
        String[] teamPortrait = bundle.getStringArray("teamPortrait");
        // Only the first picture is loaded, prefixed with Api.URL_BASE as a path on the server;
        // the default avatar shows while loading and on failure, and without a picture the
        // layout's own image stays.
        if (teamPortrait != null && teamPortrait.length > 0) {
            Glide.with(this).load(Api.URL_BASE + teamPortrait[0])
                    .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(imgAfterScans);
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvGroupChat, R.id.rlGroupChat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.tvGroupChat:
            case R.id.rlGroupChat:
                // Both the label and its row join, so the whole row works as the button.
                getRequest(judge147);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge147) {
            return service.joinTeamByQrCode(token, teamNum);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge147) {
            VeriCodeBean bean = JSON.parseObject(JSON.toJSONString(response.body()), VeriCodeBean.class);
            if (bean != null && bean.getResult() == 1) {
                showToast("已加入团队");
                finish();
            } else if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }
}
