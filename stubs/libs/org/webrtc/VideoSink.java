// Stand-in for WebRTC (org.webrtc): receives video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
