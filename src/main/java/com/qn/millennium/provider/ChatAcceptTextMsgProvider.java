/*
 * Supplies received text message rows, view type 19, for the chat list. It keeps the context,
 * click listener, message list and a Handler, and passes all four to each
 * ChatAcceptTextMsgProviderViewHolder it builds. On each bind it casts the recycled holder back
 * and gives it the message with its index in the adapter data.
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

public class ChatAcceptTextMsgProvider extends BaseItemProvider<MessageInfo> {

    private Context context;
    private List<MessageInfo> mList;
    private OnChatItemClickListener onItemClickListener;
    public Handler handler;

    public ChatAcceptTextMsgProvider(Context context, List<MessageInfo> mList, OnChatItemClickListener onItemClickListener, Handler handler) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }


    @Override
    public int getItemViewType() {
        // The adapter selects a provider by this number; the other chat providers use 1, 2, 8, 18,
        // 21, 22 to 25, 32 and 38.
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_accept_textmsg;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Replaces the library's default holder creation, so convert can rely on the cast to this
        // holder class.
        return new ChatAcceptTextMsgProviderViewHolder(context, parent, onItemClickListener, handler, mList);
    }


    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatAcceptTextMsgProviderViewHolder textMsgProviderViewHolder = (ChatAcceptTextMsgProviderViewHolder) helper;
            int position = getAdapter().getItemPosition(data);
            textMsgProviderViewHolder.setData(data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
