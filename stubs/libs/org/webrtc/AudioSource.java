// Stand-in for WebRTC (org.webrtc): an audio source.
package org.webrtc;

public class AudioSource {
    /**
     * Frees nothing here; WebRTC's dispose releases the native source.
     */
    public void dispose() { }
}
