/*
 * Butter Knife binding for a chat notice row. The constructor finds the two TextViews by id in
 * source and stores them in the holder, and unbind clears them again.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatNoticeProviderViewHolder_ViewBinding implements Unbinder {
  private ChatNoticeProviderViewHolder target;

  public ChatNoticeProviderViewHolder_ViewBinding(ChatNoticeProviderViewHolder target,
      View source) {
    this.target = target;

    target.chatItemWithdrawContent = Utils.findRequiredViewAsType(source, R.id.chat_item_withdraw_content, "field 'chatItemWithdrawContent'", TextView.class);
    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatNoticeProviderViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemWithdrawContent = null;
    target.chatItemDate = null;
  }
}
