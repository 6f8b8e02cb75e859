/*
 * Butter Knife binding for the outgoing voice-message holder. The constructor fills its eight view
 * fields from source by id, and unbind nulls them. Every lookup is required, so a layout missing
 * any of these ids fails at construction rather than later in setData.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatSendAudioMsgProviderViewHolder_ViewBinding implements Unbinder {
  private ChatSendAudioMsgProviderViewHolder target;

  public ChatSendAudioMsgProviderViewHolder_ViewBinding(ChatSendAudioMsgProviderViewHolder target,
      View source) {
    this.target = target;

    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
    target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
    target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
    // The bubble is declared as a plain View, so it is looked up without a class check. The text,
    // image and progress views are checked against their classes.
    target.sl_chat_item_content = Utils.findRequiredView(source, R.id.sl_chat_item_content, "field 'sl_chat_item_content'");
    target.chatItemFail = Utils.findRequiredViewAsType(source, R.id.chat_item_fail, "field 'chatItemFail'", ImageView.class);
    target.chat_item_progress = Utils.findRequiredViewAsType(source, R.id.chat_item_progress, "field 'chat_item_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatSendAudioMsgProviderViewHolder target = this.target;
    // Throws on a repeated unbind: the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemDate = null;
    target.tvDisplayNickname = null;
    target.chatItemHeader = null;
    target.chatItemVoiceTime = null;
    target.chatItemVoice = null;
    target.sl_chat_item_content = null;
    target.chatItemFail = null;
    target.chat_item_progress = null;
  }
}
