/*
 * Binds MessageInfo rows of view type 36, reusing ChatSendTextMsgProviderViewHolder and its
 * layout. Each holder gets the context, click listener, Handler and message list when created, and
 * convert forwards every bound message plus its adapter index to setData.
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

public class ChatSendTextMsgProviderBy100 extends BaseItemProvider<MessageInfo> {

    private List<MessageInfo> mList;
    private Context context;
    private OnChatItemClickListener onItemClickListener;
    /**
     * Given to each holder in onCreateViewHolder, so a later reassignment affects only holders
     * built after it.
     */
    public Handler handler;

    public ChatSendTextMsgProviderBy100(Context context, List<MessageInfo> list, OnChatItemClickListener onItemClickListener, Handler handler) {
        this.context = context;
        this.mList = list;
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatSendTextMsgProviderViewHolder(context, parent, onItemClickListener, handler, mList);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatSendTextMsgProviderViewHolder holder = (ChatSendTextMsgProviderViewHolder) helper;
            // The cast is valid because onCreateViewHolder builds only this holder type. The index
            // is read from the adapter on each bind, and failures are printed.
            holder.setData(data, getAdapter().getItemPosition(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType() {
        // The adapter routes rows to providers by this number, so no other registered provider may
        // return it.
        return 36;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_send_textmsg;
    }
}
