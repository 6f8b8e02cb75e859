// Stand-in for WebRTC (org.webrtc): a camera capturer that can switch between front and back.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    /**
     * WebRTC's handler also has onCameraDisconnected, onCameraFreezed and onFirstFrameAvailable;
     * this stub lacks them.
     */
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraOpening(String cameraName);

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
