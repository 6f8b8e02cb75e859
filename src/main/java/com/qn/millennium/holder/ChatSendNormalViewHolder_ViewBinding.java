/*
 * Links each view field of ChatSendNormalViewHolder to the view with the matching id inside the
 * row's source view, and clears those links again on unbind. The constructor fills every field,
 * and unbind sets each one back to null and forgets the holder.
 */
package com.qn.millennium.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.GifTextView;

public class ChatSendNormalViewHolder_ViewBinding implements Unbinder {
  private ChatSendNormalViewHolder target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType and Utils.findRequiredView throw if the
   * id is absent from the layout, and findRequiredViewAsType also throws if the view is not of the
   * given class. Any id added to or removed from the item_chat_send layout must be matched here
   * and in the holder's fields.
   */
  public ChatSendNormalViewHolder_ViewBinding(ChatSendNormalViewHolder target, View source) {
    this.target = target;

    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header1, "field 'chatItemHeader'", ImageView.class);
    target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", GifTextView.class);
    target.chatItemContentImage = Utils.findRequiredViewAsType(source, R.id.chat_item_content_image, "field 'chatItemContentImage'", ImageView.class);
    target.chatItemFail = Utils.findRequiredViewAsType(source, R.id.chat_item_fail, "field 'chatItemFail'", ImageView.class);
    target.chatItemProgress = Utils.findRequiredViewAsType(source, R.id.chat_item_progress, "field 'chatItemProgress'", ProgressBar.class);
    target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
    target.chatItemVoice2 = Utils.findRequiredViewAsType(source, R.id.chat_item_voice2, "field 'chatItemVoice2'", ImageView.class);
    target.chatItemLayoutContent = Utils.findRequiredViewAsType(source, R.id.chat_item_layout_content, "field 'chatItemLayoutContent'", LinearLayout.class);
    target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", ImageView.class);
    target.chatItemFile = Utils.findRequiredViewAsType(source, R.id.chat_item_file, "field 'chatItemFile'", RelativeLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tvFileSize, "field 'tvFileSize'", TextView.class);
    target.imgFiles = Utils.findRequiredViewAsType(source, R.id.imgFiles, "field 'imgFiles'", ImageView.class);
    target.chatItemProgress2 = Utils.findRequiredViewAsType(source, R.id.chat_item_progress2, "field 'chatItemProgress2'", ProgressBar.class);
    target.chatItemCard = Utils.findRequiredViewAsType(source, R.id.chat_item_card, "field 'chatItemCard'", RelativeLayout.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.tvPerCard = Utils.findRequiredViewAsType(source, R.id.tvPerCard, "field 'tvPerCard'", TextView.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
    // These four fields are declared as plain View in the holder, so no type check is made.
    target.rlVoice = Utils.findRequiredView(source, R.id.rlVoice, "field 'rlVoice'");
    target.sl_chat_item_text = Utils.findRequiredView(source, R.id.sl_chat_item_text, "field 'sl_chat_item_text'");
    target.chat_item_card_content = Utils.findRequiredView(source, R.id.chat_item_card_content, "field 'chat_item_card_content'");
    target.chat_item_file_content = Utils.findRequiredView(source, R.id.chat_item_file_content, "field 'chat_item_file_content'");
  }

  @Override
  public void unbind() {
    // The holder reference is copied and cleared first, so a second call to unbind throws instead
    // of clearing the fields twice.
    ChatSendNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, and calling setData on it would throw inside
    // its try blocks.
    target.chatItemDate = null;
    target.chatItemHeader = null;
    target.chatItemContentText = null;
    target.chatItemContentImage = null;
    target.chatItemFail = null;
    target.chatItemProgress = null;
    target.chatItemVoice = null;
    target.chatItemVoice2 = null;
    target.chatItemLayoutContent = null;
    target.chatItemVoiceTime = null;
    target.playView = null;
    target.chatItemFile = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.imgFiles = null;
    target.chatItemProgress2 = null;
    target.chatItemCard = null;
    target.tvCardName = null;
    target.tvPerCard = null;
    target.imgCard = null;
    target.rlVoice = null;
    target.sl_chat_item_text = null;
    target.chat_item_card_content = null;
    target.chat_item_file_content = null;
  }
}
