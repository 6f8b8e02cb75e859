/*
 * Shows one enterprise's team entries in a list, or an empty-state text when there are none.
 * initValues reads the token and the enterprise ID from the intent. initData wires the back button
 * and sends request 46, getApiServiceMethod maps that tag to teamIntrList, and putNetSuccessMethod
 * fills the list from the reply.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.adapter.OtherTeamAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.OurTeamBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The team introduction of an enterprise ("enterpriseUserId"), read only. Result 0 means there
 * are entries, 1 none (as in OtherEnterBoothActivity).
 */
public class OurTeamActivity extends BaseActivity {
    private ListView listOurTeam;
    private TextView tvOurTeamEmpty;
    private String token;
    private long enterpriseUserId;
    /**
     * This tag ties the request sent in initData to its call and to its reply.
     */
    private final int teamRequest = 46;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_our_team;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // A missing extra gives 0, and that 0 is still sent.
        enterpriseUserId = getIntent().getLongExtra("enterpriseUserId", 0);
        listOurTeam = findViewById(R.id.listOurTeam);
        tvOurTeamEmpty = findViewById(R.id.tvOurTeamEmpty);
        ((TextView) findViewById(R.id.tvTitle)).setText("团队介绍");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getRequest(teamRequest);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == teamRequest) {
            return service.teamIntrList(token, enterpriseUserId);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == teamRequest) {
            // The body is turned into JSON text and then parsed again as the bean.
            OurTeamBean bean = JSON.parseObject(JSON.toJSONString(response.body()), OurTeamBean.class);
            // Only result 0 with data fills the list. Any other reply leaves the list as it was
            // and shows the empty text. An empty data list hides the empty text and shows no rows.
            boolean has = bean != null && bean.getResult() == 0 && bean.getData() != null;
            tvOurTeamEmpty.setVisibility(has ? View.GONE : View.VISIBLE);
            if (has) {
                listOurTeam.setAdapter(new OtherTeamAdapter(bean.getData(), this));
            }
        }
    }
}
