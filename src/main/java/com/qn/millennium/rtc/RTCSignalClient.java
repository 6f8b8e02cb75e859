/*
 * Relays call signalling between the shared WebSocket client and one listener. connect takes the
 * socket held by JWebSocketClientService, registers a broadcast receiver for the
 * "com.qn.millennium.content" action, calls onConnected and sends a "_join" frame. Incoming frames
 * arrive as Intent extras and go through handleMessage to onRemoteUserJoined or
 * onBroadcastReceived, unless they came from the local user. sendMessage writes outgoing text to
 * the same socket, and leaveRoom unregisters the receiver. connect must run before any frame is
 * handled, because the handlers compare against mUserId.
 */
package com.qn.millennium.rtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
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
    public interface OnSignalEventListener {
        void onConnected();

        void onConnecting();

        void onDisconnected();

        void onRemoteUserJoined(String userID);

        void onRemoteUserLeft(String userID);


        void onBroadcastReceived(Map msg);
    }

    /**
     * Captured when the singleton is built; connect reassigns it, so sendMessage and leaveRoom use
     * whatever socket the last connect found.
     */
    JWebSocketClient mWebSocketClient = JWebSocketClientService.client;
    private static final String TAG = "RTCSignalClient";

    private String mUserId;
    private Context context;
    private String toId;
    private ChatMessageReceiver chatMessageReceiver;

    private OnSignalEventListener mOnSignalEventListener;
    private String mRoomName;

    /**
     * Created lazily by getInstance, so the listener, ids and receiver stored here are shared by
     * every caller.
     */
    private static RTCSignalClient mInstance;
    public static final String MESSAGE_TYPE_OFFER = "_offer";
    public static final String MESSAGE_TYPE_ANSWER = "_answer";
    public static final String MESSAGE_TYPE_CANDIDATE = "_candidate";
    public static final String MESSAGE_TYPE_HANGUP = "hanup";

    /**
     * Creation is synchronized on the class, so concurrent first calls still produce one instance.
     */
    public static RTCSignalClient getInstance() {
        synchronized (RTCSignalClient.class) {
            if (mInstance == null) {
                mInstance = new RTCSignalClient();
            }
        }
        return mInstance;
    }

    public void setSignalEventListener(OnSignalEventListener listener) {
        mOnSignalEventListener = listener;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * Sends no leave frame; it only stops broadcast delivery, and it returns before that when no
     * socket was ever obtained.
     */
    public void leaveRoom() {
        Logger.i("RTCSignalClientleaveRoom: " + mRoomName);
        if (mWebSocketClient == null) return;
        unregisterReceiver();
    }

    /**
     * With no socket only onDisconnected fires and the ids keep their earlier values. The receiver
     * is registered before the join is sent, so a feedback frame answering the join can already be
     * received.
     */
    public void connect(String userId, String toIds, String room, Context context) {
        this.context = context;
        mWebSocketClient = JWebSocketClientService.client; // the live socket (the service replaces it after a re-login)
        if (mWebSocketClient != null) {
            mUserId = userId;
            toId = toIds;
            mRoomName = room;
            doRegisterReceiver();
            if (mOnSignalEventListener != null) {
                mOnSignalEventListener.onConnected();
            }
            joinRoom();
        } else {
            if (mOnSignalEventListener != null) {
                mOnSignalEventListener.onDisconnected();
            }
        }
    }

    /**
     * 处理收到的消息
     */
    private void handleMessage(String message) {
        // Expects an envelope with "type" and "message"; the message value is turned into text and
        // parsed again by json2map, which works whether the server nests it as a string or as an
        // object.
        Map map = JSON.parseObject(message, Map.class);
        Logger.e("RTCSignalClientmap很简单快递费看得开了" + map);
        // Concatenation turns a missing type into the text "null", which matches no case and is
        // ignored by the switch.
        String type = map.get("type") + "";
        if (type == null) {
            return;
        }
        // Both types are routed the same way: a "_join" msgType reports a joined peer, and any
        // other msgType is handed to the listener as a raw map.
        switch (type) {
            case "videoMsgFeedback"://点对点信息反馈
                Map<String, Object> msg = json2map(map.get("message") + "");
                if (msg == null) {
                    break;
                }
                if ("_join".equals((String) msg.get("msgType"))) {
                    handleJoinToRoom(msg);
                } else {
                    handleIce(msg);
                }
                break;
            case "videoMsg"://点对点的信息
                Map<String, Object> msgReq = json2map(map.get("message") + "");
                if (msgReq == null) {
                    break;
                }
                if ("_join".equals((String) msgReq.get("msgType"))) {
                    handleJoinToRoom(msgReq);
                } else {
                    handleIce(msgReq);
                }
                break;
            case "":
                break;
            default:
        }
    }

    // 连接后发送一次入群请求
    private void joinRoom() {
        // Builds {type:"videoMsg", message:{id, from, to, content:"", msgType:"_join", roomId}}
        // with the message nested as an object. Exceptions are printed and swallowed, so a failed
        // join produces no listener callback.
        Map<String, Object> map = null;
        try {
            map = new HashMap<>();
            Map map2 = new HashMap();
            map2.put("id", Utils.getIdTime()); // 消息id
            map2.put("from", mUserId); // 用户id
            map2.put("to", toId);
            map2.put("content", "");
            map2.put("msgType", "_join");
            map2.put("roomId", mRoomName);
            map.put("message", map2);
            map.put("type", "videoMsg");
            String jsonString = new JSONObject(map).toString();
            mWebSocketClient.send(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on malformed JSON. Callers skip a frame whose inner message yields null.
     */
    public Map<String, Object> json2map(String json) {
        Map<String, Object> map = null;
        try {
            // Gson fills a Map<String, Object> with Doubles for JSON numbers, so an id sent as 5
            // reads back as 5.0.
            map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
        }
        return map;
    }


    /**
     * Skips frames whose "from" equals the local id, so the client's own join echo is not reported
     * as a peer.
     */
    private void handleJoinToRoom(Map message) {
        String userId = (String) message.get("from");
        String userId2 = (String) message.get("to");
        if (!mUserId.equals(userId)) {
            if (mOnSignalEventListener != null) {
                mOnSignalEventListener.onRemoteUserJoined(userId);
            }
        }
        Logger.i("RTCSignalClientonRemoteUserJoined: " + userId);

    }

    /**
     * Uses the same self-filter and passes the whole inner map, msgType included, so the listener
     * decides how to apply it.
     */
    private void handleIce(Map broadcast) {
        String userId = (String) broadcast.get("from");
        String userId2 = (String) broadcast.get("to");
        if (!mUserId.equals(userId)) {
            if (mOnSignalEventListener != null) {
                mOnSignalEventListener.onBroadcastReceived(broadcast);
            }
        }
    }

    /**
     * Sends the text unchanged, so the caller must build the full envelope; the text is dropped
     * when there is no socket.
     */
    public void sendMessage(String data) {
        Logger.i("RTCSignalClientbroadcast: " + data);
        if (mWebSocketClient == null) return;
        mWebSocketClient.send(data);
    }

    /**
     * 动态注册广播
     */
    protected void doRegisterReceiver() {
        // Each call creates a new receiver and overwrites the field, so unregisterReceiver only
        // knows the most recent one.
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.qn.millennium.content");
        // From API 33 the receiver is registered as not exported, so only this app's broadcasts
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(chatMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(chatMessageReceiver, filter);
        }
    }

    /**
     * 不要忘记取消广播
     */
    protected void unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // caught and logged, so repeated calls are harmless.
        try {
            if (chatMessageReceiver != null) {
                context.unregisterReceiver(chatMessageReceiver);
            }
        } catch (Exception e) {
            Logger.i("RTCSignalClientException" + e);
        }
    }

    /**
     * @Description: 聊天的广播接收器
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "message" extra carries the raw WebSocket text; onReceive runs on the main
            // thread, so parsing and listener callbacks run there too.
            String message = intent.getStringExtra("message");
            handleMessage(message);
        }
    }

    /**
     * Defers both checks to the platform's default trust manager, which it looks up again on every
     * call.
     */
    public static class TrustManagerTest implements X509TrustManager {
        // 使用系统默认的受信证书进行校验
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            // A factory initialised with a null KeyStore uses the system CA store; the first
            // X509TrustManager it offers is used, and any security failure is rewrapped as
            // CertificateException so callers see one exception type.
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

}
