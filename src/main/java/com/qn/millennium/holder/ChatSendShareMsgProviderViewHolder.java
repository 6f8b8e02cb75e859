/*
 * Shows one sent share message in the chat list. The constructor binds the row's views from the
 * item_chat_send_sharemsg layout and keeps the click listener and the shared message list. setData
 * fills those views for a given position in a fixed order: the base bind, the list-aware bind, the
 * common date, nickname and avatar step, the share content, and finally the send status.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.DeviceBaseInfo;

import java.util.List;

public class ChatSendShareMsgProviderViewHolder extends ProviderBaseViewHolder {
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.tvDisplayNickname)
    TextView tvDisplayNickname;
    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;
    @BindView(R.id.tv_chat_item_share_title)
    TextView tv_chat_item_share_title;
    @BindView(R.id.tv_chat_item_share_content)
    TextView tv_chat_item_share_content;
    @BindView(R.id.iv_chat_item_share_cover)
    ImageView tv_chat_item_share_cover;
    @BindView(R.id.sl_chat_item_content)
    View sl_chat_item_content;
    @BindView(R.id.chat_item_fail)
    ImageView chatItemFail;
    @BindView(R.id.chat_item_progress)
    ProgressBar chat_item_progress;

    private OnChatItemClickListener onItemClickListener;
    private List<MessageInfo> mList;
    private int deviceWidth;

    public ChatSendShareMsgProviderViewHolder(Context context, ViewGroup parent, OnChatItemClickListener onItemClickListener, List<MessageInfo> mList) {
        super(context, parent, R.layout.item_chat_send_sharemsg);
        // Fills the @BindView fields from itemView. It has to come after the super call, which
        // provides itemView, and a missing or mistyped id fails here.
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        // Only the list reference is stored, so the holder sees any later changes the adapter
        // makes to that same list.
        this.mList = mList;
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    @Override
    public void setData(MessageInfo messageInfo, int position) {
        try {
            super.setData(messageInfo, position);
            setData(mList, messageInfo, position, onItemClickListener);
            setCommomData(chatItemDate,tvDisplayNickname,chatItemHeader);
            // Title, content and cover are filled only when the message type equals Api.shareMsg.
            // For any other type these views keep whatever a previous bind left in them.
            if (Api.shareMsg.equals(messageInfo.getMsgType())) {
                AdapterUtils.setShareMsgContent(getContext(), messageInfo, tv_chat_item_share_title, tv_chat_item_share_content, tv_chat_item_share_cover, position, sl_chat_item_content, onItemClickListener);
            }
            // Runs whatever the message type, so the progress and fail views are updated on every
            // bind, with the position passed along for the listener.
            AdapterUtils.setLoadStatus(messageInfo, chat_item_progress, chatItemFail, onItemClickListener, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
