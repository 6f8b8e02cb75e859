/*
 * Feeds an expandable list with groups from list and, for each group index, the contacts in the
 * matching entry of chidList, so the two lists must stay index aligned. Group rows show a title
 * and a count and reuse recycled views through ViewHolder. Child rows show a name and a head
 * picture chosen by createType and the topPics array. Expanding a group is passed on to the
 * optional OnGroupExpanded listener set with setOnGroupExPanded.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.bean.TitleInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.GlideWithCacheUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择转发界面的Adapter
 */
public class RetransmissionAdapter extends BaseExpandableListAdapter {

    private ArrayList<TitleInfo> list;
    /**
     * The outer index is a group position in list, and the inner index is the child position
     * within that group.
     */
    private ArrayList<ArrayList<ContentInfo>> chidList;
    private Context mContext;
    private Map<Long, Drawable> map = null;
    private int judge1 = 1;
    private int judge2 = 2;

    OnGroupExpanded listenter;

    public RetransmissionAdapter(ArrayList<TitleInfo> list, ArrayList<ArrayList<ContentInfo>> chidList, Context mContext) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        if (list != null) {
            Log.i(":TAG", "list-->1" + list.size());
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int i) {
        // Only the outer list is null-checked, so the inner list for every group position must be
        // non-null.
        if (chidList != null) {
            return chidList.get(i).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return chidList.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids restart at zero in every group, and hasStableIds returns false, so these
        // position-based ids are not promised to survive data changes.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_group_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContactsTitle.setText(list.get(i).getTitle());
        // Appending "" turns the number into a String, because an int passed to setText would be
        // read as a string resource id.
        holder.tvContactsNumber.setText(list.get(i).getNumber() + "");
        // Rows titled "会议团队" are hidden. The else branch is needed because a recycled row hidden
        // earlier would otherwise stay GONE for a different group.
        if ("会议团队".equals(list.get(i).getTitle())) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        // A fresh child view is inflated every time; the recycled view is not reused
        convertView = LayoutInflater.from(mContext).inflate(R.layout.child_view, viewGroup, false);
        ViewHolder2 holder = new ViewHolder2(convertView);
        convertView.setTag(holder);
        holder.tvMailName.setText(chidList.get(i).get(i1).getNickName());
        map = new HashMap<>(6);
        chidList.get(i).get(i1).getId();
        String headUrl = chidList.get(i).get(i1).getTopPic();
        // A null topPic is concatenated as the text null, so the request fails and the error
        // drawable is shown.
        String url = Api.URL_BASE + headUrl;
        int createType = chidList.get(i).get(i1).getCreateType();
        Log.i("TAG", "createType-->" + createType);
        String[] topPics = chidList.get(i).get(i1).getTopPics();
        // createType 0 loads the single head picture only when topPics is null. createType 2 with
        // a non-null array uses the team image. Any other case, such as type 1 or type 2 with null
        // topPics, loads nothing, and the freshly inflated view keeps whatever image child_view
        // gives it.
        if (createType == 0) {
            if (topPics == null) {
                Glide.with(mContext).
                        load(url).
                        placeholder(R.mipmap.topic_man).
                        error(R.mipmap.topic_man).
                        dontAnimate().
                        into(holder.imgMailHead);
            }
        } else if (createType == judge2 && topPics != null) {
            // judge1 is 1, so this branch means an empty array. Loading an empty string leaves the
            // team drawable, set as both placeholder and error, on screen.
            if (topPics.length < judge1) {
                Glide.with(mContext).
                        load("").
                        placeholder(R.mipmap.team).
                        error(R.mipmap.team).
                        dontAnimate().
                        into(holder.imgMailHead);
            } else if (topPics.length >= judge1) {
                // One or more pictures, for example an array of length 3, are handed to
                // GlideWithCacheUtils.
                GlideWithCacheUtils.getInstance().loadTeamImageInMain(mContext, holder.imgMailHead, topPics);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base class call runs before the callback. Without a listener, the expansion is only
        // passed to super.
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    public interface OnGroupExpanded {
        public void onGroupExpanded(int groupPosition);
    }

    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }


    private int getExGroup(int groupPosition) {
        return groupPosition;
    }

    static class ViewHolder2 {
        @BindView(R.id.imgMailHead)
        CircleImageView imgMailHead;
        @BindView(R.id.tvMailName)
        TextView tvMailName;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {
        @BindView(R.id.tvContactsTitle)
        TextView tvContactsTitle;
        @BindView(R.id.tvContactsNumber)
        TextView tvContactsNumber;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
