/*
 * Shows mail-search results as an expandable list in which the group list and the child list are
 * parallel: chidList index i holds the children of group i. Group rows show a name and a member
 * count and reuse recycled views through a tagged ViewHolder. Child rows always inflate a new row,
 * show a nickname, and load either one avatar or a composite team picture, depending on whether
 * the picture string contains '['. Every view method swallows exceptions and returns whatever view
 * it has. Group expansion is forwarded to an optional listener set through setOnGroupExPanded.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.MailSearchReturnBean;
import com.qn.millennium.bean.info.MailSearchBean2;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.GlideWithCacheUtils;
import com.qn.millennium.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MailSearchAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<MailSearchBean2> list;
    /**
     * Must hold at least as many entries as list, because getChildrenCount and getChildView index
     * it by group position with no bounds check.
     */
    private ArrayList<ArrayList<MailSearchReturnBean>> chidList;
    OnGroupExpanded listenter;
    private int judge4 = 4;
    private String con = "[";

    public MailSearchAdapter(ArrayList<MailSearchBean2> list, ArrayList<ArrayList<MailSearchReturnBean>> chidList, Context mContext) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chidList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An out-of-range group or child position is caught here, so callers get null instead of
        // an exception.
        try {
            return chidList.get(groupPosition).get(childPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        try {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_group_item, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (MailSearchAdapter.ViewHolder) view.getTag();
            }
            MailSearchBean2 bean = list.get(groupPosition);
            String groupName = bean.getGroupName();
            ArrayList groupMember = bean.getGroupMember();
            holder.tvContactsNumber.setText(groupMember.size() + "");
            holder.tvContactsTitle.setText(groupName);

            // Visibility is set in both branches because views are recycled: a view hidden for the
            // excluded group name would otherwise stay hidden for the next group drawn into it.
            if ("会议团队".equals(list.get(groupPosition).getGroupName())) {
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        try {
            // The passed-in view is never reused here; each call builds a fresh row and
            // ViewHolder2.
            view = LayoutInflater.from(mContext).inflate(R.layout.mail_child_item, parent, false);
            ViewHolder2 holder = new ViewHolder2(view);
            view.setTag(holder);
            Logger.i("YYY", "mailSearchReturnBeans-->" + groupPosition + JSON.toJSONString(chidList.get(groupPosition)));
            MailSearchReturnBean bean = chidList.get(groupPosition).get(childPosition);
            String nickName = bean.getNickName();
            holder.tvMailSearchName.setText(nickName);
            String toppic = bean.getToppic();
            // A picture string without '[' is a single relative path appended to Api.URL_BASE,
            // while one containing '[' is treated as a bracketed id list and handed to team. A
            // null picture string throws here and is caught, which leaves the name set but no
            // image loaded.
            if (!toppic.contains(con)) {
                String url = Api.URL_BASE + toppic;
                Glide.with(mContext).load(url).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(holder.imgMailSearchHead);
            } else {
                team(toppic, holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void team(String toppic, ViewHolder2 holder) {
        try {
            String balis = "";
            // Drops the first and last characters on the assumption that they are brackets.
            // "[12,34]" gives "12,34", which splits into two ids for the composite loader, and
            // "[]" gives an empty string, which takes the placeholder branch.
            String tttIds = toppic.substring(1, toppic.length() - 1);
            if (StringUtils.isEmpty(tttIds)) {
                //留式团队头像处理,没有任何头像
                Glide.with(mContext).load(balis).placeholder(R.mipmap.team).error(R.mipmap.team).dontAnimate().into(holder.imgMailSearchHead);
            } else {
                String[] s = tttIds.split(",");
                // split drops trailing empty strings, so "[,]" yields "," and then an empty array,
                // which falls through to the team placeholder. Any other non-empty id string
                // yields at least one element.
                if (s.length >= 1 && !StringUtils.isEmpty(tttIds)) {
                    if (s.length >= 1) {
                        GlideWithCacheUtils.getInstance().loadTeamImageInMain(mContext, holder.imgMailSearchHead, s);
                    }
                } else {
                    Glide.with(mContext).load(balis).placeholder(R.mipmap.team).error(R.mipmap.team).dontAnimate().into(holder.imgMailSearchHead);
                    Logger.i("TAJ", "金来对付AAA");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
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
        @BindView(R.id.imgMailSearchHead)
        CircleImageView imgMailSearchHead;
        @BindView(R.id.tvMailSearchName)
        TextView tvMailSearchName;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 分组展开监听
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base class is notified first and the optional listener second; with no listener set,
        // expansion does nothing extra.
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    public interface OnGroupExpanded {
        void onGroupExpanded(int groupPosition);
    }

    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }
}
