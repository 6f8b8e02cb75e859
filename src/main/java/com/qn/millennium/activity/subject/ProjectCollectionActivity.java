/*
 * Shows the signed-in user's collected projects as a filterable, paged list. Rows can be deleted
 * one at a time from a swipe drawer, or in bulk by checking them. initData sets request code 258
 * and the cache key, and the base class loads the list. getApiServiceMethod turns code 258 into
 * the filtered mycollection call and code 259 into delCollection. A delete first writes its ids
 * into collectionIdsBuilder and then sends code 259, because the call reads the builder when it is
 * created. A successful delete calls refresh.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.ProjectCollectionBean;
import com.qn.millennium.bean.SubjectReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.qn.millennium.view.CustomLinearLayout;

import retrofit2.Call;

public class ProjectCollectionActivity extends BaseSubjectCollectionSelectActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectcollection;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("项目收藏");
        selectType = 2;
        // Shows the header search icon; a click goes through onClickDemandManage and ends in
        // onClick, which opens ProjectCollectionSearchActivity.
        setVisible(R.id.iv_common_header_search);
    }

    @Override
    public void initData() {
        // request code for loading the collection list
        getDataFlag = 258;
        // Both fields are assigned before super.initData(), so anything the base class does there
        // already sees this screen's request code and cache key.
        jsonStoreKey = Api.mycollection;
        super.initData();
    }

    @Override
    public void select() {
        // A new filter selection reloads the list through refresh().
        refresh();
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService service, int dataFlag) {
        try {
            // For the list request, setParameter() runs first so the filter, sort and paging
            // fields hold current values when passed; code 259 instead sends the ids collected in
            // collectionIdsBuilder.
            if (dataFlag == getDataFlag) {
                setParameter();
                loge(startTime + " - " + endTime + " - " + projectClassify + " - " + projectMajor + " - " + queryType + " - " + sortType + " - " + biddingType + " - " + pageIndex + " - " + pageSize);
                return service.mycollection(token, startTime, endTime, projectClassify, projectMajor, queryType, sortType, biddingType, pageIndex, pageSize);
            } else if (dataFlag == 259) {
                // request code for deleting collections
                return service.delCollection(token, collectionIdsBuilder.toString());
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        // Any other code, or a failure while building one of the calls above, falls back to the
        // base class.
        return super.getApiServiceMethod(service, dataFlag);
    }

    @Override
    public void doNetSuccess(String response, int dataFlag, CommonBean bean) {
        super.doNetSuccess(response, dataFlag, bean);
        // After a successful delete the list is reloaded so removed rows disappear.
        if (dataFlag == 259) {
            refresh();
        }
    }

    @Override
    public void storeCacheData(String response) {
        // Whether the response is cached depends on the filter fields: when areNotEmpty accepts
        // them the base caching is skipped.
        if (!areNotEmpty(startTime, endTime, projectClassify, projectMajor, queryType, sortType, biddingType)) {
            super.storeCacheData(response);
        }
    }

    @Override
    public void addAllData(CommonBean bean, String response) {
        // Records are appended to commonMultiBeans rather than replacing it; a null data object or
        // an empty records list calls noData() instead.
        ProjectCollectionBean showProjectBean = JSON.parseObject(response, ProjectCollectionBean.class);
        if (showProjectBean.getData() != null && areNotEmptyList(showProjectBean.getData().getRecords())) {
            commonMultiBeans.addAll(showProjectBean.getData().getRecords());
        } else {
            noData();
        }
    }


    /**
     * Static, so one exclusive group is shared by every row of every instance; SmartSwipe keeps
     * only one consumer in a group open, so opening a row's drawer closes any other.
     */
    private static SwipeConsumerExclusiveGroup exclusiveGroup = new SwipeConsumerExclusiveGroup();
    /**
     * Holds the collection ids for the next delete request; delete() and doDelete() clear and
     * refill it before each request.
     */
    private StringBuilder collectionIdsBuilder = new StringBuilder();
    @Override
    public void doConvert(BaseViewHolder holder, CommonMultiBean itemBean, final int adapterPosition) {
        super.doConvert(holder, itemBean, adapterPosition);
        // Every record must carry a non-null project, since its fields are read directly below.
        final ProjectCollectionBean.DataBean.RecordsBean dataBean = (ProjectCollectionBean.DataBean.RecordsBean) getItemData(adapterPosition);

        int tenderType = dataBean.getProject().getTenderType();
        int colorId = CommonUtils.getDemandTenderTypeResId(tenderType);
        boolean isDel = dataBean.getProject().getProjectPublisherId() == userId || tenderType == 3;
        if (!isDel) {
            isDel = tenderType != 0;
        }
        String state = dataBean.getStates();
        // The state icon is picked by matching the state text: for example "已删除" gives
        // seldemand_ysc, and any unmatched value, null included, gives seldemand_yjz.
        int iconResId = R.mipmap.seldemand_zbz;
        if ("招标中".equals(state)) {
            iconResId = R.mipmap.seldemand_zbz;
        } else if ("已删除".equals(state)) {
            iconResId = R.mipmap.seldemand_ysc;
        } else if ("已下架".equals(state)) {
            iconResId = R.mipmap.seldemand_yxj;
        } else {
            iconResId = R.mipmap.seldemand_yjz;
        }
        // Text fields go through showStr, and the edit icon is always hidden on this screen.
        holder.setText(R.id.tv_item_seldemand_name, showStr(dataBean.getProject().getProjectName()))
                .setText(R.id.tv_item_seldemand_money, showStr(dataBean.getProject().getDesginCharge()))
                .setText(R.id.tv_item_seldemand_num, showStr(dataBean.getProject().getTrustMoney()))
                .setText(R.id.tv_item_seldemand_servant, "需求方  ")
                .setText(R.id.tv_item_seldemand_servantname, showStr(dataBean.getRealName()))
                .setText(R.id.tv_item_seldemand_time, showStr(dataBean.getProject().getProjectPublishTime()))
                .setImageResource(R.id.iv_item_seldemand_state, iconResId)
                .setImageResource(R.id.iv_item_seldemand_more, dataBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck)
                .setGone(R.id.iv_item_seldemand_edit, true);
        ((ImageView) holder.getView(R.id.iv_item_seldemand_more)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the record's check flag, then initAdapter() runs so the check icon set
                // above shows the new state.
                dataBean.isCheck ^= true;
                initAdapter();
            }
        });

        final CustomLinearLayout ll_item_seldemand_content = holder.getView(R.id.ll_item_seldemand_content);
        // Row views are recycled, so the swipe wrapper is built once per layout and reused: it
        // opens only from the right, reveals item_delete and starts closed.
        if (ll_item_seldemand_content.swipeConsumer == null) {
            ll_item_seldemand_content.swipeConsumer = SmartSwipe.wrap(ll_item_seldemand_content)
                    .addConsumer(new SlidingConsumer())
                    .setHorizontalDrawerView(ll_item_seldemand_content.item_delete)
                    .disableLeft()
                    .enableRight()
                    .addToExclusiveGroup(exclusiveGroup)
                    .close(true);
        }
        // Listeners are re-set on every bind so they capture this bind's position and record.
        ll_item_seldemand_content.tv_item_information_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try            {
                    if (ll_item_seldemand_content.swipeConsumer != null) {
                        // The drawer is closed before the confirmation dialog appears.
                        ll_item_seldemand_content.swipeConsumer.close(true);
                    }
                    delete(adapterPosition);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }

        });
        ll_item_seldemand_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try            {
                    // Forwards the click to the adapter's item click listener with a null view.
                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, null, adapterPosition);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
	}
    private ProjectCollectionBean.DataBean.RecordsBean getRecordsBean(int adapterPosition) {
        return (ProjectCollectionBean.DataBean.RecordsBean) commonMultiBeans.get(adapterPosition);
    }
    /**
     * Asks for confirmation; only onConfirm sends anything.
     */
    private void delete(final int adapterPosition) {
        BasisDialogUtils.build(mActivity, "", "确定要删除吗?", "否", "是", new BasisDSClickListener() {

            @Override
            public void onConfirm() {
                try                {
                    ProjectCollectionBean.DataBean.RecordsBean dataBean = getRecordsBean(adapterPosition);
                    // The builder is emptied and given just this record's colId, so the request
                    // deletes a single collection.
                    collectionIdsBuilder.delete(0, collectionIdsBuilder.length());
                    collectionIdsBuilder.append(MessageUtils.formatToStr(dataBean.getColId()));
                    getRequestProject(259);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        }).show();
    }

    @Override
    public void doDelete(boolean isAllSelect) {
        super.doDelete(isAllSelect);
        collectionIdsBuilder.delete(0, collectionIdsBuilder.length());
        // Bulk delete joins the colIds of every checked record; for example, checked ids 5 and 9
        // become "5,9".
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            ProjectCollectionBean.DataBean.RecordsBean dataBean = getRecordsBean(i);
            if (dataBean.isCheck) {
                // The comma is added only when the builder already has content, so the list never
                // starts with a separator.
                collectionIdsBuilder.append(collectionIdsBuilder.length() == 0 ? "" : ",").append(MessageUtils.formatToStr(dataBean.getColId()));
            }
        }
        getRequestProject(259);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        ProjectCollectionBean.DataBean.RecordsBean dataBean = (ProjectCollectionBean.DataBean.RecordsBean) getItemData(position);
        // Deleted or removed projects only show a toast; any other state opens
        // SubjectDetailsNewActivity with the project and state as JSON under the key "data".
        if ("已删除".equals(dataBean.getStates())) {
            toast("项目已删除!");
        } else if ("已下架".equals(dataBean.getStates())) {
            toast("项目已下架!");
        } else {
            SubjectReturnBean subjectReturnBean = new SubjectReturnBean();
            subjectReturnBean.setDemandInfo(dataBean.getProject());
            subjectReturnBean.setStates(dataBean.getStates());
            Bundle bundle = new Bundle();
            bundle.putString("data", JSON.toJSONString(subjectReturnBean));
            openActivity(SubjectDetailsNewActivity.class, bundle, false);
        }
    }

    /**
     * Bound to the search icon by the generated ProjectCollectionActivity_ViewBinding.
     */
    @OnClick(R.id.iv_common_header_search)
    public void onClickDemandManage(View view) {
        onClickNetAvailable(view);
    }
    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.iv_common_header_search) {
            openActivity(ProjectCollectionSearchActivity.class);
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_seldemand;
    }
}
