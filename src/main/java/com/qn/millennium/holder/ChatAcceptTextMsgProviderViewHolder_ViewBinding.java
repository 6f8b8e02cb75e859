/*
 * Connects a ChatAcceptTextMsgProviderViewHolder to its row's views. The constructor looks up five
 * child views of source by id and stores them in the holder. unbind nulls those five fields and
 * its own reference, so it can succeed only once.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.GifTextView;

public class ChatAcceptTextMsgProviderViewHolder_ViewBinding implements Unbinder {
    private ChatAcceptTextMsgProviderViewHolder target;

    public ChatAcceptTextMsgProviderViewHolder_ViewBinding(ChatAcceptTextMsgProviderViewHolder target, View source) {
        this.target = target;

        target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
        target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
        target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
        // The content view must be a GifTextView; a missing view or one of another class fails
        // with an exception naming the field.
        target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", GifTextView.class);
        // Only this view's presence is checked, since the lookup is untyped.
        target.sl_chat_item_content = Utils.findRequiredView(source, R.id.sl_chat_item_content, "field 'sl_chat_item_content'");
    }

    @Override
    public void unbind() {
        ChatAcceptTextMsgProviderViewHolder target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatItemDate = null;
        target.tvDisplayNickname = null;
        target.chatItemHeader = null;
        target.chatItemContentText = null;
        target.sl_chat_item_content = null;
    }
}
