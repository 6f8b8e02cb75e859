/*
 * Connects ChatWithDrawViewHolder's one text field to its view by id, and nulls that field again
 * on unbind.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatWithDrawViewHolder_ViewBinding implements Unbinder {
  private ChatWithDrawViewHolder target;

  public ChatWithDrawViewHolder_ViewBinding(ChatWithDrawViewHolder target, View source) {
    this.target = target;

    target.chatItemWithdrawContent = Utils.findRequiredViewAsType(source, R.id.chat_item_withdraw_content, "field 'chatItemWithdrawContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatWithDrawViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemWithdrawContent = null;
  }
}
