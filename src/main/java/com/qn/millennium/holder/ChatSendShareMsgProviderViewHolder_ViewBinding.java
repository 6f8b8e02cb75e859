/*
 * Connects each view field of ChatSendShareMsgProviderViewHolder to its view in a row layout, and
 * clears the fields again. The constructor looks up all nine ids in the given source view and
 * fails on the first one that is missing or has the wrong class. unbind resets the same nine
 * fields to null and may run only once per binding.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatSendShareMsgProviderViewHolder_ViewBinding implements Unbinder {
  private ChatSendShareMsgProviderViewHolder target;

  public ChatSendShareMsgProviderViewHolder_ViewBinding(ChatSendShareMsgProviderViewHolder target, View source) {
    this.target = target;

    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
    target.tv_chat_item_share_title = Utils.findRequiredViewAsType(source, R.id.tv_chat_item_share_title, "field 'tv_chat_item_share_title'", TextView.class);
    target.tv_chat_item_share_content = Utils.findRequiredViewAsType(source, R.id.tv_chat_item_share_content, "field 'tv_chat_item_share_content'", TextView.class);
    // The cover is read from the id iv_chat_item_share_cover and must be an ImageView, or the
    // lookup throws.
    target.tv_chat_item_share_cover = Utils.findRequiredViewAsType(source, R.id.iv_chat_item_share_cover, "field 'tv_chat_item_share_cover'", ImageView.class);
    // This is an untyped lookup: the content container is accepted as any View, and only its
    // presence is checked.
    target.sl_chat_item_content = Utils.findRequiredView(source, R.id.sl_chat_item_content, "field 'sl_chat_item_content'");
    target.chatItemFail = Utils.findRequiredViewAsType(source, R.id.chat_item_fail, "field 'chatItemFail'", ImageView.class);
    target.chat_item_progress = Utils.findRequiredViewAsType(source, R.id.chat_item_progress, "field 'chat_item_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatSendShareMsgProviderViewHolder target = this.target;
    // Throws on a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.chatItemDate = null;
    target.tvDisplayNickname = null;
    target.chatItemHeader = null;
    target.tv_chat_item_share_title = null;
    target.tv_chat_item_share_content = null;
    target.tv_chat_item_share_cover = null;
    target.sl_chat_item_content = null;
    target.chatItemFail = null;
    target.chat_item_progress = null;
  }
}
