/*
 * Supplies received text rows under view type 23, otherwise the same as ChatAcceptTextMsgProvider.
 * It reuses the text layout and ChatAcceptTextMsgProviderViewHolder, giving each new holder the
 * stored context, listener, Handler and message list. Binding casts the holder back and passes the
 * message with its index in the adapter data.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatAcceptTextMsgProviderViewHolder;

import java.util.List;

public class ChatAcceptTextMsgProviderBy20 extends BaseItemProvider<MessageInfo> {

    private Context context;
    private List<MessageInfo> mList;
    private OnChatItemClickListener onItemClickListener;
    public Handler handler;

    public ChatAcceptTextMsgProviderBy20(Context context, List<MessageInfo> mList, OnChatItemClickListener onItemClickListener, Handler handler) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }


    @Override
    public int getItemViewType() {
        // The adapter routes an item here only when its type is 23; layout and holder are shared
        // with the other received-text providers.
        return 23;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_accept_textmsg;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ChatAcceptTextMsgProviderViewHolder(context, parent, onItemClickListener, handler, mList);
    }


    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatAcceptTextMsgProviderViewHolder textMsgProviderViewHolder = (ChatAcceptTextMsgProviderViewHolder) helper;
            // Obtained by searching the adapter data for this message instead of asking the holder
            // for its position.
            int position = getAdapter().getItemPosition(data);
            textMsgProviderViewHolder.setData(data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
