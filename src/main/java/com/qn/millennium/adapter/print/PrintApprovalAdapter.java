/*
 * Shows up to six cells of selected approvers, followed by an invite cell while room is left.
 * getCount adds one slot to the contact count and caps the total at six, and mes decides for each
 * position whether its cell shows a contact's avatar and name or the invite icon. Tapping the
 * invite icon opens the contact picker with the current list; tapping any cell's outer layout
 * raises onDelClick.
 */
package com.qn.millennium.adapter.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.print.ApplicantSealHolderActivity;
import com.qn.millennium.activity.print.SelectPrintContactsActivity;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 审批
 */

public class PrintApprovalAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SelectContactsReturnBean> mList;
    private LayoutInflater inflater;
    /**
     * Cap on the number of cells shown, counting contacts plus the invite slot.
     */
    private int judge6 = 6;
    private OnDelClickListener onDelClickListener = null;

    public PrintApprovalAdapter(Context mContext, ArrayList<SelectContactsReturnBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        // Example: 3 contacts give 4 cells, the last being the invite; 5 give 6; 6 or 7 also give
        // 6, all of them contacts, so the invite slot disappears and only the first 6 contacts
        // show.
        int positionCount = mList.size() + 1;
        Logger.e("TAG" + "mList-->" + mList.size());
        return positionCount > judge6 ? 6 : positionCount;
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the item layout's root layout params are not applied.
            convertView = inflater.inflate(R.layout.task_details_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        mes(position, holder);

        return convertView;
    }

    /**
     * Binds the cell at the given position; positions at or beyond getCount are left as they are.
     */
    private void mes(int position, ViewHolder holder) {
        if (position < getCount()) {
            String url = null, url2 = null, name = null;
            try {
                // For the invite cell the position equals mList.size(), so this get throws and the
                // catch leaves url, url2 and name null; the branch below then turns the cell into
                // the invite.
                SelectContactsReturnBean bean = mList.get(position);
                name = bean.getNickName();
                String topPic = bean.getTopPic();
                url = Api.URL_BASE + topPic;
                url2 = Api.URL_BASE + topPic;

                Glide
                        .with(mContext)
                        .load(url)
                        .load(url2)
                        .placeholder(R.mipmap.topic_man)//图片加载出来前，显示的背景
                        .error(R.mipmap.topic_man)//图片加载失败后，显示参数
                        .dontAnimate()
                        .into(holder.imgTaskHead);
                holder.tvItemName.setText(name);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Shifting to a 1-based index makes the test below true only for the last cell.
            position = position + 1;
            // 最后一格是邀请按钮
            if (position == getCount()) {
                Logger.e("TAG" + "positionC-->" + position);
                holder.tvItemName.setText("邀请");
                holder.rlSubtract.setVisibility(View.VISIBLE);
                holder.imgSubtract.setVisibility(View.VISIBLE);
                holder.imgTaskHead.setVisibility(View.GONE);
                holder.rlTaskHead.setVisibility(View.GONE);
                holder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("TAG" + "添加");
                        // The picker gets the current list under signList; the context must be an
                        // ApplicantSealHolderActivity, which receives the result under request
                        // code 110.
                        Intent intent = new Intent(mContext, SelectPrintContactsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("signList", mList);
                        intent.putExtras(bundle);
                        ((ApplicantSealHolderActivity) mContext).startActivityForResult(intent, 110);
                    }
                });
            } else {
                holder.imgSubtract.setVisibility(View.GONE);
                holder.rlSubtract.setVisibility(View.GONE);
                holder.rlTaskHead.setVisibility(View.VISIBLE);
                holder.imgTaskHead.setVisibility(View.VISIBLE);
            }
            // With six or more contacts the count is capped, so the last cell, which the branch
            // above set up as the invite, is switched back to show the contact at this position,
            // loading its avatar and name again.
            if (mList.size() >= getCount()) {
                holder.tvItemName.setVisibility(View.VISIBLE);
                holder.imgSubtract.setVisibility(View.GONE);
                holder.rlSubtract.setVisibility(View.GONE);
                holder.rlTaskHead.setVisibility(View.VISIBLE);
                holder.imgTaskHead.setVisibility(View.VISIBLE);

                Glide
                        .with(mContext)
                        .load(url)
                        .load(url2)
                        .placeholder(R.mipmap.topic_man)//图片加载出来前，显示的背景
                        .error(R.mipmap.topic_man)//图片加载失败后，显示参数
                        .dontAnimate()
                        .into(holder.imgTaskHead);
                holder.tvItemName.setText(name);
            }

            // Every cell, contact or invite, raises the same onDelClick with no position, so the
            // listener cannot tell which cell was tapped.
            holder.llApproval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDelClickListener != null) {
                        onDelClickListener.onDelClick();
                    }
                }
            });
        }
    }

    /**
     * Cell views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.imgTaskHead)
        CircleImageView imgTaskHead;
        @BindView(R.id.imgSubtract)
        ImageView imgSubtract;
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.rlTaskHead)
        RelativeLayout rlTaskHead;
        @BindView(R.id.rlSubtract)
        RelativeLayout rlSubtract;
        @BindView(R.id.llApproval)
        LinearLayout llApproval;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnDelClickListener {
        void onDelClick();
    }

    /**
     * Passing null clears the listener; a tap on a cell's outer layout then does nothing, while
     * the invite icon keeps its own click handler.
     */
    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }
}
