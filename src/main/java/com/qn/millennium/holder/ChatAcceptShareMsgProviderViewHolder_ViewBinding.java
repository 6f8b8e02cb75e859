/*
 * Connects a ChatAcceptShareMsgProviderViewHolder to the views of an inflated row, and later
 * disconnects it. The constructor looks up nine child views of source by resource id and stores
 * each one in a field of the holder. unbind clears those same nine fields and drops its own
 * reference, so it can succeed only once per binding.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatAcceptShareMsgProviderViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private ChatAcceptShareMsgProviderViewHolder target;

    public ChatAcceptShareMsgProviderViewHolder_ViewBinding(ChatAcceptShareMsgProviderViewHolder target, View source) {
        this.target = target;

        // Each typed lookup fails with an exception naming the field if the id is missing from
        // source or the view is of another class, so a layout lacking any of these views cannot be
        // bound.
        target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
        target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
        target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
        target.tv_chat_item_share_title = Utils.findRequiredViewAsType(source, R.id.tv_chat_item_share_title, "field 'tv_chat_item_share_title'", TextView.class);
        target.tv_chat_item_share_content = Utils.findRequiredViewAsType(source, R.id.tv_chat_item_share_content, "field 'tv_chat_item_share_content'", TextView.class);
        target.iv_chat_item_share_cover = Utils.findRequiredViewAsType(source, R.id.iv_chat_item_share_cover, "field 'iv_chat_item_share_cover'", ImageView.class);
        // These three views are fetched untyped, so only their presence is checked and not their
        // class.
        target.ll_chat_item_share = Utils.findRequiredView(source, R.id.ll_chat_item_share, "field 'll_chat_item_share'");
        target.tv_chat_item_share_logo = Utils.findRequiredView(source, R.id.tv_chat_item_share_logo, "field 'tv_chat_item_share_logo'");
        target.sl_chat_item_content = Utils.findRequiredView(source, R.id.sl_chat_item_content, "field 'sl_chat_item_content'");
    }

    @Override
    public void unbind() {
        ChatAcceptShareMsgProviderViewHolder target = this.target;
        // A second call to unbind fails here instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so an unbind interrupted partway still
        // counts as done.
        this.target = null;

        target.chatItemDate = null;
        target.tvDisplayNickname = null;
        target.chatItemHeader = null;
        target.tv_chat_item_share_title = null;
        target.tv_chat_item_share_content = null;
        target.iv_chat_item_share_cover = null;
        target.ll_chat_item_share = null;
        target.tv_chat_item_share_logo = null;
        target.sl_chat_item_content = null;
    }
}
