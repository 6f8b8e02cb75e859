/*
 * Binds the video-invitation screen's layout into its activity: the constructor finds eighteen
 * views by resource id, writes them into the activity's fields, and gives four of them click
 * handlers that all call the activity's one onClick. Four of the views are WebRTC
 * SurfaceViewRenderers, which are only looked up here. unbind clears the eighteen fields, then
 * removes the four listeners through references the binding kept for that purpose, and throws if
 * called a second time.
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

import org.webrtc.SurfaceViewRenderer;

public class WaitingAcceptInvitationActivity_ViewBinding implements Unbinder {
  private WaitingAcceptInvitationActivity target;

  /**
   * Held only so unbind can detach the click listeners from exactly the views they were set on.
   */
  private View rlCancelVedioView;
  private View rlRingOffView;
  private View rlSwitchCameraView;
  private View answerPhoneView;

  public WaitingAcceptInvitationActivity_ViewBinding(WaitingAcceptInvitationActivity target) {
    // The single-argument form searches from the window's decor view, so the activity's content
    // must be inflated before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public WaitingAcceptInvitationActivity_ViewBinding(final WaitingAcceptInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw, with the quoted field name in the
    // message, instead of leaving a null field.
    target.inlocalView = Utils.findRequiredViewAsType(source, R.id.inlocalView, "field 'inlocalView'",
        SurfaceViewRenderer.class);
    target.videoLocalView = Utils.findRequiredViewAsType(source, R.id.videoLocalView, "field 'videoLocalView'",
        SurfaceViewRenderer.class);
    target.waitHead = Utils.findRequiredViewAsType(source, R.id.waitHead, "field 'waitHead'",
        XCRoundRectImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tvPetName, "field 'tvPetName'", TextView.class);
    target.imgSwitchAudio = Utils.findRequiredViewAsType(source, R.id.imgSwitchAudio, "field 'imgSwitchAudio'",
        ImageView.class);
    target.tvSwitchAudio = Utils.findRequiredViewAsType(source, R.id.tvSwitchAudio, "field 'tvSwitchAudio'",
        TextView.class);
    // Looking up the raw View before casting lets the binding keep it for listener removal while
    // the field gets the RelativeLayout type.
    view = Utils.findRequiredView(source, R.id.rlCancelVedio, "field 'rlCancelVedio' and method 'onClick'");
    target.rlCancelVedio = Utils.castView(view, R.id.rlCancelVedio, "field 'rlCancelVedio'",
        RelativeLayout.class);
    rlCancelVedioView = view;
    // onClick receives the clicked view itself, so it must branch on that view's id to tell
    // cancel, hang-up, camera switch and answer apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgIsMinimize = Utils.findRequiredViewAsType(source, R.id.imgIsMinimize, "field 'imgIsMinimize'",
        ImageView.class);
    target.cnTiming = Utils.findRequiredViewAsType(source, R.id.cnTiming, "field 'cnTiming'", Chronometer.class);
    // Unlike the voice screen, rlSwitchVoice here is bound as a field only and gets no listener
    // from this class.
    target.rlSwitchVoice = Utils.findRequiredViewAsType(source, R.id.rlSwitchVoice, "field 'rlSwitchVoice'",
        RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlRingOff, "field 'rlRingOff' and method 'onClick'");
    target.rlRingOff = Utils.castView(view, R.id.rlRingOff, "field 'rlRingOff'", RelativeLayout.class);
    rlRingOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSwitchCamera, "field 'rlSwitchCamera' and method 'onClick'");
    target.rlSwitchCamera = Utils.castView(view, R.id.rlSwitchCamera, "field 'rlSwitchCamera'",
        RelativeLayout.class);
    rlSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlInVite = Utils.findRequiredViewAsType(source, R.id.rlInVite, "field 'rlInVite'", RelativeLayout.class);
    target.rlSelectVedio = Utils.findRequiredViewAsType(source, R.id.rlSelectVedio, "field 'rlSelectVedio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.answerPhone, "field 'answerPhone' and method 'onClick'");
    target.answerPhone = Utils.castView(view, R.id.answerPhone, "field 'answerPhone'", RelativeLayout.class);
    answerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAcceptInvitation = Utils.findRequiredViewAsType(source, R.id.rlAcceptInvitation, "field 'rlAcceptInvitation'", RelativeLayout.class);
    // The field name differs from its layout id, and the quoted description uses the field name,
    // so a failed lookup reports local_view rather than local_view_render.
    target.local_view = Utils.findRequiredViewAsType(source, R.id.local_view_render, "field 'local_view'", SurfaceViewRenderer.class);
    target.remote_view = Utils.findRequiredViewAsType(source, R.id.remote_view_render, "field 'remote_view'", SurfaceViewRenderer.class);
  }

  @Override
  public void unbind() {
    WaitingAcceptInvitationActivity target = this.target;
    // A null target marks an earlier unbind; throwing here stops the listener removal below from
    // dereferencing already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.inlocalView = null;
    target.videoLocalView = null;
    target.waitHead = null;
    target.tvPetName = null;
    target.imgSwitchAudio = null;
    target.tvSwitchAudio = null;
    target.rlCancelVedio = null;
    target.imgIsMinimize = null;
    target.cnTiming = null;
    target.rlSwitchVoice = null;
    target.rlRingOff = null;
    target.rlSwitchCamera = null;
    target.rlInVite = null;
    target.rlSelectVedio = null;
    target.answerPhone = null;
    target.rlAcceptInvitation = null;
    target.local_view = null;
    target.remote_view = null;

    // Each listener captured the activity, so clearing it breaks the link from the view back to
    // the activity.
    rlCancelVedioView.setOnClickListener(null);
    rlCancelVedioView = null;
    rlRingOffView.setOnClickListener(null);
    rlRingOffView = null;
    rlSwitchCameraView.setOnClickListener(null);
    rlSwitchCameraView = null;
    answerPhoneView.setOnClickListener(null);
    answerPhoneView = null;
  }
}
