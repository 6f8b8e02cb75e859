/*
 * Adapts a list of team members to a grid in which each cell shows the member's picture and
 * nickname. getView inflates or recycles a cell, then showNormalMember fills it and attaches a
 * click handler on the head area. That handler calls doHeadPicClick with the cell position, which
 * forwards the member's id and type to the listener set through setOnHeadPicClickListener. Cells
 * hold a TeamGridViewAdapter.ViewHolder rather than the nested ViewHolder.
 */
package com.qn.millennium.adapter;

import android.content.Context;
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
import com.qn.millennium.bean.SearchTeamMemBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.listener.OnHeadPicClickListener;
import com.qn.millennium.utils.MessageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 搜索会议团队选人界面的适配器
 */
public class SearchTeamGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private OnHeadPicClickListener onHeadPicClickListener = null;
    List<SearchTeamMemBean.DataBean> mList;

    public SearchTeamGridViewAdapter(Context context, List<SearchTeamMemBean.DataBean> mList) {
        this.mContext = context;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here, because cells read mList directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Any exception while binding is printed and swallowed, and convertView is returned as it
        // stands at that point.
        try {
            TeamGridViewAdapter.ViewHolder holder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.gridview_item, null);
                holder = new TeamGridViewAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TeamGridViewAdapter.ViewHolder) convertView.getTag();
            }
            showNormalMember(position, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 显示成员
     */
    private void showNormalMember(int position, TeamGridViewAdapter.ViewHolder holder) {
        // Visibilities are set on every bind because a recycled cell keeps whatever state it had
        // before.
        holder.rlImgHead.setVisibility(View.VISIBLE);
        holder.imgSubtract.setVisibility(View.GONE);
        Glide.with(mContext).
                load(Api.URL_BASE + mList.get(position).getMemberPic()).
                placeholder(R.mipmap.topic_man).
                error(R.mipmap.topic_man).
                dontAnimate().
                into(holder.imgHead);
        // Concatenation turns the nickname into a String, so a null nickname shows the text null.
        holder.tvNic.setText(mList.get(position).getNickName() + "");
        // A new listener is attached on every bind so that the captured position belongs to the
        // row now shown, not the one the cell held before.
        holder.rlImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doHeadPicClick(position);
            }
        });
    }

    /**
     * 点击头像回调
     */
    private void doHeadPicClick(int position) {
        // Catching here stops a failing lookup, such as a position no longer in mList, from
        // propagating out of the click.
        try {
            if (onHeadPicClickListener != null) {
                // Id and type stay null when the item at position is null, and the listener is
                // still called with them.
                String memberId = null;
                String memberType = null;
                if (mList.get(position) != null) {
                    memberId = MessageUtils.formatToStr(mList.get(position).getMemberId());
                    memberType = MessageUtils.formatToStr(mList.get(position).getMemberType());
                }
                onHeadPicClickListener.onHeadPicClickListener(position, memberId, memberType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置头像点击监听
     */
    public void setOnHeadPicClickListener(OnHeadPicClickListener onHeadPicClickListener) {
        this.onHeadPicClickListener = onHeadPicClickListener;
    }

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
