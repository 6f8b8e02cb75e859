// Stand-in for WebRTC (org.webrtc): an audio track.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id);
    }

    @Override
    public String kind() { return AUDIO_TRACK_KIND; }

    /**
     * Ignored here; WebRTC sets the track's playout volume.
     */
    public void setVolume(double volume) { }
}
