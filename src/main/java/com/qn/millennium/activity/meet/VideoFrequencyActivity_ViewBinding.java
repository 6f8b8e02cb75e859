/*
 * Connects VideoFrequencyActivity's renderer and image fields to views in its layout and sends
 * taps on imgFile to its onClick. The constructor looks up every view at once, so a missing id
 * fails when the binding is created. unbind later sets the same fields to null so the views can be
 * released, and it may run only once.
 */
package com.qn.millennium.activity.meet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that VideoFrequencyActivity declares with @BindView/@OnClick. */
public class VideoFrequencyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private VideoFrequencyActivity target;

  public VideoFrequencyActivity_ViewBinding(final VideoFrequencyActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws if the id is absent or the view is not of the given type, and
    // the string names the field in that error.
    target.localView = Utils.findRequiredViewAsType(source, R.id.localView, "field 'localView'", org.webrtc.SurfaceViewRenderer.class);
    target.remoteView1 = Utils.findRequiredViewAsType(source, R.id.remoteView1, "field 'remoteView1'", org.webrtc.SurfaceViewRenderer.class);
    target.remoteView2 = Utils.findRequiredViewAsType(source, R.id.remoteView2, "field 'remoteView2'", org.webrtc.SurfaceViewRenderer.class);
    target.remoteView3 = Utils.findRequiredViewAsType(source, R.id.remoteView3, "field 'remoteView3'", org.webrtc.SurfaceViewRenderer.class);
    target.remoteView4 = Utils.findRequiredViewAsType(source, R.id.remoteView4, "field 'remoteView4'", org.webrtc.SurfaceViewRenderer.class);
    target.remoteView5 = Utils.findRequiredViewAsType(source, R.id.remoteView5, "field 'remoteView5'", org.webrtc.SurfaceViewRenderer.class);
    target.remoteView6 = Utils.findRequiredViewAsType(source, R.id.remoteView6, "field 'remoteView6'", org.webrtc.SurfaceViewRenderer.class);
    target.remoteView7 = Utils.findRequiredViewAsType(source, R.id.remoteView7, "field 'remoteView7'", org.webrtc.SurfaceViewRenderer.class);
    target.remoteView8 = Utils.findRequiredViewAsType(source, R.id.remoteView8, "field 'remoteView8'", org.webrtc.SurfaceViewRenderer.class);
    target.imgFile = Utils.findRequiredViewAsType(source, R.id.imgFile, "field 'imgFile'", android.widget.ImageView.class);
    for (int id : new int[]{R.id.imgFile}) {
      view = Utils.findRequiredView(source, id, "method 'onClick'");
      // The debouncing listener ignores rapid repeat taps and passes the tapped view to onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    VideoFrequencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind fails at once instead of setting them to
    // null again.
    this.target = null;
    // Dropping the view references means the activity no longer holds the layout's views after
    // unbind.
    target.localView = null;
    target.remoteView1 = null;
    target.remoteView2 = null;
    target.remoteView3 = null;
    target.remoteView4 = null;
    target.remoteView5 = null;
    target.remoteView6 = null;
    target.remoteView7 = null;
    target.remoteView8 = null;
    target.imgFile = null;
  }
}
