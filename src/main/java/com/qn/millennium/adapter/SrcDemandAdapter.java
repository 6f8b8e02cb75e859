/*
 * Binds demand summaries to list rows in a quick adapter that supports load-more paging. Each row
 * reads the nested DemandInfoBean and shows either a closed badge or a time-until-deadline field,
 * depending on the state string. The remaining text fields are written through showStr, so null
 * values become empty text.
 */
package com.qn.millennium.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.SubjectReturnBean;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class SrcDemandAdapter extends BaseQuickAdapter<SubjectReturnBean, BaseViewHolder> implements LoadMoreModule {

    public SrcDemandAdapter(int layoutResId, List<SubjectReturnBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectReturnBean item) {

        try {
            DemandInfoBean demandInfo = item.getDemandInfo();

            // Stays empty for closed items or when the deadline can't be parsed, which leaves the
            // deadline text blank.
            String formationDate = "";

            // The deadline text is computed only for states other than 已截止. A parse failure is
            // caught here, so the rest of the row still binds.
            if (!"已截止".equals(item.getStates())) {
                try {
                    long time = TimeUtils.strLong("yyyy-MM-dd HH:mm:ss", demandInfo.getProjectDeadlin());
                    formationDate = TimeUtils.formationDate2(time, System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // setGone with true hides the view: the closed image shows only in the 已截止 state, and
            // the deadline row only otherwise. If demandInfo is null, the outer catch stops this
            // chain partway, so earlier setters have applied and later views keep their recycled
            // text.
            helper.setGone(R.id.imgSujectClosed, !"已截止".equals(item.getStates()))
                    .setGone(R.id.rlProjectDeadl, "已截止".equals(item.getStates()))
                    .setText(R.id.tvProjectDeadlin, showStr(formationDate))
                    //项目名称
                    .setText(R.id.tvProjectNa, showStr(demandInfo.getProjectName()))
                    //投标次数
                    .setText(R.id.tvTendererNum, showStr(demandInfo.getTendererNum()))
                    //总额
                    .setText(R.id.tvAmountMoney, showStr(demandInfo.getDesginCharge()))
                    //发布时间
                    .setText(R.id.tvPublishTime, showStr(demandInfo.getProjectPublishTime()))
                    //招标领域
                    .setText(R.id.tvSpecSubject, showStr(demandInfo.getProjectMajor()))
                    //并列分类
                    .setText(R.id.tvCategory, showStr(demandInfo.getProjectClassify()))
                    //需求描述
                    .setText(R.id.tvProjecDes, showStr(demandInfo.getProjectDescribe()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Null becomes an empty string; anything else goes through string concatenation, so the number
     * 3 shows as "3".
     */
    public String showStr(Object str) {
        if (str == null) {
            return "";
        } else {
            return str + "";
        }
    }
}
