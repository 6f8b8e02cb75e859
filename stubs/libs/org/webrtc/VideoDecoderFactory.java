// Stand-in for WebRTC (org.webrtc): makes video decoders.
package org.webrtc;

public interface VideoDecoderFactory {
}
