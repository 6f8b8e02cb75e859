/*
 * Shows the user's onboarding entry record and its audit status, reusing the entry layout from
 * EntryTwoLevelActivity with its editing rows hidden. All data comes through request tag 298:
 * initData first replays the cached selectEntryInfo response through doNetSuccess, then onStart
 * and each pull-to-refresh fetch it again. doNetSuccess parses the JSON into inherited fields and
 * refreshes the cache only for live responses. It then hands each section that is present to the
 * inherited doGet...Success renderers and lets doGetEntryInfoSuccess choose one of three status
 * panels.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.SelectEntryInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Response;

public class EntryActivity extends EntryTwoLevelActivity {

    @BindView(R.id.iv_entryauditinfo_state)
    ImageView ivEntryauditinfoState;
    @BindView(R.id.srl_common_select)
    SmartRefreshLayout srl_common_select;
    @BindView(R.id.tv_entryauditinfo_state0)
    TextView tvEntryauditinfoState0;
    @BindView(R.id.ll_entryauditinfo_state1)
    LinearLayout llEntryauditinfoState1;
    @BindView(R.id.ll_entryauditinfo_state2)
    LinearLayout llEntryauditinfoState2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("入职信息");
        // Preview, submit and every per-section detail or "more" row start hidden, and the status
        // shows panel 0 until a state is known; doNetSuccess makes preview visible again, and
        // submit only when allowed, once valid data arrives.
        setGone(new int[]{R.id.tv_entry_preview, R.id.tv_entry_submit,R.id.ll_entrytitle_detail,R.id.ll_entrymajorcertificate_detail,
                R.id.ll_entryworkexperience_detail,R.id.ll_entryprojectexperience_detail,R.id.ll_entryeducationalexperience_detail,
                R.id.ll_entryeducationalexperience_detail,R.id.ll_entryworks_detail,R.id.ll_entrytrain_detail,
                R.id.ll_entrypersonalinfodetail_more,R.id.ll_entrymaterialdetail_more,R.id.ll_entrycontractdetail_more});
        setVisible(new View[]{tvEntryauditinfoState0});
        setGone(new View[]{llEntryauditinfoState1,llEntryauditinfoState2});
    }

    @Override
    public void initData() {
        super.initData();
        // Pull-to-refresh reissues request 298; putNetSuccessMethod and putNetFailureMethod both
        // call finishRefresh, so the spinner stops whichever way the call ends.
        srl_common_select.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                try {
                    getRequestLibrary(298);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        initSelectEntryInfoCacheData();
    }

    private void initSelectEntryInfoCacheData() {
        // Cached JSON is stored under the selectEntryInfo API key; the null commonBean marks it as
        // a replay, so doNetSuccess renders it without writing it back to the cache.
        String selectEntryInfoBean = cacheDataDbManager.getFirstDataByType(Api.selectEntryInfo);
        if (areNotEmpty(selectEntryInfoBean)) {
            doNetSuccess(selectEntryInfoBean, 298, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, so the record is refetched
        // after returning from the submit or detail screen, not only on first creation.
        getRequestLibrary(298);
    }

    // request 298: selectEntryInfo
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int id) {
        // Tag 298 is the only id handled here; every other id is left to the base class.
        if (id == 298) {
            return myService.selectEntryInfo(token);
        }
        return super.getApiServiceMethod(myService, id);
    }


    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int id) {
        super.putNetSuccessMethod(call, response, id);
        srl_common_select.finishRefresh();
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int id) {
        super.putNetFailureMethod(call, t, id);
        srl_common_select.finishRefresh();
    }

    @Override
    public void doNetSuccess(String result, int tag, CommonBean commonBean) {
        super.doNetSuccess(result, tag, commonBean);
        if (tag == 298) {
            // The parsed bean goes into an inherited field that doGetEntryInfoSuccess and
            // showPersonInfo read directly; both rely on getData() being non-null, which this
            // branch checks before calling them.
            selectEntryInfoBean = JSON.parseObject(result, SelectEntryInfoBean.class);
            if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null) {
                selectEntryInfo = result;
                // Cache replays pass a null commonBean, so only server responses overwrite the
                // single cached copy.
                if (commonBean != null) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, result, Api.selectEntryInfo);
                }
                setVisible(new int[]{R.id.tv_entry_preview});
                // The submit button is shown only when isSubmit is exactly 1; any other value
                // hides it.
                if (selectEntryInfoBean.getData().getIsSubmit() == 1) {
                    setVisible(new int[]{R.id.tv_entry_submit});
                } else {
                    setGone(new int[]{R.id.tv_entry_submit});
                }
                doGetEntryInfoSuccess();
                // Objects are rendered only when non-null and lists only when non-empty, so a
                // section absent from a later response keeps whatever an earlier render put on
                // screen.
                if (selectEntryInfoBean.getData().getEntryPersonalInfo()!=null) {
                    doGetEntryPersonalInfoSuccess(selectEntryInfoBean);
                }
                if (selectEntryInfoBean.getData().getEntryPost()!=null) {
                    doGetEntryPostSuccess(selectEntryInfoBean);
                }
                if (selectEntryInfoBean.getData().getEntryMaterial()!=null) {
                    doGetEntryMaterailSuccess(selectEntryInfoBean);
                }
                if (selectEntryInfoBean.getData().getEntryContract()!=null) {
                    doGetEntryContractSuccess(selectEntryInfoBean);
                }
                if (areNotEmptyList(selectEntryInfoBean.getData().getEntryTitleList())) {
                    doGetEntryTitleListSuccess(selectEntryInfoBean);
                }
                if (areNotEmptyList(selectEntryInfoBean.getData().getEntryMajorCertificateList())) {
                    doGetEntryMajorCertificateListSuccess(selectEntryInfoBean);
                }
                if (areNotEmptyList(selectEntryInfoBean.getData().getEntryWorkExperienceList())) {
                    doGetEntryWorkExperienceListSuccess(selectEntryInfoBean);
                }
                if (areNotEmptyList(selectEntryInfoBean.getData().getEntryProjectExperienceList())) {
                    doGetEntryProjectExperienceListSuccess(selectEntryInfoBean);
                }
                if (areNotEmptyList(selectEntryInfoBean.getData().getEntryEducationalExperienceList())) {
                    doGetEntryEducationalExperienceListSuccess(selectEntryInfoBean);
                }
                if (areNotEmptyList(selectEntryInfoBean.getData().getEntryWorksList())) {
                    doGetEntryWorksListSuccess(selectEntryInfoBean);
                }
                if (selectEntryInfoBean.getData().getEntryTrain()!=null) {
                    doGetEntryTrainSuccess(selectEntryInfoBean);
                }
            } else {
                // Clearing the bean makes the parse failure visible to code that reads the field
                // later, while the views keep their previous contents.
                selectEntryInfoBean=null;
                toast("数据异常!");
            }
        }
    }

    public void doGetEntryInfoSuccess() {
        // State 0 shows the plain text panel, 1 shows panel 2 with the waiting image and no reason
        // line, 2 shows panel 2 with the reject image and a "reason: description" line, and 3 or 4
        // show the person card. Any other value leaves the panels unchanged. For example,
        // rejectReasons "A" and reasonsDescribe "B" display as "A: B".
        switch (selectEntryInfoBean.getData().getEntryState()) {
            case 0:
                setVisible(new View[]{tvEntryauditinfoState0});
                setGone(new View[]{llEntryauditinfoState1,llEntryauditinfoState2});
                break;
            case 1:
                setVisible(new View[]{llEntryauditinfoState2});
                setGone(new View[]{llEntryauditinfoState1,tvEntryauditinfoState0});
                setGone(new int[]{R.id.tv_entryauditinfo_reasonsdescribe});
                setTVText("入职资料待审核",new int[]{R.id.tv_entryauditinfo_state});
                Glide.with(mActivity).load(R.mipmap.entry_auditstate_wait).into(ivEntryauditinfoState) ;
                break;
            case 2:
                setVisible(new View[]{llEntryauditinfoState2});
                setGone(new View[]{llEntryauditinfoState1,tvEntryauditinfoState0});
                setVisible(new int[]{R.id.tv_entryauditinfo_reasonsdescribe});
                setTVText("申请驳回",new int[]{R.id.tv_entryauditinfo_state});
                setTVText(selectEntryInfoBean.getData().getRejectReasons()+": "+selectEntryInfoBean.getData().getReasonsDescribe(),new int[]{R.id.tv_entryauditinfo_reasonsdescribe});
                Glide.with(mActivity).load(R.mipmap.entry_auditstate_reject).into(ivEntryauditinfoState) ;
                break;
            case 3:
            case 4:
                showPersonInfo();
                break;
        }
    }

    public void showPersonInfo() {
        // The person card replaces both other status panels; its name, job number, department and
        // major rows are each shown or hidden depending on the data.
        setVisible(new View[]{llEntryauditinfoState1});
        setGone(new View[]{tvEntryauditinfoState0,llEntryauditinfoState2});
        if (selectEntryInfoBean.getData().getEntryPersonalInfo()!=null) {
            if (areNotEmpty(selectEntryInfoBean.getData().getEntryPersonalInfo().getPersonalName())) {
                setVisible(new int[]{R.id.tv_entry_personaname});
                setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getPersonalName(),new int[]{R.id.tv_entry_personaname});
            } else {
                setGone(new int[]{R.id.tv_entry_personaname});
            }
            // A job number of 0 counts as absent and hides the row instead of showing "工号: 0".
            if (selectEntryInfoBean.getData().getEntryPersonalInfo().getJobNumber()!=0) {
                setVisible(new int[]{R.id.tv_entry_jobnumber});
                setTVText("工号: "+selectEntryInfoBean.getData().getEntryPersonalInfo().getJobNumber(),new int[]{R.id.tv_entry_jobnumber});
            } else {
                setGone(new int[]{R.id.tv_entry_jobnumber});
            }
        } else {
            setGone(new int[]{R.id.tv_entry_jobnumber});
            setGone(new int[]{R.id.tv_entry_personaname});
        }
        if (selectEntryInfoBean.getData().getEntryPost()!=null) {
            setVisible(new int[]{R.id.tv_entry_department,R.id.tv_entry_major});
            setTVText("部门: "+selectEntryInfoBean.getData().getEntryPost().getDepartment(),new int[]{R.id.tv_entry_department});
            setTVText("职位: "+selectEntryInfoBean.getData().getEntryPost().getMajor(),new int[]{R.id.tv_entry_major});
        } else {
            setGone(new int[]{R.id.tv_entry_department,R.id.tv_entry_major});
        }
    }

    // error code 20400 is not shown as a toast
    @Override
    public void doToastErrorMessage(String msg, int tag, CommonBean commonBean) {
        // Responses with code 20400 end silently; every other error code reaches the base class
        // toast.
        if (commonBean.code!= 20400) {
            super.doToastErrorMessage(msg, tag, commonBean);
        }
    }

    @Override
    @OnClick({R.id.tv_entry_preview,R.id.tv_entry_submit})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_entry_preview:
                openActivity(EntryDetailActivity.class, mEntryBundle,false);
                break;
            case R.id.tv_entry_submit:
                openActivity(EntrySubmitActivity.class,mEntryBundle,false);
                break;
        }
    }

}
