// Stand-in for WebRTC (org.webrtc): the device: two cameras, "front" and "back". A started capture sends one small frame to the observer.
package org.webrtc;

class StandInCamera implements CameraEnumerator {
    static final String FRONT = "front";
    static final String BACK = "back";

    @Override
    public String[] getDeviceNames() {
        return new String[]{FRONT, BACK};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return BACK.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // The events handler is ignored, so no opening, error or closed events are sent.
        return new Capturer(deviceName);
    }

    static class Capturer implements CameraVideoCapturer {
        private String deviceName;
        private CapturerObserver observer;
        private boolean capturing;

        Capturer(String deviceName) {
            this.deviceName = deviceName;
        }

        @Override
        public void initialize(SurfaceTextureHelper helper, android.content.Context context, CapturerObserver observer) {
            this.observer = observer;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            capturing = true;
            if (observer != null) {
                observer.onCapturerStarted(true);
                // Only this one frame is ever sent; a real WebRTC camera capturer sends frames
                // until stopped.
                observer.onFrameCaptured(new VideoFrame(width, height, 0, System.nanoTime()));
            }
        }

        @Override
        public void stopCapture() {
            if (capturing && observer != null) observer.onCapturerStopped();
            capturing = false;
        }

        @Override
        public void switchCamera(CameraSwitchHandler handler) {
            deviceName = FRONT.equals(deviceName) ? BACK : FRONT;
            if (handler != null) handler.onCameraSwitchDone(FRONT.equals(deviceName));
        }

        @Override
        public void dispose() {
            stopCapture();
        }

        @Override
        public boolean isScreencast() {
            return false;
        }
    }
}
