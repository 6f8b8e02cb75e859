// Stand-in for WebRTC (org.webrtc): makes peer connections, sources and tracks (see PeerConnection). initialize()
// must come first, as in WebRTC.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    private static boolean initialized;

    public static class InitializationOptions {
        private InitializationOptions() {
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            public Builder setEnableInternalTracer(boolean enable) { return this; }

            public Builder setFieldTrials(String fieldTrials) { return this; }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * These setters ignore their arguments.
         */
        public Builder setOptions(Options options) { return this; }
        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) { return this; }
        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) { return this; }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    public static void initialize(InitializationOptions options) {
        // Only sets a flag; WebRTC loads and initialises its native library here.
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static void stopInternalTracingCapture() { }

    public static void shutdownInternalTracer() { }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        return new PeerConnection(configuration, observer);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        VideoTrack track = new VideoTrack(id);
        source.addTrack(track);
        return track;
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    /**
     * The source is ignored, and createAudioSource ignores its constraints.
     */
    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public void dispose() { }
}
