/*
 * Runs a one-to-one audio call screen over WebRTC, using a signalling client singleton to carry
 * offer, answer, ICE candidate and hang-up messages as JSON. initValues reads the isOffer extra
 * and starts the audio in call mode. initData connects to signalling right away only when isOffer
 * is true, builds the EGL context, peer connection factory and a local audio track, and starts a
 * looping ring with the matching panel. When the listener reports that a remote user joined, the
 * ring stops, the timer starts and this side sends an offer; a received offer is applied and
 * answered, and ICE candidates pass both ways through the observer and the listener.
 * mPeerConnection is created lazily by whichever path runs first and is shared by all of them, and
 * onDestroy closes it before releasing the audio, EGL and factory resources.
 */
package com.qn.millennium.activity.info;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.rtc.CallActivity;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.utils.XCRoundRectImageView;
import com.qn.millennium.webrtc.RTCSignalClient2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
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
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoTrack;

public class VoiceWaitingActivity extends BaseActivity {
    @BindView(R.id.imgTouXiang)
    XCRoundRectImageView imgTouXiang;
    @BindView(R.id.tvNiCheng)
    TextView tvNiCheng;
    //响铃 接受邀请
    @BindView(R.id.rlInViteAudio)
    RelativeLayout rlInViteAudio;
    //接受 或者拒绝
    @BindView(R.id.rlAccorRef)
    RelativeLayout rlAccorRef;
    //听筒 静音 挂断
    @BindView(R.id.rlAcceptAudio)
    RelativeLayout rlAcceptAudio;
    //响铃接通
    @BindView(R.id.answerPhoneVoice)
    RelativeLayout answerPhoneVoice;
    //拒绝通话
    @BindView(R.id.rlRefuse)
    RelativeLayout rlRefuse;
    //显示通话时间
    @BindView(R.id.cnVoiceTiming)
    Chronometer cnVoiceTiming;
    //手机静音
    @BindView(R.id.rlSwitchVoice)
    RelativeLayout rlSwitchVoice;
    //挂断
    @BindView(R.id.rlRingOff)
    RelativeLayout rlRingOff;
    //免提
    @BindView(R.id.rlHandsFree)
    RelativeLayout rlHandsFree;
    @BindView(R.id.rlCallOff)
    RelativeLayout rlCallOff;

    @BindView(R.id.imgSwMute)
    ImageView imgSwMute;
    @BindView(R.id.imgHandsFree)
    ImageView imgHandsFree;

    private String touXiang,niCheng;
    /**
     * Id given to the local audio track that initData creates and each peer connection carries.
     */
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Shared EGL context; it must exist before createPeerConnectionFactory and the
     * SurfaceTextureHelper read it, and onDestroy releases it only after the factory is disposed.
     */
    private EglBase mRootEglBase;
    /**
     * Local microphone track; createPeerConnection adds it to every new connection and toggleMute
     * enables or disables it.
     */
    private AudioTrack mAudioTrack;
    private AudioSource mAudioSource;
    private AudioManager mAudioManager;
    private final String TAG = "VoiceWaitingActiv";
    /**
     * Boxed flag taken from the intent extras; it stays null when the intent carries no extras at
     * all, and initData unboxes it.
     */
    private Boolean isOffer;
    private Bundle mBundle;
    private PeerConnectionFactory mPeerConnectionFactory;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    /**
     * Passed as the room to connect and sent as roomId in every outgoing signalling message, so
     * both peers must use the same value.
     */
    private String roomName = "123456";
    /**
     * Single connection shared by the offer, answer and candidate paths; it is null until the
     * first of them creates it, and hanup sets it back to null.
     */
    private PeerConnection mPeerConnection;
    private String userAccount;
    private String toAcc;
    /**
     * Looping ringtone player; stopPlayer releases it and nulls it, so it is non-null only while a
     * ring is playing.
     */
    private MediaPlayer mPlayer;
    /**
     * Hands-free state: true means the speakerphone is on, false means the earpiece.
     */
    private boolean isShow;
    /**
     * Mute state: true means the local audio track is disabled.
     */
    private boolean isComShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_waiting;
    }

    @Override
    protected void initValues() {
        mAudioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        // Every call starts in call mode with the speakerphone off; the hands-free button changes
        // this later.
        toggleSpeaker(false);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // getBoolean returns false when the key is missing but the bundle exists.
            isOffer = mBundle.getBoolean("isOffer");
        }
        Logger.e(TAG + "isOffer" + isOffer);
        startJWebSClientService();
        bindService();
    }

    @Override
    protected void initData() {
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        toAcc = preferencesUtils.getStringValue(Api.TOACCOUNT);
        Logger.i(TAG + "userAccount--?>" + userAccount);
        Logger.i(TAG + "toAcc--?>" + toAcc);
        // The listener is registered before any connect call so that the first connection and join
        // events reach this activity.
        RTCSignalClient2.getInstance().setSignalEventListener(mOnSignalEventListener);
        // Only the isOffer side connects during setup; the other side connects when the answer
        // button is clicked.
        if (isOffer) {
            RTCSignalClient2.getInstance().connect(userAccount, toAcc, roomName, this, isOffer);
        }
        mRootEglBase = EglBase.create();
        // Must run after EglBase.create, because the encoder and decoder factories read
        // mRootEglBase.
        mPeerConnectionFactory = createPeerConnectionFactory(this);
        Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE);
        mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", mRootEglBase.getEglBaseContext());

        mAudioSource = mPeerConnectionFactory.createAudioSource(new MediaConstraints());
        mAudioTrack = mPeerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, mAudioSource);
        // The track starts enabled, which matches isComShow starting false (not muted).
        mAudioTrack.setEnabled(true);

        // isOffer chooses the layout and the ringtone: true shows the invite panel with the
        // incoming ring, false shows the accept/refuse panel with the outgoing ring.
        if (isOffer) {
            //接收到邀请
            rlInViteAudio.setVisibility(View.VISIBLE);
            rlAccorRef.setVisibility(View.GONE);
            rlAcceptAudio.setVisibility(View.GONE);
            // The player is created only when none exists, so a second pass cannot leave an
            // earlier player running without a reference.
            if (mPlayer == null) {
                //开始播放铃声
                mPlayer = MediaPlayer.create(this, R.raw.incoming_call_ring);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.start();
                // Looping is set after start and still applies to the current playback, so the
                // ring repeats until stopPlayer runs.
                mPlayer.setLooping(true);
            }
        }else {
            //等待对方接受邀请
            rlInViteAudio.setVisibility(View.GONE);
            rlAccorRef.setVisibility(View.VISIBLE);
            rlAcceptAudio.setVisibility(View.GONE);
            if (mPlayer == null) {
                //开始播放铃声
                mPlayer = MediaPlayer.create(this, R.raw.outgoing_call_ring);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.start();
                mPlayer.setLooping(true);
            }
        }
    }

    private RTCSignalClient2.OnSignalEventListener mOnSignalEventListener = new RTCSignalClient2.OnSignalEventListener() {
        //信令服务器连接成功
        @Override
        public void onConnected() {
            logcatOnUI("Signal Server Connected !");
        }

        //信令服务器连接中
        @Override
        public void onConnecting() {
            logcatOnUI("Signal Server Connecting !");
        }

        //信令服务器断开
        @Override
        public void onDisconnected() {
            logcatOnUI("Signal Server Connecting !");
        }

        // Whichever side sees the remote user join becomes the caller in the SDP exchange: it
        // stops the ring, starts the timer and sends the offer.
        @Override
        public void onRemoteUserJoined(String userId) {
            logcatOnUI("Remote User Joined: " + userId);

            // Setting the base to the current elapsed time makes the chronometer count from zero:
            // elapsedRealtime minus base is 0 at this moment, then 1000 ms later it shows 00:01.
            cnVoiceTiming.setBase(SystemClock.elapsedRealtime());
            cnVoiceTiming.start();

            stopPlayer();

            doStartCall();
        }

        @Override
        public void onRemoteUserLeft(String userId) {
            logcatOnUI("Remote User Leaved: " + userId);

            // hanup closes the connection if there is one, and finish then triggers the full
            // teardown in onDestroy.
            hanup();
            finish();
        }

        // Dispatches on msgType; any other value falls through unhandled. A map without msgType
        // gives a null String, and switching on null throws NullPointerException, which the catch
        // logs.
        @Override
        public void onBroadcastReceived(Map map) {
            Logger.i(TAG + "onBroadcastReceived: " + map);
            try {
                String from = (String) map.get("from");
                String msgType = (String) map.get("msgType");
                switch (msgType) {
                    case "_offer":
                        onRemoteOfferReceived(from, map);
                        break;
                    case "_answer":
                        onRemoteAnswerReceived(from, map);
                        break;
                    case "_ice_candidate":
                        onRemoteCandidateReceived(from, map);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Callee side of the exchange: the connection is created here if this side has not created
        // one yet.
        private void onRemoteOfferReceived(String from, Map map) {
            logcatOnUI("Receive Remote Call ...");
            if (mPeerConnection == null) {
                mPeerConnection = createPeerConnection();
            }
            try {
                String sdp = (String) map.get("sdp");
                // The remote offer is applied before doAnswerCall, because the answer is generated
                // against the offer already set on the connection.
                mPeerConnection.setRemoteDescription(new SimpleSdpObserver(),
                        new SessionDescription(SessionDescription.Type.OFFER, sdp));
                doAnswerCall();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Caller side: expects mPeerConnection to exist already from doStartCall, and then shows
        // the in-call panel when isOffer is true.
        private void onRemoteAnswerReceived(String from, Map map) {
            logcatOnUI("Receive Remote Answer ...");
            try {
                String sdp = (String) map.get("sdp");
                mPeerConnection.setRemoteDescription(new SimpleSdpObserver(),
                        new SessionDescription(SessionDescription.Type.ANSWER, sdp));
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateCallState(false);
        }

        private void onRemoteCandidateReceived(String from, Map map) {
            logcatOnUI("Receive Remote Candidate ...");
            try {
                // The keys sdpMid, sdpMLineIndex and candidate match those written by
                // onIceCandidate, so both peers parse each other's messages.
                String id = (String) map.get("sdpMid");
                // The cast expects the number as a Double; any other numeric type throws
                // ClassCastException, and the catch logs it and drops the candidate.
                int label = ((Double) map.get("sdpMLineIndex")).intValue();
                String cand = (String) map.get("candidate");
                IceCandidate candidate = new IceCandidate(id, label, cand);
                mPeerConnection.addIceCandidate(candidate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onRemoteHangup(String from) {
            logcatOnUI("Receive Remote Hanup Event ...");
            hanup();
        }
    };

    /**
     * One handler for every call-control button; the view id selects the action.
     */
    @OnClick({R.id.answerPhoneVoice, R.id.rlCallOff, R.id.rlHandsFree, R.id.rlRingOff, R.id.rlSwitchVoice, R.id.rlAcceptAudio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answerPhoneVoice:
                //接听
                if (!isOffer) {
                    cnVoiceTiming.setBase(SystemClock.elapsedRealtime());
                    cnVoiceTiming.start();
                    stopPlayer();
                    RTCSignalClient2.getInstance().connect(userAccount, toAcc, roomName, this, isOffer);
                }
                rlInViteAudio.setVisibility(View.GONE);
                rlAccorRef.setVisibility(View.GONE);
                rlAcceptAudio.setVisibility(View.VISIBLE);
                break;
            case R.id.rlHandsFree:
                // Each click flips isShow, and the background, icon and speaker routing follow the
                // new value.
                if (!isShow) {
                    isShow = true;
                    rlHandsFree.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
                    imgHandsFree.setImageResource(R.mipmap.voice_hf_click);
                    toggleSpeaker(true);
                } else {
                    isShow = false;
                    rlHandsFree.setBackground(getResources().getDrawable(R.drawable.shape_circle_black_gray));
                    imgHandsFree.setImageResource(R.mipmap.voice_hf_normal);
                    toggleSpeaker(false);
                }
                break;
            case R.id.rlSwitchVoice:
                // toggleMute takes the new enabled state of the track, so turning mute on passes
                // false: isComShow true disables the track, and false enables it again.
                if (!isComShow) {
                    isComShow = true;
                    rlSwitchVoice.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
                    imgSwMute.setImageResource(R.mipmap.voice_mute_click);
                    toggleMute(false);
                } else {
                    isComShow = false;
                    rlSwitchVoice.setBackground(getResources().getDrawable(R.drawable.shape_circle_black_gray));
                    imgSwMute.setImageResource(R.mipmap.voice_mute_normal);
                    toggleMute(true);
                }
                break;
            // Only sends an audioHandUp message to toAcc in the same JSON envelope as the other
            // signalling messages; it does not close the connection or finish the activity itself.
            case R.id.rlRingOff:
                Logger.e(TAG + "挂断");
                Map<String, Object> objectMap = new HashMap<>();
                Map<String, Object> sceneMap = new HashMap<>();
                sceneMap.put("id", Utils.getIdTime());
                sceneMap.put("from", RTCSignalClient2.getInstance().getUserId());
                sceneMap.put("to", toAcc);
                sceneMap.put("content", "");
                sceneMap.put("msgType", "audioHandUp");
                sceneMap.put("roomId", roomName);
                objectMap.put("message", sceneMap);
                objectMap.put("type", "audioMsg");
                JSONObject jsonObject = new JSONObject(objectMap);
                String msgAuHandUp = jsonObject.toString();
                RTCSignalClient2.getInstance().sendMessage(msgAuHandUp);
                break;
            case R.id.rlCallOff:
                //取消通话
                stopPlayer();
                finish();
                break;
        }
    }

    // 切换听筒和扬声器
    public void toggleSpeaker(boolean enable) {
        // Call mode is set again on each toggle, so the speaker routing is applied while the
        // device is in call mode.
        if (mAudioManager != null) {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            mAudioManager.setSpeakerphoneOn(enable);
        }
    }

    // 切换麦
    public void toggleMute(boolean enable) {
        // Does nothing if the track has not been created yet.
        if (mAudioTrack != null) {
            mAudioTrack.setEnabled(enable);
        }
    }

    /**
     * PeerConnectionFactory.initialize must run before the builder creates a factory; the internal
     * tracer it enables is stopped and shut down in onDestroy.
     */
    public PeerConnectionFactory createPeerConnectionFactory(Context context) {
        final DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(mRootEglBase.getEglBaseContext(), false /* enableIntelVp8Encoder */, true);
        final DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(mRootEglBase.getEglBaseContext());
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions
                .builder(context)
                .setEnableInternalTracer(true)
                .createInitializationOptions());
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory);
        builder.setOptions(null);
        return builder.createPeerConnectionFactory();
    }

    private void logcatOnUI(String msg) {
        // Every signalling and call step reports its progress through this tagged log line.
        Logger.i(TAG + "logcatOnUI：" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Connection callbacks: most of them only log, ICE candidates are forwarded to the peer, and
     * removed candidates are dropped from this connection.
     */
    private PeerConnection.Observer mPeerConnectionObserver = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Logger.i(TAG + "onSignalingChange: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Logger.i(TAG + "onIceConnectionChange: " + iceConnectionState);
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Logger.i(TAG + "onIceConnectionChange: " + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Logger.i(TAG + "onIceGatheringChange: " + iceGatheringState);
        }

        // Each locally gathered candidate is sent right away as an _ice_candidate message, with
        // its index, mid and sdp under the keys that onRemoteCandidateReceived reads.
        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Logger.i(TAG + "onIceCandidate: " + iceCandidate);
            Map<String, Object> objectMap = new HashMap<>();
            Map<String, Object> sceneMap = new HashMap<>();
            sceneMap.put("id", Utils.getIdTime());
            sceneMap.put("from", RTCSignalClient2.getInstance().getUserId());
            sceneMap.put("to", toAcc);
            sceneMap.put("content", "");
            sceneMap.put("msgType", "_ice_candidate");
            sceneMap.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            sceneMap.put("sdpMid", iceCandidate.sdpMid);
            sceneMap.put("candidate", iceCandidate.sdp);
            sceneMap.put("roomId", roomName);
            objectMap.put("message", sceneMap);
            objectMap.put("type", "audioMsg");
            JSONObject jsonObject = new JSONObject(objectMap);
            String message = jsonObject.toString();
            RTCSignalClient2.getInstance().sendMessage(message);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            for (int i = 0; i < iceCandidates.length; i++) {
                Logger.i(TAG + "onIceCandidatesRemoved: " + iceCandidates[i]);
            }
            // Runs on the shared mPeerConnection, so it relies on that field still being set when
            // the callback fires.
            mPeerConnection.removeIceCandidates(iceCandidates);
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Logger.i(TAG + "onAddStream: " + mediaStream.videoTracks.size());
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Logger.i(TAG + "onRemoveStream");
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Logger.i(TAG + "onDataChannel");
        }

        @Override
        public void onRenegotiationNeeded() {
            Logger.i(TAG + "onRenegotiationNeeded");
        }

        // Only video tracks are enabled explicitly here; received audio tracks are left in the
        // state they arrive in.
        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            Logger.i((TAG + "onAddTrack：") + mediaStreams.length);
            MediaStreamTrack track = rtpReceiver.track();
            if (track instanceof VideoTrack) {
                Logger.i(TAG + "onAddVideoTrack");
                VideoTrack remoteVideoTrack = (VideoTrack) track;
                remoteVideoTrack.setEnabled(true);
            }
        }
    };

    /**
     * Idempotent: once the connection has been closed and nulled, later calls return early. It is
     * reached from onRemoteUserLeft and from doEndCall in onDestroy.
     */
    private void hanup() {
        logcatOnUI("Hanup Call, Wait ...");
        if (mPeerConnection == null) {
            return;
        }
        mPeerConnection.close();
        mPeerConnection = null;
        logcatOnUI("Hanup Done.");
        updateCallState(true);
    }

    public PeerConnection createPeerConnection() {
        Logger.i(TAG + "Create PeerConnection ...");
        // No ICE servers are configured, so candidates come only from the device's own network
        // interfaces.
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(new ArrayList<>());
        PeerConnection peerConnection = mPeerConnectionFactory.createPeerConnection(configuration, mPeerConnectionObserver);
        // Returns null when the factory fails; callers store the result in mPeerConnection and use
        // it without a further check.
        if (peerConnection == null) {
            Logger.e(TAG + "Failed to createPeerConnection !");
            return null;
        }
        // Adding the audio track before any offer or answer is created makes the local microphone
        // part of the negotiated session.
        peerConnection.addTrack(mAudioTrack);
        return peerConnection;
    }

    /**
     * Creates the connection if needed, then asks for an offer; the offer is sent only from the
     * success callback.
     */
    public void doStartCall() {
        logcatOnUI("Start Call, Wait ...");
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection();
        }
        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        // The offer asks to receive both audio and video, while this side sends only the audio
        // track.
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        sdpMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        mPeerConnection.createOffer(new SimpleSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                Logger.i(TAG + "Create local offer success: \n" + sessionDescription.description);
                // The offer is set as the local description before it is sent, so the answer that
                // comes back through onRemoteAnswerReceived can be applied to it.
                mPeerConnection.setLocalDescription(new CallActivity.SimpleSdpObserver(), sessionDescription);
                Map<String, Object> objectMap = new HashMap<>();
                Map<String, Object> sceneMap = new HashMap<>();
                sceneMap.put("id", Utils.getIdTime());
                sceneMap.put("from", RTCSignalClient2.getInstance().getUserId());
                sceneMap.put("to", toAcc);
                sceneMap.put("content", "");
                sceneMap.put("msgType", "_offer");
                sceneMap.put("sdp", sessionDescription.description);
                sceneMap.put("roomId", roomName);
                objectMap.put("message", sceneMap);
                objectMap.put("type", "audioMsg");
                JSONObject jsonObject = new JSONObject(objectMap);
                String message = jsonObject.toString();
                RTCSignalClient2.getInstance().sendMessage(message);
            }
        }, sdpMediaConstraints);
    }

    /**
     * Expects the remote offer to have been applied already by onRemoteOfferReceived; the answer
     * is sent as _answer from the success callback.
     */
    public void doAnswerCall() {
        logcatOnUI("Answer Call, Wait ...");
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection();
        }
        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        Logger.i(TAG + "Create answer ...");
        mPeerConnection.createAnswer(new CallActivity.SimpleSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                Logger.i(TAG + "Create answer success !");
                mPeerConnection.setLocalDescription(new CallActivity.SimpleSdpObserver(), sessionDescription);
                Map<String, Object> objectMap = new HashMap<>();
                Map<String, Object> sceneMap = new HashMap<>();
                sceneMap.put("id", Utils.getIdTime());
                sceneMap.put("from", RTCSignalClient2.getInstance().getUserId());
                sceneMap.put("to", toAcc);
                sceneMap.put("content", "");
                sceneMap.put("msgType", "_answer");
                sceneMap.put("roomId", roomName);
                sceneMap.put("sdp", sessionDescription.description);
                objectMap.put("message", sceneMap);
                objectMap.put("type", "audioMsg");
                JSONObject jsonObject = new JSONObject(objectMap);
                String message = jsonObject.toString();
                RTCSignalClient2.getInstance().sendMessage(message);
            }
        }, sdpMediaConstraints);
        // Runs as soon as createAnswer is requested, without waiting for the answer to be created
        // or sent.
        updateCallState(false);
    }


    /*
     * Stop the player and release its resources
     */
    private void stopPlayer() {
        // Nulling the field after release makes repeated calls safe: a second call logs a warning
        // and does not touch a released player.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        } else {
            Logger.w(TAG + "STOP command without a player");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.e(TAG + "onDestroy");

        stopPlayer();
        unregisterReceiver();
        unbindService(serviceConnection);
        // The connection is closed before the track, source and factory it uses are disposed.
        doEndCall();
        cnVoiceTiming.stop();
        mAudioTrack.dispose();
        mAudioSource.dispose();
        mSurfaceTextureHelper.dispose();
        mPeerConnectionFactory.dispose();
        mRootEglBase.release();
        // These calls pair with setEnableInternalTracer(true) in createPeerConnectionFactory.
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        if (mAudioManager != null) {
            // Audio routing returns to normal mode with the speaker off, undoing the call mode set
            // in initValues and toggleSpeaker.
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }

        RTCSignalClient2.getInstance().leaveRoom();
    }

    public void doEndCall() {
        // Only logs and delegates to hanup, so calling it when no connection exists has no effect.
        logcatOnUI("End Call, Wait ...");
        hanup();
    }

    /**
     * Posts to the UI thread because the answer callbacks can call it from a WebRTC thread; it
     * changes views only when idle is false and isOffer is true, switching to the in-call panel.
     */
    private void updateCallState(final boolean idle) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!idle) {
                    if (isOffer) {
                        rlInViteAudio.setVisibility(View.GONE);
                        rlAccorRef.setVisibility(View.GONE);
                        rlAcceptAudio.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Observer that only logs each SDP result; doStartCall subclasses it and overrides
     * onCreateSuccess to send the offer.
     */
    public class SimpleSdpObserver implements SdpObserver {

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Logger.i(TAG + "SdpObserver: onCreateSuccess !");
        }

        @Override
        public void onSetSuccess() {
            Logger.i(TAG + "SdpObserver: onSetSuccess");
        }

        @Override
        public void onCreateFailure(String s) {
            Logger.e(TAG + "SdpObserver onCreateFailure: " + s);
        }

        @Override
        public void onSetFailure(String s) {
            Logger.e(TAG + "SdpObserver onSetFailure: " + s);

        }

    }
}
