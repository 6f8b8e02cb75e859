/*
 * Backs an expandable list for picking task members. Groups come from SelectContactsBean entries,
 * children from the parallel lists of SelectContactsReturnBean in chidList, and each child's
 * checked state from the string maps in childData. The same group and child positions index all
 * three structures, so they must stay aligned in length and order. Group rows show a name and a
 * bracketed member count. Child rows show a head image, a nickname and a check icon chosen from
 * the child's map. Group expansion is passed on to an optional OnGroupExpanded listener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.SelectContactsBean;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加任务成员的一级adapter+二级adapter
*/
public class AddTaskMemberAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Holds one map per child; its entry under chec decides the check icon. The adapter only reads
     * these maps, so a selection change has to be written here and followed by a refresh.
     */
    private List<List<Map<String, String>>> childData;
    private ArrayList<SelectContactsBean> list;
    private ArrayList<ArrayList<SelectContactsReturnBean>> chidList;
    /**
     * Nullable and set through setOnGroupExPanded; onGroupExpanded checks it before use.
     */
    OnGroupExpanded listenter;
    /**
     * Only this value counts as unchecked. Any other value under chec, including a missing entry
     * read as null, shows the selected icon.
     */
    private String no = "No";
    private String chec = "isChecked";


    public AddTaskMemberAdapter(ArrayList<SelectContactsBean> list, ArrayList<ArrayList<SelectContactsReturnBean>> chidList, Context mContext
    , List<List<Map<String, String>>> childData) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
        this.childData = childData;
    }

    // 获取分组的数量
    public int getGroupCount() {
        // list must be non-null here, while getChildrenCount accepts a null chidList.
        return list.size();
    }

    // 获取指定分组包含子节点的数量
    public int getChildrenCount(int groupPosition) {

        if (chidList != null) {
            // Each group index needs a matching inner list, otherwise get throws
            // IndexOutOfBoundsException.
            return chidList.get(groupPosition).size();
        } else {
            return 0;
        }
    }

    // 获取指定的分组数据
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    // 获取指定分组指定子节点的数据
    public Object getChild(int groupPosition, int childPosition) {
        return chidList.get(groupPosition).get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // 获取指定分组中指定子节点的id
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat from group to group, because only the child position is used.
        return childPosition;
    }

    // 分组和子选项是否持有稳定的ID, 就是说底层数据的改变会不会影响到它们。
    public boolean hasStableIds() {
        return false;
    }

    // 获取显示指定分组的视图
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_addtaskmember_group, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvContactsTitle.setText(list.get(groupPosition).getGroupName());//分组名称
        // Counts above 100 show as 99+. For example, 101 gives "(99+)", 100 gives "(100)" and 7
        // gives "(7)".
        holder.tvContactsNumber.setText("(" + (list.get(groupPosition).getCount() > 100 ? "99+" : list.get(groupPosition).getCount()) + ")");//分组人数

        return view;//返回一个view对象
    }

    //设置子节点
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, final ViewGroup viewGroup) {
        final ViewHolder2 holder2;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_addtaskmember_child, viewGroup, false);
            holder2 = new ViewHolder2(view);
            view.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) view.getTag();
        }

        holder2.tv_item_addtaskmember_name.setText(chidList.get(groupPosition).get(childPosition).getNickName());
        // A member whose picture path is null or empty gets the default topic_man image directly,
        // with no request to Api.URL_BASE.
        if (TextUtils.isEmpty(chidList.get(groupPosition).get(childPosition).getTopPic())){
            Glide.with(mContext).load(R.mipmap.topic_man).into(holder2.iv_item_addtaskmember_headpic);
        }else {
            Glide.with(mContext).load(Api.URL_BASE + chidList.get(groupPosition).get(childPosition).getTopPic())
                    .error(R.mipmap.topic_man)
                    .into(holder2.iv_item_addtaskmember_headpic);
        }


        //选中
        int img;
        String checkState = childData.get(groupPosition).get(childPosition).get(chec);
        // Calling equals on no rather than on checkState keeps a null state from throwing.
        if (no.equals(checkState)) {
            img = R.mipmap.icon_select_multi_unselected;
        }else {
            img = R.mipmap.icon_select_multi_selected;
        }
        // Loading through Glide also replaces any request still pending on this recycled
        // ImageView.
        Glide.with(mContext).load(img).into(holder2.iv_item_addtaskmember_check);

        return view;
    }

    // 指定位置上的子节点是否可选中
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports as selectable, so the list view delivers click events for it.
        return true;
    }

    //分组展开时
    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base implementation runs first, then the listener, if one is set, receives the same
        // group position.
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    //设置expandlistview GroupExPanded监听 （分组展开效果可以用这个）
    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }


    //分组展开接口
    public interface OnGroupExpanded {
        public void onGroupExpanded(int groupPosition);
    }


    //一级
    static class ViewHolder {
        @BindView(R.id.tvContactsTitle)
        TextView tvContactsTitle;
        @BindView(R.id.tvContactsNumber)//一级主题后的人数括号
                TextView tvContactsNumber;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //二级
    static class ViewHolder2 {
        @BindView(R.id.iv_item_addtaskmember_headpic)
        ImageView iv_item_addtaskmember_headpic;
        @BindView(R.id.tv_item_addtaskmember_name)
        TextView tv_item_addtaskmember_name;
        @BindView(R.id.iv_item_addtaskmember_check)
        ImageView iv_item_addtaskmember_check;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
