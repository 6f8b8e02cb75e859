/*
 * Shows a list of work-experience entries in a BaseAdapter, one inflated row per entry. Rows are
 * reused through a holder kept in the view tag. getView reads the entry at the position, formats
 * its start and end dates through TimeUtils, swaps two fixed far-future end dates for an ongoing
 * label, and fills the text views. When the flag given to the constructor is set, the edit icon is
 * shown, and both the icon and the edit row pass the entry and position to the listener set
 * through setOnItemClickListener; otherwise the icon is hidden.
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

public class WorkExperAdapter extends BaseAdapter {
    private List<WorkExpListBean> list;
    private Context mContext;
    /**
     * Set once in the constructor and never changed, so every row of one adapter takes the same
     * branch in getView.
     */
    private boolean isPerBooth;
    private OnItemClickListener onItemClickListener = null;
    /**
     * End-date strings compared against the formatted end date; a match means the entry has no
     * real end date.
     */
    private String date1 = "2100-01-01";
    private String date2 = "2100-12-31";

    public WorkExperAdapter(List<WorkExpListBean> list, Context context, boolean isPerBooth) {
        this.list = list;
        this.mContext = context;
        this.isPerBooth = isPerBooth;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows until data is supplied.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use the row is inflated without attaching it to the parent, because the list
        // attaches it itself, and the bound holder is stored in the tag. Recycled rows get their
        // holder back from the tag and skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.work_exper_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final WorkExpListBean workExpListBean = list.get(position);
        String workStartDates = workExpListBean.getWorkStartDate();
        String workEndDates = workExpListBean.getWorkEndDate();
        String comName = workExpListBean.getCompanyName();
        String department = workExpListBean.getDepartmentName();
        String jobName = workExpListBean.getJobName();
        String compScale = workExpListBean.getCompanyScale();
        String compNature = workExpListBean.getCompanyType();
        String jobDescription = workExpListBean.getJobDescription();

        // The match below compares strings, so the fixed dates only count as ongoing when
        // getDateString returns text in the same year-month-day form.
        String workStartDate = TimeUtils.getDateString(workStartDates);
        String workEndDate = TimeUtils.getDateString(workEndDates);
        // placeholder end dates mean the job is ongoing
        if (workEndDate.equals(date1) || workEndDate.equals(date2)) {
            workEndDate = "至今";
        }
        viewHolder.tvWorkStartDates.setText(workStartDate);
        viewHolder.tvWorkEndDates.setText(workEndDate);
        viewHolder.tvComName.setText(comName);
        viewHolder.tvJobName.setText(jobName);
        viewHolder.tvCompScale.setText(compScale);
        viewHolder.tvDepartment.setText(department);
        viewHolder.tvCompNature.setText(compNature);
        viewHolder.tvJobDescription.setText(jobDescription);
        if (isPerBooth) {
            viewHolder.imgEditWork.setVisibility(View.VISIBLE);
            // Each listener captures this call's entry and position, so binding a recycled row
            // replaces the listeners from its earlier use. The null check means clicks do nothing
            // until a listener has been set.
            viewHolder.imgEditWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(workExpListBean, position);
                    }
                }
            });
            viewHolder.llEditWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(workExpListBean, position);
                    }
                }
            });
        } else {
            // Only the icon is hidden here; since the flag is fixed per adapter, a row never
            // switches from the editable branch to this one.
            viewHolder.imgEditWork.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Callback that receives the clicked entry together with its position in the list.
     */
    public interface OnItemClickListener {
        public void onItemClick(WorkExpListBean workExpList, int position);
    }

    /**
     * Holder whose fields ButterKnife fills from the row view in the constructor, so the ids and
     * types must match those in work_exper_item.
     */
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

}
