/*
 * Lets the user choose how many pages to sign in one batch and hands the choice back to the
 * calling screen. The screen starts in range mode (type 2). Picking from the page-type popup
 * either hides the start and end page rows and switches to all-pages mode (type 3), or shows them
 * and switches back to type 2. Save runs the checks for the current mode and returns
 * mCommonRequestBean with RESULT_OK only when they pass. Cancel just closes the screen.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.PopWindowUtils;

/**
 * 批量任务签章
 */
public class SelectBatchTaskSignActivity extends BaseSimpleActivity {

    @BindView(R.id.ll_selectbatchtasksign_type)
    LinearLayout llSelectbatchtasksignType;
    @BindView(R.id.tv_selectbatchtasksign_type)
    TextView tvSelectbatchtasksignType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectbatchtasksign;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("批量签章");
        setTVText("取消", R.id.tv_entry_delete);
        setTVText("确定", R.id.tv_entry_save);
        // Range mode is the default, so save checks the start and end pages until the user picks
        // the all-pages option.
        mCommonRequestBean.type = 2;
    }

    @OnClick({R.id.ll_selectbatchtasksign_type, R.id.tv_entry_delete, R.id.tv_entry_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int v) {
        super.onClick(v);
        switch (v) {
            case R.id.ll_selectbatchtasksign_type:
                // The popup callback is the only place that switches the mode, and it updates the
                // label, the row visibility and the type together.
                CommonUtils.selectCommonText(mActivity, llSelectbatchtasksignType, CommonConfig.getPageTypeList(), new PopWindowUtils.OnSelectSubjectListener() {
                    @Override
                    public void onSubjectClick(FieldBean fieldBean) {
                        /** 批量签章类型 */
                        setTVText(fieldBean.classifyName, tvSelectbatchtasksignType);
                        //全部页面
                        if ("全部页面".equals(fieldBean.classifyName)) {
                            // The match is on the displayed text. "全部页面" picks all-pages mode and
                            // hides the range rows, and any other choice brings back range mode
                            // with the rows shown.
                            setGone(R.id.ll_selectbatchtasksign_startpage, R.id.ll_selectbatchtasksign_endpage);
                            mCommonRequestBean.type = 3;
                        } else {
                            setVisible(R.id.ll_selectbatchtasksign_startpage, R.id.ll_selectbatchtasksign_endpage);
                            mCommonRequestBean.type = 2;
                        }
                    }
                });
                break;
            case R.id.tv_entry_delete:
                finish();
                break;
            case R.id.tv_entry_save:
                if (mCommonRequestBean.type == 2) {
                    // The page values are kept as text. An empty start or end page stops the save,
                    // and the message passed to isNotEmpty is the one shown.
                    mCommonRequestBean.startPage = getTvText(R.id.tv_selectbatchtasksign_startpage);
                    mCommonRequestBean.endPage = getTvText(R.id.tv_selectbatchtasksign_endpage);
                    if (!isNotEmpty(mCommonRequestBean.startPage, "请先输入开始页!")) {
                        break;
                    }
                    if (!isNotEmpty(mCommonRequestBean.endPage, "请先输入结束页!")) {
                        break;
                    }
                    // The page count is end minus start, so the range covers page + 1 pages. For
                    // example, start 1 and end 100 gives 99 and is accepted, while end 101 gives
                    // 100 and is rejected as more than 100 pages.
                    int page = BasisBaseUtils.parseInt(mCommonRequestBean.endPage) - BasisBaseUtils.parseInt(mCommonRequestBean.startPage);
                    // The checks run in this order and only the first failure is shown: end before
                    // start, end past totalPageNum, start below 1, then a span over 100 pages.
                    if (BasisBaseUtils.parseInt(mCommonRequestBean.endPage) < BasisBaseUtils.parseInt(mCommonRequestBean.startPage)) {
                        toast("起始页不能大于结束页!");
                    } else if (BasisBaseUtils.parseInt(mCommonRequestBean.endPage) > mCommonRequestBean.totalPageNum) {
                        toast("结束页不能大于总页数" + mCommonRequestBean.totalPageNum + "!");
                    } else if (BasisBaseUtils.parseInt(mCommonRequestBean.startPage) < 1) {
                        toast("请输入正确的起始页!");
                    } else if (page > 99) {
                        toast("最大签章范围不能超过100页!");
                    } else {
                        setResult(RESULT_OK, CommonConfig.getCommonRequestBeanIntent(mCommonRequestBean));
                        finish();
                    }
                } else if (mCommonRequestBean.type == 3) {
                    // In all-pages mode the limit applies to the whole document, so exactly 100
                    // pages is still accepted.
                    if (mCommonRequestBean.totalPageNum > 100) {
                        toast("当前总页数为" + mCommonRequestBean.totalPageNum + "页, " + "最大签章范围不能超过100页!");
                    } else {
                        setResult(RESULT_OK, CommonConfig.getCommonRequestBeanIntent(mCommonRequestBean));
                        finish();
                    }
                }
                break;
        }
    }

}
