/*
 * Seal picker: loads the same seal list as SignaturePerNewActivity (flag 355, same cache key) into
 * a two-column grid that shows only the images. Tapping an item returns its sealPath under the
 * "sealPath" extra with RESULT_OK and closes the screen. The screen offers no editing, default or
 * delete actions.
 */
package com.qn.millennium.activity.signature;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.SelectAllSealBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 选择印模专用
 */
public class SignaturePersonActivity extends BaseCommonListActivity {
    public CommonRequestBean commonRequestBean = new CommonRequestBean();

    @Override
    public void initView() {
        super.initView();
        initTitle("签名/签章");
        getDataFlag = 355;
        jsonStoreKey = Api.selectAllSeal + userAccount;
        commonRequestBean.token = token;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestFlag) {
        // Only the list-load flag is handled here; every other flag is passed to the base class.
        if (requestFlag == getDataFlag) {
            return myService.selectAllSealNew(token);
        } else {
            return super.getApiServiceMethod(myService, requestFlag);
        }
    }

    @Override
    public void setLayoutManager() {
        getRv_common_select().setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Load-more is off because one response holds the whole list.
        baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public void addAllData(CommonBean commonBean, String message) {
        super.addAllData(commonBean, message);
        // Replaces the base call's items with the parsed seal list; a null parse leaves them
        // unchanged.
        SelectAllSealBean selectAllSealBean = JSON.parseObject(message, SelectAllSealBean.class);
        if (selectAllSealBean != null) {
            commonMultiBeans.clear();
            commonMultiBeans.addAll(selectAllSealBean.getData());
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_signature_allseal_1;
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        // The cast assumes every item came from SelectAllSealBean.getData in addAllData.
        final SelectAllSealBean.DataDTO dataDTO = (SelectAllSealBean.DataDTO) getItemData(position);
        ImageView iv_item_signature_allseal_pic = (ImageView) helper.getView(R.id.iv_item_signature_allseal_pic);
        Glide.with(mActivity)
                .load(Api.URL_BASE + dataDTO.getSealPath())
                .into(iv_item_signature_allseal_pic);
    }

    /**
     * Returns only the seal path, not the id. The caller reads it from the "sealPath" extra.
     */
    @Override
    public void onBaseItemClick(int position) {
        Intent intent = new Intent();
        SelectAllSealBean.DataDTO dataDTO = (SelectAllSealBean.DataDTO) getItemData(position);
        intent.putExtra("sealPath", dataDTO.getSealPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getEmptyDataNote() {
        return "您还没有签名/签章，请先完善您的签名/签章管理！";
    }

    @Override
    protected int getLayoutId() {
        // Reuses the management screen's layout.
        return R.layout.activity_signature_per_new;
    }
}
