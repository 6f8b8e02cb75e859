/*
 * Supplies view type 8 rows, laid out with item_chat_withdraw, for the chat list. Unlike the other
 * chat providers, it creates its own Handler and forwards the viewType argument to
 * ChatNoticeProviderViewHolder. Its convert passes the holder's adapter position instead of
 * searching the adapter data for the message.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatNoticeProviderViewHolder;

import java.util.List;

public class ChatNoticeMsgProvider extends BaseItemProvider<MessageInfo> {

    private Context context;
    private List<MessageInfo> mList;
    private OnChatItemClickListener onItemClickListener;
    public Handler handler;

    public ChatNoticeMsgProvider(Context context, List<MessageInfo> mList, OnChatItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
        // A no-argument Handler binds to the looper of the constructing thread. The provider must
        // therefore be built on a thread that has one, such as the main thread; elsewhere this
        // constructor throws.
        this.handler = new Handler();
    }


    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_withdraw;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatNoticeProviderViewHolder(context, parent, viewType, onItemClickListener, handler, mList);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatNoticeProviderViewHolder chatSendProviderViewHolder = (ChatNoticeProviderViewHolder) helper;
            // getAdapterPosition is the holder's place in the adapter and can be
            // RecyclerView.NO_POSITION, which is -1, while a layout update is pending.
            chatSendProviderViewHolder.setData(data, helper.getAdapterPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
