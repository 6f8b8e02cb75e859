/*
 * Shows the same notice row for the provider-based list. After ProviderBaseViewHolder's setData,
 * it shows the getShowName label and then has AdapterUtils.setSendTime set the date header from
 * the shared list and the row position. Both steps share one catch, so if building the label
 * fails, the date is not updated either.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.MessageUtils;

import java.util.List;

public class ChatNoticeProviderViewHolder extends ProviderBaseViewHolder {

    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.chat_item_withdraw_content)
    TextView chatItemWithdrawContent;


    private OnChatItemClickListener onItemClickListener;
    private Handler handler;
    private int viewType;
    private List<MessageInfo> mList;

    public ChatNoticeProviderViewHolder(Context context, ViewGroup parent, int viewType, OnChatItemClickListener onItemClickListener, Handler handler, List<MessageInfo> mList) {
        super(context, parent, R.layout.item_chat_withdraw);
        // Fills both text views from itemView, which super has already inflated.
        ButterKnife.bind(this, itemView);
        this.viewType = viewType;
        this.onItemClickListener = onItemClickListener;
        this.mList = mList;
        this.handler = handler;
    }




    @Override
    public void setData(MessageInfo data, int type) {
        try {
            super.setData(data, type);
            String content = data.getContent();
            int msgType = data.getType();
            String msg_content=MessageUtils.getShowName(getContext(),data);
            chatItemWithdrawContent.setText(msg_content);
            // Passes the whole list and this row's position, so the list must index the same
            // positions as getDataPosition().
            AdapterUtils.setSendTime(mList, chatItemDate, getDataPosition());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
