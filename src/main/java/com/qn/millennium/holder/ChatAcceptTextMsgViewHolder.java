/*
 * Fills one incoming text-message row for the ChatNormalAdapter-based list, following the same
 * steps as the provider holder but built on NormalViewHolder and taking
 * ChatNormalAdapter.OnItemClickListener. The constructor inflates the accept-text layout through
 * the base class, binds the views, and keeps the listener, handler and list. setData runs the base
 * setup, the list-aware overload and the common header data, then fills content for text messages
 * only. Exceptions are printed and swallowed.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.ChatNormalAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.widget.GifTextView;

import java.util.List;

public class ChatAcceptTextMsgViewHolder extends NormalViewHolder {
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

    private ChatNormalAdapter.OnItemClickListener onItemClickListener;
    private Handler handler;
    private List<MessageInfo> mList;

    public ChatAcceptTextMsgViewHolder(Context context, ViewGroup parent,
                                       ChatNormalAdapter.OnItemClickListener onItemClickListener, Handler handler, List<MessageInfo> list) {
        super(context, parent, R.layout.item_chat_accept_textmsg);
        // Needs itemView, which the super constructor provides, so it cannot move above super.
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.handler=handler;
        this.mList=list;
    }

    @Override
    public void setData(MessageInfo data, int dataPos) {
        try {
            super.setData(data, dataPos);
            // Unlike the provider holder, this tag omits hashCode, so the log does not tell
            // instances apart.
            Logger.i("ChatAcceptTextMsgViewHolder");
            setData(mList,data, dataPos, onItemClickListener);
            setCommomData(chatItemDate, tvDisplayNickname, chatItemHeader);
            // 文本消息
            if (Api.textMsg.equals(data.getMsgType())) {
                // Uses the inherited messageInfo, not data. Other message types leave the content
                // views untouched by this method.
                AdapterUtils.setTextMsgContent(context, messageInfo, chatItemContentText, sl_chat_item_content,
                        handler, onItemClickListener);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
