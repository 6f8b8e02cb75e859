/*
 * Binds ChatSettingsActivity to its layout. Twenty-nine views are found by id and stored in the
 * activity's fields, and six views share one click route into the activity's onClick(View). Fields
 * are looked up first, then clicks. A missing or wrongly typed view stops the constructor with
 * IllegalStateException carrying the quoted field or method text. unbind() reverses the field part
 * once and rejects a second call.
 */
package com.qn.millennium.activity.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that ChatSettingsActivity declares with @BindView/@OnClick. */
public class ChatSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind depends on this.
   */
  private ChatSettingsActivity target;

  public ChatSettingsActivity_ViewBinding(final ChatSettingsActivity target, View source) {
    this.target = target;
    View view;
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.cluChat = Utils.findRequiredViewAsType(source, R.id.cluChat, "field 'cluChat'", android.widget.LinearLayout.class);
    // Stored as a plain View without a cast, so the layout may use any view class for
    // viewStatusBar.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", android.widget.LinearLayout.class);
    target.tvGoodAtEnter = Utils.findRequiredViewAsType(source, R.id.tvGoodAtEnter, "field 'tvGoodAtEnter'", android.widget.TextView.class);
    target.isIdenti = Utils.findRequiredViewAsType(source, R.id.isIdenti, "field 'isIdenti'", android.widget.ImageView.class);
    target.tvEnterNature = Utils.findRequiredViewAsType(source, R.id.tvEnterNature, "field 'tvEnterNature'", android.widget.TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tvScale, "field 'tvScale'", android.widget.TextView.class);
    target.tvApplauseRate = Utils.findRequiredViewAsType(source, R.id.tvApplauseRate, "field 'tvApplauseRate'", android.widget.TextView.class);
    target.headEnterSculp = Utils.findRequiredViewAsType(source, R.id.headEnterSculp, "field 'headEnterSculp'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.lay6 = Utils.findRequiredViewAsType(source, R.id.lay6, "field 'lay6'", android.widget.LinearLayout.class);
    target.headSculPage = Utils.findRequiredViewAsType(source, R.id.headSculPage, "field 'headSculPage'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.imgIsAuthentica = Utils.findRequiredViewAsType(source, R.id.imgIsAuthentica, "field 'imgIsAuthentica'", android.widget.ImageView.class);
    target.tvPetNamePage = Utils.findRequiredViewAsType(source, R.id.tvPetNamePage, "field 'tvPetNamePage'", android.widget.TextView.class);
    target.imgSexPage = Utils.findRequiredViewAsType(source, R.id.imgSexPage, "field 'imgSexPage'", android.widget.ImageView.class);
    target.tvEnterName = Utils.findRequiredViewAsType(source, R.id.tvEnterName, "field 'tvEnterName'", android.widget.TextView.class);
    target.tvProfessPages = Utils.findRequiredViewAsType(source, R.id.tvProfessPages, "field 'tvProfessPages'", android.widget.TextView.class);
    target.tvWorkimePage = Utils.findRequiredViewAsType(source, R.id.tvWorkimePage, "field 'tvWorkimePage'", android.widget.TextView.class);
    target.tvRatePages = Utils.findRequiredViewAsType(source, R.id.tvRatePages, "field 'tvRatePages'", android.widget.TextView.class);
    target.tvGoodAtPages = Utils.findRequiredViewAsType(source, R.id.tvGoodAtPages, "field 'tvGoodAtPages'", android.widget.TextView.class);
    target.tvFindChatRecords = Utils.findRequiredViewAsType(source, R.id.tvFindChatRecords, "field 'tvFindChatRecords'", android.widget.TextView.class);
    target.rlFindChatRecords = Utils.findRequiredViewAsType(source, R.id.rlFindChatRecords, "field 'rlFindChatRecords'", android.widget.RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", android.widget.TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", android.widget.RelativeLayout.class);
    // swTop and swMsgFree are bound as the platform Switch. A layout using an unrelated switch
    // class for these ids fails the type check here.
    target.swTop = Utils.findRequiredViewAsType(source, R.id.swTop, "field 'swTop'", android.widget.Switch.class);
    target.swMsgFree = Utils.findRequiredViewAsType(source, R.id.swMsgFree, "field 'swMsgFree'", android.widget.Switch.class);
    target.rlCleChatNotes = Utils.findRequiredViewAsType(source, R.id.rlCleChatNotes, "field 'rlCleChatNotes'", android.widget.RelativeLayout.class);
    // One loop binds all six click sources. rl_chatsettings_complain is looked up only here and
    // has no field, while the other five were already stored above. A new clickable id has to be
    // added to this array.
    for (int id : new int[]{R.id.imgBtnBack, R.id.rlback, R.id.rlFindChatRecords, R.id.tvFindChatRecords, R.id.rlCleChatNotes, R.id.rl_chatsettings_complain}) {
      view = Utils.findRequiredView(source, id, "method 'onClick'");
      // Each view gets its own listener, and each captures the same final target. The shared
      // debouncer ignores a second tap until the main thread runs again.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so the activity can branch on its id; for example,
          // imgBtnBack and rlback both arrive here.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Local copy so this.target can be nulled before the activity's fields are cleared.
    ChatSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only fields are cleared: the listeners from the loop stay attached and still hold the
    // activity.
    target.rlback = null;
    target.cluChat = null;
    target.viewStatusBar = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.lay1 = null;
    target.tvGoodAtEnter = null;
    target.isIdenti = null;
    target.tvEnterNature = null;
    target.tvScale = null;
    target.tvApplauseRate = null;
    target.headEnterSculp = null;
    target.lay6 = null;
    target.headSculPage = null;
    target.imgIsAuthentica = null;
    target.tvPetNamePage = null;
    target.imgSexPage = null;
    target.tvEnterName = null;
    target.tvProfessPages = null;
    target.tvWorkimePage = null;
    target.tvRatePages = null;
    target.tvGoodAtPages = null;
    target.tvFindChatRecords = null;
    target.rlFindChatRecords = null;
    target.tvAdd = null;
    target.rlAddRight = null;
    target.swTop = null;
    target.swMsgFree = null;
    target.rlCleChatNotes = null;
  }
}
