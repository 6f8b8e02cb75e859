/*
 * Connects the seven view fields of ChatSendTextMsgProviderViewHolder to views found in a row
 * layout, and clears them again. All lookups happen once in the constructor, and any missing or
 * mistyped id fails construction.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.GifTextView;

public class ChatSendTextMsgProviderViewHolder_ViewBinding implements Unbinder {
  private ChatSendTextMsgProviderViewHolder target;

  public ChatSendTextMsgProviderViewHolder_ViewBinding(ChatSendTextMsgProviderViewHolder target, View source) {
    this.target = target;

    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
    // The text view must be a GifTextView; a plain TextView under this id would fail the type
    // check.
    target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", GifTextView.class);
    // This is an untyped lookup: any view under this id is accepted, and only a missing id throws.
    target.sl_chat_item_content = Utils.findRequiredView(source, R.id.sl_chat_item_content, "field 'sl_chat_item_content'");
    target.chatItemFail = Utils.findRequiredViewAsType(source, R.id.chat_item_fail, "field 'chatItemFail'", ImageView.class);
    target.chat_item_progress = Utils.findRequiredViewAsType(source, R.id.chat_item_progress, "field 'chat_item_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatSendTextMsgProviderViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemDate = null;
    target.tvDisplayNickname = null;
    target.chatItemHeader = null;
    target.chatItemContentText = null;
    target.sl_chat_item_content = null;
    target.chatItemFail = null;
    target.chat_item_progress = null;
  }
}
