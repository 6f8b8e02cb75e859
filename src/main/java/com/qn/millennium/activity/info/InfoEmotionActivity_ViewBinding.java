/*
 * Binds InfoEmotionActivity to its layout. Twenty-two views are found by id and stored, and five
 * of them also forward clicks to the activity's onClick(View). Each required lookup throws
 * IllegalStateException with the quoted field or method text if the view is absent or of another
 * class. unbind() clears the stored views once; calling it again throws.
 */
package com.qn.millennium.activity.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that InfoEmotionActivity declares with @BindView/@OnClick. */
public class InfoEmotionActivity_ViewBinding implements Unbinder {
  private InfoEmotionActivity target;

  public InfoEmotionActivity_ViewBinding(final InfoEmotionActivity target, View source) {
    this.target = target;
    View view;
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.imgBtnMore = Utils.findRequiredViewAsType(source, R.id.imgBtnMore, "field 'imgBtnMore'", android.widget.ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", android.widget.RelativeLayout.class);
    // The field chatList is bound to the id infoListView, so renaming either side must keep this
    // pairing; an error message names the field, not the id.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.infoListView, "field 'chatList'", androidx.recyclerview.widget.RecyclerView.class);
    target.imgSpeech = Utils.findRequiredViewAsType(source, R.id.imgSpeech, "field 'imgSpeech'", android.widget.ImageView.class);
    // The field barEditText takes the id bar_edit_text and must be the app's AtEdittext.
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", com.qn.millennium.widget.AtEdittext.class);
    target.imgSmile = Utils.findRequiredViewAsType(source, R.id.imgSmile, "field 'imgSmile'", android.widget.ImageView.class);
    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tvInfoSend, "field 'tvInfoSend'", android.widget.TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", android.widget.RelativeLayout.class);
    target.imgMoreAdd = Utils.findRequiredViewAsType(source, R.id.imgMoreAdd, "field 'imgMoreAdd'", android.widget.ImageView.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", android.widget.TextView.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", android.widget.LinearLayout.class);
    // The type check requires rl_editbar_bg to be a LinearLayout or a subclass in the layout.
    target.rlEditbarBg = Utils.findRequiredViewAsType(source, R.id.rl_editbar_bg, "field 'rlEditbarBg'", android.widget.LinearLayout.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
    // vpEmotionviewLayout must be the app's NoHorizontalScrollerViewPager.
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", com.qn.millennium.utils.NoHorizontalScrollerViewPager.class);
    // llAtContent and llMoreContent are kept as plain View, so no type check is made for them.
    target.llAtContent = Utils.findRequiredView(source, R.id.llAtContent, "field 'llAtContent'");
    target.llMoreContent = Utils.findRequiredView(source, R.id.llMoreContent, "field 'llMoreContent'");
    target.imgAtCicle = Utils.findRequiredViewAsType(source, R.id.imgAtCicle, "field 'imgAtCicle'", android.widget.ImageView.class);
    target.tvAtName = Utils.findRequiredViewAsType(source, R.id.tvAtName, "field 'tvAtName'", android.widget.TextView.class);
    target.imgMoreCicle = Utils.findRequiredViewAsType(source, R.id.imgMoreCicle, "field 'imgMoreCicle'", android.widget.ImageView.class);
    target.tvMoreName = Utils.findRequiredViewAsType(source, R.id.tvMoreName, "field 'tvMoreName'", android.widget.TextView.class);
    // All five click ids are also fields above. Each is looked up again here and gets its own
    // debouncing listener.
    for (int id : new int[]{R.id.rlback, R.id.rlMore, R.id.tvInfoSend, R.id.imgBtnBack, R.id.imgBtnMore}) {
      view = Utils.findRequiredView(source, id, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so one handler can tell rlback from imgBtnBack, rlMore
          // from imgBtnMore, and tvInfoSend from both.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copied to a local so the target can be released before the fields are cleared.
    InfoEmotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The click listeners remain on their views after this; only the field references are dropped.
    target.rlback = null;
    target.tvTitle = null;
    target.imgBtnMore = null;
    target.rlMore = null;
    target.chatList = null;
    target.imgSpeech = null;
    target.barEditText = null;
    target.imgSmile = null;
    target.tvInfoSend = null;
    target.rlContent = null;
    target.imgMoreAdd = null;
    target.voiceText = null;
    target.llEmotionLayout = null;
    target.rlEditbarBg = null;
    target.imgBtnBack = null;
    target.vpEmotionviewLayout = null;
    target.llAtContent = null;
    target.llMoreContent = null;
    target.imgAtCicle = null;
    target.tvAtName = null;
    target.imgMoreCicle = null;
    target.tvMoreName = null;
  }
}
