/*
 * Carries video-call signalling over the app's shared WebSocket. connect takes the socket held by
 * JWebSocketClientService, stores the local and peer ids, registers a receiver for the in-app
 * broadcast that relays incoming socket text, and sends a videoMsg apply or agree message. Each
 * relayed broadcast goes through handleMessage, which parses the outer JSON with fastjson and the
 * nested message with Gson. It routes apply/agree kinds to onRemoteUserJoined and every other kind
 * to onBroadcastReceived, skipping messages whose from equals the local id. connect must run
 * before messages arrive, because mUserId and context are set there; leaveRoom only unregisters
 * the receiver.
 */
package com.qn.millennium.webrtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.qn.millennium.im.JWebSocketClient;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.utils.Utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class RTCSignalClient {
    private static final String TAG = "RTCSignalClient";

    /**
     * Shared instance, created lazily by getInstance. The constructor is public too, so an
     * instance built directly keeps its own separate ids and receiver.
     */
    private static RTCSignalClient mInstance = null;

    /**
     * Socket used for every send. It is re-read from JWebSocketClientService.client on each
     * connect; while it is null, sendMessage does nothing and leaveRoom skips unregistering.
     */
    JWebSocketClient mWebSocketClient;

    public static RTCSignalClient getInstance() {
        // Creating the instance under the class lock means concurrent first calls still end up
        // with one object.
        synchronized (RTCSignalClient.class) {
            if (mInstance == null) {
                mInstance = new RTCSignalClient();
            }
        }
        return mInstance;
    }

    public RTCSignalClient() {
        mWebSocketClient = JWebSocketClientService.client;
    }

    private OnSignalEventListener mOnSignalEventListener;

    public void setSignalEventListener(OnSignalEventListener signalEventListener) {
        this.mOnSignalEventListener = signalEventListener;
    }

    /**
     * Local user id, compared with each incoming from so the client's own echoed messages are
     * dropped; null until connect finds a socket.
     */
    private String mUserId;

    /**
     * Peer id, written as the to field of the join message.
     */
    private String toId;

    public String getUserId() {
        return mUserId;
    }

    /**
     * Sends nothing over the socket; it only stops broadcast delivery to this client.
     */
    public void leaveRoom() {
        if (mWebSocketClient == null) return;
        unregisterReceiver();
    }

    private Context context;

    private ChatMessageReceiver chatMessageReceiver;

    /**
     * 发起RTC连接
     *
     * @param context 上下文
     */
    public void connect(String userId, String fromId, Context context, boolean isInvite) {
        Log.e(TAG, "进来了见来了");
        this.context = context;
        mWebSocketClient = JWebSocketClientService.client; // the live socket (the service replaces it after a re-login)
        if (mWebSocketClient != null) {
            this.mUserId = userId;
            this.toId = fromId;
            // The receiver is registered before joinRoom sends, so a reply relayed straight after
            // the send already has a listener.
            doRegisterReceiver();
            if (mOnSignalEventListener != null) {
                mOnSignalEventListener.onConnected();
            }
            // isInvite true sends msgType videoApplyMsg, false sends agreeVideoApplyMsg.
            joinRoom(isInvite);
        } else {
            if (mOnSignalEventListener != null) {
                mOnSignalEventListener.onDisconnected();
            }
        }
    }


    public void handleMessage(String message) {
        // Expects an envelope such as {type: videoMsg, message: {...}}. The inner message is
        // turned to text with "" + and re-parsed by json2map, so it can be a nested object or a
        // JSON string; other type values are ignored.
        Map map = JSON.parseObject(message, Map.class);
        Log.e(TAG, "map很简单fe" + map);
        String event = "" + map.get("type");
        if (event == null) return;

        if ("videoMsgFeedback".equals(event) || "videoMsg".equals(event)) {
            Map data = json2map("" + map.get("message"));
            // json2map returns null for malformed or empty text, which ends handling here.
            if (data == null) return;
            String type = (String) data.get("msgType");
            // The two apply/agree kinds and their Feedback forms signal a joining peer; any other
            // msgType is passed to the listener unchanged.
            if ("videoApplyMsg".equals(type) || "agreeVideoApplyMsg".equals(type) || "videoApplyMsgFeedback".equals(type) || "agreeVideoApplyMsgFeedback".equals(type)) {
                handleJoinToRoom(data);
            } else {
                handleIce(data);
            }
        }
    }

    /**
     * Builds {type: videoMsg, message: {id, from: mUserId, to: toId, content: "", msgType}} and
     * sends it, with id taken from Utils.getIdTime(). Any exception while building or sending is
     * printed and swallowed, so connect cannot tell that the join failed.
     */
    private void joinRoom(boolean isInvite) {
        try {
            Map paramMap = new HashMap();
            Map itemMap = new HashMap();
            itemMap.put("id", Utils.getIdTime());
            itemMap.put("from", mUserId);
            itemMap.put("to", toId);
            itemMap.put("content", "");
            itemMap.put("msgType", isInvite ? "videoApplyMsg" : "agreeVideoApplyMsg");
            paramMap.put("message", itemMap);
            paramMap.put("type", "videoMsg");
            JSONObject contactItem = new JSONObject(paramMap);
            String message = contactItem.toString();
            mWebSocketClient.send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Gson maps JSON numbers inside an Object-typed map to Double. It returns null when the JSON
     * is malformed, and also for empty input.
     */
    public Map<String, Object> json2map(String str_json) {
        Map<String, Object> res = null;
        try {
            Gson gson = new Gson();

            res = gson.fromJson(str_json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
        }
        return res;
    }

    private void handleJoinToRoom(Map data) {
        String from = (String) data.get("from");
        String to = (String) data.get("to");

        // mUserId must already be set by connect, or equals throws; a message from "u1" while
        // mUserId is "u1" gives no callback.
        if (!mUserId.equals(from)) {
            if (mOnSignalEventListener != null) {
                mOnSignalEventListener.onRemoteUserJoined(from);
            }
        }

        Log.i(TAG, "onRemoteUserJoined: " + from);
    }


    private void handleIce(Map data) {
        Log.e(TAG, "mOnSignalEventListener-->" + mOnSignalEventListener);
        Log.e(TAG, "mUserId-->" + mUserId);
        String userId = (String) data.get("from");
        Log.e(TAG, "userId-->" + userId);
        String to = (String) data.get("to");

        // The whole inner message map goes to the listener unless the sender is the local user.
        if (!mUserId.equals(userId)) {
            if (mOnSignalEventListener != null) {
                mOnSignalEventListener.onBroadcastReceived(data);
            }
        }
    }


    /**
     * Sends already-built JSON text as is, and does nothing if no socket was captured.
     */
    public void sendMessage(String message) {
        Log.d(TAG, "broadcast: " + message);
        if (mWebSocketClient == null) {
            return;
        }
        mWebSocketClient.send(message);
    }

    /**
     * webscokt 广播接收
     */
    protected void doRegisterReceiver() {
        chatMessageReceiver = new RTCSignalClient.ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.qn.millennium.content");
        // From Android 13 the flagged overload is used; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(chatMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(chatMessageReceiver, filter);
        }
    }

    /**
     * webscokt 卸载
     */
    protected void unregisterReceiver() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, for example on a second leaveRoom; it is caught and logged here.
        try {
            if (chatMessageReceiver != null) {
                context.unregisterReceiver(chatMessageReceiver);
            }
        } catch (Exception e) {
            Log.i(TAG, "Exception" + e);
        }

    }

    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The relayed socket text travels in the message extra, and handleMessage runs on the
            // main thread of the registering context.
            String json = intent.getStringExtra("message");
            handleMessage(json);
        }
    }

    public static final String MESSAGE_TYPE_CANDIDATE = "_ice_candidate";

    public static final String MESSAGE_TYPE_OFFER = "_offer";

    public static final String MESSAGE_TYPE_ANSWER = "_answer";

    public static final String MESSAGE_TYPE_HANGUP = "videoHandUp";

    /**
     * X509TrustManager that hands every check to the platform default trust manager, looking it up
     * again from TrustManagerFactory on each call.
     */
    public static class TrustManagerTest implements X509TrustManager {
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            // Reached when the factory offers no X509 manager; throwing here makes a check fail
            // rather than pass.
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // getAcceptedIssuers cannot throw, so a failed lookup returns an empty array instead.
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    }

    /**
     * onConnected and onDisconnected fire synchronously inside connect; the join and data
     * callbacks fire from handleMessage on the broadcast thread.
     */
    public interface OnSignalEventListener {

        void onConnected();

        void onConnecting();

        void onDisconnected();

        void onRemoteUserJoined(String userId);

        void onRemoteUserLeft(String userId);

        void onBroadcastReceived(Map data);
    }
}
