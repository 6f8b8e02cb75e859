/*
 * Runs one side of a two-party WebRTC video call, using RTCSignalClient to exchange JSON messages
 * with the peer account stored under Api.TOACCOUNT. The Intent extra isOffer sets the role. When
 * true, the activity connects to the signal server in initData. When false, it waits for the
 * answerPhone click before connecting. A remote user joining starts the timer and sends an SDP
 * offer, and an incoming '_offer' is answered; ICE candidates and a 'videoHandUp' hang-up travel
 * in the same envelope and are dispatched on msgType in onBroadcastReceived. initData builds the
 * shared EGL context, renderers, factory, camera capturer and local tracks that
 * createPeerConnection later attaches, and onDestroy releases them.
 */
package com.qn.millennium.activity.info;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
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
import com.qn.millennium.webrtc.RTCSignalClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class WaitingAcceptInvitationActivity extends BaseActivity {
    /**
     * Prefix joined onto every log string, since the Logger calls here take a single message.
     */
    private String TAG = "AcceptInvitation";
    /**
     * Role flag read in initValues and left false when the Intent has no extras. It decides
     * whether initData connects at once, which panel and ring appear first, whether answerPhone
     * connects, and whether updateCallState switches panels.
     */
    private boolean isOffer;
    private Bundle mBundle;

    /**
     * Handles the four ButterKnife-bound buttons. Hang-up tells the peer before finishing, while
     * cancel only stops the ring and finishes. In both cases onDestroy then closes the peer
     * connection, frees the camera and leaves the signal room.
     */
    @OnClick({R.id.rlRingOff, R.id.rlCancelVedio, R.id.rlSwitchCamera,R.id.answerPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlRingOff:
                //挂断
                Logger.e(TAG + "挂断");
                // Every outgoing signal message uses this shape: an outer map with type 'videoMsg'
                // wrapping a message map with id, from, to, empty content and msgType. The peer
                // routes msgType 'videoHandUp' to onRemoteHangup, which closes its connection.
                Map<String, Object> hupone = new HashMap<>();
                Map<String, Object> hupchil = new HashMap<>();
                hupchil.put("id", Utils.getIdTime());
                hupchil.put("from", RTCSignalClient.getInstance().getUserId());
                hupchil.put("to", toAcc);
                hupchil.put("content", "");
                hupchil.put("msgType", "videoHandUp");
                hupone.put("message", hupchil);
                hupone.put("type", "videoMsg");
                JSONObject hupJson = new JSONObject(hupone);
                String huphupString = hupJson.toString();
                RTCSignalClient.getInstance().sendMessage(huphupString);
                finish();
                break;
            case R.id.rlCancelVedio:
                //取消视频请求
                stopPlayer();
                finish();
                break;
            case R.id.rlSwitchCamera:
                switchCamera();
                break;
            case R.id.answerPhone:
                //接听
                if (!isOffer){
                    cnTiming.setBase(SystemClock.elapsedRealtime());
                    cnTiming.start();
                    stopPlayer();
                    RTCSignalClient.getInstance().connect(userAccount, toAcc, WaitingAcceptInvitationActivity.this, isOffer);
                }
                // Both roles switch to the in-call panel on answer.
                rlInVite.setVisibility(View.GONE);
                rlSelectVedio.setVisibility(View.GONE);
                rlAcceptInvitation.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @BindView(R.id.waitHead)
    XCRoundRectImageView waitHead;
    @BindView(R.id.tvPetName)
    TextView tvPetName;
    /**
     * Call-duration timer, started when the remote user joins or when the non-offer side answers,
     * and stopped in onDestroy.
     */
    @BindView(R.id.cnTiming)
    Chronometer cnTiming;
    @BindView(R.id.inlocalView)
    SurfaceViewRenderer inlocalView;
    @BindView(R.id.rlSwitchVoice)
    RelativeLayout rlSwitchVoice;
    @BindView(R.id.imgSwitchAudio)
    ImageView imgSwitchAudio;
    @BindView(R.id.tvSwitchAudio)
    TextView tvSwitchAudio;
    @BindView(R.id.imgIsMinimize)
    ImageView imgIsMinimize;
    @BindView(R.id.rlInVite)
    RelativeLayout rlInVite;
    @BindView(R.id.answerPhone)
    RelativeLayout answerPhone;
    @BindView(R.id.rlSelectVedio)
    RelativeLayout rlSelectVedio;
    @BindView(R.id.rlCancelVedio)
    RelativeLayout rlCancelVedio;
    @BindView(R.id.rlAcceptInvitation)
    RelativeLayout rlAcceptInvitation;
    /**
     * Shows local camera frames through the ProxyVideoSink that initData attaches to mVideoTrack.
     */
    @BindView(R.id.local_view_render)
    SurfaceViewRenderer local_view;
    /**
     * Shows remote video. Frames reach it from onAddTrack, and updateCallState toggles its
     * visibility.
     */
    @BindView(R.id.remote_view_render)
    SurfaceViewRenderer remote_view;
    @BindView(R.id.videoLocalView)
    SurfaceViewRenderer videoLocalView;
    @BindView(R.id.rlRingOff)
    RelativeLayout rlRingOff;
    @BindView(R.id.rlSwitchCamera)
    RelativeLayout rlSwitchCamera;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waiting_accept_invitation;
    }

    /**
     * Sets up audio and reads the role that initData then relies on. toggleSpeaker(false) puts the
     * AudioManager in MODE_IN_CALL with the speakerphone off.
     */
    @Override
    protected void initValues() {
        //初始化音频管理器
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //默认关闭扬声器
        toggleSpeaker(false);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            isOffer = mBundle.getBoolean("isOffer");
        }
        // The service binding made here is undone by unbindService(serviceConnection) in
        // onDestroy.
        startJWebSClientService();
        bindService();
    }

    private String userAccount;
    private String toAcc;
    @Override
    protected void initData() {
        // Own and peer accounts come from preferences; toAcc becomes the 'to' field of every
        // outgoing signal message.
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        toAcc = preferencesUtils.getStringValue(Api.TOACCOUNT);
        Logger.i(TAG + "userAccount--?>" + userAccount);
        Logger.i(TAG + "toAcc--?>" + toAcc);

        // The listener is registered before any connect call, so connection and room events reach
        // this activity from the start.
        RTCSignalClient.getInstance().setSignalEventListener(mOnSignalEventListener);
        // The offer side connects immediately; the other side defers connect to the answerPhone
        // click.
        if (isOffer) {
            RTCSignalClient.getInstance().connect(userAccount, toAcc, WaitingAcceptInvitationActivity.this, isOffer);
        }
        //创建 EglBase 对象，处理 OpenGL 相关的东西
        mRootEglBase = EglBase.create();
        //初始化 SurfaceViewRender 对象，用来展示 camera 的图像
        inlocalView.init(mRootEglBase.getEglBaseContext(), null);
        //设置 scale 类型：SCALE_ASPECT_FILL 会撑满整个 framelayout
        inlocalView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        // inlocalView, local_view, remote_view and the capture helper all take mRootEglBase's
        // context, so the EglBase must exist before any of them is initialized.
        inlocalView.setMirror(true);
        inlocalView.setEnableHardwareScaler(false /* enabled */);

        //测试视频
        local_view.init(mRootEglBase.getEglBaseContext(), null);
        //  设置 scale 类型：SCALE_ASPECT_FILL 会撑满整个 framelayout
        local_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        local_view.setMirror(true);
        local_view.setEnableHardwareScaler(true);
        // Puts local_view's surface above other media surfaces in the window.
        local_view.setZOrderMediaOverlay(true);

        // Forwards camera frames to local_view; a frame that arrives while the proxy has no target
        // is dropped.
        ProxyVideoSink localRenderer = new ProxyVideoSink();
        //显示本地的 camera 图像
        localRenderer.setTarget(local_view);

        remote_view.init(mRootEglBase.getEglBaseContext(), null);
        //  设置 scale 类型：SCALE_ASPECT_FILL 会撑满整个 framelayout
        remote_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        remote_view.setMirror(true);
        remote_view.setEnableHardwareScaler(true);
        remote_view.setZOrderMediaOverlay(true);
        // remote_view is also placed on top of the window, so it is drawn over local_view when
        // both are visible.
        remote_view.setZOrderOnTop(true);
        // 初始化 PeerConnectionFactory 对象，用来管理一个 PeerConnection 的。

        mPeerConnectionFactory = createPeerConnectionFactory(this);
        // 设置日志等级
        Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE);
        // 创建 surface helper 对象
        mVideoCapturer = createVideoCapturer();
        // Capture runs on a dedicated 'CaptureThread' whose textures share mRootEglBase's context.
        mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", mRootEglBase.getEglBaseContext());
        // 创建一个 video 轨道
        VideoSource videoSource = mPeerConnectionFactory.createVideoSource(false);
        // With no usable camera, the capturer stays null. The track is still created but gets no
        // frames, and onResume, onPause and switchCamera skip the capturer.
        if (mVideoCapturer != null) {
            mVideoCapturer.initialize(mSurfaceTextureHelper, this.getApplicationContext(), videoSource.getCapturerObserver());
        }
        // This one local track feeds the preview sink below and, once createPeerConnection adds
        // it, the remote peer.
        mVideoTrack = mPeerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        mVideoTrack.setEnabled(true);
        mVideoTrack.addSink(localRenderer);

        // 创建 audio 轨道
        MediaConstraints audioConstraints = new MediaConstraints();
        // Empty constraints leave the audio source at WebRTC defaults.
        AudioSource audioSource = mPeerConnectionFactory.createAudioSource(audioConstraints);
        mAudioTrack = mPeerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        mAudioTrack.setEnabled(true);

        // The offer side shows rlInVite with the incoming ring, and the other side shows
        // rlSelectVedio with the outgoing ring. The ring loops until stopPlayer runs on cancel,
        // answer, remote join or onDestroy.
        if (isOffer) {
            rlInVite.setVisibility(View.VISIBLE);
            rlSelectVedio.setVisibility(View.GONE);
            rlAcceptInvitation.setVisibility(View.GONE);
            // A player that already exists is left running rather than replaced.
            if (mPlayer == null) {
                mPlayer = MediaPlayer.create (this, R.raw.incoming_call_ring);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.start();                                                                            // set, and don't forget the Looping!!!
                mPlayer.setLooping(true);

            }
        } else {
            rlInVite.setVisibility(View.GONE);
            rlSelectVedio.setVisibility(View.VISIBLE);
            rlAcceptInvitation.setVisibility(View.GONE);
            if (mPlayer == null) {
                mPlayer = MediaPlayer.create (this, R.raw.outgoing_call_ring);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.start();                                                                            // set, and don't forget the Looping!!!
                mPlayer.setLooping(true);
            }
        }

    }

    /**
     * Capture restarts each time the activity returns to the foreground, at the requested 1280x720
     * and 30 fps, using the capturer that initData created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 开始捕捉摄像头
        if (mVideoCapturer != null) {
            mVideoCapturer.startCapture(VIDEO_RESOLUTION_WIDTH, VIDEO_RESOLUTION_HEIGHT, VIDEO_FPS);
        }
    }

    /**
     * Stops the camera while in the background. stopCapture is declared to throw
     * InterruptedException, which is only printed here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoCapturer != null) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ids given to the local video and audio tracks created in initData.
     */
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";
    /**
     * Capture format passed to startCapture in onResume.
     */
    private static final int VIDEO_RESOLUTION_WIDTH = 1280;
    private static final int VIDEO_RESOLUTION_HEIGHT = 720;
    private static final int VIDEO_FPS = 30;

    /**
     * Shared OpenGL context for the renderers, the capture helper and the codec factories.
     * onDestroy releases it after everything that uses it.
     */
    private EglBase mRootEglBase;
    private PeerConnectionFactory mPeerConnectionFactory;
    private VideoTrack mVideoTrack;
    private VideoCapturer mVideoCapturer;
    private AudioTrack mAudioTrack;
    /**
     * Created on first use by doStartCall, doAnswerCall or onRemoteOfferReceived. hanup resets it
     * to null, so a later call builds a new connection.
     */
    private PeerConnection mPeerConnection;
    /**
     * Looping ring. stopPlayer releases it and sets it to null, so a second stopPlayer only logs a
     * warning.
     */
    private MediaPlayer mPlayer;
    private AudioManager mAudioManager;
    private SurfaceTextureHelper mSurfaceTextureHelper;

    /**
     * Receives connection events and relayed peer messages from RTCSignalClient; initData
     * registers it.
     */
    private RTCSignalClient.OnSignalEventListener mOnSignalEventListener = new RTCSignalClient.OnSignalEventListener() {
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

        @Override
        public void onRemoteUserJoined(String userID) {
            logcatOnUI("Remote User Joined: " + userID);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cnTiming.setBase(SystemClock.elapsedRealtime());
                    cnTiming.start();
                }
            });
            stopPlayer();
            doStartCall();
        }

        @Override
        public void onRemoteUserLeft(String userID) {
            logcatOnUI("Remote User Leaved: " + userID);
        }

        @Override
        public void onBroadcastReceived(Map map) {
            Logger.i(TAG + "onBroadcastReceived: " + map);
            try {
                String from = (String) map.get("from");
                String type = (String) map.get("msgType");
                switch (type) {
                    case "_offer":
                        onRemoteOfferReceived(from, map);
                        break;
                    case "_answer":
                        onRemoteAnswerReceived(from, map);
                        break;
                    case "_ice_candidate":
                        onRemoteCandidateReceived(from, map);
                        break;
                    case "videoHandUp":
                        onRemoteHangup(from);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        // Callee path. It creates the connection if needed, applies the remote offer, then creates
        // and sends the answer through doAnswerCall.
        private void onRemoteOfferReceived(String from, Map map) {
            logcatOnUI("Receive Remote Call ...");
            if (mPeerConnection == null) {
                mPeerConnection = createPeerConnection();
            }
            try {
                String description = (String) map.get("sdp");
                mPeerConnection.setRemoteDescription(new SimpleSdpObserver(), new SessionDescription(SessionDescription.Type.OFFER, description));
                doAnswerCall();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Caller path, which applies the peer's answer. If no connection exists, the resulting
        // exception is caught, and updateCallState(false) still shows the remote view.
        private void onRemoteAnswerReceived(String from, Map map) {
            logcatOnUI("Receive Remote Answer ...");
            try {
                String description = (String) map.get("sdp");
                mPeerConnection.setRemoteDescription(new SimpleSdpObserver(), new SessionDescription(SessionDescription.Type.ANSWER, description));
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateCallState(false);
        }

        private void onRemoteCandidateReceived(String from, Map map) {
            logcatOnUI("Receive Remote Candidate ...");
            try {
                String mid = (String) map.get("sdpMid");
                // The index must arrive boxed as a Double, so a value of 0.0 becomes 0. Any other
                // boxed type fails the cast and the catch drops the candidate.
                int sdpLineIndex = (int) ((double) map.get("sdpMLineIndex"));
                String sdp = (String) map.get("candidate");
                IceCandidate candidate = new IceCandidate(mid, sdpLineIndex, sdp);
                mPeerConnection.addIceCandidate(candidate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The peer hung up, so only the local connection closes; the activity stays open.
        private void onRemoteHangup(String from) {
            logcatOnUI("Receive Remote Hanup Event ...");
            hanup();
        }
    };

    /**
     * Passed to createPeerConnection. WebRTC calls these methods on its own threads, not on the UI
     * thread.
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

        // Each locally gathered candidate goes to the peer at once, in the standard envelope with
        // sdpMLineIndex, sdpMid and the candidate line. The receiver rebuilds it in
        // onRemoteCandidateReceived.
        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Logger.i(TAG + "onIceCandidate: " + iceCandidate);
            Map<String, Object> iceone = new HashMap<>();
            Map<String, Object> icechil = new HashMap<>();
            icechil.put("id", Utils.getIdTime());
            icechil.put("from", RTCSignalClient.getInstance().getUserId());
            icechil.put("to", toAcc);
            icechil.put("content", "");
            icechil.put("msgType", "_ice_candidate");
            icechil.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            icechil.put("sdpMid", iceCandidate.sdpMid);
            icechil.put("candidate", iceCandidate.sdp);

            iceone.put("message", icechil);
            iceone.put("type", "videoMsg");

            Logger.i(TAG + "sdpMLineIndex" + "-->" + iceCandidate.sdpMLineIndex);
            Logger.i(TAG + "sdpMid" + "-->" + iceCandidate.sdpMid);
            Logger.i(TAG + "candidate" + "-->" + iceCandidate.sdp);

            JSONObject iceJson = new JSONObject(iceone);
            String iceString = iceJson.toString();
            RTCSignalClient.getInstance().sendMessage(iceString);

        }

        // Passes candidates the connection reports as removed back to its removeIceCandidates.
        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            for (int i = 0; i < iceCandidates.length; i++) {
                Logger.i(TAG + "onIceCandidatesRemoved: " + iceCandidates[i]);
            }
            mPeerConnection.removeIceCandidates(iceCandidates);
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Logger.i(TAG + "onAddStream: " +  mediaStream.videoTracks.size());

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

        // Each remote video track gets its own ProxyVideoSink aimed at remote_view. Audio tracks
        // get no handling here.
        @Override
        public void onAddTrack(final RtpReceiver rtpReceiver, final MediaStream[] mediaStreams) {
            Logger.i(TAG + "onAddTrack：" + mediaStreams.length);
            MediaStreamTrack track = rtpReceiver.track();
            // 显示远程的 camera 图像
            if (track instanceof VideoTrack) {
                Logger.i(TAG + "onAddVideoTrack");
                VideoTrack remoteVideoTrack = (VideoTrack) track;
                remoteVideoTrack.setEnabled(true);
                ProxyVideoSink remoteRenderer = new ProxyVideoSink();
                remoteRenderer.setTarget(remote_view);
                remoteVideoTrack.addSink(remoteRenderer);

            }


        }

    };


    /**
     * Logs each SDP result and takes no further action; failures are logged, not retried. The
     * create callbacks in doStartCall and doAnswerCall extend CallActivity.SimpleSdpObserver
     * instead.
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
        public void onCreateFailure(String msg) {
            Logger.e(TAG + "SdpObserver onCreateFailure: " + msg);

        }

        @Override
        public void onSetFailure(String msg) {
            Logger.e(TAG + "SdpObserver onSetFailure: " + msg);
        }
    }

    /**
     * Writes msg to the log with TAG prefixed. The Runnable posted to the UI thread has an empty
     * body.
     */
    private void logcatOnUI(String msg) {
        Logger.i(TAG + "logcatOnUI：" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Sits between a track and a renderer so the target can be set or cleared separately. Both
     * methods are synchronized because onFrame runs on WebRTC's capture or decode thread while
     * setTarget runs on the caller's thread.
     */
    public class ProxyVideoSink implements VideoSink {
        private VideoSink mTarget;

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (mTarget == null) {
                Logger.i(TAG + "Dropping frame in proxy because target is null.");
                return;
            }
            mTarget.onFrame(frame);
        }

        synchronized void setTarget(VideoSink target) {
            this.mTarget = target;
        }
    }

    /**
     * Uses an empty ICE server list, so no STUN or TURN server is configured and only
     * local-interface candidates are gathered. Both local tracks are added before any offer or
     * answer is created, so they appear in the SDP. It returns null if the factory cannot build a
     * connection.
     */
    public PeerConnection createPeerConnection() {
        Logger.i(TAG + "Create PeerConnection ...");
        List<PeerConnection.IceServer> ICEServers = new ArrayList<>();
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(ICEServers);
        PeerConnection connection = mPeerConnectionFactory.createPeerConnection(configuration, mPeerConnectionObserver);
        if (connection == null) {
            Logger.e(TAG + "Failed to createPeerConnection !");
            return null;
        }
        connection.addTrack(mVideoTrack);
        connection.addTrack(mAudioTrack);
        return connection;
    }

    /**
     * Needs mRootEglBase already created, because both codec factories use its context.
     * PeerConnectionFactory.initialize runs before the builder creates the factory; it enables
     * internal tracing, which onDestroy shuts down. The encoder arguments turn the Intel VP8
     * encoder off and H.264 High Profile on, and null options keep the builder defaults.
     */
    public PeerConnectionFactory createPeerConnectionFactory(Context context) {
        DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(
                mRootEglBase.getEglBaseContext(),
                false /* enableIntelVp8Encoder */,
                true);
        DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(mRootEglBase.getEglBaseContext());
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .createInitializationOptions());
        PeerConnectionFactory.Options options = null;
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder().setVideoEncoderFactory(encoderFactory).setVideoDecoderFactory(decoderFactory);
        builder.setOptions(options);
        return builder.createPeerConnectionFactory();
    }

    /**
     * Returns early once mPeerConnection is null, so onRemoteHangup followed by onDestroy closes
     * the connection only once. After closing, updateCallState(true) hides remote_view.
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

    /**
     * Expects the remote offer to be set already. On success, the answer becomes the local
     * description and is sent as msgType '_answer' with its SDP text. updateCallState(false) runs
     * as soon as createAnswer is issued, before its callback.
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
            public void onCreateSuccess(final SessionDescription sessionDescription) {
                Logger.i(TAG + "Create answer success !");
                mPeerConnection.setLocalDescription(new CallActivity.SimpleSdpObserver(), sessionDescription);
                //发送消息
                Map<String, Object> onemessage = new HashMap<>();
                Map<String, Object> msgMap = new HashMap<>();
                msgMap.put("id", Utils.getIdTime());
                msgMap.put("from", RTCSignalClient.getInstance().getUserId());
                msgMap.put("to", toAcc);
                msgMap.put("content", "");
                msgMap.put("msgType", "_answer");
                msgMap.put("sdp", sessionDescription.description);
                onemessage.put("message", msgMap);
                onemessage.put("type", "videoMsg");
                JSONObject zhuceJson = new JSONObject(onemessage);
                String loginString = zhuceJson.toString();
                RTCSignalClient.getInstance().sendMessage(loginString);
            }
        }, sdpMediaConstraints);

        updateCallState(false);
    }

    /**
     * Asks to receive both audio and video and enables DTLS-SRTP key agreement. On success, the
     * offer becomes the local description and is sent as '_offer'. The peer's '_answer' completes
     * the exchange in onRemoteAnswerReceived.
     */
    public void doStartCall() {
        logcatOnUI("Start Call, Wait ...");
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection();
        }

        MediaConstraints mediaConstraints = new MediaConstraints();
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        mediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));


        mPeerConnection.createOffer(new CallActivity.SimpleSdpObserver() {
            @Override
            public void onCreateSuccess(final SessionDescription sdp) {
                Logger.i(TAG + "Create local offer success: \n" + sdp.description);
                mPeerConnection.setLocalDescription(new SimpleSdpObserver(), sdp);
                //发送sdp信息
                Map<String, Object> onemessage = new HashMap<>();
                Map<String, Object> msgMap = new HashMap<>();
                msgMap.put("id", Utils.getIdTime());
                msgMap.put("from", RTCSignalClient.getInstance().getUserId());
                msgMap.put("to", toAcc);
                msgMap.put("content", "");
                msgMap.put("msgType", "_offer");
                msgMap.put("sdp", sdp.description);
                onemessage.put("message", msgMap);
                onemessage.put("type", "videoMsg");
                JSONObject zhuceJson = new JSONObject(onemessage);
                String loginString = zhuceJson.toString();
                RTCSignalClient.getInstance().sendMessage(loginString);
            }
        }, mediaConstraints);

    }

    /**
     * Uses the Camera2 API when the device supports it; Camera1Enumerator(true) captures into
     * textures.
     */
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer;
        if (Camera2Enumerator.isSupported(this)) {
            videoCapturer = createCameraCapturer(new Camera2Enumerator(this));
        } else {
            videoCapturer = createCameraCapturer(new Camera1Enumerator(true));
        }
        return videoCapturer;
    }

    /**
     * Returns the first capturer it can create, trying front cameras before others, or null if
     * none works. For example, with device names back '0' and front '1', it returns the capturer
     * for '1'.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {

        final String[] deviceNames = enumerator.getDeviceNames();
        VideoCapturer videoCapturer;

        // First, try to find front facing camera
        Logger.i(TAG + "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logging.d(TAG, "Creating front facing camera capturer.");
                videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        Logger.i(TAG + "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logging.d(TAG, "Creating other camera capturer.");
                videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    /**
     * Teardown order follows dependencies. The peer connection closes before the factory that
     * created it is disposed, and the renderers, capturer and texture helper are released before
     * mRootEglBase, whose context they share. Audio returns to MODE_NORMAL with the speaker off,
     * and the signal room is left last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.e(TAG + "onDestroy");
        unregisterReceiver();
        unbindService(serviceConnection);
        doEndCall();
        stopPlayer();
        cnTiming.stop();
        inlocalView.release();
        local_view.release();
        remote_view.release();
        if (mVideoCapturer != null) {
            mVideoCapturer.dispose();
        }
        mSurfaceTextureHelper.dispose();
        mPeerConnectionFactory.dispose();
        mRootEglBase.release();
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        if (mAudioManager != null) {
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
        RTCSignalClient.getInstance().leaveRoom();
    }

    public void doEndCall() {
        logcatOnUI("End Call, Wait ...");
        hanup();
    }

    /**
     * Only camera capturers can switch. switchCamera(null) moves to the next camera without a
     * completion callback.
     */
    public void switchCamera() {
        if (mVideoCapturer == null) {
            return;
        }
        if (mVideoCapturer instanceof CameraVideoCapturer) {
            CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) mVideoCapturer;
            cameraVideoCapturer.switchCamera(null);
        } else {
            Logger.i(TAG + "Will not switch camera, video caputurer is not a camera");
        }
    }

    /**
     * idle=true hides remote_view after a hang-up. idle=false shows it and, on the offer side
     * only, switches to the in-call panel. The change is posted to the UI thread because callers
     * run inside signal and WebRTC callbacks.
     */
    private void updateCallState(boolean idle) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (idle) {
                    remote_view.setVisibility(View.GONE);
                } else {
                    if (isOffer){
                        rlInVite.setVisibility(View.GONE);
                        rlSelectVedio.setVisibility(View.GONE);
                        rlAcceptInvitation.setVisibility(View.VISIBLE);
                    }
                    remote_view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Does nothing until initValues sets mAudioManager. It sets MODE_IN_CALL every time, whichever
     * value enable has.
     */
    public void toggleSpeaker(boolean enable) {
        if (mAudioManager != null) {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL) ;
            mAudioManager.setSpeakerphoneOn(enable);
        }
    }
    /**
     * Volume keys adjust the voice-call stream and show the system volume panel; returning true
     * skips default handling. All other keys go to the default handling.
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
     * Stops and releases the ring, then nulls it so the next call can tell there is nothing left
     * to stop.
     */
    private void stopPlayer() {
        if (mPlayer!= null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        } else Logger.w(TAG +  "STOP command without a player");
    }
}
