/*
 * Turns the old extras into the shape the parent works from. initData builds a SubjectReturnBean
 * around a DemandInfoBean that holds only the id and the states text. It writes the bean back as
 * the "data" extra before SubjectDetailsNewActivity's initData runs. The bid click is redirected
 * to BidMessageActivity with the same id.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.SubjectReturnBean;

/**
 * 项目详情 of the old subjects list (extras subjectId, states): the detail page of
 * SubjectDetailsNewActivity, whose bid button opens the old BidMessageActivity.
 */
public class SubjectDetailsActivity extends SubjectDetailsNewActivity {

    /**
     * Kept from initData for the bid click; it is 0 when the extras were missing.
     */
    private long subjectId;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subjectId = bundle.getLong("subjectId");
            DemandInfoBean demandInfo = new DemandInfoBean();
            demandInfo.setId(subjectId);
            SubjectReturnBean subject = new SubjectReturnBean();
            subject.setDemandInfo(demandInfo);
            subject.setStates(bundle.getString("states", ""));
            // Replaces the intent's "data" extra before super.initData runs; of the project, only
            // the id is set.
            getIntent().putExtra("data", JSON.toJSONString(subject));
        }
        super.initData();
    }

    @Override
    public void doCertificationClick(int resourceId) {
        // Only the two bid ids are handled, and the parent is never called, so other clicks do
        // nothing on this page.
        if (resourceId == R.id.rlBidNow || resourceId == R.id.tvBidNow) {
            Bundle bundle = new Bundle();
            bundle.putLong("subjectId", subjectId);
            openActivity(BidMessageActivity.class, bundle, false);
        }
    }
}
