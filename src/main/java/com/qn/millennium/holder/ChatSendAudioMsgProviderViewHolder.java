/*
 * Fills one row for an outgoing voice message. The constructor inflates item_chat_send_audiomsg
 * through ProviderBaseViewHolder, binds the views and reads the device width once. setData hands
 * the message, list, position and listener to the base class, fills the date, nickname and avatar
 * through setCommomData, and draws the voice bubble only when the message type equals
 * Api.audioMsg. Last, it shows the send progress or the failure icon. Exceptions are printed and
 * swallowed.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

/** 发送 语音消息 */
public class ChatSendAudioMsgProviderViewHolder extends ProviderBaseViewHolder {
  private OnChatItemClickListener onItemClickListener;
  private List<MessageInfo> mList;
  private int deviceWidth;
  /**
   * Date, nickname and header go to setCommomData. Voice time, voice icon and bubble go to
   * setAudioMsgContent. Progress bar and fail icon go to setLoadStatus.
   */
  @BindView(R.id.chat_item_date)        TextView    chatItemDate;
  @BindView(R.id.tvDisplayNickname)     TextView    tvDisplayNickname;
  @BindView(R.id.chat_item_header)      ImageView   chatItemHeader;
  @BindView(R.id.chat_item_voice_time)  TextView    chatItemVoiceTime;
  @BindView(R.id.chat_item_voice)       ImageView   chatItemVoice;
  @BindView(R.id.sl_chat_item_content)  View        sl_chat_item_content;
  @BindView(R.id.chat_item_fail)        ImageView   chatItemFail;
  @BindView(R.id.chat_item_progress)    ProgressBar chat_item_progress;

  public ChatSendAudioMsgProviderViewHolder(Context context, ViewGroup viewGroup, OnChatItemClickListener onItemClickListener, List<MessageInfo> mList) {
    super(context, viewGroup, R.layout.item_chat_send_audiomsg);
    ButterKnife.bind(this, itemView);
    this.onItemClickListener = onItemClickListener;
    this.mList = mList;
    // The static width is copied once here, so later changes to DEVICE_WIDTH do not reach an
    // existing holder.
    this.deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
  }

  @Override
  public void setData(MessageInfo messageInfo, int position) {
    try {
      // Order matters: the base calls come before the helpers. The load-status step runs for every
      // message type, even when the type check skips the audio bubble.
      super.setData(messageInfo, position);
      Logger.i("ChatSendAudioMsgProviderViewHolder");
      // 数据填充
      setData(mList, messageInfo, position, onItemClickListener);
      // 公共数据
      setCommomData(chatItemDate, tvDisplayNickname, chatItemHeader);
      // 音频消息
      if (Api.audioMsg.equals(messageInfo.getMsgType())) AdapterUtils.setAudioMsgContent(context, this.messageInfo, chatItemVoiceTime, chatItemVoice, deviceWidth, position, sl_chat_item_content, onItemClickListener);
      // 设置状态
      AdapterUtils.setLoadStatus(messageInfo, chat_item_progress, chatItemFail, onItemClickListener, position);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
