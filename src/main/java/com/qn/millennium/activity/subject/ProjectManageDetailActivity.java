/*
 * Shows one project from the project-management list, and adjusts the bottom menu and the progress
 * list to the project's tender type held in dataBean. The setMenuStateN overrides set the label,
 * icon and visibility of menus 2 to 4 for each state. onClick sends taps on those menus to other
 * screens, chosen by the same tender type, and initAdapter marks progress entries and adjusts the
 * menu before the base builds the list. Every screen opened here gets dataBean as JSON under the
 * key "data". dataBean and dataBeanList come from SubjectManageCommonActivity and are shared by
 * all these methods.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.DemandProgressBean;
import com.qn.millennium.utils.CommonUtils;

//项目管理 项目详情
public class ProjectManageDetailActivity extends SubjectManageCommonActivity {

    //获取项目状态
    @Override
    public void updateProjectTypeAfterGetDetail(DemandInfoBean myProjectBean) {
        // The base runs first. Then, when a dataBean already exists, its tender type overwrites
        // the one on the incoming bean, so the bean keeps this screen's current type.
        super.updateProjectTypeAfterGetDetail(myProjectBean);
        if (dataBean != null) myProjectBean.setTenderType(dataBean.getTenderType());
    }

    //刷新
    @Override
    public void updateProjectDetailAfterGetDetail(DemandProgressBean demandProgressBean) {
        super.updateProjectDetailAfterGetDetail(demandProgressBean);
        // The new tender type is the project type of the first entry in getMyproject(), so that
        // list must hold at least one entry. setDemandDetail then redraws the screen with the
        // updated dataBean.
        dataBean.setTenderType(demandProgressBean.getData().getMyproject().get(0).getProjectType());
        //刷新数据
        setDemandDetail(dataBean);
    }


    @Override
    public void initView() {
        // The base sets up the views first, so tv_base_title exists when the title is written.
        super.initView();
        //标题
        setTVText("项目详情", tv_base_title);
    }

    //菜单项
    @Override
    public void setMenuState8() {
        // State 8 hides menus 2 to 4 and leaves only menu 1 (files); state 0 reuses it.
        setGone(llDemandmanagedetailMenu2, llDemandmanagedetailMenu3, llDemandmanagedetailMenu4);
    }

    @Override
    public void setMenuState7() {
        // State 7 keeps only menu 3, relabelled as the evaluate action, and shows the
        // view_demandmanagedetail_menu0 view.
        setGone(llDemandmanagedetailMenu2, llDemandmanagedetailMenu4);
        setVisible(R.id.view_demandmanagedetail_menu0);
        setTVText("去评价", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_pj).into(ivDemandmanagedetailMenu3);
    }

    @Override
    public void setMenuState6() {
        // State 6 hides menu 4 and the menu3 divider view, and relabels menus 2 and 3 as agree and
        // refuse refund. setMenu2Click and setMenu3Click handle these for tender type 6.
        setGone(R.id.view_demandmanagedetail_menu3, R.id.ll_demandmanagedetail_menu4);
        setTVText("同意退款", tvDemandmanagedetailMenu2);
        Glide.with(mActivity).load(R.mipmap.demanddetail_tytk).into(ivDemandmanagedetailMenu2);
        setTVText("拒绝退款", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_jjtk).into(ivDemandmanagedetailMenu3);
    }

    @Override
    public void setMenuState5() {
        // State 5 shows the same single deliver-work menu as state 4.
        setMenuState4();
    }

    @Override
    public void setMenuState4() {
        setGone(llDemandmanagedetailMenu2, llDemandmanagedetailMenu4);
        setVisible(R.id.view_demandmanagedetail_menu0);
        setTVText("交付作品", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_jfzp).into(ivDemandmanagedetailMenu3);
    }

    @Override
    public void setMenuState3() {
        // State 3 hides nothing. It relabels menus 2, 3 and 4 as upload contract, refuse order and
        // confirm order, which match the type-3 branches of the setMenuNClick methods.
        setTVText("上传合同", tvDemandmanagedetailMenu2);
        Glide.with(mActivity).load(R.mipmap.demanddetail_scht).into(ivDemandmanagedetailMenu2);
        setTVText("拒绝接单", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_jjzd).into(ivDemandmanagedetailMenu3);
        setTVText("确认接单", tvDemandmanagedetailMenu4);
        Glide.with(mActivity).load(R.mipmap.demanddetail_qzjd).into(ivDemandmanagedetailMenu4);
    }

    @Override
    public void setMenuState2() {
        // State 2 keeps only menu 3, shown as upload contract.
        setGone(llDemandmanagedetailMenu2, llDemandmanagedetailMenu4);
        setVisible(R.id.view_demandmanagedetail_menu0);
        setTVText("上传合同", tvDemandmanagedetailMenu3);
        Glide.with(mActivity).load(R.mipmap.demanddetail_scht).into(ivDemandmanagedetailMenu3);
    }

    @Override
    public void setMenuState1() {
        // Unlike state 8, state 1 calls setInVisible rather than setGone on menus 2 to 4.
        setInVisible(llDemandmanagedetailMenu2, llDemandmanagedetailMenu3, llDemandmanagedetailMenu4);
    }

    @Override
    public void setMenuState0() {
        setMenuState8();
    }

    //标题
    @Override
    public void setDemandDetailTitle(DemandInfoBean myProjectBean) {
        super.setDemandDetailTitle(myProjectBean);
        // Starts from the icon CommonUtils picks for the tender type, then uses dedicated icons
        // for types 3 and 5. ProjectManageSearchActivity makes the same choice for its list rows.
        int mipmap = CommonUtils.getProjectTypeResId(myProjectBean.getTenderType());
        if (myProjectBean.getTenderType() == 3) {
            mipmap = R.mipmap.seldemand_dqz_p;
        } else if (myProjectBean.getTenderType() == 5) {
            mipmap = R.mipmap.seldemand_dsk;
        }
        Glide.with(mActivity).load(mipmap).into(ivDemandmanagedetailState);
    }


    @OnClick({R.id.tv_demandmanagedetail_menu1, R.id.tv_demandmanagedetail_menu2, R.id.tv_demandmanagedetail_menu3, R.id.tv_demandmanagedetail_menu4, R.id.ll_demandmanagedetail_detail,
            R.id.ll_demandmanagedetail_menu1, R.id.ll_demandmanagedetail_menu2, R.id.ll_demandmanagedetail_menu3, R.id.ll_demandmanagedetail_menu4})
    public void onClickDemandMenu(View view) {
        // Every bound view ends here and is passed on to the base's onClickNetAvailable.
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        // One bundle is built per tap, carrying dataBean as JSON under "data", and every branch
        // below opens its screen with it.
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(dataBean));
        switch (id) {
            case R.id.ll_demandmanagedetail_detail:
                //详情
                openActivity(SubjectDetailsNew2Activity.class, bundle, false);
                break;

            // The layout and the text of each menu item lead to the same action.
            case R.id.ll_demandmanagedetail_menu1:
            case R.id.tv_demandmanagedetail_menu1:
                //文件
                openActivity(DemandFileActivity.class, bundle, false);
                break;

            case R.id.ll_demandmanagedetail_menu2:
            case R.id.tv_demandmanagedetail_menu2:
                setMenu2Click(bundle);
                break;

            case R.id.ll_demandmanagedetail_menu3:
            case R.id.tv_demandmanagedetail_menu3:
                setMenu3Click(bundle);
                break;

            case R.id.ll_demandmanagedetail_menu4:
            case R.id.tv_demandmanagedetail_menu4:
                setMenu4Click(bundle);
                break;


        }
    }

    /**
     * Menu 4 acts only for tender type 3, where it opens ConfirmReceiptActivity; for any other
     * type a tap does nothing.
     */
    public void setMenu4Click(Bundle bundle) {
        if (dataBean.getTenderType() == 3) {
            openActivity(ConfirmReceiptActivity.class, bundle, false);
        }
    }

    public void setMenu3Click(Bundle bundle) {
        // Menu 3 picks its screen by tender type: 2, 4 and 5 open DemandContractActivity, 3 opens
        // RefuseReceiptActivity, 6 opens UnqualifiedActivity, and 7 and 8 open AppraiseActivity.
        // For example, type 6 sends the tap to UnqualifiedActivity, while types 0 and 1 do
        // nothing.
        if (dataBean.getTenderType() == 2 || dataBean.getTenderType() == 4 || dataBean.getTenderType() == 5) {
            //上传合同
            openActivity(DemandContractActivity.class, bundle, false);

        } else if (dataBean.getTenderType() == 3) {
            //拒绝接单
            openActivity(RefuseReceiptActivity.class, bundle, false);

        } else if (dataBean.getTenderType() == 6) {
            //拒绝退款
            openActivity(UnqualifiedActivity.class, bundle, false);
        } else if (dataBean.getTenderType() == 7 || dataBean.getTenderType() == 8) {
            //去评价
            openActivity(AppraiseActivity.class, bundle, false);
        }
    }

    public void setMenu2Click(Bundle bundle) {
        // Menu 2 acts only for type 3 (DemandContractActivity) and type 6 (ConfirmRefundActivity).
        // The return keeps type 3 away from the later check.
        if (dataBean.getTenderType() == 3) {
            //上传合同
            openActivity(DemandContractActivity.class, bundle, false);
            return;
        }
        if (dataBean.getTenderType() == 6) {
            //同意退款
            openActivity(ConfirmRefundActivity.class, bundle, false);
        }
    }

    //初始化Adapter
    @Override
    public void initAdapter() {
        //已去评价
        if (dataBean != null && (dataBean.getTenderType() == 7 || dataBean.getTenderType() == 8) && dataBeanList.size() > 0) {
            // For types 7 and 8 with at least one progress entry, the loop looks for a notice
            // whose trimmed text starts with "您已对" and contains "作出评价". It stops at the first
            // match.
            boolean isGone = false;
            for (int i = 0; i < dataBeanList.size(); i++) {
                DemandProgressBean.DataBean.ProgressListBean progressListBean = dataBeanList.get(i);
                if (progressListBean.getProgressInfo().getNoticeContext().trim().startsWith("您已对") && progressListBean.getProgressInfo().getNoticeContext().contains("作出评价")) {
                    isGone = true;
                    break;
                }
            }
            restoreMenuState();
            // After restoreMenuState, a match selects state 8, which hides the evaluate menu; no
            // match selects state 7, which offers it.
            if (isGone) {
                setMenuState8();
            } else {
                setMenuState7();
            }
        }


        //托管了 那就加一行字
        if (dataBean != null && dataBean.getTenderType() == 3 && dataBeanList.size() > 0) {
            // For type 3, only the first entry whose notice contains "托管了" or "选择了您提供服务" gets
            // itemType 3. The break leaves any later matches unmarked.
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).getProgressInfo().getNoticeContext().contains("托管了") || dataBeanList.get(i).getProgressInfo().getNoticeContext().contains("选择了您提供服务")) {
                    dataBeanList.get(i).itemType = dataBean.getTenderType();
                    break;
                }
            }
        }
        // For types 2 and 4 to 8, the first entry's itemType becomes the tender type. For example,
        // type 6 sets dataBeanList.get(0).itemType to 6.
        if (dataBean != null && (dataBean.getTenderType() == 2 || dataBean.getTenderType() == 4 || dataBean.getTenderType() == 5
                || dataBean.getTenderType() == 6 || dataBean.getTenderType() == 7 || dataBean.getTenderType() == 8) && dataBeanList.size() > 0) {
            //第一条加字
            dataBeanList.get(0).itemType = dataBean.getTenderType();
        }
        //已拒绝退款
        if (dataBean != null && dataBean.getTenderType() == 6 && dataBeanList.size() > 0 && dataBeanList.get(0).getProgressInfo().getNoticeContext().trim().startsWith("您已拒绝了") && dataBeanList.get(0).getProgressInfo().getNoticeContext().contains("退款申请")) {
            // For type 6, when the first entry's trimmed notice starts with "您已拒绝了" and contains
            // "退款申请", menus 2 and 3 go through setInVisible. This runs after any menu state set
            // above.
            setInVisible(llDemandmanagedetailMenu2, llDemandmanagedetailMenu3);
        }
        // The base runs last, once the itemType marks and menu changes above are in place.
        super.initAdapter();
    }

    @Override
    public void doCancleClickByDemandState6(Bundle bundle) {
        // The state-6 cancel and confirm actions open the same screens that menus 3 and 2 open for
        // tender type 6.
        openActivity(UnqualifiedActivity.class, bundle, false);
    }

    @Override
    public void doConfirmClickByDemandState6(Bundle bundle) {
        openActivity(ConfirmRefundActivity.class, bundle, false);
    }
}
