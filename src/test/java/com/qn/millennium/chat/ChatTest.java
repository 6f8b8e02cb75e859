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
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Chat over the WebSocket: the app's user (JWebSocketClientService + InfoEmotionActivity) and a second user (a plain client). */
// the generated chat layout is one flat column: a tall screen leaves the message list room to show its rows
@Config(qualifiers = "w360dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject other;
    private Peer peer;
    private ServiceController<JWebSocketClientService> service;

    /** The second user: a plain WebSocket client that keeps the frames it gets. */
    public static class Peer extends WebSocketClient {
        public final List<JSONObject> frames = new CopyOnWriteArrayList<>();

        public Peer(String url) throws Exception {
            super(new URI(url));
            connectBlocking();
        }

        public JSONObject first(String type) {
            for (JSONObject f : frames) {
                if (type.equals(f.getString("type"))) return f;
            }
            return null;
        }

        public JSONObject call(String type, String msgType) {
            for (JSONObject f : frames) {
                JSONObject m = f.getJSONObject("message");
                if (type.equals(f.getString("type")) && m != null && msgType.equals(m.getString("msgType"))) return f;
            }
            return null;
        }

        public JSONObject frame(String type, String content) {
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
    public static boolean waitFor(BooleanSupplier condition) {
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

    @Test
    public void teamMessageReachesTheTeamsMembers() throws Exception {
        long teamId = backend.store.nextId();
        backend.store.table("teams").add(new JSONObject(true).fluentPut("id", teamId).fluentPut("teamNum", teamId)
                .fluentPut("teamName", "Design team").fluentPut("owner", me.getLongValue("userId")).fluentPut("projectId", ""));
        for (JSONObject user : new JSONObject[]{me, other}) {
            backend.store.table("teamMembers").add(new JSONObject(true).fluentPut("id", backend.store.nextId())
                    .fluentPut("teamId", teamId).fluentPut("userId", user.getLongValue("userId")).fluentPut("remark", ""));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoEmotionActivity.class);
        intent.putExtra("userType", 3);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", "Design team");
        InfoEmotionActivity chat = Robolectric.buildActivity(InfoEmotionActivity.class, intent).setup().get();
        // the members come from noticeUser before anything can be sent
        waitFor(() -> false == android.text.TextUtils.isEmpty(
                SharedPreferencesUtils.getInstance(chat).getStringValue("accounts")));
        ((android.widget.EditText) chat.findViewById(R.id.bar_edit_text)).setText("Hello team");
        chat.findViewById(R.id.tvInfoSend).performClick();

        assertTrue(waitFor(() -> peer.frame("textMsg", "Hello team") != null));
        JSONObject got = peer.frame("textMsg", "Hello team").getJSONObject("message");
        assertEquals("3", got.getString("toType"));
        assertEquals(String.valueOf(teamId), got.getString("toId"));
        assertTrue(waitFor(() -> TestSupport.screenText(chat).contains("Hello team")));
    }

    @Test
    public void sentMessageIsRecalledOnBothSides() throws Exception {
        InfoEmotionActivity chat = openChat();
        ((android.widget.EditText) chat.findViewById(R.id.bar_edit_text)).setText("Recall me");
        chat.findViewById(R.id.tvInfoSend).performClick();
        assertTrue(waitFor(() -> peer.frame("textMsg", "Recall me") != null));
        String id = peer.frame("textMsg", "Recall me").getJSONObject("message").getString("id");
        assertTrue(waitFor(() -> TestSupport.screenText(chat).contains("Recall me")));

        // long press on the bubble, then the last item of its menu: 复制, 转发, 删除, 撤回
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.infoListView);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.sl_chat_item_content).performLongClick();
        android.widget.ListPopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertEquals("撤回", menu.getListView().getAdapter().getItem(3));
        menu.performItemClick(3);

        assertTrue(waitFor(() -> peer.frame("revokeMsg", "Recall me") != null));
        assertEquals(id, peer.frame("revokeMsg", "Recall me").getJSONObject("message").getString("id"));
        assertTrue(waitFor(() -> backend.store.select("messages", m -> id.equals(m.getString("id"))).isEmpty()));
    }

    @Test
    public void forcedReloginFrameOpensReEntry() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.qn.millennium.activity.home.MainActivity");
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));

        assertTrue(backend.chat().forceRelogin(me.getLongValue("userId")));

        assertTrue(waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(com.qn.millennium.activity.ReEntryActivity.class.getName());
        }));
    }
}
