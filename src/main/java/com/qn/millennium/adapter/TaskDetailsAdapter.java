/*
 * Feeds an AdapterView with the members of a task team plus one trailing invite cell, at most six
 * cells in all. getCount sets how many cells exist, and getView compares each position with that
 * count to decide whether the cell shows a member's avatar and name or the add button that opens
 * MailListActivity. Recycled cells keep their ViewHolder in the tag, so each branch resets the
 * visibility it changes. The delete listener and del only forward clicks from a view the caller
 * passes in.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.meet.MailListActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.task.TaskTeamBean;
import com.qn.millennium.config.Api;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskDetailsAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<TaskTeamBean> mList = null;
    /**
     * teamId, taskId and taskNum are not displayed; they are only forwarded to the invite screen.
     */
    private long teamId;
    private long taskId;
    private String taskNum;
    /**
     * Upper bound on the number of cells, counting members and the invite cell together.
     */
    private int judge6=6;

    public interface OnDelClickListener {
        void onDelClick(RelativeLayout rlDelete, FileInfo projectReturnBean, int pos);
    }

    private OnDelClickListener onDelClickListener = null;

    public TaskDetailsAdapter(Context mContext, List<TaskTeamBean> mList, long taskId, long teamId, String taskNum) {
        this.mContext = mContext;
        this.mList = mList;
        this.taskId = taskId;
        this.teamId = teamId;
        this.taskNum = taskNum;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        } else {
            // Adds one cell for the invite button and caps the total at six: 3 members give 4
            // cells, 5 give 6, and 6 or more give 6, which leaves no invite cell.
            int i = mList.size() + 1;
            Logger.e("TAGmList-->" +  mList.size());
            if (i>judge6){
                return 6;
            }else {
                return i;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        } else {
            return mList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.task_details_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String remoteUrl = null;
        String localUrl = null;
        String tvName = null;
        if (position < getCount()) {
            TaskTeamBean taskTeamBean;
            // For the invite cell, position equals mList.size(), so get throws
            // IndexOutOfBoundsException. The catch then skips the member binding and leaves
            // remoteUrl, localUrl and tvName null.
            try {
                taskTeamBean = mList.get(position);
                tvName = taskTeamBean.getName();
                String pic = taskTeamBean.getPic();
                //头像
                remoteUrl = Api.URL_BASE + pic;
                localUrl = Api.URL_BASE + pic;
                // Only the model from the last load call is used; both calls hold the same URL,
                // the server base followed by the member's pic path.
                Glide.with(mContext)
                        .load(remoteUrl)
                        .load(localUrl)
                        .placeholder(R.mipmap.topic_man)
                        .error(R.mipmap.topic_man)
                        .dontAnimate()
                        .into(holder.imgTaskHead);
                holder.tvItemName.setText(tvName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //邀请
            int positionC = position + 1;
            // The last cell becomes the invite button: with 2 members getCount is 3, so position 2
            // gives positionC 3 and matches.
            if (positionC == getCount()) {
                Logger.e("TAGpositionC-->" + positionC);
                holder.tvItemName.setText("邀请");
                holder.rlSubtract.setVisibility(View.VISIBLE);
                holder.imgSubtract.setVisibility(View.VISIBLE);
                holder.imgTaskHead.setVisibility(View.GONE);
                holder.rlTaskHead.setVisibility(View.GONE);
                holder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("TAG添加");
                        // teamId goes under both the teamId and projectId keys. The cast requires
                        // the adapter's context to be a TaskTotalDetailsActivity, otherwise the
                        // click throws ClassCastException; the result returns to that activity
                        // with request code 172.
                        Intent intent = new Intent(mContext, MailListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("teamId", teamId);
                        bundle.putLong("projectId", teamId);
                        bundle.putLong("taskId", taskId);
                        bundle.putString("taskNum", taskNum);
                        bundle.putString("from", "TaskMember");
                        intent.putExtras(bundle);
                        ((TaskTotalDetailsActivity) mContext).startActivityForResult(intent, 172);
                    }
                });
            } else {
                // Undoes any invite styling a recycled cell still carries and removes its click
                // handler, so member cells never open the invite screen.
                holder.imgSubtract.setOnClickListener(null);
                holder.imgSubtract.setVisibility(View.GONE);
                holder.rlSubtract.setVisibility(View.GONE);
                holder.rlTaskHead.setVisibility(View.VISIBLE);
                holder.imgTaskHead.setVisibility(View.VISIBLE);
            }
            // This is true only with six or more members, when the capped count leaves no room for
            // an invite cell. The last cell, just styled as the invite above, switches back to the
            // member at index 5; other cells simply get the same member binding again.
            if (mList.size() >= getCount()) {
                holder.tvItemName.setVisibility(View.VISIBLE);
                holder.imgSubtract.setVisibility(View.GONE);
                holder.rlSubtract.setVisibility(View.GONE);
                holder.rlTaskHead.setVisibility(View.VISIBLE);
                holder.imgTaskHead.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(remoteUrl)
                        .load(localUrl)
                        .placeholder(R.mipmap.topic_man)
                        .error(R.mipmap.topic_man)
                        .dontAnimate()
                        .into(holder.imgTaskHead);
                holder.tvItemName.setText(tvName);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.imgTaskHead)
        CircleImageView imgTaskHead;
        @BindView(R.id.imgSubtract)
        ImageView imgSubtract;
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.rlTaskHead)
        RelativeLayout rlTaskHead;
        @BindView(R.id.rlSubtract)
        RelativeLayout rlSubtract;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    /**
     * 为删除按钮设置点击回调
     */
    public void del(final RelativeLayout rlDelete, final FileInfo projectReturnBean, final int pos) {
        // The listener field is read at click time, so setOnDelClickListener may be called before
        // or after del; pos and the bean are fixed when del runs.
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelClickListener != null) {
                    onDelClickListener.onDelClick(rlDelete, projectReturnBean, pos);
                }
            }
        });
    }
}
