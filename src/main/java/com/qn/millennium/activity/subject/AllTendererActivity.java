/*
 * Shows the tenderers bidding on a demand and lets the user confirm or cancel one as service
 * provider, call or chat with them, or open their profile. The demand arrives as JSON under the
 * "data" extra and is parsed into dataBean. The base list class drives each request by a disposal
 * id: 263 loads the list, 264 confirms a tenderer and 265 cancels one. getApiServiceMethod maps
 * each id to a service call, addAllData fills the rows and doConvert binds each row. A confirm or
 * cancel click first stores its row in tendererBean, because the request built for 264 or 265
 * reads that field; on success the demand's tender type is updated locally and the list is
 * refreshed.
 */
package com.qn.millennium.activity.subject;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.enterprise.OtherEnterBoothActivity;
import com.qn.millennium.activity.center.personal.OtherPersonalBoothActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.bean.AllTendererBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 所有投标人
 *
 */
public class AllTendererActivity extends BaseCommonListActivity {

    // 传递的数据
    private DemandInfoBean dataBean;
    /**
     * Row whose confirm or cancel button was tapped last. It is set just before request 264 or 265
     * starts and read by getApiServiceMethod to build that request.
     */
    private AllTendererBean.DataBean.TendererListBean tendererBean;

    @Override
    public void initView() {
        super.initView();
        // 标题
        initTitle("投标服务方");
    }

    @Override
    public void initData() {
        // Disposal id of the list request; getApiServiceMethod matches on it.
        getDataFlag = 263;
        data = "无数据";
        super.initData();

        // 获取数据
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // If there are no extras, dataBean stays null, and getApiServiceMethod's catch makes
            // the list request fall back to the base call.
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // The whole tenderer list comes from one request, and loadMore below does nothing, so
        // paging is switched off.
        baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int disposalId) {
        // The catch covers a null dataBean, tendererBean or getMyprojects(); any such exception
        // falls through to the base implementation.
        try {
            if(disposalId == getDataFlag){
                return myService.selAllTenderer(token,dataBean.getId());
            }else if(disposalId == 264){  // 确认服务商
                // Confirm and cancel both send the tenderer's myprojects id and project id, taken
                // from the row stored at click time.
                return myService.searchServer(token,tendererBean.getMyprojects().getId(), tendererBean.getMyprojects().getProjectId());
            }else if(disposalId == 265){  // 取消确认服务商
                return myService.cancelServer(token,tendererBean.getMyprojects().getId(), tendererBean.getMyprojects().getProjectId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ids not matched above, and requests whose building threw, are handled by the base class.
        return super.getApiServiceMethod(myService, disposalId);
    }

    @Override
    public void doNetSuccess(String json, int disposalId, CommonBean commonBean) {
        super.doNetSuccess(json, disposalId, commonBean);
        if(disposalId == 264 || disposalId == 265){
            // Only the local copy of the demand is changed: confirm sets tender type 2 and cancel
            // sets 1. The refresh then rebinds rows so doConvert shows the matching buttons, e.g.
            // after a confirm every row hides its confirm button and selected label.
            dataBean.setTenderType(disposalId == 264 ? 2 : 1);
            refresh();
        }
    }

    @Override
    public void addAllData(CommonBean commonBean, String json) {
        AllTendererBean allTendererBean = JSON.parseObject(json, AllTendererBean.class);
        // A null data block or an empty list calls noData(); otherwise every tenderer is appended
        // to the adapter's backing list.
        if(allTendererBean.getData() != null && areNotEmptyList(allTendererBean.getData().getTendererList())){
            commonMultiBeans.addAll(allTendererBean.getData().getTendererList());
        }else{
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int adapterPosition) {
        super.doConvert(helper, item, adapterPosition);
        // Before the tender-type overrides, the row's project type sets visibility: confirm is
        // shown only for type 1, cancel only for 2 or 3, and the selected label only for 4 to 8.
        final AllTendererBean.DataBean.TendererListBean tendererListBean = (AllTendererBean.DataBean.TendererListBean) getItemData(adapterPosition);
        // 时间
        helper.setText(R.id.tv_alltenderer_time,tendererListBean.getMyprojects().getTenderTime())
                // 姓名
                .setText(R.id.tv_alltenderer_name,tendererListBean.getRealName())
                // 内容
                .setText(R.id.tv_alltenderer_content,areEmpty(tendererListBean.getMyprojects().getTendererMessage()) ? "" : tendererListBean.getMyprojects().getTendererMessage())
                // 好评率
                .setText(R.id.tv_alltenderer_praiserate,tendererListBean.getPraiseRate()+"%好评")
                .setGone(R.id.tv_alltenderer_confirm,tendererListBean.getMyprojects().getProjectType() != 1)
                .setGone(R.id.tv_alltenderer_cancel,tendererListBean.getMyprojects().getProjectType() != 2 && tendererListBean.getMyprojects().getProjectType() != 3)
                .setGone(R.id.tv_alltenderer_selected,tendererListBean.getMyprojects().getProjectType() != 4 && tendererListBean.getMyprojects().getProjectType() != 5 && tendererListBean.getMyprojects().getProjectType() != 6 && tendererListBean.getMyprojects().getProjectType() != 7 && tendererListBean.getMyprojects().getProjectType() != 8 );
        // 头像
        ImageView toppic = helper.getView(R.id.iv_alltenderer_toppic);
        // The avatar URL is Api.URL_BASE plus the tenderer's pic path. The topic_man image shows
        // while loading and on error, and the result is cropped to a circle.
        Glide.with(mActivity).load(Api.URL_BASE+tendererListBean.getPic()).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(toppic);

        // 按需求的投标状态改变按钮显示
        if(dataBean.getTenderType() == 1)
            helper.setGone(R.id.tv_alltenderer_confirm,false).setGone(R.id.tv_alltenderer_cancel,true).setGone(R.id.tv_alltenderer_selected,true);
        // Together with the check above, the demand's tender type overrides the row's project
        // type. Type 1 shows only confirm, types 2 and 3 hide confirm and selected and leave
        // cancel to the project type, and any other value is handled below or left unchanged.
        if(dataBean.getTenderType() == 2 || dataBean.getTenderType() == 3){
            helper.setGone(R.id.tv_alltenderer_confirm,true).setGone(R.id.tv_alltenderer_selected,true);
        }
        // For these types, confirm and cancel are hidden, and the selected label stays as the
        // project type set it.
        if(dataBean.getTenderType() == 0 || dataBean.getTenderType() == 4 || dataBean.getTenderType() == 5 || dataBean.getTenderType() == 6 || dataBean.getTenderType() == 7 || dataBean.getTenderType() == 8){
            helper.setGone(R.id.tv_alltenderer_confirm,true).setGone(R.id.tv_alltenderer_cancel,true);
        }
        // chat
        helper.getView(R.id.tv_alltenderer_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions from missing fields are only logged, so a bad row cannot crash
                    // the click.
                    doChat(tendererListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // phone
        helper.getView(R.id.tv_alltenderer_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    doPhone(tendererListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 确认服务商
        helper.getView(R.id.tv_alltenderer_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Store the row first, since getApiServiceMethod reads tendererBean to build
                    // request 264.
                    tendererBean = tendererListBean;
                    getRequestProjectSingle(264);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 取消确认服务商
        helper.getView(R.id.tv_alltenderer_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Store the row first, since getApiServiceMethod reads tendererBean to build
                    // request 265.
                    tendererBean = tendererListBean;
                    getRequestProjectSingle(265);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 整体点击
        helper.getView(R.id.ll_alltenderer_allcontent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tapping the row's content is passed to the adapter's item click listener
                    // with a null view. If no listener is set, the resulting exception is caught
                    // and logged.
                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter,null,adapterPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 拨号
     * @param tendererListBean
     */
    public void doPhone(AllTendererBean.DataBean.TendererListBean tendererListBean){
        //使用intent调用系统提供的拨号功能
        //指定一个电话号码
        Uri data = Uri.parse("tel:"+tendererListBean.getMyprojects().getTendererPhone());
        //设置拨打指定电话的动作
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //为意图指定一个电话号码
        intent.setData(data);
        //开始一个activity
        context.startActivity(intent);
    }
    /**
     * chat
     * @param tendererListBean
     */
    public void doChat(AllTendererBean.DataBean.TendererListBean tendererListBean){
        Bundle bundle=new Bundle();
        // The display name is built as "nickName(realName)". An empty avatar is sent, and the
        // peer's id, user type and account come from the row.
        bundle.putString("perNickName",tendererListBean.getNickName()+"("+tendererListBean.getRealName()+")"); // 昵称
        bundle.putString("perTopPic",""); // 头像
        bundle.putLong("addPerId",tendererListBean.getMyprojects().getTendererId()); // 对方ID
        bundle.putInt("userType",tendererListBean.getMyprojects().getTendererType()); // 用户类型
        bundle.putString("toAccount",tendererListBean.getAccount()); // 对方账号
        // 打开chat界面
        openActivity(InfoEmotionActivity.class,bundle,false);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        AllTendererBean.DataBean.TendererListBean jobTendererListBean = (AllTendererBean.DataBean.TendererListBean) getItemData(position);
        Bundle bundle = new Bundle();
        // The booth screens get the tenderer's id and a "from" value of 1, put as a long.
        bundle.putLong("userId",jobTendererListBean.getMyprojects().getTendererId());
        bundle.putLong("from",1);
        // Tenderer type 1 opens the personal booth and type 2 the enterprise booth; any other
        // value opens nothing.
        if(jobTendererListBean.getMyprojects().getTendererType() == 1){ // 1-个人, 2-企业
            openActivity(OtherPersonalBoothActivity.class,bundle,false);
        }else if(jobTendererListBean.getMyprojects().getTendererType() == 2){
            openActivity(OtherEnterBoothActivity.class,bundle,false);
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_alltenderer;
    }

    /**
     * Nothing is cached for this list.
     */
    @Override
    public void doCacheData() {

    }

    /**
     * Empty because load-more is turned off in initAdapter.
     */
    @Override
    public void loadMore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alltenderer;
    }

}
