/*
 * Confirms acceptance of a demand project order. It shows the project's name, id and trust money
 * from the "data" extra, loads the contract files into a five-column grid and sends the
 * confirmation. Request 266 fetches the contracts, and doNetSuccess copies them into fileList and
 * refreshes the adapter. Request 273 sends the agreement state, then shows the server message and
 * closes the screen. The adapter is built once over fileList, so later loads must change that same
 * list in place.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandContractBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * @Description: 需求项目 确认接单
 */
public class ConfirmReceiptActivity extends BaseSimpleActivity {

    //是否同意
    private boolean checkState;
    //需求信息
    private DemandInfoBean dataBean;
    //数据展示数据源
    private BaseQuickAdapter quickAdapter;
    //文件集合
    private List<DemandContractBean.DataBean.ContractListBean> fileList = new ArrayList<>();

    @BindView(R.id.rv_confirmreceipt_file)
    RecyclerView rvConfirmreceiptFile;

    @BindView(R.id.iv_confirmreceipt_check)
    ImageView ivConfirmreceiptCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confrimreceipt;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("确认接单");
        // The empty view is prepared before initAdapter so the adapter can attach it when first
        // built.
        initEmptyView();
        setEmptyViewMargin(BasisDisplayUtils.dp2px(mActivity, 5));
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
            setOrderDetail();
            // Contracts are requested only when the extras exist, because 266 needs dataBean's id.
            getRequestProject(266);
        }
        // The agreement always starts unchecked, and this call also draws the unchecked icon.
        setCheckState(false);
    }

    private void setCheckState(boolean flag) {
        checkState = flag;
        Glide.with(mActivity).load(checkState ? R.mipmap.member_selected : R.mipmap.member_normal).into(ivConfirmreceiptCheck);
    }

    /**
     * 设置详情界面
     */
    public void setOrderDetail() {
        setTVText(dataBean.getProjectName(), R.id.tv_confirmreceipt_name);
        setTVText(dataBean.getId(), R.id.tv_confirmreceipt_num);
        setTVText(dataBean.getTrustMoney(), R.id.tv_confirmreceipt_money);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        try {
            // 266 asks for the contracts with a fixed 1. 273 sends 1 when the agreement is checked
            // and 0 when not. An exception, such as dataBean being null, is printed and the base
            // method is used.
            if (requestCode == 266)
                return service.selContract(token, dataBean.getId(), 1);
            else if (requestCode == 273)
                return service.confirmReceipt(token, dataBean.getId(), checkState ? 1 : 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String json, int requestCode) {
        super.putNetSuccessMethod(json, requestCode);
        if (requestCode == 266) {
            // After the base handling, sets the empty-view text so an empty grid shows the
            // no-contract message.
            tvEmptyView.setText("暂无合同");
        }
    }

    /**
     * 接口未处理情况 处理公用方法
     */
    @Override
    public void doNetSuccess(String json, int requestCode, CommonBean requestHead) {
        super.doNetSuccess(json, requestCode, requestHead);
        if (requestCode == 266) {
            DemandContractBean bean = JSON.parseObject(json, DemandContractBean.class);
            // The list is replaced only when the reply has contracts; otherwise the previous
            // entries stay, and the adapter is refreshed either way.
            if (bean.getData() != null && areNotEmptyList(bean.getData().getContractList())) {
                fileList.clear();
                fileList.addAll(bean.getData().getContractList());
            }
            initAdapter();
        } else if (requestCode == 273) {
            // Shows the header's message, then closes the screen once the confirmation succeeds.
            toast(requestHead.message);
            finish();
        }
    }

    private void initAdapter() {
        try {
            // Later calls only notify, because the adapter already holds fileList itself. The
            // first call builds the adapter, the grid and the empty view.
            if (quickAdapter != null) {
                quickAdapter.notifyDataSetChanged();
            } else {
                quickAdapter = new BaseQuickAdapter<DemandContractBean.DataBean.ContractListBean, BaseViewHolder>(R.layout.item_select_file_result, fileList) {
                    @Override
                    protected void convert(BaseViewHolder helper, DemandContractBean.DataBean.ContractListBean item) {
                        try {
                            // Each item shows the contract name and hides the delete icon, the
                            // rl_select_file_result container, the progress bar and the failure
                            // text. setFileUrl is given the contract path with the item's image
                            // and text views.
                            helper.setText(R.id.tv_select_file_result, item.getContract().getContractName())
                                    .setGone(R.id.iv_select_file_result_delete, true)
                                    .setGone(R.id.rl_select_file_result, true)
                                    .setGone(R.id.pb_select_file_result, true)
                                    .setGone(R.id.tv_select_file_result_fail, true);
                            ImageView imageView = helper.getView(R.id.iv_select_file_result);
                            TextView textView = helper.getView(R.id.tv_select_file_result);
                            CommonUtils.setFileUrl(mActivity, item.getContract().getContractPath(), imageView, textView, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                quickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // The position indexes fileList, which is the adapter's own data, to
                            // open the tapped contract by path and name.
                            CommonUtils.openFile(mActivity, fileList.get(position).getContract().getContractPath(), fileList.get(position).getContract().getContractName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Five columns per row.
                rvConfirmreceiptFile.setLayoutManager(new GridLayoutManager(mActivity, 5));
                rvConfirmreceiptFile.setAdapter(quickAdapter);
                quickAdapter.setEmptyView(emptyView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_confirmreceipt_check, R.id.tv_confirmreceipt_confirm})
    public void onClickconfirmreceipt(View view) {
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_confirmreceipt_check:
                setCheckState(!checkState);
                break;
            case R.id.tv_confirmreceipt_confirm:
                // Confirm is sent whether or not the agreement is checked; the state goes along as
                // 1 or 0.
                getRequestProjectSingle(273);
                break;
        }
    }
}
