/*
 * Backs an expandable list for sharing a business card. Groups come from list, and each group's
 * contacts come from the entry of chidList at the same index. Group rows show the group name and
 * count, and child rows show a contact's nickname and head picture; both recycle views by keeping
 * a holder in the view tag. Expansion is forwarded to a listener typed as
 * SelectContactsAdapter.OnGroupExpanded.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.SelectContactsBean;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 说明：分享名片
 */

public class SelectBusinessCardAdapter extends BaseExpandableListAdapter {

    private ArrayList<SelectContactsBean> list;
    private ArrayList<ArrayList<SelectContactsReturnBean>> chidList;
    private Context mContext;

    SelectContactsAdapter.OnGroupExpanded listenter;

    public SelectBusinessCardAdapter(ArrayList<SelectContactsBean> list, ArrayList<ArrayList<SelectContactsReturnBean>> chidList, Context mContext) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {

        // list must be non-null here, since only chidList is null-checked, in getChildrenCount.
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The inner list for every valid group index must be non-null, because only the outer list
        // is checked.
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
        // Child ids are the child index, so they restart at zero in every group and are not
        // stable, matching hasStableIds.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int group, boolean b, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_group_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, set when the row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContactsTitle.setText(list.get(group).getGroupName());
        // Appending "" makes the count a String, because an int passed to setText would be taken
        // as a resource id.
        holder.tvContactsNumber.setText(list.get(group).getCount() + "");
        return convertView;
    }

    @Override
    public View getChildView(int group, int child, boolean b, View convertView, ViewGroup viewGroup) {
        ViewHolder2 holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_card_child_item, viewGroup, false);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        holder.tvContactsName.setText(chidList.get(group).get(child).getNickName());
        String headUrl = chidList.get(group).get(child).getTopPic();
        // A null topPic is concatenated as the text null, so the request fails and the topic_man
        // error drawable is shown.
        String url = Api.URL_BASE + headUrl;
        // The load runs on every bind. Glide replaces any earlier request on the same ImageView,
        // so a recycled row stops showing the previous contact's picture once the new image or
        // placeholder arrives.
        Glide.with(mContext).
                load(url).
                placeholder(R.mipmap.topic_man).
                error(R.mipmap.topic_man).
                dontAnimate().
                into(holder.imgContactsHead);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // super runs first, and the callback is skipped while no listener has been set.
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    public interface OnGroupExpanded {
        public void onGroupExpanded(int groupPosition);
    }

    public void setOnGroupExPanded(SelectContactsAdapter.OnGroupExpanded listenter) {
        this.listenter = listenter;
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

    static class ViewHolder2 {
        @BindView(R.id.imgContactsHead)
        CircleImageView imgContactsHead;
        @BindView(R.id.tvContactsName)
        TextView tvContactsName;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
