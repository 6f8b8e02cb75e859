/*
 * Fills every @BindView field of ChatAcceptProviderViewHolder by finding its id under the given
 * root view, and clears those fields again on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class, so each id must exist in the row layout or construction fails.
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

public class ChatAcceptProviderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are assigned here; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private ChatAcceptProviderViewHolder target;

    public ChatAcceptProviderViewHolder_ViewBinding(ChatAcceptProviderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that names the field from the
        // quoted description when the id is absent or the view is not of the given class.
        target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
        target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", CircleImageView.class);
        target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", GifTextView.class);
        target.chatItemContentImage = Utils.findRequiredViewAsType(source, R.id.chat_item_content_image, "field 'chatItemContentImage'", ImageView.class);
        target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
        target.chatItemLayoutContent = Utils.findRequiredViewAsType(source, R.id.chat_item_layout_content, "field 'chatItemLayoutContent'", LinearLayout.class);
        target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", ImageView.class);
        target.chatItemFile = Utils.findRequiredViewAsType(source, R.id.chat_item_file, "field 'chatItemFile'", RelativeLayout.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tvFileSize, "field 'tvFileSize'", TextView.class);
        target.imgFiles = Utils.findRequiredViewAsType(source, R.id.imgFiles, "field 'imgFiles'", ImageView.class);
        target.chatItemCard = Utils.findRequiredViewAsType(source, R.id.chat_item_card, "field 'chatItemCard'", RelativeLayout.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
        target.tvPerCard = Utils.findRequiredViewAsType(source, R.id.tvPerCard, "field 'tvPerCard'", TextView.class);
        target.tvCardPhone = Utils.findRequiredViewAsType(source, R.id.tvCardPhone, "field 'tvCardPhone'", TextView.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
        target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
        // Fields declared as plain View need no cast, so only the view's presence is checked.
        target.rlVoice = Utils.findRequiredView(source, R.id.rlVoice, "field 'rlVoice'");
        target.sl_chat_item_text = Utils.findRequiredView(source, R.id.sl_chat_item_text, "field 'sl_chat_item_text'");
        target.chat_item_card_content = Utils.findRequiredView(source, R.id.chat_item_card_content, "field 'chat_item_card_content'");
        target.chat_item_file_content = Utils.findRequiredView(source, R.id.chat_item_file_content, "field 'chat_item_file_content'");
    }

    @Override
    public void unbind() {
        ChatAcceptProviderViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each reference stops the holder from keeping its views reachable after unbind.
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
        target.tvCardPhone = null;
        target.imgCard = null;
        target.tvDisplayNickname = null;
        target.rlVoice = null;
        target.sl_chat_item_text = null;
        target.chat_item_card_content = null;
        target.chat_item_file_content = null;
    }
}
