/*
 * Supplies the row for sent messages, view type 2, using the item_chat_send layout. The stored
 * context, listener, message list and caller-supplied Handler go to every
 * ChatSendProviderViewHolder it builds. convert casts the holder back and hands over the message
 * with its index found in the adapter data.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatSendProviderViewHolder;

import java.util.List;

public class ChatSendProvider extends BaseItemProvider<MessageInfo> {

    private Context context;
    private List<MessageInfo> mList;
    private OnChatItemClickListener onItemClickListener;
    /**
     * Public field; holders already built keep the Handler they received, so reassigning it
     * affects only holders created afterwards.
     */
    public Handler handler;

    public ChatSendProvider(Context context, List<MessageInfo> mList, OnChatItemClickListener onItemClickListener, Handler handler) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }


    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_send;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not forwarded here, unlike in ChatNoticeMsgProvider; the holder
        // is always the same class, which makes the cast in convert hold.
        return new ChatSendProviderViewHolder(context, parent, onItemClickListener, handler, mList);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatSendProviderViewHolder sendProviderViewHolder = (ChatSendProviderViewHolder) helper;
            sendProviderViewHolder.setData(data, getAdapter().getItemPosition(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
