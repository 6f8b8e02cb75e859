/*
 * Menu screen with four entries: project management, demand management, publishing a demand and
 * project collection. Three entries open their screen directly. Publishing goes through a
 * certification check and, in doCertificationClick, also requires checkBindingPaymentState to
 * return true.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.activity.util.BaseBindingPaymentActivity;

public class MySubjectActivity extends BaseBindingPaymentActivity {

    @Override
    public void initView() {
        super.initView();
        initTitle("需求项目");
    }
    @OnClick({R.id.ll_mysubject_projectmanage, R.id.ll_mysubject_demandmanage,
            R.id.ll_mysubject_publishdemand, R.id.ll_mysubject_projectcollection})
    public void onClickSubject(View view) {
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.ll_mysubject_projectmanage://项目管理
                openActivity(ProjectManageActivity.class);
                break;
            case R.id.ll_mysubject_demandmanage://需求管理
                openActivity(DemandManageActivity.class);
                break;
            case R.id.ll_mysubject_publishdemand://发布需求(跳转到发布需求页面)
                // Publishing a demand does not open its screen from this method.
                checkCertification(viewId);
                break;
            case R.id.ll_mysubject_projectcollection://项目收藏
                openActivity(ProjectCollectionActivity.class);
                break;
        }
    }

    @Override
    public void doCertificationClick(int viewId) {
        switch (viewId) {
            case R.id.ll_mysubject_publishdemand://发布需求(跳转到发布需求页面)
                // PublishDemandActivity opens only when checkBindingPaymentState returns true;
                // otherwise nothing happens here.
                if (checkBindingPaymentState()) {
                    openActivity(PublishDemandActivity.class);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysubject;
    }
}
