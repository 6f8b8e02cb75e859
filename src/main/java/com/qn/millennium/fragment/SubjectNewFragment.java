/*
 * Shows a paged list of demand records fetched from the scrDemandNew endpoint, draws each record
 * in the item_srcdemand layout, and opens a detail screen on tap. initData sets the request flag
 * and cache key, then hands over to the parent class. getApiServiceMethod builds the request for
 * that flag, and addAllData parses the response body. doCacheData sends cached JSON through the
 * same parser. The search and add buttons in the header share one click method that passes the
 * view to the inherited onClickNetAvailable, and onClick dispatches by view id.
 */
package com.qn.millennium.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.SubjectDetailsNewActivity;
import com.qn.millennium.activity.subject.SubjectSearchActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.SrcDemandBean;
import com.qn.millennium.bean.SubjectReturnBean;
import com.qn.millennium.bean.WorkClipBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.dialog.BasisMenuBottomDialogUtils;

import retrofit2.Call;

public class SubjectNewFragment extends BaseBindingPaymentFragment {

    @BindView(R.id.rlTaskSearch)
    RelativeLayout rlTaskSearch;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjectnew;
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_srcdemand;
    }

    @Override
    public void initData() {
        initTitle("项目");
        setVisible(rlTaskSearch, rlAddFile);
        setAddIcon();

        // Both values are set before super.initData, so the inherited setup already sees this
        // fragment's request flag and cache key.
        getDataFlag = 253;
        jsonStoreKey = Api.scrDemand;
        super.initData();
    }

    @Override
    public void doCacheData() {
        // The inherited step runs first; the cached string is then parsed exactly like a fresh
        // response, with a null CommonBean because addAllData never reads that argument.
        super.doCacheData();
        addAllData(null, jsonCache);
    }

    @Override
    public void select() {
        // Selecting this fragment reloads the list through refresh.
        refresh();
    }

    @Override
    public void refresh() {
        // Widens the page so that one request covers every page loaded so far: with pageSize 10
        // and pageIndex 3, the request asks for 30 rows.
        pageSize = pageSize * pageIndex;
        super.refresh();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int whatFlag) {
        try {
            if (whatFlag == getDataFlag) {
                // setParameter runs before the filter fields are read below; an exception from it
                // or from building the call is printed, and the parent's call is returned instead.
                setParameter();
                loge(startTime + " - " + endTime + " - " + projectClassify + " - " + projectMajor + " - " + queryType + " - " + sortType + " - " + biddingType + " - " + pageIndex + " - " + pageSize);
                return myService.scrDemandNew(token, startTime, endTime, projectClassify, projectMajor, queryType, sortType, biddingType, pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for any other flag or after an exception, so those requests are left to the
        // parent class.
        return super.getApiServiceMethod(myService, whatFlag);
    }

    @Override
    public void storeCacheData(final String jsonStr) {
        // Caching is skipped when areNotEmpty accepts the filter values, so a filtered result does
        // not replace the stored JSON that doCacheData later parses.
        if (!areNotEmpty(startTime, endTime, projectClassify, projectMajor, queryType, sortType, biddingType)) {
            super.storeCacheData(jsonStr);
        }
    }

    @Override
    public void addAllData(CommonBean commonBean, final String jsonStr) {
        // A null data object or an empty records list shows the no-data state; otherwise the
        // records are appended to commonMultiBeans, not swapped in.
        SrcDemandBean srcDemandBean = JSON.parseObject(jsonStr, SrcDemandBean.class);
        if (srcDemandBean.getData() != null && areNotEmptyList(srcDemandBean.getData().getRecords())) {
            commonMultiBeans.addAll(srcDemandBean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        // Each list element is cast to SubjectReturnBean, so only that type may sit in
        // commonMultiBeans. A record without demand info gets an empty DemandInfoBean, so the
        // getters below have an object to read.
        final SubjectReturnBean subjectBean = (SubjectReturnBean) commonMultiBeans.get(position);
        final DemandInfoBean demandInfo = subjectBean.getDemandInfo() != null ? subjectBean.getDemandInfo() : new DemandInfoBean();
        String minDeadline = "";
        // A record whose status equals this text keeps an empty deadline text. Any other status
        // builds the text with TimeUtils.formationDate2 from the parsed deadline in milliseconds
        // and the current time.
        if ("已截止".equals(subjectBean.getStates())) {
        } else {
            try {
                // The deadline must parse as yyyy-MM-dd HH:mm:ss; a missing or unparseable
                // deadline is caught and leaves the text empty.
                minDeadline = TimeUtils.formationDate2(TimeUtils.strLong("yyyy-MM-dd HH:mm:ss", demandInfo.getProjectDeadlin()), System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // One status test decides visibility both ways: a matching status shows imgSujectClosed
        // and hides the deadline row, and any other status does the reverse. Every text, including
        // a possibly empty deadline, goes through showStr.
        helper.setGone(R.id.imgSujectClosed, !"已截止".equals(subjectBean.getStates()))
                .setGone(R.id.rlProjectDeadl, "已截止".equals(subjectBean.getStates()))
                .setText(R.id.tvProjectDeadlin, showStr(minDeadline))
                .setText(R.id.tvProjectNa, showStr(demandInfo.getProjectName()))
                .setText(R.id.tvTendererNum, showStr(demandInfo.getTendererNum()))
                .setText(R.id.tvAmountMoney, showStr(demandInfo.getDesginCharge()))
                .setText(R.id.tvPublishTime, showStr(demandInfo.getProjectPublishTime()))
                .setText(R.id.tvSpecSubject, showStr(demandInfo.getProjectMajor()))
                .setText(R.id.tvCategory, showStr(demandInfo.getProjectClassify()))
                .setText(R.id.tvProjecDes, showStr(demandInfo.getProjectDescribe()));
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        // The tapped record is serialized to a JSON string under the key data, so the detail
        // screen gets a copy, not the list's object.
        SubjectReturnBean subjectReturnBean = (SubjectReturnBean) commonMultiBeans.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(subjectReturnBean));
        openActivity(SubjectDetailsNewActivity.class, bundle, false);
    }

    @OnClick({R.id.rlTaskSearch, R.id.rlAddFile})
    public void onClickSubject(View view) {
        // Both header buttons arrive here, and the view is passed on to the inherited
        // onClickNetAvailable.
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int viewId) {
        // The parent handles the id first. Then search opens SubjectSearchActivity, and the add
        // button opens the subject menu dialog.
        super.onClick(viewId);
        switch (viewId) {
            case R.id.rlTaskSearch:
                //搜索
                openActivity(SubjectSearchActivity.class);
                break;
            case R.id.rlAddFile:
                //添加文件
                add();
                break;
        }
    }

    public void add() {
        // Shows a bottom menu built from CommonConfig.getSubjectMenuList. Position 0 is passed to
        // checkCertification. Positions 1 to 3 open the activity class stored in the matching menu
        // entry, and any other position does nothing. Each branch prints an exception instead of
        // throwing it.
        BasisMenuBottomDialogUtils.build(mActivity, CommonConfig.getSubjectMenuList(), new BasisMenuBottomDialogUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, WorkClipBean menuBean) {
                switch (position) {
                    case 0:
                        try {
                            checkCertification(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            openActivity(((WorkClipBean) CommonConfig.getSubjectMenuList().get(position)).clazz);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            openActivity(((WorkClipBean) CommonConfig.getSubjectMenuList().get(position)).clazz);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            openActivity(((WorkClipBean) CommonConfig.getSubjectMenuList().get(position)).clazz);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void doCertificationClick(int position) {
        // Indexes the same subject menu list with the position it receives, and opens that entry's
        // class only when checkBindingPaymentState returns true.
        if (checkBindingPaymentState())
            openActivity(((WorkClipBean) CommonConfig.getSubjectMenuList().get(position)).clazz);
    }

}
