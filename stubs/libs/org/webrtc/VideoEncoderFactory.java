// Stand-in for WebRTC (org.webrtc): makes video encoders.
package org.webrtc;

public interface VideoEncoderFactory {
}
