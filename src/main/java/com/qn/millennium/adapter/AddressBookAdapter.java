/*
 * Backs the address book's expandable list. TitleInfo entries become group rows with a title, a
 * number and an arrow that follows expansion. The nested chidList lists of ContentInfo become
 * child rows with a nickname and an avatar. Group and child positions index list and chidList
 * together, so each group needs an inner list at the same index. The avatar loader is chosen from
 * each child's createType. Both view methods catch any exception, print it and return the view as
 * far as it was set up. Group expansion is passed on to an optional listener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.bean.TitleInfo;
import com.qn.millennium.utils.GlideWithCacheUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Map;

public class AddressBookAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<TitleInfo> list;
    private ArrayList<ArrayList<ContentInfo>> chidList;
    private Map<Long, Drawable> map = null;
    OnGroupExpanded listenter;
    /**
     * getChildView compares createType against these: judge0 loads through loadPersonImageInMain
     * with getTopPic, and judge2 through loadTeamImageInMain with getTopPics.
     */
    private int judge0 = 0;
    private int judge2 = 2;
    private int judge4 = 4;


    public AddressBookAdapter(ArrayList<TitleInfo> list, ArrayList<ArrayList<ContentInfo>> chidList, Context mContext) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        // A null list gives no groups, so no group or child view is ever requested.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null chidList gives every group zero children; otherwise each group index must have an
        // inner list.
        if (chidList != null) {
            return chidList.get(groupPosition).size();
        } else {
            return 0;
        }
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
    public long getCombinedChildId(long groupId, long childId) {
        // Defers to the base class, which packs the group and child ids into one long.
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // Any exception while binding is printed, and the row is still returned instead of the
        // error propagating to the list view.
        try {
            final ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.group_view, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvGroupTitle.setText(list.get(groupPosition).getTitle());
            int number = list.get(groupPosition).getNumber();
            holder.tvChildNumber.setText(number + "");
            // The arrow follows the expansion state: pull_down when open, pull_right when closed.
            if (isExpanded) {//展开
                holder.imgTitle.setImageResource(R.mipmap.pull_down);
            } else {
                holder.imgTitle.setImageResource(R.mipmap.pull_right);
            }
            // A group whose title equals this literal is hidden with GONE. Every other group is
            // set back to VISIBLE, because a recycled view may still carry the hidden state.
            if ("会议团队".equals(list.get(groupPosition).getTitle())) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        try {
            final ViewHolder2 holder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.child_view, viewGroup, false);
                holder = new ViewHolder2(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder2) view.getTag();
            }
            holder.tvMailName.setText(chidList.get(groupPosition).get(childPosition).getNickName());

            int createType = chidList.get(groupPosition).get(childPosition).getCreateType();
            // Logs each child's createType at error level on every bind.
            Logger.e("TAGcreateType-->"+createType);
            // When createType matches neither judge0 nor judge2, no avatar is loaded here.
            if (createType == judge0) {//判断：是个人还是群
                GlideWithCacheUtils.getInstance().loadPersonImageInMain(mContext, holder.imgMailHead, chidList.get(groupPosition).get(childPosition).getTopPic());
            } else if (createType == judge2) {
                GlideWithCacheUtils.getInstance().loadTeamImageInMain(mContext, holder.imgMailHead, chidList.get(groupPosition).get(childPosition).getTopPics());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //分组展开时的接口重写
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Listener exceptions are caught and printed, so they do not escape the expansion
        // callback.
        try {
            if (listenter != null) {
                listenter.onGroupExpanded(groupPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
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

    private int getExGroup(int groupPosition) {
        return groupPosition;
    }


    /**
     * Holds the arrow, title and number views of a group row.
     */
    static class ViewHolder {
        @BindView(R.id.imgTitle)
        ImageView imgTitle;
        @BindView(R.id.tvGroupTitle)
        TextView tvGroupTitle;
        @BindView(R.id.tvChildNumber)
        TextView tvChildNumber;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the round avatar and name views of a child row.
     */
    static class ViewHolder2 {
        @BindView(R.id.imgMailHead)
        CircleImageView imgMailHead;
        @BindView(R.id.tvMailName)
        TextView tvMailName;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
