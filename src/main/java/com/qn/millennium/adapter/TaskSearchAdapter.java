/*
 * Backs an expandable contact picker. Each group comes from list and shows a group name and count.
 * Its children come from chidList at the same group index and show a contact's nickname and
 * avatar. Each child's checkbox is set from childData, a parallel structure of maps at the same
 * group and child position, so all three collections must stay aligned by index. Group expansion
 * is also passed on to an optional OnGroupExpanded listener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.MailSearchReturnBean;
import com.qn.millennium.bean.SelectContactsBean;
import com.qn.millennium.config.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskSearchAdapter extends BaseExpandableListAdapter {

    private ArrayList<SelectContactsBean> list;
    private ArrayList<ArrayList<MailSearchReturnBean>> chidList;
    private Context mContext;
    private List<List<Map<String, String>>> childData;

    public TaskSearchAdapter(ArrayList<SelectContactsBean> list, ArrayList<ArrayList<MailSearchReturnBean>> chidList, Context mContext, List<List<Map<String, String>>> childData) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
        this.childData = childData;
    }

    @Override
    public int getGroupCount() {
        // list must be non-null here.
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null chidList gives every group zero children. Otherwise it needs an entry at every
        // group index.
        if (chidList != null) {
            return chidList.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chidList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list view that the positional ids below can't track items
        // across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_group_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //标题
        holder.tvContactsTitle.setText(list.get(groupPosition).getGroupName());
        // The count is joined with an empty string so setText gets a String; an int argument would
        // be read as a resource id.
        holder.tvContactsNumber.setText(list.get(groupPosition).getCount() + "");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_child_item, parent, false);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        holder.tvContactsName.setText(chidList.get(groupPosition).get(childPosition).getNickName());

        // Both URLs are the base URL plus the contact's picture path. Glide keeps only the model
        // from the last load call.
        String toppic = chidList.get(groupPosition).get(childPosition).getToppic();
        String picPath = Api.URL_BASE + toppic;
        String picPathheadPortraitPath = Api.URL_BASE + toppic;

        Glide.with(mContext)
                .load(picPath)
                .load(picPathheadPortraitPath)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(holder.imgContactsHead);
        // Only the exact value No clears the box. A missing key (null) or any other value, such as
        // Yes, checks it. The state is set on every bind because the row may be recycled.
        String s = childData.get(groupPosition).get(childPosition).get("isChecked");
        if (no.equals(s)) {
            holder.selectCheckBox.setChecked(false);
        } else {
            holder.selectCheckBox.setChecked(true);
        }
        Logger.e("TAGholder2.selectCheckBox-->" + holder.selectCheckBox.isChecked());

        return convertView;
    }

    /**
     * The value stored under isChecked in childData that means unchecked.
     */
    private String no="No";


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Set through setOnGroupExPanded; while it is null, expansion is not reported.
     */
    OnGroupExpanded listenter;

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base behaviour runs first, and then the listener is told which group opened.
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }

    /**
     * Group-row views, kept in the row's tag so a recycled row skips the lookup.
     */
    static class ViewHolder {
        @BindView(R.id.tvContactsTitle)
        TextView tvContactsTitle;
        @BindView(R.id.tvContactsNumber)
        TextView tvContactsNumber;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Child-row views, kept in the row's tag so a recycled row skips the lookup.
     */
    static class ViewHolder2 {
        @BindView(R.id.imgContactsHead)
        ImageView imgContactsHead;
        @BindView(R.id.tvContactsName)
        TextView tvContactsName;
        @BindView(R.id.selectCheckBox)
        CheckBox selectCheckBox;
        @BindView(R.id.llChild)
        LinearLayout llChild;

        public ViewHolder2(View view) {

            ButterKnife.bind(this, view);
        }
    }

    public interface OnGroupExpanded {
        public void onGroupExpanded(int groupPosition);
    }

}
