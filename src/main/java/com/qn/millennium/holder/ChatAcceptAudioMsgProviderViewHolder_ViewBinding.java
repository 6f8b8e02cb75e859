/*
 * Looks up the six views of the incoming audio row by id in source and stores them in a
 * ChatAcceptAudioMsgProviderViewHolder. unbind sets them all to null again, and it can run only
 * once per binding.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatAcceptAudioMsgProviderViewHolder_ViewBinding implements Unbinder {
  private ChatAcceptAudioMsgProviderViewHolder target;

  @UiThread
  public ChatAcceptAudioMsgProviderViewHolder_ViewBinding(ChatAcceptAudioMsgProviderViewHolder target,
      View source) {
    this.target = target;

    // The AsType lookup checks presence and type, so a layout where this id is not a TextView
    // fails here instead of at first use.
    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
    target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
    target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
    // Typed only as View, so only presence is checked.
    target.sl_chat_item_content = Utils.findRequiredView(source, R.id.sl_chat_item_content, "field 'sl_chat_item_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAcceptAudioMsgProviderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.chatItemDate = null;
    target.tvDisplayNickname = null;
    target.chatItemHeader = null;
    target.chatItemVoiceTime = null;
    target.chatItemVoice = null;
    target.sl_chat_item_content = null;
  }
}
