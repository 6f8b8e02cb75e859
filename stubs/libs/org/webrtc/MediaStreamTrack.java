// Stand-in for WebRTC (org.webrtc): a media track that can be switched on and off. No media flows.
package org.webrtc;

public abstract class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    private final String id;
    private boolean enabled = true;

    protected MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() { return id; }
    public abstract String kind();
    public boolean enabled() { return enabled; }

    /**
     * Only sets a flag and always returns true; WebRTC returns the native call's result.
     */
    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public void dispose() { }
}
