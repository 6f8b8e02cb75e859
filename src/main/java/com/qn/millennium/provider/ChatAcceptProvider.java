/*
 * Supplies the row for received messages of view type 1 in the chat list, using the
 * item_chat_accept layout. The Handler passed in is kept in a public field. It is given, along
 * with the context, listener and message list, to every ChatAcceptProviderViewHolder created.
 * convert casts the holder back and hands it the message and its data index.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatAcceptProviderViewHolder;

import java.util.List;

public class ChatAcceptProvider extends BaseItemProvider<MessageInfo> {

    private Context context;
    private List<MessageInfo> mList;
    private OnChatItemClickListener onItemClickListener;
    /**
     * Public and reassignable, but each holder gets the value current when it is built, so a later
     * change reaches only holders created afterwards.
     */
    public Handler handler;

    public ChatAcceptProvider(Context context, List<MessageInfo> mList, OnChatItemClickListener onItemClickListener, Handler handler) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }


    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_accept;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ChatAcceptProviderViewHolder(context, parent, onItemClickListener, handler, mList);
    }


    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatAcceptProviderViewHolder acceptProviderViewHolder = (ChatAcceptProviderViewHolder) helper;
            int position = getAdapter().getItemPosition(data);
            acceptProviderViewHolder.setData(data, position);
        } catch (Exception e) {
            // A failed cast or an exception from setData is printed and ignored, and the row keeps
            // its earlier content.
            e.printStackTrace();
        }
    }
}
