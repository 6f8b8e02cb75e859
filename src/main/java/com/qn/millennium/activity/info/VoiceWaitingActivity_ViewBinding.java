/*
 * Binds the voice-call screen's layout into its activity: the constructor looks up fourteen views
 * by resource id, stores each in a field of the activity, and attaches click handlers to six of
 * them, and unbind undoes both steps. Every handler forwards to the activity's single onClick, so
 * that method has to tell the controls apart by the view it receives. The binding keeps its own
 * references to the six clickable views so unbind can detach their listeners. unbind may run only
 * once per binding; a second call throws.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.XCRoundRectImageView;

/**
 * The activity's bound fields must be non-private, because this class assigns them directly.
 */
public class VoiceWaitingActivity_ViewBinding implements Unbinder {
  private VoiceWaitingActivity target;

  /**
   * These six references exist only so unbind can reach the same view objects and remove their
   * listeners.
   */
  private View rlCallOffView;
  private View answerPhoneVoiceView;
  private View rlRefuseView;
  private View rlHandsFreeView;
  private View rlSwitchVoiceView;
  private View rlRingOffView;

  public VoiceWaitingActivity_ViewBinding(VoiceWaitingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceWaitingActivity_ViewBinding(final VoiceWaitingActivity target, View source) {
    this.target = target;

    // The same local is reused for each clickable view between lookup and listener setup.
    View view;
    // findRequiredViewAsType throws, using the quoted field description in its message, if no view
    // has this id or the view is not the requested class.
    target.imgTouXiang = Utils.findRequiredViewAsType(source, R.id.imgTouXiang, "field 'imgTouXiang'",
        XCRoundRectImageView.class);
    target.tvNiCheng = Utils.findRequiredViewAsType(source, R.id.tvNiCheng, "field 'tvNiCheng'", TextView.class);
    // The lookup and the cast are separate calls so the uncast View can be kept for unbind while
    // the field receives the typed RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlCallOff, "field 'rlCallOff' and method 'onClick'");
    target.rlCallOff = Utils.castView(view, R.id.rlCallOff, "field 'rlCallOff'", RelativeLayout.class);
    rlCallOffView = view;
    // The debouncing listener drops further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views from here on without a following setOnClickListener are bound as fields only and get
    // no click routing from this class.
    target.rlInViteAudio = Utils.findRequiredViewAsType(source, R.id.rlInViteAudio, "field 'rlInViteAudio'",
        RelativeLayout.class);
    target.rlAccorRef = Utils.findRequiredViewAsType(source, R.id.rlAccorRef, "field 'rlAccorRef'", RelativeLayout.class);
    target.rlAcceptAudio = Utils.findRequiredViewAsType(source, R.id.rlAcceptAudio, "field 'rlAcceptAudio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.answerPhoneVoice, "field 'answerPhoneVoice' and method 'onClick'");
    target.answerPhoneVoice = Utils.castView(view, R.id.answerPhoneVoice, "field 'answerPhoneVoice'", RelativeLayout.class);
    answerPhoneVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Chronometer is only looked up here; starting or stopping it is left to the activity.
    target.cnVoiceTiming = Utils.findRequiredViewAsType(source, R.id.cnVoiceTiming, "field 'cnVoiceTiming'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.rlRefuse, "field 'rlRefuse' and method 'onClick'");
    target.rlRefuse = Utils.castView(view, R.id.rlRefuse, "field 'rlRefuse'", RelativeLayout.class);
    rlRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHandsFree, "field 'rlHandsFree' and method 'onClick'");
    target.rlHandsFree = Utils.castView(view, R.id.rlHandsFree, "field 'rlHandsFree'", RelativeLayout.class);
    rlHandsFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSwitchVoice, "field 'rlSwitchVoice' and method 'onClick'");
    target.rlSwitchVoice = Utils.castView(view, R.id.rlSwitchVoice, "field 'rlSwitchVoice'", RelativeLayout.class);
    rlSwitchVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRingOff, "field 'rlRingOff' and method 'onClick'");
    target.rlRingOff = Utils.castView(view, R.id.rlRingOff, "field 'rlRingOff'", RelativeLayout.class);
    rlRingOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgHandsFree = Utils.findRequiredViewAsType(source, R.id.imgHandsFree, "field 'imgHandsFree'", ImageView.class);
    target.imgSwMute = Utils.findRequiredViewAsType(source, R.id.imgSwMute, "field 'imgSwMute'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceWaitingActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of
    // dereferencing the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its hold on the views once it is unbound.
    target.imgTouXiang = null;
    target.tvNiCheng = null;
    target.rlCallOff = null;
    target.rlInViteAudio = null;
    target.rlAccorRef = null;
    target.rlAcceptAudio = null;
    target.answerPhoneVoice = null;
    target.cnVoiceTiming = null;
    target.rlRefuse = null;
    target.rlHandsFree = null;
    target.rlSwitchVoice = null;
    target.rlRingOff = null;
    target.imgHandsFree = null;
    target.imgSwMute = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable.
    rlCallOffView.setOnClickListener(null);
    rlCallOffView = null;
    answerPhoneVoiceView.setOnClickListener(null);
    answerPhoneVoiceView = null;
    rlRefuseView.setOnClickListener(null);
    rlRefuseView = null;
    rlHandsFreeView.setOnClickListener(null);
    rlHandsFreeView = null;
    rlSwitchVoiceView.setOnClickListener(null);
    rlSwitchVoiceView = null;
    rlRingOffView.setOnClickListener(null);
    rlRingOffView = null;
  }
}
