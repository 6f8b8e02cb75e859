/*
 * Shows a one-line notice row in the item_chat_withdraw layout. setData lets NormalViewHolder bind
 * its shared data first, then fills the single text view with the label that
 * MessageUtils.getShowName builds from the message.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.adapter.ChatNormalAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.utils.MessageUtils;

import java.util.List;

public class ChatNoticeNormalViewHolder extends NormalViewHolder {

    @BindView(R.id.chat_item_withdraw_content)
    TextView chatItemWithdrawContent;


    private ChatNormalAdapter.OnItemClickListener onItemClickListener;
    private Handler handler;
    private int viewType;
    private List<MessageInfo> mList;

    public ChatNoticeNormalViewHolder(Context context, ViewGroup parent, int viewType, ChatNormalAdapter.OnItemClickListener onItemClickListener, Handler handler, List<MessageInfo> mList) {
        super(context, parent, R.layout.item_chat_withdraw);
        // Binding has to follow super, which inflates the layout into itemView.
        ButterKnife.bind(this, itemView);
        this.viewType = viewType;
        this.onItemClickListener = onItemClickListener;
        this.mList = mList;
        this.handler = handler;
    }




    @Override
    public void setData(MessageInfo data, int type) {
        try {
            // Base binding runs first. An exception from it or from building the label is caught,
            // which leaves the previous text in place.
            super.setData(data, type);
            String content = data.getContent();
            int msgType = data.getType();
            String msg_content=MessageUtils.getShowName(getContext(),data);
            chatItemWithdrawContent.setText(msg_content);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
