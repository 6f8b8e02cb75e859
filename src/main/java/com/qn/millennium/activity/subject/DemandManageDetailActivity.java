/*
 * Drives the bottom menu of a demand management detail screen and routes its taps. Each
 * setMenuStateN override relabels menus 2 to 5 with text and a Glide-loaded icon and hides or
 * shows them, while the matching setMenuNClick method picks the screen to open from dataBean's
 * tender type, so labels and targets must change together. Taps on any menu text, menu layout or
 * the detail row go through onClickDemandMenu, and onClick(int) passes dataBean as JSON under
 * "data" to every target. initAdapter reads the progress list to pick the menu for tender type 8,
 * tags the first progress item and hides payment menus after a refund request, then lets the
 * parent build the adapter.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.DemandProgressBean;

/**
 * 我的咨询管理详情
 */

public class DemandManageDetailActivity extends SubjectManageCommonActivity {

    /**
     * Lets the parent class handle the freshly fetched detail first, then fills the demand detail
     * views from dataBean, which the menu state and click methods below also read.
     */
    @Override
    public void updateDemandDetailAfterGetDetail() {
        super.updateDemandDetailAfterGetDetail();
        setDemandDetail(dataBean);
    }

    /**
     * Hides menus 2 to 4; setMenuState0 ends up here, and so does initAdapter once an evaluation
     * notice is found for tender type 8.
     */
    @Override
    public void setMenuState8() {
        // 只保留第一个菜单
        setGone(llDemandmanagedetailMenu2, llDemandmanagedetailMenu3, llDemandmanagedetailMenu4);
    }

    /**
     * Evaluation layout: hides menus 2 and 4, shows the menu0 divider and relabels menu 3 as 去评价,
     * which setMenu3Click turns into AppraiseActivity for tender types 7 and 8.
     */
    @Override
    public void setMenuState7() {
        setGone(llDemandmanagedetailMenu2, llDemandmanagedetailMenu4);

        setVisible(R.id.view_demandmanagedetail_menu0);
        setTVText("去评价", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_pj).into(ivDemandmanagedetailMenu3);
    }

    /**
     * Hides menu 3 and its divider, leaving menu 2 as refund and menu 4 as confirm payment;
     * setMenu2Click and setMenu4Click open ApplyRefundActivity and ConfirmPayActivity for tender
     * type 6 to match.
     */
    @Override
    public void setMenuState6() {
        setGone(R.id.ll_demandmanagedetail_menu3);
        setGone(R.id.view_demandmanagedetail_menu2);

        setTVText("申请退款", tvDemandmanagedetailMenu2);
        Glide.with(mActivity).load(R.mipmap.demanddetail_drawback).into(ivDemandmanagedetailMenu2);

        setTVText("确认付款", tvDemandmanagedetailMenu4);
        Glide.with(mActivity).load(R.mipmap.demanddetail_pay).into(ivDemandmanagedetailMenu4);
    }

    /**
     * The three middle menus are relabelled confirm payment, refund and acceptance failed,
     * matching the tender type 5 branches of setMenu2Click, setMenu3Click and setMenu4Click.
     */
    @Override
    public void setMenuState5() {
        setTVText("确认付款", tvDemandmanagedetailMenu2);
        Glide.with(mActivity).load(R.mipmap.demanddetail_pay).into(ivDemandmanagedetailMenu2);

        setTVText("申请退款", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_drawback).into(ivDemandmanagedetailMenu3);

        setTVText("验收不通过", tvDemandmanagedetailMenu4);
        Glide.with(mActivity).load(R.mipmap.demanddetail_nopass).into(ivDemandmanagedetailMenu4);
    }

    /**
     * Keeps menu 2 (confirm payment) and menu 5 (refund): menus 3 and 4 and their dividers are
     * hidden, and the divider before menu 5 is shown along with it.
     */
    @Override
    public void setMenuState4() {
        setGone(llDemandmanagedetailMenu3, llDemandmanagedetailMenu4);
        setGone(R.id.view_demandmanagedetail_menu2, R.id.view_demandmanagedetail_menu3);

        setVisible(R.id.view_demandmanagedetail_menu4, R.id.ll_demandmanagedetail_menu5);

        setTVText("确认付款", tvDemandmanagedetailMenu2);
        Glide.with(mActivity).load(R.mipmap.demanddetail_pay).into(ivDemandmanagedetailMenu2);

        setTVText("申请退款", tvDemandmanagedetailMenu5);
        Glide.with(mActivity).load(R.mipmap.demanddetail_refund).into(ivDemandmanagedetailMenu5);
    }

    /**
     * Sets menu 5 up as refund before delegating the other menus to setMenuState2. The order
     * matters: when trust and project periods are both above 1, setMenuState2 switches to
     * setMenuState2New, which relabels menu 5 as 终止项目 afterwards, so the terminate label wins;
     * setMenu5Click follows the same rule.
     */
    @Override
    public void setMenuState3() {
        setVisible(R.id.view_demandmanagedetail_menu4, R.id.ll_demandmanagedetail_menu5);
        setTVText("申请退款", tvDemandmanagedetailMenu5);
        Glide.with(mActivity).load(R.mipmap.demanddetail_refund).into(ivDemandmanagedetailMenu5);
        setMenuState2();
    }

    @Override
    public void setMenuState2() {
        // Trusted multi-period projects get their own layout: trust 2 with 3 project periods takes
        // setMenuState2New, while trust 1 or a single period keeps the standard layout below.
        // setMenu5Click repeats this exact test, so the two must stay in step.
        if (dataBean.getTrust() > 1 && dataBean.getProjectPeriods() > 1) {
            setMenuState2New();
            return;
        }

        // Standard layout: menu 2 selects the bidder, menu 3 uploads the contract and menu 4
        // escrows the prepayment, which the click methods open for tender types 2 and 3.
        setTVText("投标方选择", tvDemandmanagedetailMenu2);
        Glide.with(mActivity).load(R.mipmap.demanddetail_tbf).into(ivDemandmanagedetailMenu2);

        setTVText("上传合同", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_scht).into(ivDemandmanagedetailMenu3);

        setTVText("托管预付款", tvDemandmanagedetailMenu4);
        Glide.with(mActivity).load(R.mipmap.demanddetail_yfk).into(ivDemandmanagedetailMenu4);
    }

    /**
     * Shows only menu 3, labelled for bidder selection, with the menu0 divider; setMenu3Click
     * opens AllTendererActivity for tender types 0, 1 and 6.
     */
    @Override
    public void setMenuState1() {
        setGone(llDemandmanagedetailMenu2, llDemandmanagedetailMenu4);
        setVisible(R.id.view_demandmanagedetail_menu0);

        setTVText("投标方选择", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_tbf).into(ivDemandmanagedetailMenu3);
    }

    /**
     * State 0 uses the same single-menu layout as state 8.
     */
    @Override
    public void setMenuState0() {
        setMenuState8();
    }

    /**
     * One ButterKnife handler covers the text view and the layout of each menu plus the detail
     * row; the view is passed on to the inherited onClickNetAvailable rather than handled here.
     */
    @OnClick({R.id.tv_demandmanagedetail_menu1, R.id.tv_demandmanagedetail_menu2, R.id.tv_demandmanagedetail_menu3,
            R.id.tv_demandmanagedetail_menu4, R.id.tv_demandmanagedetail_menu5,
            R.id.ll_demandmanagedetail_detail, R.id.ll_demandmanagedetail_menu1, R.id.ll_demandmanagedetail_menu2,
            R.id.ll_demandmanagedetail_menu3, R.id.ll_demandmanagedetail_menu4, R.id.ll_demandmanagedetail_menu5})
    public void onClickDemandMenu(View view) {
        onClickNetAvailable(view);
    }

    /**
     * Runs the parent handling first, then dispatches by view id; a text view and its enclosing
     * layout share a case, so tapping either does the same thing.
     */
    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);

        // Built once per tap, before the switch, so every opened screen gets the current dataBean
        // as JSON under "data"; ids with no case build it and do nothing else.
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(dataBean));

        switch (viewId) {

            case R.id.tv_demandmanagedetail_menu1:
            case R.id.ll_demandmanagedetail_menu1:
                // 需求文件
                openActivity(DemandFileActivity.class, bundle, false);
                break;
            case R.id.ll_demandmanagedetail_detail:
                // 需求详情
                openActivity(SubjectDetailsNew2Activity.class, bundle, false);
                break;
            case R.id.tv_demandmanagedetail_menu2:
            case R.id.ll_demandmanagedetail_menu2:
                setMenu2Click(bundle);
                break;
            case R.id.tv_demandmanagedetail_menu3:
            case R.id.ll_demandmanagedetail_menu3:
                setMenu3Click(bundle);
                break;
            case R.id.tv_demandmanagedetail_menu4:
            case R.id.ll_demandmanagedetail_menu4:
                setMenu4Click(bundle);
                break;
            case R.id.tv_demandmanagedetail_menu5:
            case R.id.ll_demandmanagedetail_menu5:
                setMenu5Click(bundle);
                break;
        }
    }

    /**
     * Tender types other than 2, 3 and 4 match neither branch, so tapping menu 5 then does
     * nothing.
     */
    public void setMenu5Click(Bundle bundle) {
        // Menu 5 means refund for tender types 3 and 4 and terminate for type 2 and for trusted
        // multi-period type 3, matching the labels set in states 3/4 and in the multi-period state 2 layout.
        if ((dataBean.getTenderType() == 3 && !(dataBean.getTrust() > 1 && dataBean.getProjectPeriods() > 1))
                || dataBean.getTenderType() == 4) {
            // 申请退款
            openActivity(ApplyRefundActivity.class, bundle, false);
        } else if (dataBean.getTenderType() == 2 || dataBean.getTenderType() == 3) {
            // 终止项目
            endProject();
        }
    }

    /**
     * Menu 4 opens payment for types 2 and 3 (the escrow prepayment label), confirm payment for 6
     * and the acceptance-failed screen for 5; other types ignore the tap.
     */
    public void setMenu4Click(Bundle bundle) {
        if (dataBean.getTenderType() == 2 || dataBean.getTenderType() == 3) {
            // 支付
            openActivity(DemandAliPayOrderActivity.class, bundle, false);
        } else if (dataBean.getTenderType() == 6) {
            // 确认付款
            openActivity(ConfirmPayActivity.class, bundle, false);
        } else if (dataBean.getTenderType() == 5) {
            // 验收不合格
            openActivity(UnqualifiedActivity.class, bundle, false);
        }
    }

    /**
     * Two separate checks rather than one chain; the tender type sets they test do not overlap, so
     * at most one screen opens per tap.
     */
    public void setMenu3Click(Bundle bundle) {
        if (dataBean.getTenderType() == 0 || dataBean.getTenderType() == 1 || dataBean.getTenderType() == 6) {
            // 查看所有投标人
            openActivity(AllTendererActivity.class, bundle, false);
        }

        if (dataBean.getTenderType() == 2 || dataBean.getTenderType() == 3) {
            // 上传合同
            openActivity(DemandContractActivity.class, bundle, false);
        } else if (dataBean.getTenderType() == 5) {
            // 申请退款
            openActivity(ApplyRefundActivity.class, bundle, false);

        } else if (dataBean.getTenderType() == 7 || dataBean.getTenderType() == 8) {
            // Types 7 and 8 open evaluation, matching the 去评价 label from setMenuState7.
            openActivity(AppraiseActivity.class, bundle, false);
        }
    }

    /**
     * Menu 2 lists all bidders for types 2 and 3, confirms payment for 4 and 5 and requests a
     * refund for 6, following the labels of states 2, 4, 5 and 6; other types do nothing.
     */
    public void setMenu2Click(Bundle bundle) {
        if (dataBean.getTenderType() == 2 || dataBean.getTenderType() == 3) {
            // 查看所有投标人
            openActivity(AllTendererActivity.class, bundle, false);
        } else if (dataBean.getTenderType() == 4 || dataBean.getTenderType() == 5) {
            // 确认付款
            openActivity(ConfirmPayActivity.class, bundle, false);
        } else if (dataBean.getTenderType() == 6) {
            // 申请退款
            openActivity(ApplyRefundActivity.class, bundle, false);
        }
    }

    /**
     * Adjusts menus and the first progress item from dataBean and dataBeanList, then hands over to
     * the parent; each step is skipped when dataBean is null or the list is empty.
     */
    @Override
    public void initAdapter() {
        // For tender type 8 the menu depends on whether any progress notice, trimmed, starts with
        // 您已对 and contains 作出评价; the scan stops at the first such notice.
        if (dataBean != null && dataBean.getTenderType() == 8 && dataBeanList.size() > 0) {

            boolean isAppra = false;
            for (int i = 0; i < dataBeanList.size(); i++) {
                DemandProgressBean.DataBean.ProgressListBean progressListBean = dataBeanList.get(i);
                if (progressListBean.getProgressInfo().getNoticeContext().trim().startsWith("您已对")
                        && progressListBean.getProgressInfo().getNoticeContext().contains("作出评价")) {
                    isAppra = true;
                    break;
                }
            }
            // Found: only menu 1 remains. Not found: the menu is restored and then switched to the
            // evaluation layout of state 7.
            if (isAppra) {
                setMenuState8();
            } else {
                restoreMenuState();
                setMenuState7();
            }
        }

        // Types 2, 4, 5, 6, 7 and 8 tag the first progress item with the tender type and isDemand;
        // types 0, 1 and 3 leave it untagged.
        if (dataBean != null && (dataBean.getTenderType() == 2 || dataBean.getTenderType() == 4
                || dataBean.getTenderType() == 5 || dataBean.getTenderType() == 6
                || dataBean.getTenderType() == 7 || dataBean.getTenderType() == 8) && dataBeanList.size() > 0) {
            dataBeanList.get(0).itemType = dataBean.getTenderType();
            dataBeanList.get(0).isDemand = true;
        }

        // Only the first progress item's notice is checked: for type 6, a notice starting with
        // 您已申请退款 hides menus 2 and 4, the refund and confirm payment entries of state 6, through
        // setInVisible rather than setGone.
        if (dataBean != null && dataBean.getTenderType() == 6 && dataBeanList.size() > 0 &&
                dataBeanList.get(0).getProgressInfo().getNoticeContext().trim().startsWith("您已申请退款")) {
            setInVisible(llDemandmanagedetailMenu2, llDemandmanagedetailMenu4);
        }
        // Called last so the parent sees the tagged first item and the adjusted menus.
        super.initAdapter();
    }

    /**
     * Restores the menu first, then hides menu 2 and divider 1 and shows menu 5; menu 3 uploads
     * the contract, menu 4 escrows the prepayment and menu 5 terminates the project, which
     * setMenu5Click maps to endProject.
     */
    private void setMenuState2New() {

        restoreMenuState();

        setGone(llDemandmanagedetailMenu2);
        setGone(R.id.view_demandmanagedetail_menu1);
        setVisible(R.id.view_demandmanagedetail_menu4, R.id.ll_demandmanagedetail_menu5);

        setTVText("上传合同", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_scht).into(ivDemandmanagedetailMenu3);

        setTVText("托管预付款", tvDemandmanagedetailMenu4);
        Glide.with(mActivity).load(R.mipmap.demanddetail_yfk).into(ivDemandmanagedetailMenu4);


        setTVText("终止项目", tvDemandmanagedetailMenu5);
        Glide.with(mActivity).load(R.mipmap.demanddetail_zzxm).into(ivDemandmanagedetailMenu5);
    }

    /**
     * 实时状态6，点击取消
     */
    @Override
    public void doCancleClickByDemandState6(Bundle bundle) {
        // 申请退款
        openActivity(ApplyRefundActivity.class, bundle, false);
    }

    /**
     * 实时状态6，点击确认
     */
    @Override
    public void doConfirmClickByDemandState6(Bundle bundle) {
        // 确认付款
        openActivity(ConfirmPayActivity.class, bundle, false);
    }

}
