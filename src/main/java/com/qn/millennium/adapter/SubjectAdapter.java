/*
 * Shows subjects in a RecyclerView, one subject_item row per SubjectReturnBean. onCreateViewHolder
 * inflates a row and ViewHolder binds its views. onBindViewHolder fills them from the bean's
 * DemandInfoBean and uses the bean's state to choose between a closed marker and a deadline text.
 * Row clicks go to the listener given to setOnItemClickListener, which is read only when a click
 * happens, so it may be set or replaced at any time.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.SubjectReturnBean;
import com.qn.millennium.utils.TimeUtils;

import java.text.ParseException;
import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {

    private Context mContext;
    private List<SubjectReturnBean> mList;
    /**
     * State text that marks a subject as closed; onBindViewHolder compares getStates() against it
     * exactly.
     */
    private String closed = "已截止";

    public SubjectAdapter(List<SubjectReturnBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets layout params from it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.subject_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bean must carry demand info, since its getters are called below without a null
        // check.
        final SubjectReturnBean subjectReturnBean = mList.get(position);
        final DemandInfoBean demandInfo = subjectReturnBean.getDemandInfo();

        // 标题
        String projectName = demandInfo.getProjectName();
        holder.tvProjectNa.setText(projectName);
        // 截止时间
        if (subjectReturnBean.getStates().equals(closed)) {
            holder.imgSujectClosed.setVisibility(View.VISIBLE);
            holder.rlProjectDeadl.setVisibility(View.GONE);
        } else {
            holder.imgSujectClosed.setVisibility(View.GONE);
            holder.rlProjectDeadl.setVisibility(View.VISIBLE);
            String dateString = TimeUtils.getDateString(demandInfo.getProjectDeadlin());
            Logger.e("TAGstat-->" + dateString);
            // Stays empty if parsing fails, so the deadline text is then blank.
            String date1 = "";
            try {
                // The deadline is turned into a date string and parsed back with the yyyy-MM-dd
                // pattern into milliseconds; formationDate2 then gets that value and the current
                // time to build the shown text.
                long aLong = TimeUtils.strLong("yyyy-MM-dd", dateString);
                date1 = TimeUtils.formationDate2(aLong, System.currentTimeMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.tvProjectDeadlin.setText("" + date1);
        }

        // 投标人数
        int tendererNum = demandInfo.getTendererNum();
        // Concatenation turns the int into text; passing the int straight to setText would treat
        // it as a string resource id.
        holder.tvTendererNum.setText("" + tendererNum);
        // 金额
        holder.tvAmountMoney.setText("" + demandInfo.getDesginCharge());
        // 发布时间
        String dateString2 = TimeUtils.getDateString2(demandInfo.getProjectPublishTime());
        holder.tvPublishTime.setText(dateString2);
        // 专业
        String projectMajor = demandInfo.getProjectMajor();
        holder.tvSpecSubject.setText(projectMajor);
        // 类目
        String projectClassify = demandInfo.getProjectClassify();
        holder.tvCategory.setText(projectClassify);
        // 项目描述
        String projectDescribe = demandInfo.getProjectDescribe();
        holder.tvProjecDes.setText(projectDescribe);

        // A new listener is set on each bind, replacing the one from the holder's previous row,
        // and it captures this bind's position.
        holder.llSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    /**
     * Non-static holder; ButterKnife.bind fills the annotated fields from itemView through the
     * matching binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProjectNa)
        TextView tvProjectNa;
        @BindView(R.id.tvProjectDeadlin)
        TextView tvProjectDeadlin;
        @BindView(R.id.rlProjectDeadl)
        RelativeLayout rlProjectDeadl;
        @BindView(R.id.imgSujectClosed)
        ImageView imgSujectClosed;
        @BindView(R.id.tvTendererNum)
        TextView tvTendererNum;
        @BindView(R.id.tvAmountMoney)
        TextView tvAmountMoney;
        @BindView(R.id.tvPublishTime)
        TextView tvPublishTime;
        @BindView(R.id.tvSpecSubject)
        TextView tvSpecSubject;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.tvProjecDes)
        TextView tvProjecDes;
        @BindView(R.id.llSubject)
        LinearLayout llSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until set; clicks on rows are ignored in that state.
     */
    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
