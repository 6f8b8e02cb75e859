/*
 * Supplies the row for sent audio messages, view type 18, in the chat list. It passes the context,
 * click listener and message list to each ChatSendAudioMsgProviderViewHolder it creates. Binding
 * casts the recycled holder back and hands it the message together with the message's index in the
 * adapter data.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatSendAudioMsgProviderViewHolder;

import java.util.List;

public class ChatSendAudioMsgProvider extends BaseItemProvider<MessageInfo> {

    private Context context;
    private List<MessageInfo> mList;
    private OnChatItemClickListener onItemClickListener;

    public ChatSendAudioMsgProvider(Context context, List<MessageInfo> mList, OnChatItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemViewType() {
        return 18;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_send_audiomsg;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Unlike the text providers, no Handler is involved; the holder gets the parent and these
        // three stored values.
        return new ChatSendAudioMsgProviderViewHolder(context, parent, onItemClickListener, mList);
    }


    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatSendAudioMsgProviderViewHolder sendProviderViewHolder = (ChatSendAudioMsgProviderViewHolder) helper;
            // A failed cast or an exception from setData is printed and ignored, and the row keeps
            // its previous content.
            sendProviderViewHolder.setData(data, getAdapter().getItemPosition(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
