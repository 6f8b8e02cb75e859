/*
 * Shows one sent text message in the chat list. The constructor binds the row views from
 * item_chat_send_textmsg and keeps the click listener, a Handler and the shared message list.
 * setData then fills the row for a position in order: the base setup, the list-aware setup, the
 * common date, nickname and avatar step, the text content for text messages, and the send status.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.widget.GifTextView;

import java.util.List;

public class ChatSendTextMsgProviderViewHolder extends ProviderBaseViewHolder {
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.tvDisplayNickname)
    TextView tvDisplayNickname;
    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    @BindView(R.id.sl_chat_item_content)
    View sl_chat_item_content;
    @BindView(R.id.chat_item_fail)
    ImageView chatItemFail;
    @BindView(R.id.chat_item_progress)
    ProgressBar chat_item_progress;

    private OnChatItemClickListener onItemClickListener;
    /**
     * Only forwarded to the text content helper in setData; the holder does nothing else with it.
     */
    private Handler handler;
    private List<MessageInfo> mList;

    public ChatSendTextMsgProviderViewHolder(Context context, ViewGroup parent, OnChatItemClickListener onItemClickListener, Handler handler, List<MessageInfo> mList) {
        super(context, parent, R.layout.item_chat_send_textmsg);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.mList = mList;
    }

    @Override
    public void setData(MessageInfo messageInfo, int position) {
        try {
            super.setData(messageInfo, position);
            // Logs the holder's hashCode on each bind, which shows which holder instance is being
            // reused for a row.
            Logger.i("ChatSendTextMsgProviderViewHolder"+hashCode());
            setData(mList, messageInfo, position, onItemClickListener);
            setCommomData(chatItemDate, tvDisplayNickname, chatItemHeader);
            if (Api.textMsg.equals(messageInfo.getMsgType())) {
                // Passes the inherited messageInfo field rather than the parameter, so this call
                // relies on super.setData having stored the current message there first.
                AdapterUtils.setTextMsgContent(context, this.messageInfo, chatItemContentText, sl_chat_item_content, handler, onItemClickListener);
            }
            // Runs for every message type, so the progress and fail views are refreshed even when
            // the text step was skipped.
            AdapterUtils.setLoadStatus(messageInfo, chat_item_progress, chatItemFail, onItemClickListener, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
