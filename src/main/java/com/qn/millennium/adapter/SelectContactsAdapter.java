/*
 * Feeds an expandable contact picker from three structures that share the same positions. Groups
 * come from list, each group's contacts come from chidList, and each contact's checked flag comes
 * from childData, all indexed by the same group and child positions. Row views are recycled
 * through the holders kept in their tags. The child row loads the avatar from the API base URL and
 * sets the checkbox from the stored flag. Group expansion is forwarded to an optional listener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.SelectContactsBean;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectContactsAdapter extends BaseExpandableListAdapter {

    private ArrayList<SelectContactsBean> list;
    /**
     * Needs one inner list for each entry in list; a shorter table makes the child lookups go out
     * of range for the later groups.
     */
    private ArrayList<ArrayList<SelectContactsReturnBean>> chidList;
    private Context mContext;
    private String no = "No";
    /**
     * Matches chidList position for position: the map at each group and child holds the
     * "isChecked" value read in getChildView. The adapter only reads it and never writes it.
     */
    private List<List<Map<String, String>>> childData;

    public SelectContactsAdapter(ArrayList<SelectContactsBean> list, ArrayList<ArrayList<SelectContactsReturnBean>> chidList,
                                 Context mContext, List<List<Map<String, String>>> childData) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
        this.childData = childData;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child table yields zero children for every group instead of failing.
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
        // Only the child position is returned, so ids repeat across groups; hasStableIds reports
        // false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when there is no recycled view; otherwise the holder saved
        // in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_group_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContactsTitle.setText(list.get(groupPosition).getGroupName());
        // Prefixing the count with an empty string means setText always receives a String.
        holder.tvContactsNumber.setText("" + list.get(groupPosition).getCount());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ViewHolder2 holder2 = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_child_item, parent, false);
            holder2 = new ViewHolder2(convertView);
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) convertView.getTag();
        }
        holder2.tvContactsName.setText(chidList.get(groupPosition).get(childPosition).getNickName());
        String topPic = chidList.get(groupPosition).get(childPosition).getTopPic();
        // The stored picture path is appended to Api.URL_BASE; a null path becomes the text null
        // inside the URL.
        String url = Api.URL_BASE + topPic;
        // The same default image shows while loading and on failure, and dontAnimate skips any
        // transition, so recycled rows switch images directly.
        Glide.with(mContext).load(url).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate()
                .into(holder2.imgContactsHead);
        String isChecked = childData.get(groupPosition).get(childPosition).get("isChecked");

        // Only the exact string "No" unchecks the box. A missing key gives null, which leaves it
        // checked, as does any other value. Both branches set the state explicitly because a
        // recycled row still carries its previous check.
        if (no.equals(isChecked)) {
            holder2.selectCheckBox.setChecked(false);
        } else {
            holder2.selectCheckBox.setChecked(true);
        }
        Logger.e("TAG" + "holder2.selectCheckBox-->" + holder2.selectCheckBox.isChecked());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base behaviour runs first, and then the optional listener is told which group
        // opened.
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    OnGroupExpanded listenter;

    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }

    public interface OnGroupExpanded {
        public void onGroupExpanded(int groupPosition);
    }

    /**
     * Holder for group rows; its fields are filled by ButterKnife through the matching binding
     * when it is constructed.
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

    static class ViewHolder2 {

        @BindView(R.id.imgContactsHead)
        ImageView imgContactsHead;
        @BindView(R.id.tvContactsName)
        TextView tvContactsName;
        @BindView(R.id.selectCheckBox)
        CheckBox selectCheckBox;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
