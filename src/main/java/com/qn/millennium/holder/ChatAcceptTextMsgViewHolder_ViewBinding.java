/*
 * Connects a ChatAcceptTextMsgViewHolder to its row's views, using the same five ids as the
 * provider variant. The constructor stores each looked-up view in the holder. unbind nulls all
 * five and its own reference, so it can succeed only once.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.GifTextView;

public class ChatAcceptTextMsgViewHolder_ViewBinding implements Unbinder {
    private ChatAcceptTextMsgViewHolder target;

    public ChatAcceptTextMsgViewHolder_ViewBinding(ChatAcceptTextMsgViewHolder target, View source) {
        this.target = target;

        target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
        target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
        target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
        // Fails with an exception naming the field if the view is absent or is not a GifTextView.
        target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", GifTextView.class);
        // Untyped lookup: only presence is checked.
        target.sl_chat_item_content = Utils.findRequiredView(source, R.id.sl_chat_item_content, "field 'sl_chat_item_content'");
    }

    @Override
    public void unbind() {
        ChatAcceptTextMsgViewHolder target = this.target;
        // A repeated unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatItemDate = null;
        target.tvDisplayNickname = null;
        target.chatItemHeader = null;
        target.chatItemContentText = null;
        target.sl_chat_item_content = null;
    }
}
