/*
 * Drives the attendee grid on the meeting setup screen, with one avatar cell per
 * SelectContactsReturnBean followed by a plus cell and a minus cell. Plus leaves delete mode and
 * asks the hosting SponsorConferActivity to start MailListActivity for a result. Minus enters
 * delete mode, in which every avatar cell except the first shows a delete control. That control
 * removes the attendee from the shared list and redraws the grid. The isShowDelete flag is read by
 * getView and set by the button handlers through setIsShowDelete.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.qn.millennium.activity.meet.SponsorConferActivity;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;

import java.util.List;

/**
 * 添加与会人员GridView
 */
public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference, so removals made here change it for the caller too.
     */
    private List<SelectContactsReturnBean> mailList;
    private boolean isShowDelete;

    public GridViewAdapter(Context mContext, List<SelectContactsReturnBean> mailList) {
        this.mContext = mContext;
        this.mailList = mailList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 是否在显示的时候显示删除按钮
     *
     * @param isShowDelete
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mailList == null)
            return 0;
        else {
            Logger.e("TAG" + "mailList-->" + mailList.size());
            // For example, 2 attendees give 4 cells: positions 0 and 1 are avatars, 2 is the plus
            // cell and 3 the minus cell. A null list yields no cells at all, not even the buttons.
            return mailList.size() + 2;//mailList.size()为实际图片的数量，2为固定布局(添加按钮，删除按钮)
        }
    }

    @Override
    public Object getItem(int i) {
        return mailList == null ? null : mailList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Cells are reused, so the avatar cell restores the background, imgHead visibility
            // and button image that the button branch changes.
            view = inflater.inflate(R.layout.gridview_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (i < mailList.size()) {//当下标小于实际图片数量时，加载
            // The click handler is cleared as well; otherwise a recycled button cell would keep
            // opening the contact list or switching delete mode.
            viewHolder.rlAddSubtract.setBackgroundDrawable(viewHolder.rlAddSubtractBackground);
            viewHolder.imgHead.setVisibility(View.VISIBLE);
            viewHolder.imgSubtract.setImageDrawable(viewHolder.imgSubtractImage);
            viewHolder.imgSubtract.setOnClickListener(null);
            try {
                String topPic = mailList.get(i).getTopPic();
                // The avatar URL is Api.URL_BASE followed by the bean's topPic path. The default
                // person image shows while loading and when the load fails.
                String filePath2 = Api.URL_BASE + topPic;
                Glide.with(mContext)
                        .load(filePath2)
                        .load(Api.URL_BASE + topPic)
                        .placeholder(R.mipmap.topic_man) // can also be a drawable
                        .error(R.mipmap.topic_man)
                        .dontAnimate()
                        .into(viewHolder.imgHead);
                Logger.i("TAH", "ddddddddddddddddddddddddddddddddddddd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//当下标大于等于实际数量时
            // Button cells get the outlined background and hide both the avatar and the delete
            // control, in either mode.
            viewHolder.rlAddSubtract.setBackgroundResource(R.drawable.bg_line);
            viewHolder.imgHead.setVisibility(View.GONE);
            viewHolder.rlDelete.setVisibility(View.GONE);
            if (i == mailList.size()) {//等于实际数量时，为添加按钮
                viewHolder.imgSubtract.setImageResource(R.mipmap.plus_sign);
                viewHolder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("TAG开么么么");
                        isShowDelete = false;
                        setIsShowDelete(isShowDelete);
                        // Request code 26 routes the contact picker's result back to the hosting
                        // SponsorConferActivity, which is what the context is cast to.
                        Intent intent = new Intent(mContext, MailListActivity.class);
                        ((SponsorConferActivity) mContext).startActivityForResult(intent, 26);
                    }
                });
            } else {//大于实际数量时，为删除按钮
                viewHolder.imgSubtract.setImageResource(R.mipmap.minus_sign);
                viewHolder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("TAG开么么么");
                        isShowDelete = true;
                        setIsShowDelete(isShowDelete);
                    }
                });
            }
        }
        Logger.e("TAGisShowDelete" + isShowDelete);
        // With delete mode off, the control is hidden on every cell. With it on, avatar cells show
        // it except at position 0, whose attendee cannot be removed from here.
        if (!isShowDelete) {
            viewHolder.rlDelete.setVisibility(View.GONE);
            Logger.e("TAGssssssssssssssssssssssssssssssssssssss");
        } else if (i < mailList.size()) {
            viewHolder.rlDelete.setVisibility(View.VISIBLE);
            if (i == 0){
                viewHolder.rlDelete.setVisibility(View.GONE);
            }
            // Rebinding on every getView keeps the handler's captured index in step with the
            // cell's current position.
            del(viewHolder.rlDelete, i);
        }
        return view;
    }

    /**
     * 删除gridView图片
     */
    public void del(RelativeLayout rlDelete, final int positions) {
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list shrinks by one, and the redraw rebinds every delete handler so that
                // later attendees get their shifted positions.
                mailList.remove(positions);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加gridView图片
     */
    public void add(final TextView mTextView, final ImageView mImageView, final int positions) {
        // A tap on the given text reveals the given image, turns off further taps on that text and
        // redraws the grid; positions is only logged.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("TAGpositions---?"+positions);
                mImageView.setVisibility(View.VISIBLE);
                mTextView.setClickable(false);
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.rlAddSubtract)
        RelativeLayout rlAddSubtract;
        @BindView(R.id.imgHead)
        ImageView imgHead;
        @BindView(R.id.imgAdd)
        ImageView imgAdd;
        @BindView(R.id.imgSubtract)
        ImageView imgSubtract;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;
        @BindView(R.id.imgDelete)
        ImageView imgDelete;

        /**
         * These are captured right after binding, before any button branch changes them, so
         * getView can restore the inflated look on a reused avatar cell.
         */
        Drawable rlAddSubtractBackground;
        Drawable imgSubtractImage;

        ViewHolder(View viewHolder) {
            ButterKnife.bind(this, viewHolder);
            rlAddSubtractBackground = rlAddSubtract.getBackground();
            imgSubtractImage = imgSubtract.getDrawable();
        }
    }
}
