/*
 * Supplies grid cells for a team's members: one cell per entry of mList, then one or two trailing
 * control cells, with no upper limit on the count. getView reuses TeamGridViewAdapter.ViewHolder
 * and the gridview_item layout. It routes positions below count-2 to showNormalMember and the
 * remaining ones to other(), which chooses between a member, add or subtract cell. The
 * isShowDelete flag, flipped by the subtract cell and cleared by the add cell, decides whether
 * member cells show a delete icon. The add cell starts MailListActivity for result from a context
 * that must be a TeamMemberActivity.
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
import com.qn.millennium.activity.info.TeamMemberActivity;
import com.qn.millennium.activity.meet.MailListActivity;
import com.qn.millennium.bean.ProjectBean;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.listener.OnHeadPicClickListener;
import com.qn.millennium.utils.MessageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamGridViewAdapter2 extends BaseAdapter {

    private Context mContext;
    private ProjectBean projectBean;
    private List<ProjectReturnBean> mList;
    private LayoutInflater inflater;
    /**
     * Matched against `no`; combined with team type 1 it yields one trailing control cell instead
     * of two.
     */
    private String owner;
    private String ye = "是";
    private String no = "否";
    private long teamId;
    private String teamName;

    public TeamGridViewAdapter2(Context mContext, ProjectBean projectBean, List<ProjectReturnBean> mList, String owner, long teamId, String teamName) {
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
     * Read by getView on every redraw to decide whether member cells show a delete icon.
     */
    private boolean isShowDelete;

    /**
     * Forces a full redraw so each visible cell reflects the new delete state.
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Unlike a capped grid, the count grows with the list. For example, 30 members give 31
        // cells when team type is 1 and owner equals `no`, otherwise 32. A null list or project
        // gives 0.
        if(mList != null && projectBean != null){
            if(projectBean.getTeamType() == 1 && owner.equals(no)){//是全员    且自己不是群主
                return mList.size()+1;
            }else{
                return mList.size()+2;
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
        // The position doubles as the id, since getItem exposes no objects.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // An exception while filling a cell is printed, and the view is still returned.
        try {
            // The holder type is TeamGridViewAdapter.ViewHolder, reachable here because both
            // adapters share the package.
            TeamGridViewAdapter.ViewHolder holder = null;
            if (view == null) {
                // Inflation and holder binding happen only for new views. Recycled ones bring
                // their holder in the tag.
                view = inflater.inflate(R.layout.gridview_item, null);
                holder = new TeamGridViewAdapter.ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (TeamGridViewAdapter.ViewHolder) view.getTag();
            }

            // These three overlays are reset because a recycled cell keeps the state of its
            // previous position. imgDelete is set in both branches further down.
            holder.rlImgHead.setVisibility(View.GONE);
            holder.imgAdd.setVisibility(View.GONE);
            holder.imgSubtract.setVisibility(View.GONE);

            // For example, with 3 members in the two-extra layout, count is 5: positions 0–2 are
            // members, 3 is add and 4 is subtract.
            if (position < getCount() - 2) {               //用户头像
                showNormalMember(position, holder);
            } else {                                        //加减号处理
                other(holder, position);
            }

            // Every cell from count-2 on hides the delete icon. This covers the control cells and,
            // in the one-extra layout, the member at count-2. With 3 members in delete mode, only
            // positions 1 and 2 show the icon.
            if (!isShowDelete || position >= getCount() - 2) {
                holder.imgDelete.setVisibility(View.GONE);
            } else if (position < getCount() - 2) {        //删除按钮
                holder.imgDelete.setVisibility(View.VISIBLE);
                if (position == 0) {
                    holder.imgDelete.setVisibility(View.GONE);
                }
                // Rebinding on each call keeps a recycled icon tied to the member now shown in
                // this cell.
                del(holder.imgDelete, mList.get(position), position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private void showNormalMember(int position, TeamGridViewAdapter.ViewHolder holder) {
        holder.rlImgHead.setVisibility(View.VISIBLE);
        // Loads Api.URL_BASE plus the member's picture path, showing the same image while loading
        // and on failure, and skips Glide's transition.
        Glide.with(mContext).load(Api.URL_BASE + mList.get(position).getToppic())
                .placeholder(R.mipmap.topic_man)//占位图
                .error(R.mipmap.topic_man)
                .dontAnimate().into(holder.imgHead);
        // Appending "" means a null nickname is shown as the text null rather than passing null to
        // setText.
        holder.tvNic.setText(mList.get(position).getNackname() + "");

        // A fresh listener per bind captures the current position.
        holder.rlImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doHeadPicClick(position);
            }
        });
    }

    /**
     * The creator's id and type are preferred, then the joiner's, then null for both. Nothing
     * happens without a listener, and exceptions are printed.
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
     * Picks what the last two positions show. In the one-extra layout they are the last member and
     * add; otherwise they are add and subtract.
     */
    private void other(TeamGridViewAdapter.ViewHolder holder, final int position) {
        if (projectBean.getTeamType() == 1 && owner.equals(no)) {//全员组员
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
    private void showSubtractItem(TeamGridViewAdapter.ViewHolder holder) {
        holder.imgSubtract.setVisibility(View.VISIBLE);
        holder.imgSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Toggles delete mode and redraws the grid.
                    setIsShowDelete(false == isShowDelete);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //显示加号
    private void showAddItem(TeamGridViewAdapter.ViewHolder holder) {
        holder.imgAdd.setVisibility(View.VISIBLE);
        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Delete mode is cleared and the grid redrawn before the picker opens.
                    isShowDelete = false;
                    setIsShowDelete(isShowDelete);

                    // teamId is passed as projectId. The cast below throws if the context is not a
                    // TeamMemberActivity; the catch prints it and no activity starts.
                    Intent intent = new Intent(mContext, MailListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("projectId", teamId);
                    bundle.putString("owner", owner);
                    bundle.putString("teamName", teamName);
                    intent.putExtras(bundle);
                    ((TeamMemberActivity) mContext).startActivityForResult(intent, 145);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called with the tapped icon, the member in that cell, and its position, which equals its
     * index in mList.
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
     * Captures the item and position at bind time. The click does nothing until a listener is set.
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
     * Six view fields that the matching _ViewBinding class fills when ButterKnife.bind runs on a
     * cell view.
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
