/*
 * Runs a multi-party video meeting screen on WebRTC. initValues reads the meeting id, role flag
 * and target accounts from the intent extras, connects the RTCSignalClient3 singleton with
 * mOnSignalEventListener, and builds one PeerConnectionFactory plus a camera video track and an
 * audio track that createPeerConnection adds to every connection it makes. Outgoing connections
 * from doStartCall are kept in iceMap and connections that answer incoming offers in remoteMap,
 * both keyed by the peer's id. Signalling JSON arrives in onBroadcastReceived and is dispatched by
 * type to offer, answer, candidate and hangup handlers, which reply through the same client.
 * Remote video tracks are routed to eight renderers through ProxyVideoSink wrappers, and onDestroy
 * ends the call before releasing media objects.
 */
package com.qn.millennium.activity.meet;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.rtc.CallActivity;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.webrtc.RTCSignalClient3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class VideoFrequencyActivity extends BaseActivity {

    private final String TAG = VideoFrequencyActivity.class.getSimpleName();

    /**
     * Id under which createVideoTrack registers the camera track; the single track carries this id
     * on every PeerConnection it is added to.
     */
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    /**
     * Width, height and frame rate requested from the camera by startCapture in onResume: 1280x720
     * at 30 frames per second.
     */
    private static final int VIDEO_RESOLUTION_WIDTH = 1280;
    private static final int VIDEO_RESOLUTION_HEIGHT = 720;
    private static final int VIDEO_FPS = 30;
    /**
     * Stays null when createCameraCapturer finds no usable camera, which is why onResume, onPause
     * and onDestroy each check it first.
     */
    private VideoCapturer mVideoCapturer;
    /**
     * Owns the "CaptureThread" that camera frames are delivered on, bound to the shared EGL
     * context; disposed in onDestroy.
     */
    private SurfaceTextureHelper mSurfaceTextureHelper;
    /**
     * One EGL context shared by the local view, all remote views, the capture helper and the codec
     * factories; it must exist before createPeerConnectionFactory, which reads its context.
     */
    private EglBase mRootEglBase;
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Preview of the local camera, fed by localVideoSink through mVideoTrack.
     */
    @BindView(R.id.localView)
    SurfaceViewRenderer localView;
    /**
     * remoteView1 to remoteView8 are used directly only for release in onDestroy; frame routing
     * goes through the remoteViews array, which findViewById fills with the same eight views.
     */
    @BindView(R.id.remoteView1)
    SurfaceViewRenderer remoteView1;
    @BindView(R.id.remoteView2)
    SurfaceViewRenderer remoteView2;
    @BindView(R.id.remoteView3)
    SurfaceViewRenderer remoteView3;
    @BindView(R.id.remoteView4)
    SurfaceViewRenderer remoteView4;
    @BindView(R.id.remoteView5)
    SurfaceViewRenderer remoteView5;
    @BindView(R.id.remoteView6)
    SurfaceViewRenderer remoteView6;
    @BindView(R.id.remoteView7)
    SurfaceViewRenderer remoteView7;
    @BindView(R.id.remoteView8)
    SurfaceViewRenderer remoteView8;
    /**
     * Clicking this image opens the meeting's file screen via onClick.
     */
    @BindView(R.id.imgFile)
    ImageView imgFile;

    /**
     * Created at the end of initValues; every connection from createPeerConnection sends these
     * same two track objects.
     */
    private VideoTrack mVideoTrack;
    private AudioTrack mAudioTrack;
    private PeerConnectionFactory mPeerConnectionFactory;

    private MediaStream mediaStream;

    /**
     * Sits between a track and its renderer so the drawing target can be replaced or cleared
     * without touching the track; both methods are synchronized so a frame is never delivered
     * while setTarget is swapping the target.
     */
    public class ProxyVideoSink implements VideoSink {
        private VideoSink mTarget;

        @Override
        synchronized public void onFrame(VideoFrame videoFrame) {
            // A frame that arrives while no target is set is logged and discarded instead of
            // failing.
            if (mTarget == null) {
                Logger.i(TAG + "Dropping frame in proxy because target is null.");
                return;
            }

            mTarget.onFrame(videoFrame);
        }

        synchronized void setTarget(VideoSink target) {
            mTarget = target;
        }
    }

    /**
     * Parallel arrays: videoSinks[i] forwards frames to remoteViews[i].
     */
    private SurfaceViewRenderer[] remoteViews;
    private ProxyVideoSink[] videoSinks;
    /**
     * Counts remote video tracks routed so far; hanup does not reset it, so slots keep rotating
     * across calls.
     */
    private int remoteViewsIndex = 0;

    /**
     * Decimal text of meetingId, e.g. meetingId 42 gives roomId "42"; it stays null when the
     * intent has no extras.
     */
    private String roomId;
    private long meetingId;

    /**
     * Role flag from the intent; it decides which "from" and "to" fields go into outgoing offer,
     * answer and candidate messages.
     */
    private boolean isOffer;
    /**
     * localPeerConnection is reassigned to the iceMap entry of whichever peer last sent an answer
     * or candidate; remotePeerConnection is the connection made for the latest incoming offer.
     */
    private PeerConnection localPeerConnection, remotePeerConnection;
    private String userAccount, toAccounts;
    /**
     * Holds the text of the last candidate message sent from onIceCandidate.
     */
    private String jsonStr;
    private AudioManager mAudioManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_frequency;
    }

    @Override
    protected void initData() {

    }

    private Bundle mBundle;

    @Override
    protected void initValues() {
        // The user's own account is read from stored preferences; onIceCandidatesRemoved uses it
        // as an iceMap key.
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        // Must follow the getSystemService line: toggleSpeaker does nothing while mAudioManager is
        // null. Here it sets in-call mode with the speakerphone off.
        toggleSpeaker(false);

        mBundle = getIntent().getExtras();
        // With no extras, meetingId stays 0, isOffer false, and roomId and toAccounts stay null.
        if (mBundle != null) {
            meetingId = mBundle.getLong("meetingId");
            roomId = String.valueOf(meetingId);
            isOffer = mBundle.getBoolean("isOffer");
            toAccounts = mBundle.getString("toAccounts");
        }

        //启动服务
        startJWebSClientService();

        //绑定服务
        bindService();

        //(1)Signal
        RTCSignalClient3.getInstance().setSignalEventListener(mOnSignalEventListener);
        // Both branches make the same connect call; the role reaches the client through the last
        // argument.
        if (isOffer) {
            RTCSignalClient3.getInstance().connect(userAccount, toAccounts, roomId, this, isOffer);
        } else {
            RTCSignalClient3.getInstance().connect(userAccount, toAccounts, roomId, this, isOffer);
        }

        // (2)Video and Audio.
        // Create Video and Audio Track:
        mRootEglBase = EglBase.create();
        // Initialised with the shared EGL context so it can draw frames; mirroring matches the
        // front camera tried first by createCameraCapturer, and SCALE_ASPECT_FILL crops the frame
        // to fill the view.
        localView.init(mRootEglBase.getEglBaseContext(), null);
        localView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        localView.setMirror(true);
        localView.setEnableHardwareScaler(false /* enabled */);

        // Order here fixes which view each slot of videoSinks feeds: slot 0 draws into remoteView1
        // and slot 7 into remoteView8.
        remoteViews = new SurfaceViewRenderer[]{findViewById(R.id.remoteView1), findViewById(R.id.remoteView2),
                findViewById(R.id.remoteView3), findViewById(R.id.remoteView4), findViewById(R.id.remoteView5),
                findViewById(R.id.remoteView6), findViewById(R.id.remoteView7), findViewById(R.id.remoteView8),
        };
        videoSinks = new ProxyVideoSink[remoteViews.length];
        // Each renderer is initialised before its proxy points at it, so it can draw the first
        // frame it receives.
        for (int i = 0; i < remoteViews.length; i++) {
            SurfaceViewRenderer surfaceView = remoteViews[i];
            surfaceView.setMirror(false);
            surfaceView.init(mRootEglBase.getEglBaseContext(), null);
            ProxyVideoSink videoSink = new ProxyVideoSink();
            videoSink.setTarget(surfaceView);
            videoSinks[i] = videoSink;
        }

        // Added to mVideoTrack below, so the preview shows the same frames that are sent to peers.
        ProxyVideoSink localVideoSink = new ProxyVideoSink();
        localVideoSink.setTarget(localView);

        // Depends on mRootEglBase created above, because the encoder and decoder factories take
        // its context.
        mPeerConnectionFactory = createPeerConnectionFactory(this);

        // Log Level:
        Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE);

        // createVideoCapturer returns null when no camera yields a capturer; the capturer is then
        // skipped and the video track gets no frames.
        mVideoCapturer = createVideoCapturer();
        // The false argument marks the video source as camera input rather than a screencast.
        mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", mRootEglBase.getEglBaseContext());
        VideoSource videoSource = mPeerConnectionFactory.createVideoSource(false);
        if (mVideoCapturer != null) {
            // Connects the capturer to the source's observer; this must happen before onResume
            // calls startCapture, and is skipped when there is no camera.
            mVideoCapturer.initialize(mSurfaceTextureHelper, getApplicationContext(), videoSource.getCapturerObserver());
        }
        // Frames flow capturer, source, track, then localVideoSink to localView, and to each
        // PeerConnection the track is added to.
        mVideoTrack = mPeerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        mVideoTrack.setEnabled(true);
        mVideoTrack.addSink(localVideoSink);

        // Create Audio:
        AudioSource audioSource = mPeerConnectionFactory.createAudioSource(new MediaConstraints());
        // The audio source gets empty constraints, so the library's default audio processing
        // applies; the track is enabled at once.
        mAudioTrack = mPeerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        mAudioTrack.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Capture restarts on every resume, at VIDEO_FPS.
        if (mVideoCapturer != null) {
            mVideoCapturer.startCapture(VIDEO_RESOLUTION_WIDTH, VIDEO_RESOLUTION_HEIGHT, VIDEO_FPS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopCapture waits for the camera to stop; an interruption is printed and the activity
        // pauses anyway.
        if (mVideoCapturer != null) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * hanup closes remotePeerConnection, every answering connection in remoteMap and every
     * connection in iceMap, then localPeerConnection if it is not null.
     */
    private void hanup() {
        // remotePeerConnection is itself a value in remoteMap, and localPeerConnection normally
        // points at an iceMap value, so the loops reach the same objects. When localPeerConnection
        // is null the method returns before "Hanup Done." and updateCallState.
        logcatOnUI("Hanup Call, Wait ...");
        if (remotePeerConnection != null) {
            remotePeerConnection.close();
            remotePeerConnection = null;
        }
        for (Object pc : remoteMap.values()) {
            if (pc != null) {
                ((PeerConnection) pc).close();
            }
        }
        // Clearing means a later offer from the same user finds no previous entry to close in
        // onRemoteOfferReceived.
        remoteMap.clear();
        for (Object pc : iceMap.values()) {
            if (pc != null) {
                ((PeerConnection) pc).close();
            }
        }
        iceMap.clear();
        if (localPeerConnection == null) {
            return;
        }
        localPeerConnection.close();
        localPeerConnection = null;
        logcatOnUI("Hanup Done.");

        updateCallState(true);
    }

    //Start Call logic:
    public void doStartCall(String toAcc) {
        // Called for each joining user, making one outgoing connection per peer; a second join by
        // the same id replaces its iceMap entry.
        logcatOnUI("Start Call, Wait ..." + toAcc);

        //创建peerConnection对象
        localPeerConnection = createPeerConnection();
        // The entry is stored before the offer is created, so the answer and candidates from
        // toAcc, looked up by sender id, find this connection.
        iceMap.put(toAcc, localPeerConnection);

        //设置数据和媒体类型
        MediaConstraints constraints = new MediaConstraints();
        //创建一个offer，并发送offer SDP
        constraints.mandatory.add(
                new MediaConstraints.KeyValuePair(
                        "OfferToReceiveAudio", "true"));

        // The offer asks to receive both audio and video from the peer; DTLS-SRTP key agreement is
        // requested as an optional constraint.
        constraints.mandatory.add(
                new MediaConstraints.KeyValuePair(
                        "OfferToReceiveVideo", "true"));

        constraints.optional.add(
                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

        // createOffer is asynchronous; on success the offer becomes the local description and is
        // sent as signalling JSON.
        localPeerConnection.createOffer(new CallActivity.SimpleSdpObserver() {

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                Logger.i(TAG + "Create local offer success: \n" + sessionDescription.description);
                localPeerConnection.setLocalDescription(new SimpleSdpObserver(), sessionDescription);

                Map map = new HashMap();
                Map message = new HashMap();

                message.put("id", Utils.getIdTime());
                message.put("from", RTCSignalClient3.getInstance().getUserId());

                // The offerer leaves out "to": with isOffer true the message is {id, from, content
                // "", roomId, sdp}, wrapped as {"message": ..., "type": "offer"}.
                if (!isOffer) {
                    message.put("to", toAcc);
                }

                message.put("content", "");
                message.put("roomId", roomId);
                message.put("sdp", sessionDescription.description);

                map.put("message", message);
                map.put("type", "offer");

                // fastjson serialises the nested maps into the JSON text that sendMessage sends.
                JSONObject json = new JSONObject(map);
                String jsonString = json.toString();

                RTCSignalClient3.getInstance().sendMessage(jsonString);
            }
        }, constraints);
    }

    // Answer a remote offer:
    public void doAnswerCall(String userId, String to) {
        // Precondition: remotePeerConnection already holds the peer's offer as remote description,
        // set by onRemoteOfferReceived just before this call.
        logcatOnUI("Answer Call, Wait ...");

        MediaConstraints constraints = new MediaConstraints();
        Logger.i(TAG + "Create answer ...");
        remotePeerConnection.createAnswer(new CallActivity.SimpleSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                Logger.i(TAG + "Create answer success !");
                remotePeerConnection.setLocalDescription(new CallActivity.SimpleSdpObserver(), sessionDescription);
                Map map = new HashMap();
                Map message = new HashMap();

                message.put("id", Utils.getIdTime());

                // userId is the offer's sender and to is the "to" field of that offer. Example: an
                // offer from "u7" addressed to "u3" gives, when isOffer is false, an answer from
                // "u3" to "u7"; when isOffer is true, "from" is the client's own user id.
                if (isOffer) {
                    message.put("from", RTCSignalClient3.getInstance().getUserId());
                    message.put("to", userId);
                } else {
                    message.put("from", to);
                    message.put("to", userId);
                }

                message.put("content", "");
                message.put("roomId", roomId);
                message.put("sdp", sessionDescription.description);

                map.put("message", message);
                map.put("type", "answer");

                JSONObject json = new JSONObject(map);
                String jsonString = json.toString();

                RTCSignalClient3.getInstance().sendMessage(jsonString);
            }
        }, constraints);
        // Runs as soon as answer creation is requested, not after the answer is sent.
        updateCallState(false);
    }

    private void logcatOnUI(String msg) {
        // Log text is prefixed with TAG and the marker "logcatOnUI".
        Logger.i(TAG + "logcatOnUI：" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    //切换扬声器
    public void toggleSpeaker(boolean enable) {
        // MODE_IN_CALL is set on every call before the speakerphone switch; with mAudioManager
        // still null nothing changes.
        if (mAudioManager != null) {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            mAudioManager.setSpeakerphoneOn(enable);
        }
    }

    private void updateCallState(boolean idle) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public PeerConnection createPeerConnection() {
        Logger.i(TAG + "Create PeerConnection ...");
        List<PeerConnection.IceServer> iceServerList = new ArrayList<>();
        // The ICE server list is empty, so no STUN or TURN servers are used and no
        // server-reflexive or relay candidates are gathered.
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServerList);

        // Every connection shares mPeerConnectionObserver, so its callbacks cannot tell which
        // connection fired; this is why onIceCandidate sends each candidate to every iceMap key.
        PeerConnection peerConnection = mPeerConnectionFactory.createPeerConnection(configuration, mPeerConnectionObserver);

        // Failure is logged and null returned; callers store that null in iceMap or remoteMap as
        // it is.
        if (peerConnection == null) {
            Logger.e(TAG + "Failed to createPeerConnection !");
            return null;
        }

        // Both local tracks are added with no stream ids, so each new connection sends camera
        // video and microphone audio.
        peerConnection.addTrack(mVideoTrack);
        peerConnection.addTrack(mAudioTrack);

        return peerConnection;
    }

    /**
     * VP8 encoding through the Intel encoder is off and H.264 high profile is on; both codec
     * factories use the shared EGL context for hardware paths.
     */
    public PeerConnectionFactory createPeerConnectionFactory(Context context) {
        VideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(mRootEglBase.getEglBaseContext(), false /* enableIntelVp8Encoder */, true);
        VideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(mRootEglBase.getEglBaseContext());
        // initialize must run before the builder creates a factory; the internal tracer enabled
        // here is stopped and shut down in onDestroy.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).setEnableInternalTracer(true).createInitializationOptions());
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory);
        // Null options leave the factory's network options at their defaults.
        builder.setOptions(null);
        return builder.createPeerConnectionFactory();
    }


    /**
     * Outgoing connections made by doStartCall, keyed by the callee's id.
     */
    private Map iceMap = new HashMap();
    // The answering connection of each user who offered, by the sender's id.
    private Map remoteMap = new HashMap();

    /**
     * Sends a candidate as signalling JSON of the given type. onRemoteCandidateReceived passes the
     * candidate it just received, so that candidate is echoed back to its sender as "_ice_answer".
     */
    private void doIce(String type, String userId, IceCandidate iceCandidate, String fromAccount) {
        Map map = new HashMap();
        Map message = new HashMap();

        message.put("id", Utils.getIdTime());
        message.put("from", RTCSignalClient3.getInstance().getUserId());

        // The unconditional "from" above is overwritten here; when isOffer is false it becomes
        // fromAccount, the "to" field of the incoming message.
        if (isOffer) {
            message.put("from", RTCSignalClient3.getInstance().getUserId());
            message.put("to", userId);
        } else {
            message.put("from", fromAccount);
            message.put("to", userId);
        }

        message.put("content", "");
        message.put("roomId", roomId);

        // The three candidate fields are sent under the same keys that onRemoteCandidateReceived
        // reads on the receiving side.
        message.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
        message.put("sdpMid", iceCandidate.sdpMid);
        message.put("candidate", iceCandidate.sdp);

        map.put("message", message);
        map.put("type", type);

        JSONObject json = new JSONObject(map);
        String jsonString = json.toString();

        RTCSignalClient3.getInstance().sendMessage(jsonString);
    }

    //RTCSignalClient3 callback:
    private RTCSignalClient3.OnSignalEventListener mOnSignalEventListener = new RTCSignalClient3.OnSignalEventListener() {
        // The listener is registered in initValues before connect, so these events are not missed.
        @Override
        public void onConnected() {
            logcatOnUI("Signal Server Connected !");
        }

        @Override
        public void onConnecting() {
            logcatOnUI("Signal Server Connecting !");
        }

        @Override
        public void onDisconnected() {
            logcatOnUI("Signal Server Connecting !");
        }

        // Each joining user gets a fresh offer from this side through doStartCall.
        @Override
        public void onRemoteUserJoined(String roomName, String userID) {
            logcatOnUI("Remote User Joined: " + userID);
            doStartCall(userID);
        }

        @Override
        public void onRemoteUserLeft(String userID) {
            logcatOnUI("Remote User Leaved: " + userID);
        }

        // jsonMap holds "type" and a "message" value; the message is turned into text and parsed
        // again by json2map. Any exception while handling is printed and the message dropped.
        @Override
        public void onBroadcastReceived(Map jsonMap, String userId) {

            Logger.i("VideoFrequencyActivity" + "onBroadcastReceived: " + jsonMap);

            try {
                String message = jsonMap.get("message") + "";

                Map msgMap = json2map(message);

                String type = jsonMap.get("type") + "";

                // The "to" field of the incoming message, the account it was addressed to; it
                // becomes the "from" of replies when isOffer is false.
                String fromAccount = (String) msgMap.get("to");

                // Types not listed here are ignored without a log entry.
                switch (type) {
                    case "handUp":

                        onRemoteHangup(userId);

                        break;
                    case "offer":
                    case "offerFeedback":

                        onRemoteOfferReceived(userId, msgMap, fromAccount);

                        break;
                    case "answerFeedback":
                    case "answer":

                        onRemoteAnswerReceived(userId, msgMap, fromAccount);

                        break;
                    case "_ice_offer":

                        onRemoteCandidateReceived(userId, msgMap, "_ice_offer", fromAccount);

                        break;
                    case "_ice_answer":

                        onRemoteCandidateReceived(userId, msgMap, "_ice_answer", fromAccount);

                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onRemoteOfferReceived(String remoteUserId, Map jsonMsg, String fromAccount) {
            logcatOnUI("Receive Remote Call ...");
            // Each incoming offer replaces remotePeerConnection. Another user's earlier connection
            // stays open (the meeting shows several) and is kept in remoteMap for hanup; the same
            // user's earlier one is closed. The remote description must be set before
            // doAnswerCall, because createAnswer needs a remote offer in place.
            remotePeerConnection = createPeerConnection();
            // Map.put returns the connection this user had before, or null for a first offer.
            PeerConnection old = (PeerConnection) remoteMap.put(remoteUserId, remotePeerConnection);
            if (old != null) {
                old.close();
            }

            try {
                String sdp = (String) jsonMsg.get("sdp");
                remotePeerConnection.setRemoteDescription(new SimpleSdpObserver(), new SessionDescription(SessionDescription.Type.OFFER, sdp));

                doAnswerCall(remoteUserId, fromAccount);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An answer from an id with no iceMap entry leaves localPeerConnection null; the resulting
        // NullPointerException is caught and printed below.
        private void onRemoteAnswerReceived(String userId, Map msg, String fromAccount) {
            logcatOnUI("Receive Remote Answer ...");
            localPeerConnection = (PeerConnection) iceMap.get(userId);
            try {
                String sdp = (String) msg.get("sdp");
                localPeerConnection.setRemoteDescription(new SimpleSdpObserver(), new SessionDescription(SessionDescription.Type.ANSWER, sdp));
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateCallState(false);
        }

        // "_ice_offer" candidates come from peers that made the offer and go to the latest
        // answering connection; "_ice_answer" candidates go to the outgoing connection stored in
        // iceMap under the sender's id.
        private void onRemoteCandidateReceived(String remoteUserId, Map jsonMsg, String type, String fromAccount) {
            logcatOnUI("Receive Remote Candidate ...");
            try {
                String sdpMid = (String) jsonMsg.get("sdpMid");
                // The cast expects the parsed number to be a Double, e.g. 1.0 becomes index 1; any
                // other type throws ClassCastException, which is caught and printed.
                int sdpMLineIndex = (int) (((double) jsonMsg.get("sdpMLineIndex")));
                String candidate = (String) jsonMsg.get("candidate");
                IceCandidate rtcCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);

                if (type.equals("_ice_offer")) {
                    remotePeerConnection.addIceCandidate(rtcCandidate);
                    doIce("_ice_answer", remoteUserId, rtcCandidate, fromAccount);
                }

                if (type.equals("_ice_answer")) {
                    localPeerConnection = (PeerConnection) iceMap.get(remoteUserId);
                    localPeerConnection.addIceCandidate(rtcCandidate);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A hangup from any single user calls hanup, which closes every connection, not just that
        // user's.
        private void onRemoteHangup(String userId) {
            logcatOnUI("Receive Remote Hanup Event ...");
            hanup();
        }

    };

    //PeerConnection callback:
    private PeerConnection.Observer mPeerConnectionObserver = new PeerConnection.Observer() {
        // This one observer is passed to every PeerConnection; apart from onIceCandidate,
        // onIceCandidatesRemoved and onAddTrack, its callbacks only log.
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Logger.i("VideoFrequencyActivity" + "onSignalingChange: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Logger.i("VideoFrequencyActivity" + "onIceConnectionChange: " + iceConnectionState);
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Logger.i("VideoFrequencyActivity" + "onIceConnectionChange: " + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Logger.i("VideoFrequencyActivity" + "onIceGatheringChange: " + iceGatheringState);
        }

        // With iceMap keys "a" and "b", each gathered candidate is sent twice as "_ice_offer",
        // once per key; "to" is set only when isOffer is false, and with an empty iceMap nothing
        // is sent.
        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Logger.i("VideoFrequencyActivity" + "onIceCandidate: " + iceCandidate);

            Set keys = iceMap.keySet();
            if (keys != null) {
                String key = "";

                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()) {
                    key = iterator.next();

                    Map map = new HashMap();
                    Map message = new HashMap();

                    message.put("id", Utils.getIdTime());
                    message.put("from", RTCSignalClient3.getInstance().getUserId());

                    if (!isOffer) {
                        message.put("to", key);
                    }

                    message.put("content", "");
                    message.put("roomId", roomId);

                    message.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
                    message.put("sdpMid", iceCandidate.sdpMid);
                    message.put("candidate", iceCandidate.sdp);

                    map.put("message", message);
                    map.put("type", "_ice_offer");

                    JSONObject json = new JSONObject(map);
                    jsonStr = json.toString();

                    RTCSignalClient3.getInstance().sendMessage(jsonStr);
                }
            }
        }

        // Removed candidates are logged one at a time, then passed to the iceMap entry stored
        // under the user's own account.
        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            for (int i = 0; i < iceCandidates.length; i++) {
                Logger.i("VideoFrequencyActivity" + "onIceCandidatesRemoved: " + iceCandidates[i]);
            }
            localPeerConnection = (PeerConnection) iceMap.get(userAccount);
            localPeerConnection.removeIceCandidates(iceCandidates);
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Logger.i("VideoFrequencyActivity" + "onAddStream: " + mediaStream.videoTracks.size());
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Logger.i("VideoFrequencyActivity" + "onRemoveStream");
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Logger.i("VideoFrequencyActivity" + "onDataChannel");
        }

        @Override
        public void onRenegotiationNeeded() {
            Logger.i("VideoFrequencyActivity" + "onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            Logger.i("VideoFrequencyActivity" + "onAddTrack：" + mediaStreams.length);

            // Route each incoming video track to the next free remote view
            MediaStreamTrack track = rtpReceiver.track();

            if (track instanceof VideoTrack) {
                Logger.i("VideoFrequencyActivity" + "onAddVideoTrack");
                VideoTrack remoteVideoTrack = (VideoTrack) track;
                remoteVideoTrack.setEnabled(true);
                // Each added video track takes the next slot in videoSinks, wrapping to the first
                // slot after remoteViews.length (8) tracks. Audio tracks are not routed here.
                remoteVideoTrack.addSink(videoSinks[remoteViewsIndex++ % videoSinks.length]);
            }
        }
    };

    /**
     * An SdpObserver that only logs; it is passed where the result of setting or creating a
     * description is not otherwise used.
     */
    public class SimpleSdpObserver implements SdpObserver {

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Logger.i("VideoFrequencyActivity" + "SdpObserver: onCreateSuccess !");
        }

        @Override
        public void onSetSuccess() {
            Logger.i("VideoFrequencyActivity" + "SdpObserver: onSetSuccess");
        }

        @Override
        public void onCreateFailure(String msg) {
            Logger.e("VideoFrequencyActivity" + "SdpObserver onCreateFailure: " + msg);
        }

        @Override
        public void onSetFailure(String msg) {
            Logger.e("VideoFrequencyActivity" + "SdpObserver onSetFailure: " + msg);
        }
    }

    /**
     * Volume keys change the voice-call stream with the system volume UI shown; returning true
     * keeps the default handling from also adjusting another stream.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Opens the file screen with only meetingId in a new bundle.
     */
    @OnClick({R.id.imgFile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgFile:
                Bundle mBundle = new Bundle();
                mBundle.putLong("meetingId", meetingId);
                openActivity(MillenniumFileActivity.class, mBundle, false);
                break;
        }
    }

    private VideoCapturer createVideoCapturer() {
        // Camera2 is preferred where supported; Camera1 is created with capture to texture
        // enabled.
        if (Camera2Enumerator.isSupported(this)) {
            return createCameraCapturer(new Camera2Enumerator(this));
        } else {
            return createCameraCapturer(new Camera1Enumerator(true));
        }
    }

    //摄像头
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        // Two passes over the devices: front-facing cameras first, then all others; a capturer
        // that cannot be created is skipped and the search goes on.
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        Logger.i("VideoFrequencyActivity" + "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logging.d(TAG, "Creating front facing camera capturer.");
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        Logger.i("VideoFrequencyActivity" + "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logging.d(TAG, "Creating other camera capturer.");
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Null when no camera yields a capturer.
        return null;
    }

    //销毁
    @Override
    protected void onDestroy() {
        // unbindService undoes the bindService call made in initValues.
        super.onDestroy();

        Logger.e("VideoFrequencyActivity" + "onDestroy");

        unregisterReceiver();
        unbindService(serviceConnection);

        // The call ends before the renderers and the capturer are released. localView and all
        // remote views are released here.
        doEndCall();
        localView.release();
        remoteView1.release();
        remoteView2.release();
        remoteView3.release();
        remoteView4.release();
        remoteView5.release();
        remoteView6.release();
        remoteView7.release();
        remoteView8.release();
        if (mVideoCapturer != null) {
            mVideoCapturer.dispose();
        }
        // The order follows ownership: the capture helper and factory go after the capturer and
        // connections, and the EGL context is released only after every view, helper and codec
        // factory using it.
        mSurfaceTextureHelper.dispose();
        mPeerConnectionFactory.dispose();
        mRootEglBase.release();
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        // Undoes toggleSpeaker by turning the speakerphone off and returning to normal audio mode.
        if (mAudioManager != null) {
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // Leaving the signalling room comes last, after all media has been released.
        RTCSignalClient3.getInstance().leaveRoom();
    }

    public void doEndCall() {
        // Public entry point that closes every connection through hanup; onDestroy calls it.
        logcatOnUI("End Call, Wait ...");
        hanup();
    }
}
