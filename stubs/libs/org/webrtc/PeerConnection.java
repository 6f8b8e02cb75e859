// Stand-in for WebRTC (org.webrtc): a peer connection without a network or media engine. It makes offers/answers
// (SDP listing the tracks added) and calls the SdpObserver back at once, keeps the local/remote descriptions and
// candidates, offers one local host candidate once the local description is set, and once both descriptions are set
// reports the connection as connected and the remote side's audio/video tracks through Observer.onAddTrack.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;
    private final List<MediaStreamTrack> localTracks = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private boolean connected;
    private boolean closed;

    /**
     * The configuration, ICE servers included, is ignored; no network is used.
     */
    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.observer = observer;
    }

    public void addTrack(MediaStreamTrack track) {
        localTracks.add(track);
    }

    public void addTrack(MediaStreamTrack track, List<String> streamIds) {
        localTracks.add(track);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        // The observer is called back at once on the caller's thread, not later on WebRTC's
        // signaling thread, and constraints are ignored.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, makeSdp()));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed || remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription with an offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, makeSdp()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed || sdp == null) {
            sdpObserver.onSetFailure("SessionDescription is NULL or the connection is closed");
            return;
        }
        localDescription = sdp;
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        // One fixed loopback host candidate is sent inside every call, synchronously; WebRTC
        // gathers real candidates asynchronously.
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        maybeConnect();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed || sdp == null || sdp.description == null) {
            sdpObserver.onSetFailure("SessionDescription is NULL or the connection is closed");
            return;
        }
        remoteDescription = sdp;
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        maybeConnect();
    }

    public SessionDescription getLocalDescription() { return localDescription; }
    public SessionDescription getRemoteDescription() { return remoteDescription; }
    public SignalingState signalingState() { return signalingState; }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed || candidate == null) return false;
        remoteCandidates.add(candidate);
        return true;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        if (closed) return false;
        for (IceCandidate c : candidates) {
            for (int i = remoteCandidates.size() - 1; i >= 0; i--) {
                IceCandidate r = remoteCandidates.get(i);
                if (r.sdp.equals(c.sdp) && r.sdpMLineIndex == c.sdpMLineIndex) remoteCandidates.remove(i);
            }
        }
        return true;
    }

    public List<IceCandidate> getRemoteCandidates() { return remoteCandidates; }

    public void close() {
        if (closed) return;
        closed = true;
        setSignalingState(SignalingState.CLOSED);
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
    }

    /**
     * Only closes; no native memory exists to free.
     */
    public void dispose() {
        close();
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    /**
     * Connected is reported with no network check, only once, so a later renegotiation never
     * reports new remote tracks.
     */
    private void maybeConnect() {
        if (connected || localDescription == null || remoteDescription == null) return;
        connected = true;
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        String sdp = remoteDescription.description;
        MediaStream stream = new MediaStream("remote");
        // The remote SDP is only searched for these two substrings; it is not parsed.
        if (sdp.contains("m=audio")) stream.audioTracks.add(new AudioTrack("remote-audio"));
        if (sdp.contains("m=video")) stream.videoTracks.add(new VideoTrack("remote-video"));
        MediaStream[] streams = {stream};
        for (AudioTrack t : stream.audioTracks) observer.onAddTrack(new RtpReceiver(t), streams);
        for (VideoTrack t : stream.videoTracks) observer.onAddTrack(new RtpReceiver(t), streams);
    }

    private String makeSdp() {
        boolean audio = false, video = false;
        for (MediaStreamTrack t : localTracks) {
            audio |= t instanceof AudioTrack;
            video |= t instanceof VideoTrack;
        }
        // The SDP lacks the ICE credential and DTLS fingerprint lines WebRTC writes.
        StringBuilder sb = new StringBuilder("v=0\r\no=- ").append(Math.abs((long) hashCode()))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        if (audio) sb.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:").append(mid++).append("\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n");
        if (video) sb.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid).append("\r\na=sendrecv\r\na=rtpmap:96 VP8/90000\r\n");
        return sb.toString();
    }
}
