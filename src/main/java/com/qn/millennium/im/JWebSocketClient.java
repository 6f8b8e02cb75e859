/*
 * Chat WebSocket client whose four lifecycle callbacks only log their own names. Subclasses supply
 * the real handling.
 */
package com.qn.millennium.im;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 聊天的websocket客户端, 子类(JWebSocketClientService)覆写回调并调用super
 */
public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        // Draft_6455 selects the RFC 6455 WebSocket protocol for the handshake and framing.
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e(TAG, "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        // Neither the message text, the close code nor the exception is logged, only the callback
        // name.
        Log.e(TAG, "onError()");
    }
}
