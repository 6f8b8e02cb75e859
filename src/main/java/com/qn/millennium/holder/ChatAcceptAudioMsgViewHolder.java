/*
 * Fills an incoming audio message row from item_chat_accept_audiomsg for the chat list that uses
 * ChatNormalAdapter.OnItemClickListener. The constructor inflates through NormalViewHolder, binds
 * views with ButterKnife, and keeps the message list, the listener and the device width. setData
 * forwards row state to the base overloads and fills the date, nickname and avatar. Only audio
 * messages go on to AdapterUtils.setAudioMsgContent with the voice views.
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
import com.qn.millennium.adapter.ChatNormalAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.DeviceBaseInfo;

import java.util.List;

public class ChatAcceptAudioMsgViewHolder extends NormalViewHolder {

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
    private ChatNormalAdapter.OnItemClickListener onItemClickListener;
    private List<MessageInfo> mList;
    private int deviceWidth;

    public ChatAcceptAudioMsgViewHolder(Context context, ViewGroup parent, ChatNormalAdapter.OnItemClickListener onItemClickListener, List<MessageInfo> list) {
        super(context, parent, R.layout.item_chat_accept_audiomsg);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.mList = list;
        // Captured at construction, so holders keep the width they were built with even if
        // DeviceBaseInfo.DEVICE_WIDTH changes later.
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    @Override
    public void setData(MessageInfo item, int position) {
        try {
            super.setData(item, position);
            Logger.i("ChatAcceptAudioMsgViewHolder");

            setData(mList, item, position, onItemClickListener);
            setCommomData(chatItemDate, tvDisplayNickname, chatItemHeader);
            // Using the constant's equals lets a null message type pass through without the audio
            // step.
            if (Api.audioMsg.equals(item.getMsgType())) {

                AdapterUtils.setAudioMsgContent(context, messageInfo, chatItemVoiceTime, chatItemVoice, deviceWidth, position, sl_chat_item_content, onItemClickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
