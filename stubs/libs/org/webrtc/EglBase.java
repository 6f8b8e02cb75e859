// Stand-in for WebRTC (org.webrtc): the OpenGL context holder shared by renderers and codecs (nothing is rendered here).
package org.webrtc;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    /**
     * No EGL context is made here, unlike WebRTC; release() does nothing.
     */
    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() { }
}
