/*
 * Fills one incoming text-message row in a chat list. The constructor inflates the row layout
 * through the base class, binds its views, and keeps the click listener, handler and message list.
 * setData then runs the base setup, the list-aware overload and the shared date, nickname and
 * avatar setup. For text messages only, it hands the content views to AdapterUtils. Any exception
 * while filling is printed and swallowed.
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
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.widget.GifTextView;

import java.util.List;

public class ChatAcceptTextMsgProviderViewHolder extends ProviderBaseViewHolder {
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

    private OnChatItemClickListener onItemClickListener;
    private Handler handler;
    private List<MessageInfo> mList;

    public ChatAcceptTextMsgProviderViewHolder(final Context context, final ViewGroup parent,
                                               OnChatItemClickListener onItemClickListener, Handler handler, List<MessageInfo> list) {
        super(context, parent, R.layout.item_chat_accept_textmsg);
        // Binding needs itemView, which exists only once the super constructor has returned.
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.handler=handler;
        this.mList=list;
    }

    @Override
    public void setData(MessageInfo data, int position) {
        try {
            super.setData(data, position);
            // Appending hashCode tells holder instances apart in the log.
            Logger.i("ChatAcceptTextMsgProviderViewHolder" + hashCode());
            setData(mList,data, position, onItemClickListener);
            setCommomData(chatItemDate, tvDisplayNickname, chatItemHeader);
            // 文本消息
            if (Api.textMsg.equals(data.getMsgType())) {
                // Passes the inherited messageInfo, not the data parameter. Rows of any other
                // message type get no content filled here.
                AdapterUtils.setTextMsgContent(context, messageInfo, chatItemContentText, sl_chat_item_content,
                        handler, onItemClickListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
