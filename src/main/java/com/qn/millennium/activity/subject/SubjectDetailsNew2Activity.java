/*
 * Wraps the DemandInfoBean from "data" in a SubjectReturnBean with empty states and puts it back
 * under "data". It then runs the parent's initData and hides the collect and bid rows.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.SubjectReturnBean;

/**
 * 项目详情 from the manage screens (publisher or bidder): the detail page of
 * SubjectDetailsNewActivity for the project of extra "data" (a DemandInfoBean), without the
 * collect and bid buttons.
 */
public class SubjectDetailsNew2Activity extends SubjectDetailsNewActivity {

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            SubjectReturnBean subject = new SubjectReturnBean();
            subject.setDemandInfo(JSON.parseObject(bundle.getString("data"), DemandInfoBean.class));
            // Empty states, so the project is never treated as 已截止 (closed), the value the search
            // rows test.
            subject.setStates("");
            getIntent().putExtra("data", JSON.toJSONString(subject));
        }
        super.initData();
        // Runs after super.initData, so these rows end up gone whatever the parent set.
        setGone(R.id.rlCollect, R.id.rlBidNow);
    }
}
