/*
 * Shows a list of work-experience records in an AdapterView, one work_exper_item row per record.
 * Each row holds the dates, company, department, job, scale, company type and description. getView
 * recycles rows through a ViewHolder in the view tag and formats both dates with
 * TimeUtils.getDateString. An end date matching either of two marker values is replaced with the
 * label 至今. When isPerBooth is true, clicks on the edit area report the record and position to the
 * single registered OnItemClickListener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.bean.WorkExpListBean;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class OtherWorkExperAdapter extends BaseAdapter {
    private List<WorkExpListBean> list;
    private Context mContext;
    /**
     * date1 and date2 are compared with the formatted end date, not the raw one. A record whose
     * end date formats to either text is shown as ongoing.
     */
    private String date1 = "2100-01-01";
    private String date2 = "2100-12-31";
    /**
     * Decides in getView whether the edit handlers are attached.
     */
    private boolean isPerBooth;
    /**
     * Null until registered; each handler checks before calling.
     */
    private OnItemClickListener onItemClickListener = null;

    public OtherWorkExperAdapter(List<WorkExpListBean> list, Context mContext, boolean isPerBooth) {
        this.list = list;
        this.mContext = mContext;
        this.isPerBooth = isPerBooth;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // There is no null or range check, so callers must pass a position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is inflated and cached only for a fresh row; a recycled row already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.work_exper_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WorkExpListBean workExpListBean = list.get(position);

        String workStartDate = workExpListBean.getWorkStartDate();
        String workEndDate = workExpListBean.getWorkEndDate();
        //公司名称
        String companyName = workExpListBean.getCompanyName();
        //部门名称
        String departmentName = workExpListBean.getDepartmentName();
        //职位名称
        String jobName = workExpListBean.getJobName();
        //公司规模
        String companyScale = workExpListBean.getCompanyScale();
        //企业性质
        String companyType = workExpListBean.getCompanyType();
        //职位描述
        String jobDescription = workExpListBean.getJobDescription();


        // Formatting happens before the comparison below, so date1 and date2 must match the output
        // form of getDateString, not the raw field.
        String startTime = TimeUtils.getDateString(workStartDate);
        String endTime = TimeUtils.getDateString(workEndDate);
        //工作开始日期
        holder.tvWorkStartDates.setText(startTime);
        // endTime is dereferenced here, so getDateString must return non-null text. For example,
        // an end date that formats to the same text as date2 shows 至今, while any other value is
        // shown as formatted.
        if (endTime.equals(date1) || endTime.equals(date2)) {
            //工作结束日期
            holder.tvWorkEndDates.setText("至今");
        } else {
            holder.tvWorkEndDates.setText(endTime);
        }

        //公司名称
        holder.tvComName.setText(companyName);
        //职位名称
        holder.tvJobName.setText(jobName);
        //公司规模
        holder.tvCompScale.setText(companyScale);
        //部门名称
        holder.tvDepartment.setText(departmentName);
        //公司性质
        holder.tvCompNature.setText(companyType);
        //职位描述
        holder.tvJobDescription.setText(jobDescription);
        // The icon is hidden in both branches, and only this branch attaches listeners, leaving
        // llEditWork as the clickable edit target.
        if (isPerBooth) {
            //编辑
            holder.imgEditWork.setVisibility(View.GONE);
            holder.imgEditWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        // Record and position are captured at bind time, so the click reports what
                        // this row is displaying.
                        onItemClickListener.onItemClick(workExpListBean,position);
                    }

                }
            });
            holder.llEditWork .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(workExpListBean,position);
                    }
                }
            });
        } else {
            holder.imgEditWork.setVisibility(View.GONE);

        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvWorkStartDates)
        TextView tvWorkStartDates;
        @BindView(R.id.tvWorkEndDates)
        TextView tvWorkEndDates;
        @BindView(R.id.tvComName)
        TextView tvComName;
        @BindView(R.id.tvJobName)
        TextView tvJobName;
        @BindView(R.id.tvCompScale)
        TextView tvCompScale;
        @BindView(R.id.tvDepartment)
        TextView tvDepartment;
        @BindView(R.id.tvCompNature)
        TextView tvCompNature;
        @BindView(R.id.tvJobDescription)
        TextView tvJobDescription;
        @BindView(R.id.imgEditWork)
        ImageView imgEditWork;
        @BindView(R.id.llEditWork)
        LinearLayout llEditWork;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked work record and its list position.
     */
    public interface OnItemClickListener {
        void onItemClick(WorkExpListBean workExpListBean, int position);
    }
}
