/*
 * Team chat settings screen: loads the member list with request 51 into a grid, removes a member
 * with request 146, and opens the sub-screens for members, name, nickname, notice and chat-history
 * search. Both requests start with getRequest(tag); getApiServiceMethod picks the call for that
 * tag and putNetSuccessMethod handles the reply under the same tag. The list is fetched again
 * after every return from a sub-screen opened with request 145 and after every successful removal.
 * The nickname switch is only kept in a field and reported to the caller when the screen closes.
 */
package com.qn.millennium.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.adapter.TeamGridViewAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ProjectBean;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Team chat settings: the members ("teamId", "teamName"), the search in the chat history and the
 * group-nickname switch ("isDisplayNickname"). Closing returns result 99 with "isDisplayNickname";
 * a picked search hit is passed on with result 252.
 */
public class TeamDetailsActivity extends BaseActivity {
    private GridView gridViewTeam;
    private TextView tvTeamName;
    /**
     * teamRemark starts empty and is refilled from each member-list reply, so the sub-screens get
     * "" rather than null before the first reply arrives.
     */
    private String token, userAcc, teamName, toAcc, teamRemark = "";
    private long teamId;
    private boolean isDisplayNickname;
    /**
     * Request tags: 51 fetches the members and the team's remark, 146 removes the member held in
     * partakeId.
     */
    private final int judge51 = 51;
    private final int judge146 = 146;
    /**
     * The member chosen for removal; the delete badge sets it just before request 146, whose call
     * is built from it in getApiServiceMethod.
     */
    private long partakeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_details;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userAcc = preferencesUtils.getStringValue(Api.USERACCOUNT);
        Bundle bundle = getIntent().getExtras();
        // Without extras teamId stays 0 and the names stay null, and initData still runs with
        // those values.
        if (bundle != null) {
            teamId = bundle.getLong("teamId");
            teamName = bundle.getString("teamName");
            toAcc = bundle.getString("toAcc");
            isDisplayNickname = bundle.getBoolean("isDisplayNickname");
        }
        gridViewTeam = findViewById(R.id.gridViewTeam);
        tvTeamName = findViewById(R.id.tvTeamName);
        ((TextView) findViewById(R.id.tvTitle)).setText("聊天信息");
    }

    @Override
    protected void initData() {
        tvTeamName.setText(teamName);
        CheckBox cbDisplayNickname = findViewById(R.id.cbDisplayNickname);
        // The starting state is set before the listener exists, so only the user's taps change
        // isDisplayNickname.
        cbDisplayNickname.setChecked(isDisplayNickname);
        cbDisplayNickname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Kept only in this field; nothing is sent to the server here, and the caller
                // learns the value from result 99.
                isDisplayNickname = isChecked;
            }
        });
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed instead of finish makes the back row also return
                // result 99 with the switch state.
                onBackPressed();
            }
        });
        findViewById(R.id.rlFindChatRecords).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("teamId", teamId);
                bundle.putString("toAcc", toAcc);
                // Request 252 is the search screen; a hit comes back with RESULT_OK and is
                // forwarded in onActivityResult.
                openActivityForResult(FindChatRecordsActivity.class, 252, bundle);
            }
        });
        openOnClick(R.id.rlTeamMembers, TeamMemberActivity.class);
        openOnClick(R.id.rlTeamName, ModTeamNameActivity.class);
        openOnClick(R.id.rlTeamRemark, ModifyTeamRemarkActivity.class);
        openOnClick(R.id.rlTeamNotice, TeamNoticeActivity.class);
        // The members are fetched on every open; the grid stays empty until the reply arrives.
        getRequest(judge51);
    }

    /** The member list, the team's name, the user's nickname in it and the notice open on their rows. */
    private void openOnClick(int rowId, final Class<?> screen) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("teamId", teamId);
                bundle.putString("teamName", teamName);
                bundle.putString("teamRemark", teamRemark);
                // All four rows share request code 145, and on its return onActivityResult fetches
                // the list again whatever the result code, so a rename or removal done there shows
                // up here.
                openActivityForResult(screen, 145, bundle);
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge51) {
            return service.noticeUser(token, teamId);
        } else if (tag == judge146) {
            return service.outTeam(token, partakeId);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge51) {
            ProjectBean bean = JSON.parseObject(JSON.toJSONString(response.body()), ProjectBean.class);
            // Only a successful reply with at least one member rebuilds the grid; otherwise the
            // previous grid and name stay as they were.
            if (bean != null && bean.getResult() == 1 && bean.getData() != null && !bean.getData().isEmpty()) {
                // The first member of the list is the team's owner, as in TeamMemberActivity.
                teamRemark = bean.getTeamRemark() == null ? "" : bean.getTeamRemark();
                if (bean.getData().get(0).getCreater() != null && bean.getData().get(0).getCreater().getTeamName() != null) {
                    teamName = bean.getData().get(0).getCreater().getTeamName();
                    tvTeamName.setText(teamName);
                }
                // The adapter gets the text flag "是" only when the logged-in account equals the
                // first member's account, and "否" otherwise, including when userAcc is null.
                String owner = userAcc != null && userAcc.equals(bean.getData().get(0).getAccount()) ? "是" : "否";
                TeamGridViewAdapter adapter = new TeamGridViewAdapter(this, bean, bean.getData(), owner, teamId, teamName);
                // a member's delete badge removes them, as the members screen's grid does
                adapter.setOnDelClickListener(new TeamGridViewAdapter.OnDelClickListener() {
                    @Override
                    public void onDelClick(ImageView imgDelete, ProjectReturnBean member, int pos) {
                        // The id is stored in the field before the request because
                        // getApiServiceMethod reads it from there rather than receiving it as an
                        // argument.
                        partakeId = member.getPartakeId();
                        getRequest(judge146);
                    }
                });
                gridViewTeam.setAdapter(adapter);
            }
        } else if (tag == judge146) {
            VeriCodeBean bean = JSON.parseObject(JSON.toJSONString(response.body()), VeriCodeBean.class);
            if (bean != null && bean.getResult() == 1) {
                showToast2("删除成功");
                // After a removal the list is fetched again rather than edited in place, so the
                // grid mirrors the server's reply.
                getRequest(judge51);
            } else {
                showToast2("删除失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search hit with RESULT_OK is passed up, as result 252 with the hit's intent
        // unchanged, and this screen closes too so the chat screen receives it directly.
        if (requestCode == 252 && resultCode == Activity.RESULT_OK) {
            setResult(252, data);
            finish();
        } else if (requestCode == 145) {
            getRequest(judge51);
        }
    }

    @Override
    public void onBackPressed() {
        // The switch state is returned with result code 99 on every close, including the system
        // back key, whether or not it changed.
        Intent intent = new Intent();
        intent.putExtra("isDisplayNickname", isDisplayNickname);
        setResult(99, intent);
        super.onBackPressed();
    }
}
