// Stand-in for WebRTC (org.webrtc): the default video decoders.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    /**
     * The context is ignored and no decoders exist here.
     */
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
