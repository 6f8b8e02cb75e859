/*
 * Finds the six audio row views in source by id and assigns them to a
 * ChatAcceptAudioMsgViewHolder, then nulls them on unbind. A second unbind is rejected.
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

public class ChatAcceptAudioMsgViewHolder_ViewBinding implements Unbinder {
  private ChatAcceptAudioMsgViewHolder target;

  @UiThread
  public ChatAcceptAudioMsgViewHolder_ViewBinding(ChatAcceptAudioMsgViewHolder target,
      View source) {
    this.target = target;

    // The typed lookup fails at bind time when the view is missing or is not a TextView.
    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
    target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
    target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
    // Declared as plain View, so only the view's presence is required.
    target.sl_chat_item_content = Utils.findRequiredView(source, R.id.sl_chat_item_content, "field 'sl_chat_item_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAcceptAudioMsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw IllegalStateException at the check
    // above.
    this.target = null;

    target.chatItemDate = null;
    target.tvDisplayNickname = null;
    target.chatItemHeader = null;
    target.chatItemVoiceTime = null;
    target.chatItemVoice = null;
    target.sl_chat_item_content = null;
  }
}
