/*
 * Implements ButterKnife's Unbinder for ChatAcceptNormalViewHolder. The constructor looks up each
 * view by id inside the inflated row and assigns it to the holder's package-private fields. unbind
 * later sets those same fields to null and drops the reference to the holder. Lookups are
 * required, so a missing id or a view of the wrong class fails during construction rather than
 * later in setData.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.GifTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the holder whose fields it filled; null after unbind, which marks the binding as cleared.
 */
public class ChatAcceptNormalViewHolder_ViewBinding implements Unbinder {
    private ChatAcceptNormalViewHolder target;

    /**
     * Runs when ButterKnife.bind(this, itemView) is called in the holder's constructor; source is
     * the inflated item_chat_accept row. Each findRequiredViewAsType call throws if the id is
     * absent or the view is not the expected class, and the quoted field name appears in that
     * error.
     */
    public ChatAcceptNormalViewHolder_ViewBinding(ChatAcceptNormalViewHolder
                                                          target, View
                                                          source) {
        this.target = target;

        target.chatItemDate = Utils.findRequiredViewAsType(source, R.id
                .chat_item_date, "field 'chatItemDate'", TextView.class);
        target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id
                .chat_item_header, "field 'chatItemHeader'", CircleImageView
                .class);
        target.chatItemContentText = Utils.findRequiredViewAsType(source, R
                .id.chat_item_content_text, "field " +
                "'chatItemContentText'", GifTextView.class);
        target.chatItemContentImage = Utils.findRequiredViewAsType(source, R
                .id.chat_item_content_image, "field " +
                "'chatItemContentImage'", ImageView.class);
        target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id
                .chat_item_voice, "field 'chatItemVoice'", ImageView.class);
        target.chatItemLayoutContent = Utils.findRequiredViewAsType(source,
                R.id.chat_item_layout_content, "field " +
                        "'chatItemLayoutContent'", LinearLayout.class);
        target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id
                        .chat_item_voice_time, "field 'chatItemVoiceTime'",
                TextView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id
                .play_view, "field 'playView'", ImageView.class);
        target.chatItemFile = Utils.findRequiredViewAsType(source, R.id
                .chat_item_file, "field 'chatItemFile'", RelativeLayout.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id
                .tvFileName, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id
                .tvFileSize, "field 'tvFileSize'", TextView.class);
        target.imgFiles = Utils.findRequiredViewAsType(source, R.id
                .imgFiles, "field 'imgFiles'", ImageView.class);
        target.chatItemCard = Utils.findRequiredViewAsType(source, R.id
                .chat_item_card, "field 'chatItemCard'", RelativeLayout.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id
                .tvCardName, "field 'tvCardName'", TextView.class);
        target.tvPerCard = Utils.findRequiredViewAsType(source, R.id
                .tvPerCard, "field 'tvPerCard'", TextView.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id
                .imgCard, "field 'imgCard'", ImageView.class);
        target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id
                .tvDisplayNickname, "field 'tvDisplayNickname'", TextView
                .class);
        // These four fields are declared as plain View in the holder, so no cast is requested.
        target.rlVoice = Utils.findRequiredView(source, R.id.rlVoice,
                "field 'rlVoice'");
        target.sl_chat_item_text = Utils.findRequiredView(source, R.id
                .sl_chat_item_text, "field 'sl_chat_item_text'");
        target.chat_item_card_content = Utils.findRequiredView(source, R.id
                .chat_item_card_content, "field 'chat_item_card_content'");
        target.chat_item_file_content = Utils.findRequiredView(source, R.id
                .chat_item_file_content, "field 'chat_item_file_content'");
    }

    /**
     * Must be called at most once per binding. It releases the holder's view references so they
     * are not reachable through it after the row is discarded.
     */
    @Override
    public void unbind() {
        ChatAcceptNormalViewHolder target = this.target;
        // A second call finds target already null and throws, making double unbinding an explicit
        // error.
        if (target == null) throw new IllegalStateException("Bindings " +
                "already cleared.");
        // Cleared before the fields are nulled, so the binding no longer refers to the holder even
        // though this method finishes the field clearing itself.
        this.target = null;

        target.chatItemDate = null;
        target.chatItemHeader = null;
        target.chatItemContentText = null;
        target.chatItemContentImage = null;
        target.chatItemVoice = null;
        target.chatItemLayoutContent = null;
        target.chatItemVoiceTime = null;
        target.playView = null;
        target.chatItemFile = null;
        target.tvFileName = null;
        target.tvFileSize = null;
        target.imgFiles = null;
        target.chatItemCard = null;
        target.tvCardName = null;
        target.tvPerCard = null;
        target.imgCard = null;
        target.tvDisplayNickname = null;
        target.rlVoice = null;
        target.sl_chat_item_text = null;
        target.chat_item_card_content = null;
        target.chat_item_file_content = null;
    }
}
