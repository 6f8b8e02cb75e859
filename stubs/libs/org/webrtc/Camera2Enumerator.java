// Stand-in for WebRTC (org.webrtc): cameras through the Camera2 API (the stand-in device).
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator extends StandInCamera {
    public Camera2Enumerator(Context context) {
    }

    /**
     * Always true here; WebRTC checks the device's Camera2 support.
     */
    public static boolean isSupported(Context context) {
        return true;
    }
}
