/*
 * Supplies the row for received audio messages, view type 21, in a multi-type chat list.
 * onCreateViewHolder builds a ChatAcceptAudioMsgProviderViewHolder and hands it the stored
 * context, listener and message list. convert casts the holder back and passes it the message with
 * its index in the adapter data.
 */
package com.qn.millennium.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatAcceptAudioMsgProviderViewHolder;

import java.util.List;

public class ChatAcceptAudioMsgProvider extends BaseItemProvider<MessageInfo> {

    private Context context;
    private List<MessageInfo> mList;
    private OnChatItemClickListener onItemClickListener;

    public ChatAcceptAudioMsgProvider(Context context, List<MessageInfo> mList, OnChatItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemViewType() {
        return 21;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_accept_audiomsg;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Overriding this replaces the library's default holder creation, which is what lets the
        // cast in convert succeed.
        return new ChatAcceptAudioMsgProviderViewHolder(context, parent, onItemClickListener, mList);
    }


    @Override
    public void convert(BaseViewHolder helper, MessageInfo data) {
        try {
            ChatAcceptAudioMsgProviderViewHolder audioMsgProviderViewHolder = (ChatAcceptAudioMsgProviderViewHolder) helper;
            // getItemPosition searches the adapter's data for this message rather than using the
            // holder's own position.
            int position = getAdapter().getItemPosition(data);
            audioMsgProviderViewHolder.setData(data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
