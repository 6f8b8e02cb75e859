/*
 * Binds MessageInfo rows of view type 16. onCreateViewHolder builds a
 * ChatSendTextMsgProviderViewHolder carrying the context, click listener, Handler and message
 * list, and convert casts the holder back and calls setData with the message and its adapter
 * index.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatSendTextMsgProviderViewHolder;

import java.util.List;

public class ChatSendTextMsgProvider extends BaseItemProvider<MessageInfo> {

    private List<MessageInfo> mList;
    private Context context;
    private OnChatItemClickListener onItemClickListener;
    /**
     * This is read only when a holder is created, so assigning a new Handler later reaches only
     * holders created afterwards.
     */
    public Handler handler;
    public ChatSendTextMsgProvider(Context context, List<MessageInfo> list, OnChatItemClickListener onItemClickListener, Handler handler) {
        this.context = context;
        this.mList = list;
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatSendTextMsgProviderViewHolder(context, parent, onItemClickListener,handler, mList);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            // The cast is valid because onCreateViewHolder builds only this holder type. A failure
            // anywhere in the bind is printed and skipped.
            ChatSendTextMsgProviderViewHolder holder = (ChatSendTextMsgProviderViewHolder) helper;
            holder.setData(data, getAdapter().getItemPosition(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter finds providers by this value, so it must differ from every other provider
        // registered on it.
        return 16;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_send_textmsg;
    }
}
