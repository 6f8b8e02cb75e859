/*
 * Feeds an expandable list with message groups and their chats. Groups come from one list and
 * children from a parallel list of lists, where index i of the outer list holds group i's
 * children, so the two must line up and neither may be null. Group rows show a title, an arrow
 * chosen by expanded state, and an unread count. Child rows show an avatar, name, text, time,
 * count and a mute marker. Expanding a group also calls an optional callback with its position.
 */
package com.qn.millennium.adapter;

import android.content.Context;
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
import com.qn.millennium.bean.ChildInfoBean;
import com.qn.millennium.bean.InfoGroupBean;

import java.util.ArrayList;

public class InfoGroupAdapter extends BaseExpandableListAdapter {
  private ArrayList<InfoGroupBean> list;
  private ArrayList<ArrayList<ChildInfoBean>> chidList;
  private Context mContext;

  public interface OnGroupExpanded{
    void onGroupExpanded(int groupPosition);
  }
  /**
   * Optional callback run from onGroupExpanded. While it is null, expansions are not reported.
   */
  OnGroupExpanded listenter;
  public InfoGroupAdapter(ArrayList<InfoGroupBean> list, ArrayList<ArrayList<ChildInfoBean>> chidList, Context mContext) {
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
    // The child list must have an entry at groupPosition. A group whose inner list is empty shows
    // no children.
    return chidList.get(groupPosition).size();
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
    // Ids are just positions and hasStableIds returns false, so an id can point to a different
    // item after the data changes.
    return childPosition;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.info_group_view, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    InfoGroupBean infoGroupBean = list.get(groupPosition);
    String infoNumber = infoGroupBean.getInfoNumber();
    String title = infoGroupBean.getTitle();
    viewHolder.tvGroupTitle.setText(title);
    // 设置箭头
    if (isExpanded) {
      viewHolder.imgTitle.setImageResource(R.mipmap.spread);
    } else {
      viewHolder.imgTitle.setImageResource(R.mipmap.altogether);
    }
    // 设置群组数量
    if (infoNumber.length() != 0 && !"0".equals(infoNumber)) {
      viewHolder.tvInfoNumber.setVisibility(View.VISIBLE);
      viewHolder.tvInfoNumber.setText(infoNumber);
    }else {
      viewHolder.tvInfoNumber.setVisibility(View.GONE);
    }
    return convertView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    ViewHolder2 viewHolder2 = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.info_child_view, parent, false);
      viewHolder2 = new ViewHolder2(convertView);
      convertView.setTag(viewHolder2);
    } else {
      viewHolder2 = (ViewHolder2) convertView.getTag();
    }

    ChildInfoBean childInfoBean = chidList.get(groupPosition).get(childPosition);
    int infoHead = childInfoBean.getInfoHead();
    String infoNumber = childInfoBean.getInfoNumber();
    String infoName = childInfoBean.getInfoName();
    String information = childInfoBean.getInformation();
    String infoTime = childInfoBean.getInfoTime();
    boolean msgFree = childInfoBean.isMsgFree();
    // infoHead is used directly as a drawable resource id.
    viewHolder2.imgChildInfoHead.setImageResource(infoHead);
    viewHolder2.tvInfoChildName.setText(infoName);
    viewHolder2.tvInfoChild.setText(information);
    viewHolder2.tvInfoChildTime.setText(infoTime);
    Logger.e("TAGinfoNumber--> "+infoNumber);
    // Same badge rule as the group row: hidden for "" or "0", otherwise shown with the count text.
    if (infoNumber.length()==0||"0".equals(infoNumber)){
      viewHolder2.tvInfoChildNumber.setVisibility(View.GONE);
    }else {
      viewHolder2.tvInfoChildNumber.setVisibility(View.VISIBLE);
      viewHolder2.tvInfoChildNumber.setText(infoNumber);
    }

    //消息免打扰 设置是否显示红点
    if (msgFree) {
      if (infoNumber.length()==0||"0".equals(infoNumber)){
        viewHolder2.tvInfoChildNumber.setVisibility(View.GONE);
      }else {
        viewHolder2.tvInfoChildNumber.setText(infoNumber);
      }
      viewHolder2.imgMsgFree.setVisibility(View.VISIBLE);
      viewHolder2.tvRedDot.setVisibility(View.VISIBLE);
    } else {
      if (infoNumber.length()==0||"0".equals(infoNumber)){
        viewHolder2.tvInfoChildNumber.setVisibility(View.GONE);
      }else {
        viewHolder2.tvInfoChildNumber.setText(infoNumber);
      }
      viewHolder2.imgMsgFree.setVisibility(View.GONE);
      viewHolder2.tvRedDot.setVisibility(View.GONE);
    }
    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Every child is selectable, so child clicks reach the list.
    return true;
  }
  @Override
  public void onGroupExpanded(int groupPosition) {
    super.onGroupExpanded(groupPosition);
    if (listenter != null){
      listenter.onGroupExpanded(groupPosition);
    }
  }
  public void setOnGroupExPanded(OnGroupExpanded listenter){
    this.listenter = listenter;
  }
  /**
   * Holds a group row's views for reuse across binds. ButterKnife fills the annotated fields.
   */
  class ViewHolder {
    @BindView(R.id.imgTitle)
    ImageView imgTitle;
    @BindView(R.id.tvGroupTitle)
    TextView tvGroupTitle;
    @BindView(R.id.tvInfoNumber)
    TextView tvInfoNumber;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Holds a child row's seven views so getChildView can refill a recycled row without looking them
   * up again.
   */
  class ViewHolder2 {
    @BindView(R.id.imgChildInfoHead)
    ImageView imgChildInfoHead;
    @BindView(R.id.tvInfoChildNumber)
    TextView tvInfoChildNumber;
    @BindView(R.id.tvRedDot)
    TextView tvRedDot;
    @BindView(R.id.tvInfoChildName)
    TextView tvInfoChildName;
    @BindView(R.id.tvInfoChildTime)
    TextView tvInfoChildTime;
    @BindView(R.id.tvInfoChild)
    TextView tvInfoChild;
    @BindView(R.id.imgMsgFree)
    ImageView imgMsgFree;

    public ViewHolder2(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
