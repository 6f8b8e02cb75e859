package com.qn.millennium.im;

import org.webrtc.IceCandidate;

/**
 * Signaling transport; connect must succeed, checked with isOpen, before joining or sending
 * offers, answers or candidates.
 */
public interface IWebSocket {
    /**
     * Join a room.
     */
    void joinRoom(String userId);

    /**
     * Send the local offer to the given peer.
     */
    void sendOffer(String id,String sdp);

    /**
     * Send the local answer to the given peer.
     */
    void sendAnswer(String id,String sdp);

    /**
     * Send an ICE candidate to the given peer.
     */
    void sendIceCandidate(String id,IceCandidate iceCandidate);

    /**
     * Connect to the signaling server.
     */
    void connect(String wssUrl, String userId);

    /**
     * Handle a received message.
     */
    void handleMessage(String msg);

    /**
     * Close websocket.
     */
    void close();

    /**
     * Returns whether the websocket is open.
     */
    boolean isOpen();

}
