/*
 * Connects ChatAcceptCardMsgViewHolder to its row layout for ButterKnife. The constructor looks up
 * each annotated id under the row's root view and stores the result in the holder's matching
 * field. Typed lookups check the view's class, while plain lookups return a View. unbind clears
 * every field and the stored holder so the views can be released; a second call throws.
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

public class ChatAcceptCardMsgViewHolder_ViewBinding implements Unbinder {
	/**
	 * Held only so that unbind can clear its fields; null marks the binding as released.
	 */
	private ChatAcceptCardMsgViewHolder target;

	public ChatAcceptCardMsgViewHolder_ViewBinding(ChatAcceptCardMsgViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has a different class; the
		// string names the field in that error.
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
		target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
		target.tvDisplayNickname = Utils.findRequiredViewAsType(source, R.id.tvDisplayNickname, "field 'tvDisplayNickname'", TextView.class);
		// These four fields are declared as View, so the lookup needs no cast.
		target.rlVoice = Utils.findRequiredView(source, R.id.rlVoice, "field 'rlVoice'");
		target.sl_chat_item_text = Utils.findRequiredView(source, R.id.sl_chat_item_text, "field 'sl_chat_item_text'");
		target.chat_item_card_content = Utils.findRequiredView(source, R.id.chat_item_card_content, "field 'chat_item_card_content'");
		target.chat_item_file_content = Utils.findRequiredView(source, R.id.chat_item_file_content, "field 'chat_item_file_content'");
	}

	@Override
	public void unbind() {
		ChatAcceptCardMsgViewHolder target = this.target;
		// Guards against a second unbind, which would otherwise fail on a null target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so the binding drops its holder even if a later step fails.
		this.target = null;

		// Nulling each field drops the holder's references to the row's views.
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
