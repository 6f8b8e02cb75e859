/*
 * Shows one image chat message in a list row that holds both a received layout and a sent layout.
 * The constructor inflates item_chat_pic through the base holder, binds the views and keeps the
 * shared list, listener and display flag. setData hides the optional views, fills one side through
 * AdapterUtils helpers using the row's data position, and hides the other side. Any exception
 * while filling is printed and swallowed, which can leave the row partly filled.
 */
package com.qn.millennium.holder;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.adapter.ChatAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.utils.AdapterUtils;

import java.util.List;

public class ChatPicViewHolder extends BaseViewHolder<MessageInfo> {
    private Handler handler;
    /**
     * The whole conversation list, not just this row. setSendTime gets it together with this row's
     * data position.
     */
    private List<MessageInfo> mList;
    private ChatAdapter.OnItemClickListener onItemClickListener;
    private boolean isDisplayNickname;//是否显示昵称
    private int viewType;
    @BindView(R.id.chat_item_header_send)
    ImageView chat_item_header_send;
    @BindView(R.id.chat_item_layout_send)
    View      chat_item_layout_send;
    @BindView(R.id.chat_item_image_send)
    ImageView chat_item_image_send;
    @BindView(R.id.mShadowLayout_send)
    View      mShadowLayout_send;
    @BindView(R.id.play_view_send)
    ImageView play_view_send;

    @BindView(R.id.chat_item_header_accept)
    ImageView chat_item_header_accept;
    @BindView(R.id.chat_item_layout_accept)
    View      chat_item_layout_accept;
    @BindView(R.id.chat_item_image_accept)
    ImageView chat_item_image_accept;
    @BindView(R.id.mShadowLayout_accept)
    View      mShadowLayout_accept;
    @BindView(R.id.play_view_accept)
    ImageView play_view_accept;

    @BindView(R.id.chat_item_date)
    TextView chat_item_date;
    @BindView(R.id.tvDisplayNickname)
    TextView tvDisplayNickname;

    public ChatPicViewHolder(ViewGroup parent, int viewType, ChatAdapter.OnItemClickListener onItemClickListener, Handler handler, List<MessageInfo> mList, boolean isDisplayNickname) {
        super(parent, R.layout.item_chat_pic);
        // Must follow super, which inflates item_chat_pic into itemView. The @BindView fields stay
        // null until this runs.
        ButterKnife.bind(this, itemView);
        this.viewType = viewType;
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.mList = mList;
        this.isDisplayNickname = isDisplayNickname;
    }

    @Override
    public void setData(MessageInfo messageInfo) {
        try {
            super.setData(messageInfo);
            // Holders are reused for other messages, so the date, nickname and both play icons are
            // hidden first. Otherwise a reused row could keep them visible. Only the code below,
            // including the helpers that receive these views, makes them visible again.
            chat_item_date.setVisibility(View.GONE);
            tvDisplayNickname.setVisibility(View.GONE);
            play_view_accept.setVisibility(View.GONE);
            play_view_send.setVisibility(View.GONE);
            //接受
            if (1 == messageInfo.getType()) {
                if (isDisplayNickname) {
                    tvDisplayNickname.setVisibility(View.VISIBLE);
                    tvDisplayNickname.setText(messageInfo.getNickname());
                }
                AdapterUtils.setSendTime(mList, chat_item_date, getDataPosition());
                AdapterUtils.setHeaderPic(getContext(), messageInfo, chat_item_header_accept, onItemClickListener, getDataPosition());
                AdapterUtils.setPicture(getContext(), messageInfo, chat_item_image_accept, play_view_accept, onItemClickListener, getDataPosition());
                // Both the shadow layout and the item layout of each side are switched, so after
                // either branch exactly one side is visible.
                mShadowLayout_accept.setVisibility(View.VISIBLE);
                mShadowLayout_send.setVisibility(View.GONE);
                chat_item_layout_accept.setVisibility(View.VISIBLE);
                chat_item_layout_send.setVisibility(View.GONE);
            }
            //发起
            else {
                AdapterUtils.setHeaderPic(getContext(), messageInfo, chat_item_header_send, onItemClickListener, getDataPosition());
                AdapterUtils.setPicture(getContext(), messageInfo, chat_item_image_send, play_view_send, onItemClickListener, getDataPosition());
                mShadowLayout_accept.setVisibility(View.GONE);
                mShadowLayout_send.setVisibility(View.VISIBLE);
                chat_item_layout_accept.setVisibility(View.GONE);
                chat_item_layout_send.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
