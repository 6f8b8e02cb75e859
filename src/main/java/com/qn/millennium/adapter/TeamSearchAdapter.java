/*
 * Feeds a two-level expandable list. Groups come from a list of MailSearchBean, and the children
 * of group i come from chidList at index i. A third parallel structure, childData, holds each
 * child's check state under the key "isChecked". All three are read with the same group and child
 * positions, so callers must keep them the same shape. Group rows use MailSearchAdapter's
 * ViewHolder and child rows use the nested ViewHolder2. Expansion events are passed on to a
 * listener set through setOnGroupExPanded.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.MailSearchBean;
import com.qn.millennium.bean.MailSearchReturnBean;
import com.qn.millennium.config.Api;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamSearchAdapter extends BaseExpandableListAdapter {

    private ArrayList<ArrayList<MailSearchReturnBean>> chidList;
    private List<List<Map<String, String>>> childData;
    private ArrayList<MailSearchBean> list;
    private Context mContext;
    /**
     * Value compared against each child's "isChecked" entry; only an exact match unchecks the box.
     */
    private String no="No";

    public TeamSearchAdapter(ArrayList<MailSearchBean> list, ArrayList<ArrayList<MailSearchReturnBean>> chidList, Context mContext,List<List<Map<String, String>>> childData) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
        this.childData=childData;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }
    @Override
    public int getChildrenCount(int i) {
        // The child count comes from chidList, not from the group bean's member list that
        // getGroupView displays, so the shown number and the real row count depend on different
        // data.
        return chidList.get(i).size();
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
        // Positions double as ids, which is consistent with hasStableIds returning false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // The group holder is MailSearchAdapter's ViewHolder, not this class's nested one, and a
        // recycled view's tag is cast back to that same type.
        MailSearchAdapter.ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_group_item, viewGroup, false);
            viewHolder=new MailSearchAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder=(MailSearchAdapter.ViewHolder)view.getTag();
        }
        MailSearchBean entity=list.get(i);
        String groupName = entity.getGroupName();
        List<MailSearchReturnBean> groupMember = entity.getGroupMember();
        viewHolder.tvContactsTitle.setText(groupName);
        // The size is joined with an empty string so setText gets a String; passing a bare int
        // would make Android treat it as a string resource id.
        viewHolder.tvContactsNumber.setText(groupMember.size()+"");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean b, View view, ViewGroup parent) {
        ViewHolder2 viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_child_item, parent, false);
            viewHolder=new ViewHolder2(view);
            view.setTag(viewHolder);
        } else {
            viewHolder=(ViewHolder2)view.getTag();
        }
        viewHolder.tvContactsName.setText(chidList.get(groupPosition).get(childPosition).getNickName());
        String toppic=chidList.get(groupPosition).get(childPosition).getToppic();
        String big = Api.URL_BASE + toppic;
        String small = Api.URL_BASE + toppic;
        // big and small are the same concatenation of Api.URL_BASE and the toppic path, and the
        // second load call sets the model again. The placeholder and error drawable cover the time
        // while loading and any failure.
        Glide.with(mContext).load(big).load(small).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(viewHolder.imgContactsHead);


        // The checkbox is set on every bind because a recycled row would otherwise keep the
        // previous child's checked state.
        String isChecked = childData.get(groupPosition).get(childPosition).get("isChecked");
        // Any value other than "No" leaves the box checked. For example, "Yes", an empty string,
        // or a missing key (null) all show as checked.
        if(no.equals(isChecked)){
            viewHolder.selectCheckBox.setChecked(false);
        }else {
            viewHolder.selectCheckBox.setChecked(true);
        }


        return view;
    }
    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base behaviour runs first, then the registered listener, if one is set, receives the
        // group position.
        super.onGroupExpanded(groupPosition);
        if(listenter!=null){
            listenter.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets child rows take click and selection events.
        return true;
    }


    /**
     * Holds the callback passed to setOnGroupExPanded; it is typed as MailSearchAdapter's
     * OnGroupExpanded, so callers supply an implementation of that interface.
     */
    MailSearchAdapter.OnGroupExpanded listenter;
    public interface OnGroupExpanded{
        void onGroupExpanded(int groupPosition);
    }
    public void setOnGroupExPanded(MailSearchAdapter.OnGroupExpanded listenter2){
        listenter=listenter2;
    }

    /**
     * Holder for one child row: ButterKnife fills the three fields from the row in the
     * constructor, and the instance is kept as the view's tag for reuse.
     */
    static class ViewHolder2 {
        @BindView(R.id.imgContactsHead)
        CircleImageView imgContactsHead;
        @BindView(R.id.tvContactsName)
        TextView tvContactsName;
        @BindView(R.id.selectCheckBox)
        CheckBox selectCheckBox;

        public ViewHolder2(View view) {
            ButterKnife.bind(this,view);
        }

    }

    static class ViewHolder {
        @BindView(R.id.tvContactsTitle)
        TextView tvContactsTitle;
        @BindView(R.id.tvContactsNumber)
        TextView tvContactsNumber;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }

}
