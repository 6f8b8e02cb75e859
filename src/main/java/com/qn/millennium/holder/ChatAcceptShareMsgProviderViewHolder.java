/*
 * Binds a received shared-content message into a list row. setData passes the list, message,
 * position and listener to a base-class overload. setCommomData then fills the date, nickname and
 * avatar views, and the receive-side bubble and logo backgrounds are applied. Only when the
 * message type equals Api.shareMsg are the title, content and cover views handed to
 * AdapterUtils.setShareMsgContent.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.DeviceBaseInfo;

import java.util.List;

/**
 * 分享消息 Item
 *
 */
public class ChatAcceptShareMsgProviderViewHolder extends ProviderBaseViewHolder {

    //用户头像
    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;
    //时间
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    //头像下显示的昵称
    @BindView(R.id.tvDisplayNickname)
    TextView tvDisplayNickname;

    @BindView(R.id.ll_chat_item_share)
    View ll_chat_item_share;
    @BindView(R.id.tv_chat_item_share_logo)
    View tv_chat_item_share_logo;
    @BindView(R.id.sl_chat_item_content)
    View sl_chat_item_content;
    @BindView(R.id.tv_chat_item_share_title)
    TextView tv_chat_item_share_title;
    @BindView(R.id.tv_chat_item_share_content)
    TextView tv_chat_item_share_content;
    @BindView(R.id.iv_chat_item_share_cover)
    ImageView iv_chat_item_share_cover;

    private OnChatItemClickListener onItemClickListener;
    private List<MessageInfo> mList;
    private int deviceWidth;

    /**
     * The base class is given item_chat_accept_sharemsg, and the annotated fields are bound before
     * the listener and list are stored.
     */
    public ChatAcceptShareMsgProviderViewHolder(Context context, ViewGroup parent, OnChatItemClickListener clickListener, List<MessageInfo> messageInfo) {
        super(context, parent, R.layout.item_chat_accept_sharemsg);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = clickListener;
        this.mList = messageInfo;
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    @Override
    public void setData(MessageInfo data, int position) {
        try {

            super.setData(data, position);
            setData(mList, data, position, onItemClickListener);
            setCommomData(chatItemDate, tvDisplayNickname, chatItemHeader);
            // The backgrounds are set again on every bind, so a reused row keeps the receive-side
            // look.
            ll_chat_item_share.setBackgroundResource(R.drawable.receive_white);
            tv_chat_item_share_logo.setBackgroundResource(R.drawable.receive_library_share);


            String msgType = data.getMsgType();
            // Other message types leave the title, content and cover views as they were.
            if (Api.shareMsg.equals(msgType)) {
                AdapterUtils.setShareMsgContent(getContext(), data, tv_chat_item_share_title, tv_chat_item_share_content, iv_chat_item_share_cover, position, sl_chat_item_content, onItemClickListener);
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so one bad message does not break the list.
            e.printStackTrace();
        }
    }

}
