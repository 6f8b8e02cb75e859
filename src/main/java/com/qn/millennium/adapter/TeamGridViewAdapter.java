/*
 * Feeds a grid of team members in which each member cell shows an avatar and nickname, followed by
 * trailing add and subtract cells, with at most 20 cells in total. getCount sizes the grid from
 * the list size, the team type and the owner flag. getView sends positions below count-2 to
 * showNormalMember and the last two to other(), which picks a member, add or subtract cell. A
 * shared isShowDelete flag, flipped by the subtract cell and cleared by the add cell, puts delete
 * icons on member cells. Delete and avatar clicks are forwarded to listeners set from outside, and
 * the add cell starts MailListActivity for result from a TeamDetailsActivity context.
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
import com.qn.millennium.R;
import com.qn.millennium.activity.info.TeamDetailsActivity;
import com.qn.millennium.activity.meet.MailListActivity;
import com.qn.millennium.bean.ProjectBean;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.listener.OnHeadPicClickListener;
import com.qn.millennium.utils.MessageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private ProjectBean projectBean;
    private List<ProjectReturnBean> mList;
    private LayoutInflater inflater;
    /**
     * Compared with the value in `no`; together with team type 1 it selects the layout with one
     * trailing control cell instead of two.
     */
    private String owner;
    private String ye = "是";
    private String no = "否";
    private long teamId;
    private String teamName;

    public TeamGridViewAdapter(Context mContext, ProjectBean projectBean, List<ProjectReturnBean> mList, String owner, long teamId, String teamName) {
        this.mContext = mContext;
        this.projectBean = projectBean;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
        this.owner = owner;
        this.teamId = teamId;
        this.teamName = teamName;
    }

    private boolean delBo;

    /**
     * When true, member cells other than position 0 show a delete icon; getView reads it on every
     * redraw.
     */
    private boolean isShowDelete;

    /**
     * Redraws the whole grid, so every visible cell picks up the new delete-icon state.
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Team type 1 with owner equal to `no` adds one cell, otherwise two, and both are capped
        // at 20. For example, 5 members give 6 or 7 cells, while 19 members give 20 either way. A
        // null list or project yields an empty grid.
        if(mList != null && projectBean != null){
            if(projectBean.getTeamType() == 1 && owner.equals(no)){//是全员    且自己不是群主
                return mList.size()+1<=20 ? mList.size()+1 : 20;
            }else{
                return mList.size()+2<=20 ? mList.size()+2 : 20;
            }
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, since no item objects are exposed through getItem.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Any exception while filling a cell is printed, and the view is returned as it stands.
        try {
            ViewHolder holder = null;
            // A recycled view carries its ViewHolder in its tag, so inflation and binding happen
            // once per view.
            if (view == null) {
                view = inflater.inflate(R.layout.gridview_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Every overlay is hidden first because a recycled cell may still show what an earlier
            // position set on it.
            holder.rlImgHead.setVisibility(View.GONE);
            holder.imgAdd.setVisibility(View.GONE);
            holder.imgSubtract.setVisibility(View.GONE);
            holder.imgDelete.setVisibility(View.GONE);

            // With 5 members in the two-extra layout, count is 7: positions 0–4 are members, 5 is
            // add and 6 is subtract. With 25 members the cap gives 20 cells, so only members 0–17
            // appear, and cells 18 and 19 are add and subtract.
            if (position < getCount() - 2) {       //头像
                showNormalMember(position, holder);
            } else {
                other(holder, position);
            }

            // Delete icons go only on cells below count-2, and position 0 never shows one. The
            // click listener is still attached there, but the icon stays hidden.
            if (!isShowDelete) {
                holder.imgDelete.setVisibility(View.GONE);
            } else if (position < getCount() - 2) {
                holder.imgDelete.setVisibility(View.VISIBLE);
                if (position == 0) {
                    holder.imgDelete.setVisibility(View.GONE);
                }
                // The listener is rebound on every call so that a recycled icon refers to the item
                // now at this position.
                del(holder.imgDelete, mList.get(position), position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private void showNormalMember(int position, ViewHolder holder) {
        holder.rlImgHead.setVisibility(View.VISIBLE);
        // The avatar URL is Api.URL_BASE plus the item's picture path. The same image serves as
        // placeholder and error image, and dontAnimate turns off Glide's transition.
        Glide.with(mContext).load(Api.URL_BASE + mList.get(position).getToppic())
                .placeholder(R.mipmap.topic_man)//占位图
                .error(R.mipmap.topic_man)
                .dontAnimate().into(holder.imgHead);
        // The concatenation always hands setText a String, so a null nickname appears as the text
        // null.
        holder.tvNic.setText(mList.get(position).getNackname() + "");

        // The listener is replaced on each bind, so it carries the position this cell shows now.
        holder.rlImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doHeadPicClick(position);
            }
        });
    }

    /**
     * Takes id and type from the creator if present, otherwise from the joiner, otherwise passes
     * both as null. It does nothing when no listener is set, and any exception is printed.
     */
    private void doHeadPicClick(int position){
        try {
            if (onHeadPicClickListener != null){
                String createId = null, createType = null;

                if (mList.get(position).getCreater() != null){
                    createId = MessageUtils.formatToStr(mList.get(position).getCreater().getCreateId());
                    createType = MessageUtils.formatToStr(mList.get(position).getCreater().getCreateType());
                }else if(mList.get(position).getJoiner() != null){
                    createId = MessageUtils.formatToStr(mList.get(position).getJoiner().getServerId());
                    createType = MessageUtils.formatToStr(mList.get(position).getJoiner().getServerType());
                }

                onHeadPicClickListener.onHeadPicClickListener(position, createId, createType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In the one-extra layout, position count-2 is still a member and the last cell is add.
     * Otherwise count-2 is add and the last cell is subtract.
     */
    private void other(ViewHolder holder, final int position) {
        if (projectBean.getTeamType() == 1 && owner.equals(no)) {//全员
            if (position == getCount() - 2) {
                showNormalMember(position, holder);
            } else {      //加号
                showAddItem(holder);
            }

        } else {
            if (position == getCount() - 2) {      //加号
                showAddItem(holder);
            } else {                               //减号
                showSubtractItem(holder);
            }
        }
    }

    //显示减号
    private void showSubtractItem(ViewHolder holder) {
        holder.imgSubtract.setVisibility(View.VISIBLE);
        holder.imgSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Each tap flips delete mode and redraws the grid.
                    setIsShowDelete(false == isShowDelete);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //显示加号
    private void showAddItem(ViewHolder holder) {
        holder.imgAdd.setVisibility(View.VISIBLE);
        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Delete mode is switched off and the grid redrawn before opening the member
                    // picker.
                    isShowDelete = false;
                    setIsShowDelete(isShowDelete);

                    // teamId travels as projectId. The cast below throws if the context is not a
                    // TeamDetailsActivity; the catch prints the error and nothing starts.
                    Intent intent = new Intent(mContext, MailListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("projectId", teamId);
                    bundle.putString("owner", owner);
                    bundle.putString("teamName", teamName);
                    intent.putExtras(bundle);
                    ((TeamDetailsActivity) mContext).startActivityForResult(intent, 145);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Receives the tapped icon, the member bound to that cell, and its grid position, which is
     * also its index in mList.
     */
    public interface OnDelClickListener {
        void onDelClick(ImageView imgDelete, ProjectReturnBean projectReturnBean, int pos);
    }

    private OnDelClickListener onDelClickListener = null;

    public void setOnDelClickListener(OnDelClickListener clickListener) {
        this.onDelClickListener = clickListener;
    }

    private OnHeadPicClickListener onHeadPicClickListener = null;

    public void setOnHeadPicClickListener(OnHeadPicClickListener clickListener) {
        this.onHeadPicClickListener = clickListener;
    }


    /**
     * Captures the icon, item and position as they are at bind time. Clicks are ignored while no
     * listener is set.
     */
    public void del(final ImageView imgDelete, final ProjectReturnBean projectReturnBean, final int pos) {
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDelClickListener != null)
                    onDelClickListener.onDelClick(imgDelete, projectReturnBean, pos);
            }
        });
    }

    /**
     * Holds the six views of one cell; the matching _ViewBinding class fills these fields when
     * ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.imgHead)
        CircleImageView imgHead;
        @BindView(R.id.rlImgHead)
        RelativeLayout rlImgHead;
        @BindView(R.id.imgAdd)
        ImageView imgAdd;
        @BindView(R.id.imgSubtract)
        ImageView imgSubtract;
        @BindView(R.id.imgDelete)
        ImageView imgDelete;
        @BindView(R.id.tvNic)
        TextView tvNic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
