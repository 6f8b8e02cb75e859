/*
 * Shows one demand's details and its progress timeline, and serves as a base class whose empty
 * hook methods subclasses fill in for their own menus and actions. The first data arrives as JSON
 * in the "data" extra. Each resume or pull-to-refresh then runs a chain of requests keyed by
 * integer flags: 159 loads the detail, 260 the progress list, 266 and 267 two contract types, and,
 * only when tenderType is above 6, 285 and 287 the two evaluations. Each step is started from the
 * success handler of the step before, and the list is redrawn when the chain ends or when any step
 * after 159 fails.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.adapter.DemandManageDetailBaseAdapter;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandContractBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.DemandProgressBean;
import com.qn.millennium.bean.ShowEvalDema;
import com.qn.millennium.bean.ShowEvalServiceBean;
import com.qn.millennium.bean.SubjectDetailsBean;
import com.qn.millennium.bean.SubjectDetailsNewBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SubjectManageCommonActivity extends BaseSimpleActivity {


    @BindView(R.id.rv_demandmanagedetail)
    RecyclerView rvDemandmanagedetail;

    /**
     * Shows the status icon that setDemandDetailTitle picks from tenderType.
     */
    @BindView(R.id.iv_demandmanagedetail_state)
    ImageView ivDemandmanagedetailState;


    @BindView(R.id.tv_demandmanagedetail_menu1)
    TextView tvDemandmanagedetailMenu1;
    @BindView(R.id.tv_demandmanagedetail_menu2)
    TextView tvDemandmanagedetailMenu2;
    @BindView(R.id.tv_demandmanagedetail_menu3)
    TextView tvDemandmanagedetailMenu3;
    @BindView(R.id.tv_demandmanagedetail_menu4)
    TextView tvDemandmanagedetailMenu4;
    @BindView(R.id.tv_demandmanagedetail_menu5)
    TextView tvDemandmanagedetailMenu5;

    /**
     * Menu rows 1 to 5: restoreMenuState resets their icons and visibility before a state hook
     * adjusts them.
     */
    @BindView(R.id.iv_demandmanagedetail_menu1)
    ImageView ivDemandmanagedetailMenu1;
    @BindView(R.id.ll_demandmanagedetail_menu1)
    LinearLayout llDemandmanagedetailMenu1;
    @BindView(R.id.iv_demandmanagedetail_menu2)
    ImageView ivDemandmanagedetailMenu2;
    @BindView(R.id.ll_demandmanagedetail_menu2)
    LinearLayout llDemandmanagedetailMenu2;
    @BindView(R.id.iv_demandmanagedetail_menu3)
    ImageView ivDemandmanagedetailMenu3;
    @BindView(R.id.ll_demandmanagedetail_menu3)
    LinearLayout llDemandmanagedetailMenu3;
    @BindView(R.id.iv_demandmanagedetail_menu4)
    ImageView ivDemandmanagedetailMenu4;
    @BindView(R.id.ll_demandmanagedetail_menu4)
    LinearLayout llDemandmanagedetailMenu4;
    @BindView(R.id.iv_demandmanagedetail_menu5)
    ImageView ivDemandmanagedetailMenu5;
    @BindView(R.id.ll_demandmanagedetail_menu5)
    LinearLayout llDemandmanagedetailMenu5;


    /**
     * Both network callbacks call finishRefresh on this layout, so the spinner stops whether a
     * request succeeds or fails.
     */
    @BindView(R.id.srl_common_select)
    SmartRefreshLayout srlCommonSelect;


    /**
     * Progress entries shown by the adapter. The adapter keeps this same list object, so it is
     * cleared and refilled in place and must not be reassigned; contract and evaluation results
     * are attached to its entries.
     */
    public List<DemandProgressBean.DataBean.ProgressListBean> dataBeanList = new ArrayList<>();
    public DemandManageDetailBaseAdapter quickAdapter;

    /**
     * Current demand. It is first parsed from the intent extra, then replaced by the 159 response,
     * and its id feeds every request built in getApiServiceMethod.
     */
    public DemandInfoBean dataBean;
    /**
     * Profile of the signed-in user, built in initData from base-class fields and attached to each
     * progress entry.
     */
    public DemandProgressBean.DataBean.InfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demandmanage_detail;
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("需求详情");
        // Runs before initAdapter, which hands emptyView to the adapter it creates.
        initEmptyView();
        // Creates the adapter over the still-empty list, so the RecyclerView has one before any
        // data arrives.
        initAdapter();
        srlCommonSelect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    /**
     * Starts the chain at its first step; the success handlers carry it through the later flags.
     * Any exception thrown while starting it is only printed.
     */
    public void refresh() {
        try {
            getRequestProject(159);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The profile object is built once per initData and shared by reference with every
        // progress entry.
        userInfoBean = new DemandProgressBean.DataBean.InfoBean();
        userInfoBean.setAccount(userAccount);
        userInfoBean.setNickName(nickName);
        userInfoBean.setOtherId(userId);
        userInfoBean.setOtherType(userType);
        userInfoBean.setPhoneNumber(phoneNum);
        userInfoBean.setToppic(toppic);


        // With no extras, dataBean stays null; building any request in getApiServiceMethod then
        // throws, the exception is caught there, and the base implementation is used.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String data = extras.getString("data");
            // The parsed demand is shown at once, so the header and menus appear before the 159
            // reload returns.
            dataBean = JSON.parseObject(data, DemandInfoBean.class);
            setDemandDetail(dataBean);

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so details and progress are reloaded after a screen
        // opened from the adapter actions closes.
        refresh();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        try {
            if (flag == 159) {
                return service.selDemandByNumNew(token, dataBean.getId());
            } else if (flag == 260) {
                return service.selProgress(token, dataBean.getId(), dataBean.getProjectPublisherType(), dataBean.getProjectPublisherId());
            } else if (flag == 266) {
                // 266 and 267 request the same demand's contracts, with type 1 and type 2
                // respectively.
                return service.selContract(token, dataBean.getId(), 1L);
            } else if (flag == 267) {
                return service.selContract(token, dataBean.getId(), 2L);
            } else if (flag == 283) {
                return service.endProject(token, dataBean.getId());
            } else if (flag == 285) {
                return service.showEvalService(token, dataBean.getId(), dataBean.getProjectPublisherId(), dataBean.getProjectPublisherType());
            } else if (flag == 287) {
                return service.showEvalDema(token, dataBean.getId(),
                        userId == dataBean.getProjectPublisherId() ? dataBean.info.getOtherId() : userId,
                        userId == dataBean.getProjectPublisherId() ? dataBean.info.getOtherType() : userType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void putNetSuccessMethod(String data, int flag) {
        super.putNetSuccessMethod(data, flag);
        srlCommonSelect.finishRefresh();

        if (flag == 159) {
            // The 260 request reads dataBean's id, publisher type and publisher id, which
            // doNetSuccess for 159 replaces with the reloaded demand.
            getRequestProject(260);
        } else if (flag == 260) {
            tvEmptyView.setText("暂无进度");
        } else if (flag == 266) {
            doNetFlag266(data);
        } else if (flag == 267) {
            doNetFlag267(data);
        }
    }

    /**
     * Attaches type 2 contracts to progress entries in the same way as doNetFlag266, then either
     * moves on to the evaluation steps or ends the chain by redrawing the list.
     */
    public void doNetFlag267(String data) {
        try {
            DemandContractBean demandContractBean = JSON.parseObject(data, DemandContractBean.class);
            if (demandContractBean.getData() != null && areNotEmptyList(demandContractBean.getData().getContractList())) {
                for (int i = 0; i < demandContractBean.getData().getContractList().size(); i++) {
                    DemandContractBean.DataBean.ContractListBean contractListBean = demandContractBean.getData().getContractList().get(i);
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        DemandProgressBean.DataBean.ProgressListBean progressListBean = dataBeanList.get(j);
                        if (progressListBean.getProgressInfo().getNoticeTime().equals(contractListBean.getContract().getUploadTime())) {
                            progressListBean.fileList.add(contractListBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Evaluations are loaded only for tenderType above 6: for example, 7 goes on to 285, while
        // 6 redraws the list now and the chain ends.
        if (dataBean.getTenderType() > 6) {
            getRequestProject(285);
        } else {
            initAdapter();
        }
    }

    /**
     * Attaches type 1 contracts. It then always requests type 2, even if parsing or matching
     * failed, because the exception is caught before that call.
     */
    public void doNetFlag266(String data) {
        try {
            DemandContractBean demandContractBean = JSON.parseObject(data, DemandContractBean.class);
            if (demandContractBean.getData() != null && areNotEmptyList(demandContractBean.getData().getContractList())) {
                for (int i = 0; i < demandContractBean.getData().getContractList().size(); i++) {
                    DemandContractBean.DataBean.ContractListBean contractListBean = demandContractBean.getData().getContractList().get(i);
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        DemandProgressBean.DataBean.ProgressListBean progressListBean = dataBeanList.get(j);
                        // A contract joins every progress entry whose notice time equals its
                        // upload time, so one contract can land in several entries. A null notice
                        // time throws, is caught, and stops the rest of the matching.
                        if (progressListBean.getProgressInfo().getNoticeTime().equals(contractListBean.getContract().getUploadTime())) {
                            progressListBean.fileList.add(contractListBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        getRequestProject(267);
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        super.putNetFailureMethod(call, t, flag);
        srlCommonSelect.finishRefresh();
        tvEmptyView.setText("网络异常");

        if (flag == 260 || flag == 266 || flag == 267 || flag == 285 || flag == 287) {
            loge("异常 " + flag);
            initAdapter();
        }
    }

    @Override
    public void doNetError(String data, int flag, CommonBean baseData) {
        super.doNetError(data, flag, baseData);
        tvEmptyView.setText("数据异常");

        // 159 and 283 are left out, so a failed detail load or termination does not redraw the
        // list.
        if (flag == 260 || flag == 266 || flag == 267 || flag == 285 || flag == 287) {
            loge("失败 " + flag);
            initAdapter();
        }
    }

    @Override
    public void doNetSuccess(String data, int flag, CommonBean baseData) {
        super.doNetSuccess(data, flag, baseData);
        if (flag == 159) {
            // The 159 body is parsed as SubjectDetailsNewBean; its data field holds the project
            // and its materials.
            SubjectDetailsBean subjectDetailsBean = JSON.parseObject(data, SubjectDetailsNewBean.class).data;

            DemandInfoBean project = subjectDetailsBean.getProjectInfo();
            // The hook receives the new project while dataBean still holds the previous one.
            updateProjectTypeAfterGetDetail(project);
            dataBean = project;
            dataBean.materialList = subjectDetailsBean.getMaterialList();
            // An empty publisher phone is filled in with the user's own phone number.
            if (areEmpty(dataBean.getPublisherPhone())) {
                dataBean.setPublisherPhone(phoneNum);
            }
            updateDemandDetailAfterGetDetail();
        } else if (flag == 260) {
            DemandProgressBean demandProgressBean = JSON.parseObject(data, DemandProgressBean.class);

            if (demandProgressBean.getData() != null) {
                // info is stored on dataBean because the 287 request later reads the other party's
                // id and type from it.
                dataBean.info = demandProgressBean.getData().getInfo();
            }

            updateProjectDetailAfterGetDetail(demandProgressBean);
            // The list is replaced only when the response has entries; an empty or missing list
            // keeps the previous entries.
            if (demandProgressBean.getData() != null && areNotEmptyList(demandProgressBean.getData().getProgressList())) {
                dataBeanList.clear();
                dataBeanList.addAll(demandProgressBean.getData().getProgressList());
                for (int i = 0; i < dataBeanList.size(); i++) {
                    // Every entry gets references to the same demand, info and user objects, so a
                    // change to one of them is seen by all entries.
                    dataBeanList.get(i).dataBean = dataBean;
                    dataBeanList.get(i).infoBean = demandProgressBean.getData().getInfo();
                    dataBeanList.get(i).userInfoBean = userInfoBean;
                }
            }

            // The chain continues with the 266 contract step, and the list is redrawn at its end.
            getRequestProject(266);
        } else if (flag == 283) {
            // After the project is terminated, the whole chain runs again so the details and list
            // are reloaded.
            refresh();
        } else if (flag == 285) {
            ShowEvalServiceBean serviceBean = JSON.parseObject(data, ShowEvalServiceBean.class);
            // The same evaluation object is attached to every entry; 287 does the same with its
            // result.
            for (int i = 0; i < dataBeanList.size(); i++) {
                dataBeanList.get(i).showEvalServiceBean = serviceBean;
            }
            getRequestProject(287);
        } else if (flag == 287) {
            ShowEvalDema showEvalDema = JSON.parseObject(data, ShowEvalDema.class);
            for (int i = 0; i < dataBeanList.size(); i++) {
                dataBeanList.get(i).showEvalDema = showEvalDema;
            }
            // End of the chain when tenderType is above 6.
            initAdapter();
        }
    }

    /**
     * Hooks for subclasses, empty in this class; they are called after each step's data has been
     * parsed.
     */
    public void updateDemandDetailAfterGetDetail() {
    }

    public void updateProjectDetailAfterGetDetail(DemandProgressBean bean) {
    }

    public void updateProjectTypeAfterGetDetail(DemandInfoBean project) {

    }

    /**
     * The adapter is created only once; later calls just notify it, which works because it reads
     * dataBeanList directly.
     */
    public void initAdapter() {
        if (quickAdapter != null) {
            quickAdapter.notifyDataSetChanged();
        } else {
            quickAdapter = new DemandManageDetailBaseAdapter(R.layout.item_demandmanagedetail_all, dataBeanList, mBasisHandler, new DemandManageDetailBaseAdapter.OnSubjectItemClickListener() {
                @Override
                public void onRefuseReceipt() {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", JSON.toJSONString(dataBean));
                    if (dataBean.getTenderType() == 2) {
                        endProject();
                    } else if (dataBean.getTenderType() == 3) {
                        openActivity(RefuseReceiptActivity.class, bundle, false);
                    } else if (dataBean.getTenderType() == 5) {
                        openActivity(UnqualifiedActivity.class, bundle, false);
                    } else if (dataBean.getTenderType() == 6) {
                        doCancleClickByDemandState6(bundle);
                    }
                }

                @Override
                public void onConfirmReceipt() {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", JSON.toJSONString(dataBean));
                    if (dataBean.getTenderType() == 2) {
                        openActivity(DemandAliPayOrderActivity.class, bundle, false);
                    } else if (dataBean.getTenderType() == 3) {
                        openActivity(ConfirmReceiptActivity.class, bundle, false);
                    } else if (dataBean.getTenderType() == 5) {
                        openActivity(ConfirmPayActivity.class, bundle, false);
                    } else if (dataBean.getTenderType() == 6) {
                        doConfirmClickByDemandState6(bundle);
                    }
                }
            });
            rvDemandmanagedetail.setLayoutManager(new LinearLayoutManager(mActivity));
            rvDemandmanagedetail.setAdapter(quickAdapter);
            // The empty view shows the text set by the network callbacks while the list has no
            // entries.
            quickAdapter.setEmptyView(emptyView);
        }
    }


    /**
     * Fills the header, resets the menus to their defaults, then lets the hook for tenderType 0 to
     * 8 adjust them; any other value keeps the defaults.
     */
    public void setDemandDetail(DemandInfoBean bean) {
        setDemandDetailTitle(bean);
        restoreMenuState();
        switch (bean.getTenderType()) {
            case 0:
                setMenuState0();
                break;

            case 1:
                setMenuState1();
                break;

            case 2:
                setMenuState2();
                break;

            case 3:
                setMenuState3();
                break;

            case 4:
                setMenuState4();
                break;

            case 5:
                setMenuState5();
                break;

            case 6:
                setMenuState6();
                break;

            case 7:
                setMenuState7();
                break;

            case 8:
                setMenuState8();
                break;

        }
    }

    /**
     * Sets the baseline: menu rows 1 to 4 and dividers 1 to 3 are shown, divider 0, divider 4 and
     * row 5 are hidden, and all icons are reset. Each state hook therefore starts from the same
     * layout, whatever state was shown before.
     */
    public void restoreMenuState() {
        setVisible(new View[]{llDemandmanagedetailMenu1, llDemandmanagedetailMenu2, llDemandmanagedetailMenu3, llDemandmanagedetailMenu4});
        setVisible(new int[]{R.id.view_demandmanagedetail_menu1, R.id.view_demandmanagedetail_menu2, R.id.view_demandmanagedetail_menu3});
        setGone(new int[]{R.id.view_demandmanagedetail_menu0, R.id.view_demandmanagedetail_menu4, R.id.ll_demandmanagedetail_menu5});

        Glide.with(mActivity).load(R.mipmap.task_attachment).into(ivDemandmanagedetailMenu1);
        Glide.with(mActivity).load(R.mipmap.demanddetail_pay).into(ivDemandmanagedetailMenu2);
        Glide.with(mActivity).load(R.mipmap.demanddetail_drawback).into(ivDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_nopass).into(ivDemandmanagedetailMenu4);
        Glide.with(mActivity).load(R.mipmap.demanddetail_refund).into(ivDemandmanagedetailMenu5);
    }

    /*需求标题状态*/
    public void setDemandDetailTitle(DemandInfoBean bean) {
        setTVText(bean.getProjectName(), new int[]{R.id.tv_demandmanagedetail_name});

        setTVText(bean.getDesginCharge(), new int[]{R.id.tv_demandmanagedetail_money});
        setTVText(bean.getTrustMoney(), new int[]{R.id.tv_demandmanagedetail_deposit});

        // The icon resource is picked from tenderType by CommonUtils and loaded with Glide.
        int drawableId = CommonUtils.getDemandTenderTypeResId(bean.getTenderType());
        Glide.with(mActivity).load(drawableId).into(ivDemandmanagedetailState);
    }

    public void setMenuState0() {
    }

    public void setMenuState1() {
    }

    public void setMenuState2() {
    }

    public void setMenuState3() {
    }

    public void setMenuState4() {
    }

    public void setMenuState5() {
    }

    public void setMenuState6() {
    }

    public void setMenuState7() {
    }

    public void setMenuState8() {
    }

    /**
     * Asks for confirmation before sending 283; on success, doNetSuccess reruns the whole chain.
     */
    public void endProject() {
        BasisDialogUtils.build(mActivity, "", "确认终止项目吗？", "取消", "确定", R.color.text_grey, R.color.light_gre, new BasisDSClickListener() {
            @Override
            public void onConfirm() {
                getRequestProjectSingle(283);
            }
        }).show();
    }


    @Override
    protected void onDestroy() {
        // Drops pending messages on the handler given to the adapter before teardown, so none runs
        // against a destroyed screen.
        mBasisHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Hooks that subclasses fill in for the tenderType 6 confirm and cancel actions; they receive
     * the demand as JSON under "data".
     */
    public void doConfirmClickByDemandState6(Bundle bundle) {
    }

    public void doCancleClickByDemandState6(Bundle bundle) {
    }

}
