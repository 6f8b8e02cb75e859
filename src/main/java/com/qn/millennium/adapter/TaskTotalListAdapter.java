/*
 * Shows a list of TaskTotalReturnBean tasks in a RecyclerView, one task_total_item row per bean.
 * onCreateViewHolder inflates a row and lets ButterKnife bind its views into ViewHolder.
 * onBindViewHolder fills the row from the bean at that position, mapping the status string to an
 * icon and putting fallback text in place of empty fields. Taps on the detail area go to an
 * optional OnItemClickListener set through setOnItemClickListener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.bean.TaskTotalReturnBean;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class TaskTotalListAdapter extends RecyclerView.Adapter<TaskTotalListAdapter.ViewHolder> {
    /**
     * Backing data, kept as the caller's list; a null list reports zero items.
     */
    private List<TaskTotalReturnBean> mList;
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context mContext;
    /**
     * Read when a tap happens, so it can be set after rows are already bound; null means taps do
     * nothing.
     */
    private OnItemClickListener onItemClickListener = null;
    public TaskTotalListAdapter(List<TaskTotalReturnBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * Its fields are filled by the generated TaskTotalListAdapter$ViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTaskName)
        TextView tvTaskName;
        @BindView(R.id.tvTaskNum)
        TextView tvTaskNum;
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.tvEnd)
        TextView tvEnd;
        @BindView(R.id.imgStatusTask)
        ImageView imgStatusTask;
        @BindView(R.id.tvDepart)
        TextView tvDepart;
        @BindView(R.id.tvSpecialized)
        TextView tvSpecialized;
        @BindView(R.id.tvMembersNumber)
        TextView tvMembersNumber;
        @BindView(R.id.llTaskDeta)
        LinearLayout llTaskDeta;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.task_total_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TaskTotalReturnBean taskTotalReturnBean = mList.get(position);
        String status = taskTotalReturnBean.getStatus();
        // A null status gets the same icon as 待启动; any other value not listed below sets no image
        // on this bind.
        if (status == null) {
            holder.imgStatusTask.setImageResource(R.mipmap.task_be_activated);
        }else if (status.equals("待启动")) {
            holder.imgStatusTask.setImageResource(R.mipmap.task_be_activated);
        }else if (status.equals("进行中")) {
            holder.imgStatusTask.setImageResource(R.mipmap.task_under_way);
        }else if (status.equals("暂停中")) {
            holder.imgStatusTask.setImageResource(R.mipmap.task_suspend);
        }else if (status.equals("已完成")) {
            holder.imgStatusTask.setImageResource(R.mipmap.task_completed);
        }else if (status.equals("已关闭")) {
            holder.imgStatusTask.setImageResource(R.mipmap.task_closed);
        }else if ("出图完成".equals(status)) {
            holder.imgStatusTask.setImageResource(R.mipmap.task_draw_completed);
        }else if ("阶段完成".equals(status)) {
            holder.imgStatusTask.setImageResource(R.mipmap.task_region_completed);
        }
        int serialNumber = taskTotalReturnBean.getSerialNumber();
        String name = taskTotalReturnBean.getName();
        // Title is the serial number and the name joined by a dot, e.g. serial 3 and name "Survey"
        // give "3.Survey"; a null name prints as "null".
        holder.tvTaskName.setText(serialNumber+"."+name);
        String taskNum = taskTotalReturnBean.getTaskNum();
        if (StringUtils.isEmpty(taskNum)){
            holder.tvTaskNum.setText("暂无任务编号");
        }else {
            holder.tvTaskNum.setText(taskNum);
        }
        String start = taskTotalReturnBean.getStart();
        String end = taskTotalReturnBean.getEnd();

        // Start and end both go through the same TimeUtils formatter before display.
        String dateString3 = TimeUtils.getDateString3(start);
        String dateString31 = TimeUtils.getDateString3(end);

        holder.tvStart.setText(dateString3);
        holder.tvEnd.setText(dateString31);
        String departmentName = taskTotalReturnBean.getDepartmentName();
        // Empty department and major names are shown as placeholder text instead of a blank.
        if (StringUtils.isEmpty(departmentName)){
            departmentName="无部门";
        }
        holder.tvDepart.setText(departmentName);
        String majorName = taskTotalReturnBean.getMajorName();
        if (StringUtils.isEmpty(majorName)){
            majorName="无专业";
        }
        holder.tvSpecialized.setText(majorName);
        int teamSize = taskTotalReturnBean.getTeamSize();
        // Appending an empty string turns the int into text; passing the bare int to setText would
        // be taken as a string resource id.
        holder.tvMembersNumber.setText(teamSize+"");

        // A new listener is set on every bind, replacing the one from the row's previous use, and
        // it captures this bind's bean and position.
        holder.llTaskDeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(taskTotalReturnBean, view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * RecyclerView的child被点击
         *
         * @param taskTotalReturnBean //实体bean
         * @param view                //item的view
         * @param position            //在list中的位置，注意点击后此位置的child可能已经移除
         */
        void onItemClick(TaskTotalReturnBean taskTotalReturnBean, View view, int position);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id; RecyclerView uses ids only when stable ids are enabled.
        return i;
    }
}
