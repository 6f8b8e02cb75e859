// Stand-in for WebRTC (org.webrtc): a data channel (the code only logs its arrival).
package org.webrtc;

public class DataChannel {
    private final String label;

    public DataChannel(String label) {
        this.label = label;
    }

    public String label() { return label; }
}
