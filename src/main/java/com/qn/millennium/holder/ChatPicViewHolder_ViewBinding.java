/*
 * Butter Knife binding for ChatPicViewHolder. The constructor looks up each view by id in source
 * and writes it into the holder's package-private fields. unbind sets the same fields back to
 * null. The constructor runs first, and unbind may be called only once after it.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatPicViewHolder_ViewBinding implements Unbinder {
  private ChatPicViewHolder target;

  public ChatPicViewHolder_ViewBinding(ChatPicViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.chat_item_date = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chat_item_date'", TextView.class);
    target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
    // The shadow and item layouts are declared as plain View, so findRequiredView is used without
    // a type check.
    target.mShadowLayout_send = Utils.findRequiredView(source, R.id.mShadowLayout_send, "field 'mShadowLayout_send'");
    target.chat_item_header_send = Utils.findRequiredViewAsType(source, R.id.chat_item_header_send, "field 'chat_item_header_send'", ImageView.class);
    target.chat_item_layout_send = Utils.findRequiredView(source, R.id.chat_item_layout_send, "field 'chat_item_layout_send'");
    target.chat_item_image_send = Utils.findRequiredViewAsType(source, R.id.chat_item_image_send, "field 'chat_item_image_send'", ImageView.class);
    target.play_view_send = Utils.findRequiredViewAsType(source, R.id.play_view_send, "field 'play_view_send'", ImageView.class);
    target.mShadowLayout_accept = Utils.findRequiredView(source, R.id.mShadowLayout_accept, "field 'mShadowLayout_accept'");
    target.chat_item_header_accept = Utils.findRequiredViewAsType(source, R.id.chat_item_header_accept, "field 'chat_item_header_accept'", ImageView.class);
    target.chat_item_layout_accept = Utils.findRequiredView(source, R.id.chat_item_layout_accept, "field 'chat_item_layout_accept'");
    target.chat_item_image_accept = Utils.findRequiredViewAsType(source, R.id.chat_item_image_accept, "field 'chat_item_image_accept'", ImageView.class);
    target.play_view_accept = Utils.findRequiredViewAsType(source, R.id.play_view_accept, "field 'play_view_accept'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatPicViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's views are null. A later setData on it fails inside its try block,
    // and the error is only printed.
    target.chat_item_date = null;
    target.tvDisplayNickname = null;
    target.mShadowLayout_send = null;
    target.chat_item_header_send = null;
    target.chat_item_layout_send = null;
    target.chat_item_image_send = null;
    target.play_view_send = null;
    target.mShadowLayout_accept = null;
    target.chat_item_header_accept = null;
    target.chat_item_layout_accept = null;
    target.chat_item_image_accept = null;
    target.play_view_accept = null;
  }
}
