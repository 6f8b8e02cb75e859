/*
 * Shows a recalled (withdrawn) message as a single line of text. The text comes from
 * MessageUtils.getShowName for the bound message. The constructor stores the view type, handler,
 * listener and list, but setData reads only the message itself.
 */
package com.qn.millennium.holder;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.adapter.ChatAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.utils.MessageUtils;

import java.util.List;

/**
 * 撤回的消息
 */

public class ChatWithDrawViewHolder extends BaseViewHolder<MessageInfo>{
    @BindView(R.id.chat_item_withdraw_content)
    TextView chatItemWithdrawContent;
    private int viewType;
    private Handler handler;
    private List<MessageInfo> mList;
    private ChatAdapter.OnItemClickListener onItemClickListener;

    public ChatWithDrawViewHolder(ViewGroup parent,int viewType, ChatAdapter.OnItemClickListener onItemClickListener,
                                  Handler handler,List<MessageInfo> mList) {
        super(parent,R.layout.item_chat_withdraw);
        ButterKnife.bind(this,itemView);
        this.viewType=viewType;
        this.onItemClickListener=onItemClickListener;
        this.handler=handler;
        this.mList=mList;
    }

    @Override
    public void setData(MessageInfo info) {
        try {
            // Runs the base class binding before setting the text.
            super.setData(info);
            String content=info.getContent();
            int type =info.getType();
            //显示隐藏通知等
            String showName= MessageUtils.getShowName(getContext(),info);
            chatItemWithdrawContent.setText(showName);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
