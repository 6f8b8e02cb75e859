/*
 * Test screen that joins a signalling room and shows its connection and membership events.
 * initValues shows the room name from the intent. initData makes this activity the listener of the
 * shared RTCSignalClient and connects with the stored account. onDestroy leaves the room, so any
 * way of finishing, the hang-up button included, ends the session. Every event is written to one
 * state line on the main thread.
 */
package com.qn.millennium.rtc;

import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.config.Api;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.util.Map;

/**
 * Test call room opened from TestActivity ("ServerAddr", "RoomName"): joins the room through
 * RTCSignalClient and shows the signalling state and who joins or leaves; "hang up" leaves the
 * room. Its SimpleSdpObserver is the do-nothing SDP callback the call and meeting screens
 * subclass.
 */
public class CallActivity extends BaseActivity implements RTCSignalClient.OnSignalEventListener {
    private TextView tvCallState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    protected void initValues() {
        tvCallState = findViewById(R.id.tvCallState);
        ((TextView) findViewById(R.id.tvCallRoom)).setText(getIntent().getStringExtra("RoomName"));
    }

    @Override
    protected void initData() {
        findViewById(R.id.btnHangUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is registered before connect so that events raised while connecting already
        // reach this screen.
        RTCSignalClient.getInstance().setSignalEventListener(this);
        RTCSignalClient.getInstance().connect(preferencesUtils.getStringValue(Api.USERACCOUNT), "",
                getIntent().getStringExtra("RoomName"), getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, not only after hang-up, so back navigation also leaves the room.
        RTCSignalClient.getInstance().leaveRoom();
        super.onDestroy();
    }

    @Override
    public void onConnected() {
        showState("已连接");
    }

    @Override
    public void onConnecting() {
        showState("连接中...");
    }

    @Override
    public void onDisconnected() {
        showState("已断开");
    }

    @Override
    public void onRemoteUserJoined(String userID) {
        showState(userID + " 已加入");
    }

    @Override
    public void onRemoteUserLeft(String userID) {
        showState(userID + " 已离开");
    }

    /** Signalling events arrive on the socket's thread. */
    private void showState(final String state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each event replaces the previous text, so only the latest state is visible.
                tvCallState.setText(state);
            }
        });
    }

    @Override
    public void onBroadcastReceived(Map msg) {
        // Broadcast maps are only logged, never shown on screen.
        Logger.i("CallActivity received: " + msg);
    }

    /**
     * SDP callback that only logs; subclasses override the steps they act on.
     */
    public static class SimpleSdpObserver implements SdpObserver {

        /**
         * Successes log at info level without the description. The failure methods log at error
         * level with the message.
         */
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Logger.i("CallActivity SdpObserver: onCreateSuccess");
        }

        @Override
        public void onSetSuccess() {
            Logger.i("CallActivity SdpObserver: onSetSuccess");
        }

        @Override
        public void onCreateFailure(String msg) {
            Logger.e("CallActivity SdpObserver onCreateFailure: " + msg);
        }

        @Override
        public void onSetFailure(String msg) {
            Logger.e("CallActivity SdpObserver onSetFailure: " + msg);
        }
    }
}
