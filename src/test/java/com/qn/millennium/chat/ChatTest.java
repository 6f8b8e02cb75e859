package com.qn.millennium.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Chat over the WebSocket: the app's user (JWebSocketClientService + InfoEmotionActivity) and a second user (a plain client). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject other;
    private Peer peer;
    private ServiceController<JWebSocketClientService> service;

    /** The second user: a plain WebSocket client that keeps the frames it gets. */
    static class Peer extends WebSocketClient {
        final List<JSONObject> frames = new CopyOnWriteArrayList<>();

        Peer(String url) throws Exception {
            super(new URI(url));
            connectBlocking();
        }

        JSONObject frame(String type, String content) {
            for (JSONObject f : frames) {
                JSONObject m = f.getJSONObject("message");
                if (type.equals(f.getString("type")) && m != null && content.equals(m.getString("content"))) return f;
            }
            return null;
        }

        @Override public void onOpen(ServerHandshake handshake) { }
        @Override public void onMessage(String message) { frames.add(JSONObject.parseObject(message)); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception ex) { }
    }

    @Before
    public void setUp() throws Exception {
        // Retrofit delivers answers on the main thread on a device (it looks for Dalvik); so it does here
        System.setProperty("java.vm.name", "Dalvik");
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        other = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        prefs.setStringValue(Api.TOKEN, backend.store.login(me));
        prefs.setStringValue(Api.USERACCOUNT, me.getString("account"));
        prefs.setLongValue(Api.USERID, me.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
        prefs.setStringValue(Api.NICKNAME, "Zhang");
        peer = new Peer(backend.wsUrl() + backend.store.login(other) + "/1");
        // the app's chat service connects on its first heartbeat; screens bind to it
        service = Robolectric.buildService(JWebSocketClientService.class).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, JWebSocketClientService.class), service.get().onBind(null));
        assertTrue(waitFor(() -> backend.chat().isOnline(me.getLongValue("userId"))));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.idle();
        peer.closeBlocking();
        service.destroy();
        backend.stop();
    }

    /** Lets time pass on the main looper (the service's heartbeat is posted with a delay) until the condition holds. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    private InfoEmotionActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoEmotionActivity.class);
        intent.putExtra("userType", 1);
        intent.putExtra("perNickName", "Li");
        intent.putExtra("addPerId", other.getLongValue("userId"));
        intent.putExtra("toAccount", other.getString("account"));
        return Robolectric.buildActivity(InfoEmotionActivity.class, intent).setup().get();
    }

    @Test
    public void oneToOneMessageReachesTheOtherUserAndIsKept() throws Exception {
        InfoEmotionActivity chat = openChat();
        ((android.widget.EditText) chat.findViewById(R.id.bar_edit_text)).setText("Hello Li");
        chat.findViewById(R.id.tvInfoSend).performClick();
        java.lang.reflect.Field f = com.qn.millennium.base.BaseActivity.class.getDeclaredField("jWebSClientService");
        f.setAccessible(true);
        System.err.println("DEBUG service=" + f.get(chat) + " client=" + JWebSocketClientService.client + " text=" + TestSupport.screenText(chat));

        assertTrue(waitFor(() -> peer.frame("textMsg", "Hello Li") != null));
        JSONObject got = peer.frame("textMsg", "Hello Li").getJSONObject("message");
        assertEquals(me.getString("account"), got.getString("from"));
        assertEquals("1", got.getString("toType"));
        // the answer from Li shows in the open chat
        JSONObject reply = new JSONObject(true);
        reply.put("id", "20261214093000123");
        reply.put("from", other.getString("account"));
        reply.put("fromAccount", other.getString("account"));
        reply.put("fromId", other.getString("userId"));
        reply.put("fromType", "1");
        reply.put("to", me.getString("account"));
        reply.put("toAccount", me.getString("account"));
        reply.put("toId", me.getString("userId"));
        reply.put("toType", "1");
        reply.put("msgType", Api.textMsg);
        reply.put("content", "Hi Zhang");
        reply.put("nickname", "Li");
        JSONObject frame = new JSONObject();
        frame.put("type", Api.textMsg);
        frame.put("message", reply);
        peer.send(frame.toJSONString());
        assertTrue(waitFor(() -> TestSupport.screenText(chat).contains("Hi Zhang")));

        // both messages are kept: a reopened chat shows them again
        InfoEmotionActivity again = openChat();
        assertTrue(waitFor(() -> TestSupport.screenText(again).contains("Hello Li") && TestSupport.screenText(again).contains("Hi Zhang")));
    }
}
