/*
 * Chat message list on BaseQuickAdapter's provider-based multi-type adapter. The constructor
 * registers one provider per layout for sent, received and notice messages, and they all share the
 * message list and click listener; the text and general providers also share the Handler.
 * getItemType turns each message into a number based on its type, its msgType and, for text, its
 * content length. The library then creates and binds the row with the registered provider whose
 * item type equals that number.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.os.Handler;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.provider.ChatAcceptAudioMsgProvider;
import com.qn.millennium.provider.ChatAcceptProvider;
import com.qn.millennium.provider.ChatAcceptShareMsgProvider;
import com.qn.millennium.provider.ChatAcceptTextMsgProvider;
import com.qn.millennium.provider.ChatAcceptTextMsgProviderBy10;
import com.qn.millennium.provider.ChatAcceptTextMsgProviderBy100;
import com.qn.millennium.provider.ChatAcceptTextMsgProviderBy20;
import com.qn.millennium.provider.ChatAcceptTextMsgProviderBy40;
import com.qn.millennium.provider.ChatAcceptTextMsgProviderBy500;
import com.qn.millennium.provider.ChatNoticeMsgProvider;
import com.qn.millennium.provider.ChatSendAudioMsgProvider;
import com.qn.millennium.provider.ChatSendProvider;
import com.qn.millennium.provider.ChatSendShareMsgProvider;
import com.qn.millennium.provider.ChatSendTextMsgProvider;
import com.qn.millennium.provider.ChatSendTextMsgProviderBy10;
import com.qn.millennium.provider.ChatSendTextMsgProviderBy100;
import com.qn.millennium.provider.ChatSendTextMsgProviderBy20;
import com.qn.millennium.provider.ChatSendTextMsgProviderBy40;
import com.qn.millennium.provider.ChatSendTextMsgProviderBy500;
import com.qn.millennium.provider.OnChatItemClickListener;

import java.util.List;

public class ChatProviderAdapter extends BaseProviderMultiAdapter<MessageInfo> {
    /**
     * Bound to the Looper of the thread that builds the adapter and passed to every text and
     * general provider.
     */
    public Handler handler = new Handler();
    private List<MessageInfo> data;

    public ChatProviderAdapter(Context context, List<MessageInfo> data, OnChatItemClickListener onItemClickListener) {
        super(data);
        this.data = data;
        // Providers are stored by item type, and a later provider with the same type replaces an
        // earlier one. Each number returned by getItemType therefore needs exactly one provider
        // registered here.
        addItemProvider(new ChatSendTextMsgProvider(context, data, onItemClickListener, handler));
        addItemProvider(new ChatSendTextMsgProviderBy10(context, data, onItemClickListener, handler));
        addItemProvider(new ChatSendTextMsgProviderBy20(context, data, onItemClickListener, handler));
        addItemProvider(new ChatSendTextMsgProviderBy40(context, data, onItemClickListener, handler));
        addItemProvider(new ChatSendTextMsgProviderBy100(context, data, onItemClickListener, handler));
        addItemProvider(new ChatSendTextMsgProviderBy500(context, data, onItemClickListener, handler));
        addItemProvider(new ChatSendProvider(context, data, onItemClickListener, handler));
        addItemProvider(new ChatSendAudioMsgProvider(context, data, onItemClickListener));
        addItemProvider(new ChatSendShareMsgProvider(context, data, onItemClickListener));


        addItemProvider(new ChatAcceptTextMsgProvider(context, data, onItemClickListener, handler));
        addItemProvider(new ChatAcceptTextMsgProviderBy10(context, data, onItemClickListener, handler));
        addItemProvider(new ChatAcceptTextMsgProviderBy20(context, data, onItemClickListener, handler));
        addItemProvider(new ChatAcceptTextMsgProviderBy40(context, data, onItemClickListener, handler));
        addItemProvider(new ChatAcceptTextMsgProviderBy100(context, data, onItemClickListener, handler));
        addItemProvider(new ChatAcceptTextMsgProviderBy500(context, data, onItemClickListener, handler));
        addItemProvider(new ChatAcceptProvider(context, data, onItemClickListener, handler));
        addItemProvider(new ChatAcceptAudioMsgProvider(context, data, onItemClickListener));
        addItemProvider(new ChatAcceptShareMsgProvider(context, data, onItemClickListener));

        addItemProvider(new ChatNoticeMsgProvider(context, data, onItemClickListener));
    }


    @Override
    protected int getItemType(List<? extends MessageInfo> list, int position) {
        // Received messages (type 1): text is split by length, audio gives 21, share gives 38, and
        // any other msgType, including null, gives 1.
        if (list.get(position).getType() == 1) {
            if (Api.textMsg.equals(list.get(position).getMsgType())) {
                //文本消息按内容长度区分布局类型
                String content = list.get(position).getContent();
                // Length bands: null or under 10 gives 22, 10–19 gives 23, 20–39 gives 24, 40–99
                // gives 25, 100–499 gives 32, and 500 or more gives 19. For example, a
                // 45-character received text gives 25.
                if (content != null && content.length() >= 10) {

                    if (content.length() < 20) {
                        return 23;
                    } else if (content.length() < 40) {
                        return 24;
                    } else if (content.length() < 100) {
                        return 25;
                    } else if (content.length() < 500) {
                        return 32;
                    }
                    return 19;

                }

                return 22;

            } else if (Api.audioMsg.equals(list.get(position).getMsgType())) {
                return 21;
            } else if (Api.shareMsg.equals(list.get(position).getMsgType())) {
                return 38;
            }
            return 1;
        } else if (list.get(position).getType() == 2) {
            // Sent messages (type 2) use the same bands with their own numbers. Under 10 or null
            // gives 33, then 34, 35, 36 and 37, and 500 or more gives 16. Audio gives 18, share
            // gives 39, and any other msgType gives 2.
            if (Api.textMsg.equals(list.get(position).getMsgType())) {
                //文本消息按内容长度区分布局类型
                String content = list.get(position).getContent();
                if (content != null && content.length() >= 10) {

                    if (content.length() < 20) {
                        return 34;
                    } else if (content.length() < 40) {
                        return 35;
                    } else if (content.length() < 100) {
                        return 36;
                    } else if (content.length() < 500) {
                        return 37;
                    }
                    return 16;
                }


                return 33;
            } else if (Api.audioMsg.equals(list.get(position).getMsgType())) {
                return 18;
            } else if (Api.shareMsg.equals(list.get(position).getMsgType())) {
                return 39;
            }
            return 2;
        } else {
            // Any type other than 1 or 2 maps to 8.
            return 8;
        }
    }

    public List<MessageInfo> getAllData() {
        // Returns the list the constructor received, which is the same list the providers were
        // given.
        return data;
    }

    public int getCount() {
        // Counts that list directly.
        return data.size();
    }

}
