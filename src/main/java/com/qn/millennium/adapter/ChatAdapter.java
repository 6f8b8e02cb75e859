/*
 * Chat message list built on EasyRecyclerView's RecyclerArrayAdapter, where each message's type
 * number picks one of four holder classes. Holders get the shared message list, the click listener
 * and a Handler, and received and picture holders also get the nickname flag. The listener and the
 * flag are read when a holder is created, so addItemClickListener and setDisplayNickname affect
 * only holders created after the call.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatAcceptViewHolder;
import com.qn.millennium.holder.ChatPicViewHolder;
import com.qn.millennium.holder.ChatSendViewHolder;
import com.qn.millennium.holder.ChatWithDrawViewHolder;
import com.qn.millennium.provider.OnChatItemClickListener;

import java.util.List;

public class ChatAdapter extends RecyclerArrayAdapter<MessageInfo> {
    /**
     * Created on the thread that builds the adapter and bound to that thread's Looper, so the
     * adapter must be built on a thread that has one, normally the main thread.
     */
    public Handler handler = new Handler();
    /**
     * getViewType indexes this list by position, so it has to line up with the messages the
     * adapter displays.
     */
    private List<MessageInfo> mList;
    private ChatAdapter.OnItemClickListener onItemClickListener;

    private boolean isDisplayNickname; //用于控制消息是否显示昵称

    public boolean isDisplayNickname() {
        return isDisplayNickname;
    }

    public void setDisplayNickname(boolean displayNickname) {
        // Existing holders keep the value they were created with; only holders created after this
        // call use the new one.
        isDisplayNickname = displayNickname;
    }

    public ChatAdapter(Context context, List<MessageInfo> mList) {
        super(context);
        this.mList = mList;
    }

    /**带是否显示昵称标识的构造*/
    public ChatAdapter(Context context, List<MessageInfo> mList, boolean isDisplayNickname) {
        super(context);
        this.mList = mList;
        this.isDisplayNickname=isDisplayNickname;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        try {
            // Types 1, 2 and 9 have their own holders. Every other value falls to the withdraw
            // holder, which also receives the view type.
            switch (viewType) {
                case 1:  //接收消息，isDisplayNickname参数是用于控制消息是否显示用户昵称
                    baseViewHolder = new ChatAcceptViewHolder(parent, this.onItemClickListener, handler, mList, isDisplayNickname);
                    break;
                case 2:   //发送消息
                    baseViewHolder = new ChatSendViewHolder(parent, this.onItemClickListener, handler, mList);
                    break;
                case 9:  //图片消息，isDisplayNickname参数是用于控制消息是否显示用户昵称
                    baseViewHolder = new ChatPicViewHolder(parent, viewType, this.onItemClickListener, handler, mList, isDisplayNickname);
                    break;
                default: //撤回及其他类型
                    baseViewHolder = new ChatWithDrawViewHolder(parent, viewType, this.onItemClickListener, handler, mList);
                    break;
            }
        } catch (Exception e) {
            // If a holder constructor throws, the error is printed and null is returned in place
            // of a holder.
            e.printStackTrace();
            baseViewHolder = null;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    @Override
    public int getViewType(int position) {
        // The message's type number is the view type, so a recycled holder is reused only for
        // messages with the same type.
        return mList.get(position).getType();
    }


    public void addItemClickListener(ChatAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener extends OnChatItemClickListener {
    }


}
