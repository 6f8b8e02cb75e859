/*
 * Shows one meeting's details and lets the user open its files, join it or cancel it. On start it
 * reads the meeting id and token, attaches one click listener to the back, files, enter and cancel
 * views, and sends request 136. getApiServiceMethod maps tag 136 or 135 to the matching service
 * call with that token and id. putNetSuccessMethod fills the four text views from the 136 reply,
 * or closes the screen after a successful 135. Subclasses turn off the action row by overriding
 * isComplete.
 */
package com.qn.millennium.activity.meet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A planned or running meeting ("meetingId"): theme, sponsor, start time and participants
 * (136, getMeetingDetail), its files (MillenniumFileActivity), entering the meeting room and
 * cancelling the meeting (135, cancelMeeting).
 */
public class NotStartMeetingDetailsActivity extends BaseActivity {
    private String token;
    private long meetingId;
    /**
     * Request tags passed to getRequest and handed back to getApiServiceMethod and
     * putNetSuccessMethod.
     */
    private final int judge135 = 135, judge136 = 136;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_details;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // Defaults to 0 when the caller sent no id, and the requests then go out with 0.
        meetingId = getIntent().getLongExtra("meetingId", 0);
        ((TextView) findViewById(R.id.tvTitle)).setText("会议详情");
    }

    /** Whether the meeting is over, which leaves only the details and files. */
    protected boolean isComplete() {
        return false;
    }

    @Override
    protected void initData() {
        View llMeetActions = findViewById(R.id.llMeetActions);
        // isComplete is read once here, so a subclass's override decides the row before any click
        // can arrive.
        llMeetActions.setVisibility(isComplete() ? View.GONE : View.VISIBLE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click gets a fresh bundle that carries the id to whichever screen opens.
                Bundle bundle = new Bundle();
                bundle.putLong("meetingId", meetingId);
                int id = v.getId();
                if (id == R.id.rlback) {
                    finish();
                } else if (id == R.id.rlMeetFiles) {
                    openActivity(MillenniumFileActivity.class, bundle, false);
                } else if (id == R.id.btnEnterMeet) {
                    // Joins as a non-caller with no accounts to call, unlike
                    // SponsorConferActivity, which passes true and a list of accounts.
                    bundle.putBoolean("isOffer", false);
                    bundle.putString("toAccounts", "");
                    openActivity(VideoFrequencyActivity.class, bundle, false);
                } else if (id == R.id.btnCancelMeet) {
                    getRequest(judge135);
                }
            }
        };
        for (int id : new int[]{R.id.rlback, R.id.rlMeetFiles, R.id.btnEnterMeet, R.id.btnCancelMeet}) {
            findViewById(id).setOnClickListener(listener);
        }
        getRequest(judge136);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge136) {
            return service.getMeetingDetail(token, meetingId);
        } else if (tag == judge135) {
            return service.cancelMeeting(token, meetingId);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        // Round-trips the body through a JSON string to get a JSONObject from whatever Retrofit
        // deserialized.
        JSONObject json = JSON.parseObject(JSON.toJSONString(response.body()));
        if (json == null) {
            return;
        }
        if (tag == judge136) {
            JSONObject data = json.getJSONObject("data");
            // Needs both a result of 1 and a data object; otherwise only the server message is
            // shown.
            if (json.getIntValue("result") != 1 || data == null) {
                showToast(json.getString("msg"));
                return;
            }
            ((TextView) findViewById(R.id.tvMeetTheme)).setText(data.getString("theme"));
            ((TextView) findViewById(R.id.tvMeetSponsor)).setText(data.getString("sponsorName"));
            ((TextView) findViewById(R.id.tvMeetTime)).setText(data.getString("startTime"));
            ((TextView) findViewById(R.id.tvMeetMembers)).setText(data.getString("memberNames"));
        } else if (tag == judge135) {
            // The message is shown either way, but the screen closes only on result 1.
            showToast(json.getString("msg"));
            if (json.getIntValue("result") == 1) {
                finish();
            }
        }
    }
}
