/*
 * Shows a task's members as avatar cells followed by one trailing invite cell, with at most six
 * cells in all. getCount adds the invite cell to the member count. getView uses the position to
 * fill either a member cell (Glide avatar and nickname) or the invite cell, whose button opens the
 * contact list for a result. The task id, team id and task number given to the constructor are
 * passed along in that request. A delete-click callback is also held and is attached to a caller's
 * view through del.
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
import com.qn.millennium.bean.task.GetTeamListBean;
import com.qn.millennium.config.Api;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 任务详情
 */
public class TaskDetailsNewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<GetTeamListBean.DataDTO.PartakeBOListDTO> mList;
    /**
     * getCount compares against this field but returns the literal 6 when the count is larger.
     */
    private int judge6 = 6;
    private Context mContext;
    private long taskId;
    private long teamId;
    private String taskNum;
    /**
     * Stays null until setOnDelClickListener is called; until then the handler installed by del
     * does nothing.
     */
    private OnDelClickListener onDelClickListener = null;

    public TaskDetailsNewAdapter(Context mContext, List<GetTeamListBean.DataDTO.PartakeBOListDTO> mList, long taskId, long teamId, String taskNum) {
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
        }
        Logger.e("TAGmList-->" + mList.size());
        // members plus the trailing invite cell, at most 6 cells
        int c = mList.size() + 1;
        // Example: 3 members give 4 cells (3 avatars plus invite). 7 members give 8, which is cut
        // to 6, so only the first 5 members are shown.
        return c > judge6 ? 6 : c;
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The layout is inflated only when there is no recycled view. The holder is stored as the
        // view's tag so later calls reuse the children it already bound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.task_details_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every cell except the last is a member cell. It shows the avatar again, hides the invite
        // controls and removes their click listener, because a recycled view may last have been
        // the invite cell.
        if (position < getCount() - 1) {
            holder.imgTaskHead.setVisibility(View.VISIBLE);
            holder.rlTaskHead.setVisibility(View.VISIBLE);
            holder.rlSubtract.setVisibility(View.GONE);
            holder.imgSubtract.setVisibility(View.GONE);
            holder.imgSubtract.setOnClickListener(null);
            // A failure while reading or showing the member is printed. The cell then keeps the
            // text and image it showed before.
            try {
                GetTeamListBean.DataDTO.PartakeBOListDTO bean = mList.get(position);
                String nickName = bean.getNickName();
                String pic = bean.getPic();
                // The bean's picture path is appended to the server base URL. The default avatar
                // is shown while loading and if loading fails.
                String picPath = Api.URL_BASE + pic;

                Glide.with(mContext)
                        .load(picPath)
                        .placeholder(R.mipmap.topic_man)
                        .error(R.mipmap.topic_man)
                        .into(holder.imgTaskHead);
                holder.tvItemName.setText(nickName);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        final int positionC = position + 1;
        // The last cell is the invite entry. With 2 members the count is 3, so position 2 gives
        // positionC 3 and becomes the invite cell.
        if (positionC == getCount()) {
            Logger.e("TAGpositionC-->" + positionC);
            // A recycled view may come back here, so the invite cell sets its own visibility;
            // member cells reset it as well.
            holder.tvItemName.setText("邀请");
            holder.rlSubtract.setVisibility(View.VISIBLE);
            holder.imgSubtract.setVisibility(View.VISIBLE);

            holder.imgTaskHead.setVisibility(View.GONE);
            holder.rlTaskHead.setVisibility(View.GONE);

            // The contact list is started through the context, so the context must be a
            // TaskTotalDetailsActivity or the cast throws when the button is clicked. Request code
            // 172 lets that activity recognise the result.
            holder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.e("TAG添加");
                    Intent intent = new Intent(mContext, MailListActivity.class);
                    Bundle bundle = new Bundle();
                    // The team id is sent under both teamId and projectId, together with the task
                    // id, the task number and a from value of TaskMember.
                    bundle.putLong("teamId", teamId);
                    bundle.putLong("projectId", teamId);
                    bundle.putLong("taskId", taskId);
                    bundle.putString("taskNum", taskNum);
                    bundle.putString("from", "TaskMember");
                    intent.putExtras(bundle);
                    ((TaskTotalDetailsActivity) mContext).startActivityForResult(intent, 172);
                }
            });
        }

        return convertView;
    }

    /**
     * Holds the item's child views. They are looked up once per inflated view and reused through
     * the view's tag.
     */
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

    public interface OnDelClickListener {
        void onDelClick(RelativeLayout rlDelete, FileInfo projectReturnBean, int pos);
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    /**
     * Sets a click handler on the given view that passes that view, the file and the position to
     * the registered OnDelClickListener. Calling it again on the same view replaces the earlier
     * handler.
     */
    public void del(final RelativeLayout rlDelete, final FileInfo projectReturnBean, final int pos) {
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
