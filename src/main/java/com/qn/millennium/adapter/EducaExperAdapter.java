/*
 * Shows education-history rows with start and end dates, school, major, degree and major
 * description. When built in edit mode, each row shows an edit icon, and both the icon and the
 * edit container report the row's bean and position to an OnItemClickListener. Row views are
 * reused through a holder stored as the view's tag.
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
import com.qn.millennium.bean.EducatExperiencesReturnBean;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class EducaExperAdapter extends BaseAdapter {
    private List<EducatExperiencesReturnBean> list;
    private Context mContext;
    /**
     * Set only in the constructor, so every row of one adapter takes the same edit-mode branch in
     * getView. A recycled row never carries a listener from the other branch.
     */
    private boolean isPerBoot;

    public EducaExperAdapter(List<EducatExperiencesReturnBean> list, Context mContext, boolean isPerBoot) {
        this.list = list;
        this.mContext = mContext;
        this.isPerBoot = isPerBoot;
    }

    @Override
    public int getCount() {
        // A null list shows an empty list instead of failing.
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent and false applies the parent's layout parameters without
            // attaching the row yet; the list view attaches it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.educa_exper_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners below capture this row's bean and position. They
        // rebind on each getView call, so a recycled view reports its current row, not an earlier
        // one.
        final EducatExperiencesReturnBean educatExperiencesReturnBean = list.get(position);
        String educationStartDate = educatExperiencesReturnBean.getEducationStartDate();
        String educationEndDate = educatExperiencesReturnBean.getEducationEndDate();
        String schoolName = educatExperiencesReturnBean.getSchoolName();
        String majorName = educatExperiencesReturnBean.getMajorName();
        String educationBackground = educatExperiencesReturnBean.getEducationBackground();
        String majorSpecification = educatExperiencesReturnBean.getMajorSpecification();
        // Both raw dates are turned into display text by TimeUtils before being shown.
        String educationStartDateString = TimeUtils.getDateString(educationStartDate);
        String educationEndDateString = TimeUtils.getDateString(educationEndDate);
        holder.tvWorkStartDates.setText(educationStartDateString);
        holder.tvWorkEndDates.setText(educationEndDateString);
        holder.tvSchoolName.setText(schoolName);
        holder.tvSpecialized.setText(majorName);
        holder.tvEducational.setText(educationBackground);
        holder.tvProfessionalDes.setText(majorSpecification);
        if (isPerBoot) {
            holder.imgEducat.setVisibility(View.VISIBLE);
            holder.imgEducat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one registered after the rows were
                    // drawn still gets clicks, and with none registered a click does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(educatExperiencesReturnBean, position);
                    }
                }
            });
            holder.llEditEducat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(educatExperiencesReturnBean, position);
                    }
                }
            });
        } else {
            // Only the icon is hidden here; llEditEducat keeps no click listener, because in this
            // mode none was ever set.
            holder.imgEducat.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tvWorkStartDates)
        TextView tvWorkStartDates;
        @BindView(R.id.tvWorkEndDates)
        TextView tvWorkEndDates;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvSpecialized)
        TextView tvSpecialized;
        @BindView(R.id.tvEducational)
        TextView tvEducational;
        @BindView(R.id.tvProfessionalDes)
        TextView tvProfessionalDes;
        @BindView(R.id.imgEducat)
        ImageView imgEducat;
        @BindView(R.id.llEditEducat)
        LinearLayout llEditEducat;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Called with the tapped row's bean and its position in the list, from either the edit icon or
     * the edit container.
     */
    public interface OnItemClickListener {
        void onItemClick(EducatExperiencesReturnBean educatExperiencesReturnBean, int position);
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
