/*
 * Drives an expandable list of contact groups. Each group row shows the group name and count from
 * list, and each child row shows the nickname and avatar from chidList. Each child's checkbox
 * state is read from childData at the same group and child indices, so the three collections must
 * stay aligned index for index. Group expansion is forwarded to an optional OnGroupExpanded
 * listener after the base class handles it.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import java.util.List;
import java.util.Map;

/**
 * Description:邮箱列表控制器
 */

public class MailListAdapter extends BaseExpandableListAdapter {
    private ArrayList<SelectContactsBean> list;
    private ArrayList<ArrayList<SelectContactsReturnBean>> chidList;
    private List<List<Map<String, String>>> childData;
    private Context mContext;
    /**
     * Keys and values used to read the checked flag from each childData map: chec is the map key,
     * and no is the value that means unchecked.
     */
    private String no="No";
    private String chec="isChecked";

    public static interface OnGroupExpanded {
        public void onGroupExpanded(int position);
    }

    /**
     * Optional listener. While it is null, expansion only runs the base behaviour.
     */
    OnGroupExpanded listenter;

    public void setOnGroupExPanded(OnGroupExpanded onListener) {
        this.listenter = onListener;
    }

    public MailListAdapter(ArrayList<SelectContactsBean> list, ArrayList<ArrayList<SelectContactsReturnBean>> chidList, Context context, List<List<Map<String, String>>> childData) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = context;
        this.childData = childData;
    }

    /**
     * 获取列表长度
     */
    @Override
    public int getGroupCount() {
        return list.size();
    }

    /**
     * 根据组返回子列表长度
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child collection gives every group zero children. getChild and getChildView still
        // index chidList directly, so they must not be reached in that case.
        if (chidList!=null){
            return chidList.get(groupPosition).size();
        }
        return 0;


    }

    /**
     * 根据组返回要显示的数据
     */
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    /**
     * 根据组的索引和子项的索引返回子项
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chidList.get(groupPosition).get(childPosition);
    }

    /**
     * 返回组ID，组的ID应该固定不变
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds returns false below.
        return groupPosition;
    }

    /**
     * 返回子项在组内的位置作为子项ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition ;
    }

    /**
     * 是否选中指定位置上的子项,始终返回true保证子项可点击
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_group_item, parent, false);
            holder = new ViewHolder(convertView);
            //通过tag保存holder
            convertView.setTag(holder);
        } else {
            //有就进行复用
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContactsTitle.setText(list.get(groupPosition).getGroupName());
        // The count is turned into a string so that setText does not treat the int as a string
        // resource id.
        holder.tvContactsNumber.setText(list.get(groupPosition).getCount() + "");
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_child_item, parent, false);
            holder = new ViewHolder2(convertView);
            //通过tag保存holder
            convertView.setTag(holder);
        } else {
            //有就进行复用
            holder = (ViewHolder2) convertView.getTag();
        }
        holder.llChild.setDividerPadding(-90);
        holder.tvContactsName.setText(chidList.get(groupPosition).get(childPosition).getNickName());
        String topPic = chidList.get(groupPosition).get(childPosition).getTopPic();
       String apiUrl= Api.URL_BASE+topPic;
        // The placeholder shows while loading and also replaces a failed load, so a row never
        // keeps the previous contact's avatar.
        Glide.with(mContext).load(apiUrl)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(holder.imgContactsHead);
        // Only the exact value "No" unchecks the box. A missing key gives null, and since the
        // equals check runs on the constant, null shows the box as checked. For example, "Yes" and
        // null both check it.
        final String isChecked = childData.get(groupPosition).get(childPosition).get(chec);
        if (no.equals(isChecked)){
           holder.selectCheckBox.setChecked(false);
        }else {
            holder.selectCheckBox.setChecked(true);
        }
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base class handles expansion first, and then the listener receives the same group
        // position.
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    /**
     * Holder for group rows, stored in the row's tag so that reused views skip the binding.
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
     * Holder for child rows. llChild is the row's container, and the other fields are filled on
     * every getChildView call.
     */
    static class ViewHolder2 {

        @BindView(R.id.imgContactsHead)
        CircleImageView imgContactsHead;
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

}
