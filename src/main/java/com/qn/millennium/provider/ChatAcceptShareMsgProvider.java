/*
 * Supplies the row for received shared-content messages, view type 38, in the chat list. Each
 * ChatAcceptShareMsgProviderViewHolder it creates receives the context, click listener and message
 * list kept here. convert casts the recycled holder back to that class before giving it the
 * message and its index.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatAcceptShareMsgProviderViewHolder;

import java.util.List;

public class ChatAcceptShareMsgProvider extends BaseItemProvider<MessageInfo> {

    private Context context;
    private List<MessageInfo> mList;
    private OnChatItemClickListener onItemClickListener;

    public ChatAcceptShareMsgProvider(Context context, List<MessageInfo> mList, OnChatItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemViewType() {
        return 38;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_accept_sharemsg;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Called once per new holder; every holder is passed the same list reference this provider
        // was built with.
        return new ChatAcceptShareMsgProviderViewHolder(context, parent, onItemClickListener, mList);
    }


    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatAcceptShareMsgProviderViewHolder shareMsgProviderViewHolder = (ChatAcceptShareMsgProviderViewHolder) helper;
            // The index is found by searching the adapter's data for this message, not taken from
            // the holder's adapter position.
            int position = getAdapter().getItemPosition(data);
            shareMsgProviderViewHolder.setData(data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
