/*
 * Lists education entries through a BaseAdapter. Each row shows start and end dates converted by
 * TimeUtils.getDateString, along with the school, major, education level and major description.
 * Rows reuse convertView, with the ViewHolder stored as its tag. The isPerBoot flag is fixed at
 * construction and decides, for every row, whether edit taps go to the optional listener together
 * with the entry and its position.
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

public class OtherEducaExperAdapter extends BaseAdapter {
    private List<EducatExperiencesReturnBean> list;
    private Context mContext;
    /**
     * This is set only in the constructor, so all rows take the same branch in getView. Switching
     * modes means building a new adapter.
     */
    private boolean isPerBoot;
    /**
     * Read at tap time, so it may be set before or after rows are drawn.
     */
    private OnItemClickListener onItemClickListener = null;
    public OtherEducaExperAdapter(List<EducatExperiencesReturnBean> list, Context mContext, boolean isPerBoot) {
        this.list = list;
        this.mContext = mContext;
        this.isPerBoot = isPerBoot;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are not asked for rows.
        return list == null ? 0 : list.size();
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
        ViewHolder viewHolder;
        // The first use inflates educa_exper_item and keeps the holder in the tag. Recycled views
        // come back with that tag already set.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.educa_exper_item,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final EducatExperiencesReturnBean educatExperiencesReturnBean = list.get(position);
        String educationStartDate = educatExperiencesReturnBean.getEducationStartDate();
        String educationEndDate = educatExperiencesReturnBean.getEducationEndDate();
        String schoolName = educatExperiencesReturnBean.getSchoolName();
        String majorName = educatExperiencesReturnBean.getMajorName();
        String educationBackground = educatExperiencesReturnBean.getEducationBackground();
        String majorSpecification = educatExperiencesReturnBean.getMajorSpecification();
        // The raw date strings go through TimeUtils.getDateString, and only the converted text is
        // shown.
        String showStartDate = TimeUtils.getDateString(educationStartDate);
        String showEndDate = TimeUtils.getDateString(educationEndDate);
        viewHolder.tvWorkStartDates.setText(showStartDate);
        viewHolder.tvWorkEndDates.setText(showEndDate);
        viewHolder.tvSchoolName.setText(schoolName);
        viewHolder.tvSpecialized.setText(majorName);
        viewHolder.tvEducational.setText(educationBackground);
        viewHolder.tvProfessionalDes.setText(majorSpecification);
        if (isPerBoot){//本人时条目可点击编辑，编辑图标始终隐藏
            viewHolder.imgEducat.setVisibility(View.GONE);
            viewHolder.imgEducat.setOnClickListener(
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(educatExperiencesReturnBean,position);
                    }
                }
            });
            // A tap on the row layout forwards the entry and its bind-time position. With no
            // listener set, the tap does nothing.
            viewHolder.llEditEducat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(educatExperiencesReturnBean,position);
                    }
                }
            });
        }else{

            // View-only mode sets no click handlers, so rows from this adapter carry no edit
            // handlers.
            viewHolder.imgEducat.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Static holder with no adapter reference. ButterKnife.bind fills all eight fields in the
     * constructor, before getView reads any of them.
     */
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
     * Receives the entry for the tapped row and the position it was bound at.
     */
    public  interface OnItemClickListener{
        void onItemClick(EducatExperiencesReturnBean returnBean,int position);
    }
}
