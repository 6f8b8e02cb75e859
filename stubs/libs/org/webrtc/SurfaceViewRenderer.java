// Stand-in for WebRTC (org.webrtc): a SurfaceView that shows the frames it receives; here it counts them and reports the first to RendererEvents.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private int framesRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        framesRendered = 0;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) { this.scalingType = scalingType; }
    public RendererCommon.ScalingType getScalingType() { return scalingType; }
    public void setMirror(boolean mirror) { this.mirror = mirror; }
    public boolean isMirror() { return mirror; }
    public void setEnableHardwareScaler(boolean enabled) { }
    public int getFramesRendered() { return framesRendered; }

    @Override
    public void onFrame(VideoFrame frame) {
        // Only the first frame reports its resolution, even if later frames change size, unlike
        // WebRTC.
        if (framesRendered++ == 0 && events != null) {
            events.onFirstFrameRendered();
            events.onFrameResolutionChanged(frame.getRotatedWidth(), frame.getRotatedHeight(), frame.getRotation());
        }
    }

    /**
     * Draws nothing here, while WebRTC's clears the surface.
     */
    public void clearImage() { }

    public void release() {
        events = null;
    }
}
