/*
 * Binds MessageInfo rows of view type 39 in a multi-provider adapter. onCreateViewHolder builds a
 * ChatSendShareMsgProviderViewHolder with the context, click listener and message list, and
 * convert passes each message with its current adapter index to that holder's setData.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatSendShareMsgProviderViewHolder;

import java.util.List;

public class ChatSendShareMsgProvider extends BaseItemProvider<MessageInfo> {

    /**
     * The caller's list reference, handed to every holder this provider creates.
     */
    private List<MessageInfo> mList;
    private Context context;
    private OnChatItemClickListener onItemClickListener;

    public ChatSendShareMsgProvider(Context context, List<MessageInfo> list, OnChatItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatSendShareMsgProviderViewHolder(context, parent, onItemClickListener, mList);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            // The cast holds because onCreateViewHolder only builds this holder type. Any binding
            // exception is printed, and the row keeps its old content.
            ChatSendShareMsgProviderViewHolder holder = (ChatSendShareMsgProviderViewHolder) helper;
            holder.setData(data, getAdapter().getItemPosition(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType() {
        return 39;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_send_sharemsg;
    }
}
