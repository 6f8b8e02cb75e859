/*
 * Binds the notice holder's single text view by id and clears it on unbind. A missing view makes
 * construction throw, and a second unbind throws IllegalStateException.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatNoticeNormalViewHolder_ViewBinding implements Unbinder {
  private ChatNoticeNormalViewHolder target;

  public ChatNoticeNormalViewHolder_ViewBinding(ChatNoticeNormalViewHolder target, View source) {
    this.target = target;

    target.chatItemWithdrawContent = Utils.findRequiredViewAsType(source, R.id.chat_item_withdraw_content, "field 'chatItemWithdrawContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatNoticeNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call hits the null check above.
    this.target = null;

    target.chatItemWithdrawContent = null;
  }
}
