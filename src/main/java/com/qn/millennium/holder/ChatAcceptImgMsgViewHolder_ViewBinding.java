/*
 * Connects the holder's view fields to its inflated row. The constructor looks up each view in the
 * source by id, checks its class where a specific type is declared, and stores it on the target;
 * unbind clears the same fields. ButterKnife.bind in the holder's constructor creates this
 * binding. unbind may run only once, because it drops its target and a second call throws
 * IllegalStateException.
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

public class ChatAcceptImgMsgViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which uses its null value to detect a repeated call.
   */
  private ChatAcceptImgMsgViewHolder target;

  public ChatAcceptImgMsgViewHolder_ViewBinding(ChatAcceptImgMsgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field's name when the id is missing or the view has a
    // different class, so a layout mismatch surfaces at bind time instead of as a null later.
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
    // These four fields are typed as plain View, so only their presence in the layout is checked.
    target.rlVoice = Utils.findRequiredView(source, R.id.rlVoice, "field 'rlVoice'");
    target.sl_chat_item_text = Utils.findRequiredView(source, R.id.sl_chat_item_text, "field 'sl_chat_item_text'");
    target.chat_item_card_content = Utils.findRequiredView(source, R.id.chat_item_card_content, "field 'chat_item_card_content'");
    target.chat_item_file_content = Utils.findRequiredView(source, R.id.chat_item_file_content, "field 'chat_item_file_content'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so this
    // binding stops referencing the holder even while it cleans up.
    ChatAcceptImgMsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once each field is cleared, the row's views can be released, and any later access to them
    // through the holder finds null.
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
