/*
 * Feeds a grid of selected contacts followed by two extra cells: a plus cell that opens the
 * contact picker and a minus cell that turns on delete mode. One delete flag covers all cells, and
 * both sign clicks change it through setIsShowDelete, which redraws the grid so every visible cell
 * updates its badge. In delete mode every contact cell except the first shows a badge whose click
 * removes that contact from the shared list and redraws. The context must be a
 * MakeAppointActivity, because the plus click casts it in order to start the picker for a result
 * with request code 26.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.meet.MailListActivity;
import com.qn.millennium.activity.meet.MakeAppointActivity;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;

import java.util.List;

public class AppointGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SelectContactsReturnBean> mailList;
    /**
     * Starts false, so the grid opens without delete badges.
     */
    private boolean isShowDelete;

    public AppointGridViewAdapter(Context context, List<SelectContactsReturnBean> mailList) {
        this.mContext = context;
        this.mailList = mailList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Redraws every cell so each badge follows the new flag.
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mailList == null) {
            return 0;
        } else {
            Logger.e("TAGmailList-->" + mailList.size());
            // Two cells follow the contacts: plus at index size and minus at size + 1. For
            // example, 3 contacts give 5 cells with plus at 3 and minus at 4, and an empty list
            // still gives the two sign cells.
            return mailList.size() + 2;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mailList == null) {
            return null;
        }
        return mailList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridview_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell reuses the holder stored in its tag, so the views are not bound
            // again.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Contact cells only. A view reused from the plus or minus cell loses its lined
        // background, icon and click handler and shows the avatar again. The avatar path is
        // appended to Api.URL_BASE, and the default head image shows while loading and on failure.
        if (position < mailList.size()) {
            viewHolder.rlAddSubtract.setBackgroundResource(0);
            viewHolder.imgHead.setVisibility(View.VISIBLE);
            viewHolder.imgSubtract.setImageDrawable(null);
            viewHolder.imgSubtract.setOnClickListener(null);
            try {
                //加载头像
                String topPic = mailList.get(position).getTopPic();
                String loadImg = Api.URL_BASE + topPic;
                String errorImg = Api.URL_BASE + topPic;
                Glide.with(mContext).load(loadImg).load(errorImg).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(viewHolder.imgHead);
                Logger.i("TAH", "ddddddddddddddddddddddddddddddddddddd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { //position >= mailList.size()
            /** 末尾两项为加号和减号 */
            viewHolder.rlAddSubtract.setBackgroundResource(R.drawable.bg_line);
            // Sign cells hide the avatar and any badge and show an icon on the lined background
            // instead.
            viewHolder.imgHead.setVisibility(View.GONE);
            viewHolder.rlDelete.setVisibility(View.GONE);

            if (position == mailList.size()) {
                viewHolder.imgSubtract.setImageResource(R.mipmap.plus_sign);
                //加号点击事件
                viewHolder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("TAG开么么么");
                        // Delete mode is turned off before the picker opens, so no badges show
                        // when the grid is redrawn.
                        isShowDelete = false;
                        setIsShowDelete(isShowDelete);

                        Intent intent = new Intent(mContext, MailListActivity.class);
                        ((MakeAppointActivity) mContext).startActivityForResult(intent, 26);
                    }
                });

            } else {
                viewHolder.imgSubtract.setImageResource(R.mipmap.minus_sign);
                viewHolder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("TAG开么么么");
                        // Turns on delete mode; the redraw then shows badges on the contact cells.
                        isShowDelete = true;
                        setIsShowDelete(isShowDelete);
                    }
                });
            }
        }

        /**imgDelete删除按钮 */
        Logger.e("TAGisShowDelete" + isShowDelete);
        // Runs after the cell setup, so it has the final say on the badge for each cell. Sign
        // cells keep the badge hidden in both modes because they skip the branch below.
        if (!isShowDelete) {
            viewHolder.rlDelete.setVisibility(View.GONE);
            Logger.e("TAGssssssssssssssssssssssssssssssssssssss");
        } else {
            if (position < mailList.size()) {
                viewHolder.rlDelete.setVisibility(View.VISIBLE);
                // Position 0 never shows a badge, so the first contact cannot be removed from the
                // grid.
                if (position == 0) {
                    viewHolder.rlDelete.setVisibility(View.GONE);
                }
                del(viewHolder.rlDelete, position);
            }
        }
        return convertView;
    }

    /**
     * Removes the contact at the index captured when the cell was drawn, then redraws. Because the
     * redraw runs getView again in delete mode, every visible badge gets a handler with its new
     * index after each removal.
     */
    public void del(RelativeLayout rl, int positions) {
        int position = positions;
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mailList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public void add(TextView t, ImageView m, int position) {
        // On the first click this shows the image, makes the text no longer clickable and redraws
        // the grid.
        int positions = position;
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("TAGpositions---?" + positions);
                m.setVisibility(View.VISIBLE);
                t.setClickable(false);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ButterKnife.bind fills these fields through AppointGridViewAdapter$ViewHolder_ViewBinding,
     * so each annotated id must exist in gridview_item.
     */
    class ViewHolder {
        @BindView(R.id.imgHead)
        ImageView imgHead;
        @BindView(R.id.imgAdd)
        ImageView imgAdd;
        @BindView(R.id.rlAddSubtract)
        RelativeLayout rlAddSubtract;

        @BindView(R.id.imgSubtract)
        ImageView imgSubtract;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;

        @BindView(R.id.imgDelete)
        ImageView imgDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
