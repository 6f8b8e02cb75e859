/*
 * Feeds a list of project-experience records to an AdapterView, one pro_exper_item row per record.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag. It fills the dates,
 * name, description and responsibility text. When isPerBooth is set, clicks on the row's edit area
 * go to the single registered OnItemClickListener with the record and its position. The
 * constructor stores the caller's list reference, so getCount and getView always read the caller's
 * current contents.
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
import com.qn.millennium.bean.ProjectExperienceReturnBean;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class OtherProExperAdapter extends BaseAdapter {

    private List<ProjectExperienceReturnBean> list;
    private Context mContext;
    /**
     * Decides whether getView attaches the edit click handlers; when false, rows are display-only.
     */
    private boolean isPerBooth;
    /**
     * Stays null until setOnItemClickListener runs, and each handler checks for null, so clicks
     * before registration are dropped.
     */
    private OnItemClickListener onItemClickListener = null;

    public OtherProExperAdapter(List<ProjectExperienceReturnBean> list, Context mContext, boolean isPerBooth) {
        this.list = list;
        this.mContext = mContext;
        this.isPerBooth = isPerBooth;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount this has no guard: a null list or a position at or beyond the size
        // throws, so callers must stay below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is offered, so a new row is inflated and its
        // holder cached in the tag. Otherwise the tag gives back the bound views without another
        // lookup.
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the row's layout parameters without
            // adding it to the parent; the AdapterView adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pro_exper_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field below is written on each call, because a recycled row still holds the text
        // of the record it showed before.
        final ProjectExperienceReturnBean projectExperienceReturnBean = list.get(position);
        //项目开始日期
        String projectStartDate = projectExperienceReturnBean.getProjectStartDate();
        //项目结束日期
        String projectEndDate = projectExperienceReturnBean.getProjectEndDate();
        //项目名称
        String projectName = projectExperienceReturnBean.getProjectName();
        //项目描述
        String projectDescription = projectExperienceReturnBean.getProjectDescription();
        //个人职责
        String personalResponsibility = projectExperienceReturnBean.getPersonalResponsibility();


        // Both raw date strings are formatted by TimeUtils.getDateString before display.
        String startTime = TimeUtils.getDateString(projectStartDate);
        String endTime = TimeUtils.getDateString(projectEndDate);
        //项目开始日期
        holder.tvProStartDates.setText(startTime);
        //项目结束日期
        holder.tvProEndDates.setText(endTime);
        //项目名
        holder.tvProName.setText(projectName);
        //项目描述
        holder.tvProDescription.setText(projectDescription);
        //个人职责
        holder.tvPerResponsibility.setText(personalResponsibility);
        // The edit icon is hidden in both branches, and only this branch attaches handlers. That
        // leaves llEditPro as the edit target a user can reach while the icon is gone.
        if (isPerBooth) {
            //编辑
            holder.imgEditPro.setVisibility(View.GONE);
            holder.imgEditPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        // The record and position are captured when the row is bound, so a click
                        // reports the item this row was showing.
                        onItemClickListener.onItemClick(projectExperienceReturnBean,position);
                    }
                }
            });
            holder.llEditPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(projectExperienceReturnBean,position);
                    }
                }
            });
        } else {
            holder.imgEditPro.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvProStartDates)
        TextView tvProStartDates;
        @BindView(R.id.tvProEndDates)
        TextView tvProEndDates;
        @BindView(R.id.tvProName)
        TextView tvProName;
        @BindView(R.id.tvProDescription)
        TextView tvProDescription;
        @BindView(R.id.tvPerResponsibility)
        TextView tvPerResponsibility;
        @BindView(R.id.imgEditPro)
        ImageView imgEditPro;
        @BindView(R.id.llEditPro)
        LinearLayout llEditPro;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for edit clicks, receiving the clicked record and its list position.
     */
    public interface OnItemClickListener {
        void onItemClick(ProjectExperienceReturnBean projectExperienceReturnBean, int position);
    }
}
