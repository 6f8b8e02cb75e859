// Stand-in for WebRTC (org.webrtc): cameras through the Camera1 API (the stand-in device).
package org.webrtc;

public class Camera1Enumerator extends StandInCamera {
    public Camera1Enumerator() {
    }

    /**
     * captureToTexture is ignored; cameras come from StandInCamera, not the device.
     */
    public Camera1Enumerator(boolean captureToTexture) {
    }
}
