/*
 * Fills an incoming audio message row from item_chat_accept_audiomsg for the chat list that uses
 * an OnChatItemClickListener. The constructor inflates through ProviderBaseViewHolder, binds the
 * views with ButterKnife, and keeps the message list, the listener and the device width. setData
 * passes row state to the base overloads and fills the date, nickname and avatar. Only for audio
 * messages does it hand the voice views to AdapterUtils.setAudioMsgContent.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.DeviceBaseInfo;

import java.util.List;

public class ChatAcceptAudioMsgProviderViewHolder extends ProviderBaseViewHolder {


    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.tvDisplayNickname)
    TextView tvDisplayNickname;
    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    @BindView(R.id.sl_chat_item_content)
    View sl_chat_item_content;
    private OnChatItemClickListener onItemClickListener;
    private List<MessageInfo> mList;
    private int deviceWidth;

    public ChatAcceptAudioMsgProviderViewHolder(Context context, ViewGroup parent, OnChatItemClickListener onItemClickListener, List<MessageInfo> list) {
        super(context, parent, R.layout.item_chat_accept_audiomsg);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.mList = list;
        // Read once per holder, so a later change to DeviceBaseInfo.DEVICE_WIDTH does not reach
        // holders already built.
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    @Override
    public void setData(MessageInfo item, int position) {
        try {
            super.setData(item, position);
            Logger.i("ChatAcceptAudioMsgProviderViewHolder");
            setData(mList, item, position, onItemClickListener);
            setCommomData(chatItemDate, tvDisplayNickname, chatItemHeader);
            // Calling equals on the constant means a null message type simply skips the audio
            // part.
            if (Api.audioMsg.equals(item.getMsgType())) {

                AdapterUtils.setAudioMsgContent(context, messageInfo, chatItemVoiceTime, chatItemVoice, deviceWidth, position, sl_chat_item_content, onItemClickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
