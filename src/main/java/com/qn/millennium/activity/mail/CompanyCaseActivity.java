/*
 * Shows one enterprise's case entries in a grid, or an empty-state text when there are none.
 * initValues reads the token and the enterprise ID and finds the views. initData wires the back
 * button and sends request 47, getApiServiceMethod turns that tag into the companyCaseList call,
 * and putNetSuccessMethod fills the grid from the reply.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.adapter.CompanyCaseAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CompanyCaseBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The case works of an enterprise ("enterpriseUserId"), read only. Result 0 means there are
 * entries, 1 none (as in OtherEnterBoothActivity).
 */
public class CompanyCaseActivity extends BaseActivity {
    private GridView gridCompanyCase;
    private TextView tvCompanyCaseEmpty;
    private String token;
    private long enterpriseUserId;
    /**
     * This tag links the request sent in initData to its call and to its reply handling.
     */
    private final int caseRequest = 47;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_case;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // A missing extra gives 0, and that 0 is still sent to the server.
        enterpriseUserId = getIntent().getLongExtra("enterpriseUserId", 0);
        gridCompanyCase = findViewById(R.id.gridCompanyCase);
        tvCompanyCaseEmpty = findViewById(R.id.tvCompanyCaseEmpty);
        ((TextView) findViewById(R.id.tvTitle)).setText("企业案例");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getRequest(caseRequest);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == caseRequest) {
            return service.companyCaseList(token, enterpriseUserId);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == caseRequest) {
            // The untyped body is written back to JSON text and then parsed again as the bean
            // type.
            CompanyCaseBean bean = JSON.parseObject(JSON.toJSONString(response.body()), CompanyCaseBean.class);
            // The grid is filled only when result is 0 and data is present. Any other reply,
            // including one that parses to null, shows the empty text. An empty data list still
            // counts as present, so the empty text is hidden and the grid shows no cells.
            boolean has = bean != null && bean.getResult() == 0 && bean.getData() != null;
            tvCompanyCaseEmpty.setVisibility(has ? View.GONE : View.VISIBLE);
            if (has) {
                gridCompanyCase.setAdapter(new CompanyCaseAdapter(bean.getData(), this));
            }
        }
    }
}
