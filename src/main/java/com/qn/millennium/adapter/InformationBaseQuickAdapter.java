/*
 * Fills each conversation row in BaseQuickAdapter's convert: name, message text, a time derived
 * from the last message's id, an unread badge shown only for a real count, and a head picture that
 * prefers a local file over the server copy. The row and its delete button each get a click
 * handler, and both report the holder's current position to the single OnInformationItemClick
 * listener.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.InformationBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.Utils;

import java.io.File;
import java.util.List;

/**
 * The conversation list of the messages tab: picture, name, last message, time and unread count
 * per conversation; tapping the row opens it, tapping its delete button removes it.
 */
public class InformationBaseQuickAdapter extends BaseQuickAdapter<InformationBean, BaseViewHolder> {
    private OnInformationItemClick onInformationItemClick;

    public InformationBaseQuickAdapter(int layoutResId, List<InformationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, InformationBean bean) {
        holder.setText(R.id.tvInfoName, bean.getInfoName());
        // When isSpecific is true, getToSpecific's text is put in front of the message.
        holder.setText(R.id.tvInformation, bean.isSpecific() ? bean.getToSpecific() + bean.getInformation() : bean.getInformation());
        // infoTime is the last message's id (yyyyMMddHHmmssSSS), shown as a time
        holder.setText(R.id.tvInfoTime, TimeUtils.getTimeString(Utils.getIdLongTime(bean.getInfoTime())));
        String number = bean.getInfoNumber();
        // A null, empty or "0" count hides the badge; any other text, such as "3", shows it.
        boolean unread = number != null && !number.isEmpty() && !"0".equals(number);
        // The text is set even when the badge is hidden, so a reused row never keeps an earlier
        // count.
        holder.setText(R.id.tvInfoNumber, number);
        holder.setGone(R.id.tvInfoNumber, !unread);
        ImageView imgInfoHead = holder.getView(R.id.imgInfoHead);
        String localPath = bean.getLocalInfoHeadPath();
        // The local file is used only if its path is set and the file exists on disk. Otherwise
        // the server path is appended to Api.URL_BASE. Glide accepts either a File or a String.
        Object head = localPath != null && new File(localPath).exists() ? new File(localPath) : Api.URL_BASE + bean.getInfoHead();
        // Both the placeholder and the error image are the default head. dontAnimate skips the
        // fade when a reused row gets a new picture.
        Glide.with(getContext()).load(head).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(imgInfoHead);
        holder.getView(R.id.rlInfoItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInformationItemClick != null) {
                    // getLayoutPosition is read at click time, so the reported index reflects rows
                    // added or removed since binding.
                    onInformationItemClick.onItemClick(holder.getLayoutPosition());
                }
            }
        });
        holder.getView(R.id.tvInfoDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInformationItemClick != null) {
                    onInformationItemClick.onItemDeleteClick(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setOnInformationItemClick(OnInformationItemClick onInformationItemClick) {
        this.onInformationItemClick = onInformationItemClick;
    }

    public interface OnInformationItemClick {
        void onItemDeleteClick(int position);

        void onItemClick(int position);
    }
}
