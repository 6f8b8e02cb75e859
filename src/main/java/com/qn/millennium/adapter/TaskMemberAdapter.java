/*
 * Lists task members in a RecyclerView. Each row shows a member's name and an avatar that Glide
 * loads from the server base URL plus the member's picture path. The list is kept as passed in, so
 * the row count follows its size and is 0 when the list is null.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.TaskTeamBean;
import com.qn.millennium.config.Api;

import java.util.List;

/**
 * 任务成员
 */
public class TaskMemberAdapter extends RecyclerView.Adapter<TaskMemberAdapter.MyViewHolder> {
    private List<TaskTeamBean> list;
    private Context mContext;

    public TaskMemberAdapter(List<TaskTeamBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.task_member_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TaskTeamBean taskTeamBean = list.get(position);
        String pic = taskTeamBean.getPic();
        String name = taskTeamBean.getName();
        holder.tvTaskTitle.setText(name);

        String picPath = Api.URL_BASE + pic;
        // dontAnimate skips the transition when the loaded image replaces the placeholder. The
        // default avatar covers both loading and failure.
        Glide.with(mContext)
                .load(picPath)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(holder.imgTask);


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }



    /**
     * RecyclerView uses these position-based ids only when stable ids are enabled, and this class
     * does not enable them.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgTask)
        ImageView imgTask;
        @BindView(R.id.tvTaskTitle)
        TextView tvTaskTitle;

        MyViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
