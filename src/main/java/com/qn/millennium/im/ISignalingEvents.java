package com.qn.millennium.im;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.IceCandidate;

/**
 * Signaling callbacks; each peer-specific event carries the remote userId so the handler can pick
 * the matching connection.
 */
public interface ISignalingEvents {
    // Callback fired once the user websocket connected.
    void onWebSocketOpen();

    void onWebSocketOpenFailed(String info);

    // Callback fired once remote SDP is received.
    void onReceiverAnswer(String userId, String sdp);

    // Callback fired once remote SDP is received.
    void onReceiveOffer(String userId,String sdp);

    // Callback fired once remote Ice candidate is received.
    void onRemoteIceCandidate(String userId,IceCandidate candidate);

    /**
     * Fired for a single remote user joining, unlike onJoinToRoom, which reports the room's user
     * list with the local user's id.
     */
    void onRemoteJoinToRoom(String userId);

    void onJoinToRoom(ArrayList<String> newTaskList, String currentUserId);

    // Callback fired once remote Ice candidate removals are received.
    void onRemoteIceCandidateRemove(String userId,List<IceCandidate> candidates);

    // Callback fired once a remote user leaves the room.
    void onRemoteOutRoom(String userId);
}
