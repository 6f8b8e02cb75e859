// Stand-in for WebRTC (org.webrtc): a video source fed by a capturer; captured frames go to the tracks made from it.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoSource {
    private final List<VideoTrack> tracks = new ArrayList<>();
    private final CapturerObserver observer = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) { }

        @Override
        public void onCapturerStopped() { }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            for (VideoTrack t : tracks) {
                if (!t.enabled()) continue;
                for (VideoSink s : new ArrayList<>(t.getSinks())) s.onFrame(frame);
            }
        }
    };

    void addTrack(VideoTrack track) {
        tracks.add(track);
    }

    public CapturerObserver getCapturerObserver() {
        return observer;
    }

    /**
     * Empty here, while WebRTC's frees the native source.
     */
    public void dispose() { }
}
