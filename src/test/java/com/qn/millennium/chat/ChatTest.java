/*
 * Exercises the app's chat end to end against a test backend. The app's user goes through
 * JWebSocketClientService and InfoEmotionActivity, while a second user is a bare Peer WebSocket
 * client that keeps every frame the server pushes to it. setUp does the following in order: it
 * seeds two users, writes the first user's token, account, id, type and nickname into
 * SharedPreferencesUtils, and connects the peer. It then starts the service, registers its binder
 * for screens to bind to, and waits until the backend reports the app's user online. Tests act on
 * screens, then poll with waitFor, which advances the main looper, until the peer's frames, the
 * backend store or the screen text show the outcome. Screens opened for a result are built by hand
 * from the started intent, and their result is fed back through receiveResult.
 */
package com.qn.millennium.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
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
import backend.MailModule;
import backend.TeamModule;

/** Chat over the WebSocket: the app's user (JWebSocketClientService + InfoEmotionActivity) and a second user (a plain client). */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject other;
    /**
     * The second user's socket: opened in setUp, and closed in tearDown before the service and
     * backend go down.
     */
    private Peer peer;
    /**
     * Controller for the app's chat service, kept so tearDown can destroy it.
     */
    private ServiceController<JWebSocketClientService> service;

    /** The second user: a plain WebSocket client that keeps the frames it gets. */
    public static class Peer extends WebSocketClient {
        /**
         * Filled on the client's reader thread and searched from the test thread, hence a
         * copy-on-write list.
         */
        public final List<JSONObject> frames = new CopyOnWriteArrayList<>();

        public Peer(String url) throws Exception {
            super(new URI(url));
            // connectBlocking waits for the handshake, so frames sent to this user right after
            // construction are not lost.
            connectBlocking();
        }

        /**
         * Returns the earliest kept frame of the given outer type, or null if none has arrived
         * yet.
         */
        public JSONObject first(String type) {
            for (JSONObject f : frames) {
                if (type.equals(f.getString("type"))) return f;
            }
            return null;
        }

        /**
         * Matches the outer frame type together with the inner message's msgType, and skips frames
         * without a message object; used where the content is an object rather than text.
         */
        public JSONObject call(String type, String msgType) {
            for (JSONObject f : frames) {
                JSONObject m = f.getJSONObject("message");
                if (type.equals(f.getString("type")) && m != null && msgType.equals(m.getString("msgType"))) return f;
            }
            return null;
        }

        /**
         * Matches the inner message's content as a string; a recall frame carries the recalled
         * text, so the same lookup finds it under its own frame type.
         */
        public JSONObject frame(String type, String content) {
            for (JSONObject f : frames) {
                JSONObject m = f.getJSONObject("message");
                if (type.equals(f.getString("type")) && m != null && content.equals(m.getString("content"))) return f;
            }
            return null;
        }

        @Override public void onOpen(ServerHandshake handshake) { }
        /**
         * Each text frame is parsed as a JSON object and appended in arrival order, the order
         * first, call and frame search in.
         */
        @Override public void onMessage(String message) { frames.add(JSONObject.parseObject(message)); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception ex) { }
    }

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Two users of type 1 whose accounts equal their phone numbers; each gets a login token
        // from store.login, one for the app's preferences and one for the peer's URL.
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        other = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        Application app = RuntimeEnvironment.getApplication();
        // Filled before the service is created below; the online check at the end of setUp
        // confirms the service connected as this user.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        prefs.setStringValue(Api.TOKEN, backend.store.login(me));
        prefs.setStringValue(Api.USERACCOUNT, me.getString("account"));
        prefs.setLongValue(Api.USERID, me.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
        prefs.setStringValue(Api.NICKNAME, "Zhang");
        // The peer connects with the second user's own token, so frames the backend addresses to
        // Li arrive on this socket.
        peer = new Peer(backend.wsUrl() + backend.store.login(other) + "/1");
        // the app's chat service connects on its first heartbeat; screens bind to it
        service = Robolectric.buildService(JWebSocketClientService.class).create().startCommand(0, 1);
        // Robolectric does not bind services on its own; this maps the service's component to the
        // binder from its own onBind, so a screen's bindService gets the live service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, JWebSocketClientService.class), service.get().onBind(null));
        // Polling through waitFor lets the delayed heartbeat run, so setUp fails here if the
        // backend never sees the app's user online within the time limit.
        assertTrue(waitFor(() -> backend.chat().isOnline(me.getLongValue("userId"))));
    }

    @After
    public void tearDown() throws Exception {
        // Queued main-looper work runs first; then the peer closes and the service is destroyed
        // while the backend is still up, and only after both is the backend stopped.
        TestSupport.idle();
        peer.closeBlocking();
        service.destroy();
        backend.stop();
    }

    /** Lets time pass on the main looper (the service's heartbeat is posted with a delay) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        // A 15-second wall-clock limit; each round moves the looper 300 ms ahead, so delayed posts
        // such as the heartbeat fall due long before the real time runs out.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // idleFor runs the main-looper tasks due within the next 300 ms of looper time, which
            // is how the app's delayed posts get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            if (condition.getAsBoolean()) return true;
            try {
                // A short real sleep leaves the socket and backend threads time to deliver between
                // rounds.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with false instead of the condition's value.
                return false;
            }
        }
        // One last check after the deadline, so a condition that became true during the final
        // round still counts.
        return condition.getAsBoolean();
    }

    /**
     * A one-to-one chat with Li: user type 1 plus Li's id, account and nickname, driven by setup
     * through create, start, resume and visible.
     */
    private InfoEmotionActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoEmotionActivity.class);
        intent.putExtra("userType", 1);
        intent.putExtra("perNickName", "Li");
        intent.putExtra("addPerId", other.getLongValue("userId"));
        intent.putExtra("toAccount", other.getString("account"));
        return Robolectric.buildActivity(InfoEmotionActivity.class, intent).setup().get();
    }

    /** A person taps "+" (agreeing to the camera and storage prompt): the panel opens under the input bar on its functions, all on screen, not on the emotions. */
    public static void openFunctionPanel(InfoEmotionActivity chat) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the panel takes the keyboard's height, which the chat measures when the keyboard first opens (here it takes no room)
        SharedPreferencesUtils.getInstance(chat).setIntValue("softInputHeight", 560);
        chat.findViewById(R.id.imgMoreAdd).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the content's height is released after 252 ms
        // The panel must rest on item 1 of its pager, which is how the doc comment's "on its
        // functions" is checked.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) chat.findViewById(R.id.vp_emotionview_layout)).getCurrentItem());
        // Every function tile that later tests tap (album, take, video, document, card) is passed
        // through OnPhone.onScreen.
        for (int id : new int[]{R.id.llAlbum, R.id.llTake, R.id.llVideo, R.id.llDocument, R.id.llCallingCard}) com.qn.millennium.OnPhone.onScreen(chat.findViewById(id));
        // getGlobalVisibleRect returns false when no part of the emotion layout is visible, which
        // asserts that the emotions are off screen.
        assertTrue(!chat.findViewById(R.id.vp_complate_emotion_layout).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** The back key, pressed and let go. */
    private static void pressBack(InfoEmotionActivity chat) {
        // An Activity acts on back when the key is released, so both the down and the up event are
        // sent.
        chat.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        chat.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
    }

    /** Back closes the open "+" panel and keeps the chat, also when the panel is opened a second time. */
    @Test
    public void backClosesTheFunctionPanelEachTimeItIsOpen() {
        InfoEmotionActivity chat = openChat();
        // Two rounds: the second proves that a panel closed once by back can be opened and closed
        // by back again.
        for (int time = 1; time <= 2; time++) {
            openFunctionPanel(chat);
            pressBack(chat);
            // isShown is false once the album tile or any of its parents is hidden, so it proves
            // the panel closed.
            assertTrue(!chat.findViewById(R.id.llAlbum).isShown());
            // The chat is not finishing, so back was taken by the panel and not passed on to close
            // the screen.
            assertTrue("back press " + time, !chat.isFinishing());
        }
    }

    @Test
    public void oneToOneMessageReachesTheOtherUserAndIsKept() throws Exception {
        InfoEmotionActivity chat = openChat();
        ((android.widget.EditText) chat.findViewById(R.id.bar_edit_text)).setText("Hello Li");
        chat.findViewById(R.id.tvInfoSend).performClick();

        // The peer's copy proves the message went from the screen through the service and backend
        // to Li's socket.
        assertTrue(waitFor(() -> peer.frame("textMsg", "Hello Li") != null));
        JSONObject got = peer.frame("textMsg", "Hello Li").getJSONObject("message");
        assertEquals(me.getString("account"), got.getString("from"));
        // toType "1" marks the one-to-one message; the team test expects "3" for a team chat.
        assertEquals("1", got.getString("toType"));
        // the answer from Li shows in the open chat
        peer.send(fromLi("20261214093000123", Api.textMsg, "Hi Zhang"));
        assertTrue(waitFor(() -> TestSupport.screenText(chat).contains("Hi Zhang")));

        // both messages are kept: a reopened chat shows them again
        InfoEmotionActivity again = openChat();
        assertTrue(waitFor(() -> TestSupport.screenText(again).contains("Hello Li") && TestSupport.screenText(again).contains("Hi Zhang")));
    }

    /** A chat message from Li to Zhang, as the app sends one. */
    private String fromLi(String id, String msgType, Object content) {
        // Ordered JSON objects keep the fields in the order they are put, both in the message and
        // in the serialized frame.
        JSONObject message = new JSONObject(true);
        message.put("id", id);
        message.put("from", other.getString("account"));
        message.put("fromAccount", other.getString("account"));
        // Ids and types go out as strings, while the account fills both the plain and the
        // Account-suffixed from and to fields.
        message.put("fromId", other.getString("userId"));
        message.put("fromType", "1");
        message.put("to", me.getString("account"));
        message.put("toAccount", me.getString("account"));
        message.put("toId", me.getString("userId"));
        message.put("toType", "1");
        message.put("msgType", msgType);
        message.put("content", content);
        message.put("nickname", "Li");
        // The outer type is always Api.textMsg; the kind of message travels in the inner msgType,
        // which is what Peer.call tells apart.
        return new JSONObject(true).fluentPut("type", Api.textMsg).fluentPut("message", message).toJSONString();
    }

    /** Li sends a file, a card and a voice message: the rows name the file and the card, the file opens, the voice is downloaded and plays from there. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void receivedFileCardAndVoiceShowOpenAndPlay() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ShadowMediaPlayer needs media info for every data source; this provider answers any
        // source with a 1000 ms duration and no preparation delay, so the voice can be prepared
        // and played.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        InfoEmotionActivity chat = openChat();
        // keepFile stores the bytes on the backend and returns the path the file message names;
        // the same path must come back in the opened screen's extra.
        String plan = backend.store.keepFile("plan.txt", "plan".getBytes());
        peer.send(fromLi("20261214093000001", Api.fileMsg, new JSONObject(true).fluentPut("filePath", plan)
                .fluentPut("fileName", "plan.txt").fluentPut("fileSize", "4B").fluentPut("fileType", "txt")));
        // A card needs no stored user: its content alone supplies the nickname the row shows.
        peer.send(fromLi("20261214093000002", "cardMsg", new JSONObject(true).fluentPut("userType", "1").fluentPut("userId", "9")
                .fluentPut("account", "13800000003").fluentPut("nickName", "Wang").fluentPut("phone", "13800000003").fluentPut("pic", "")));
        String voice = backend.store.keepFile("hello.amr", "#!AMR\n hello".getBytes());
        peer.send(fromLi("20261214093000003", Api.audioMsg, new JSONObject(true).fluentPut("filePath", voice).fluentPut("time", "2")));
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.infoListView);
        // Three rows, one per frame, and their texts: the file name, the card's nickname and the
        // voice length "2" from the time field.
        assertTrue(waitFor(() -> TestSupport.screenText(chat).containsAll(java.util.Arrays.asList("plan.txt", "Wang", "2")) && list.getChildCount() == 3));

        // Rows follow arrival order, so with three children child 0 is the file and child 2 the
        // voice.
        list.getChildAt(0).findViewById(R.id.chat_item_file_content).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.qn.millennium.activity.subject.DownFileActivity.class.getName(), open.getComponent().getClassName());
        // The file screen gets the backend path itself under the material extra.
        assertEquals(plan, open.getStringExtra("material"));

        // the voice is kept where the chat plays it from
        com.qn.millennium.bean.MessageInfo key = new com.qn.millennium.bean.MessageInfo();
        key.setId("20261214093000003");
        key.setFromId(other.getString("userId"));
        key.setToId(me.getString("userId"));
        com.qn.millennium.wcdb.MsgDBManager kept = new com.qn.millennium.wcdb.MsgDBManager(chat);
        String[] local = new String[1];
        // The lambda writes the local path into a one-element array, since a lambda only captures
        // effectively final locals; the wait ends once the message is stored and its voice path is
        // filled in.
        assertTrue(waitFor(() -> !kept.getDBMessage(key).isEmpty() && (local[0] = kept.getDBMessage(key).get(0).getVoiceFilePath()) != null));
        // Reading the local file back proves the download wrote the backend's bytes unchanged.
        assertEquals("#!AMR\n hello", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(local[0]))));
        list.getChildAt(2).findViewById(R.id.sl_chat_item_content).performClick();
        // MediaManager keeps its player in the private static field sMediaPlayer; reading it by
        // reflection shows which source the tap on the voice row handed to it.
        android.media.MediaPlayer player = org.robolectric.util.ReflectionHelpers.getStaticField(com.qn.millennium.utils.MediaManager.class, "sMediaPlayer");
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(local[0]), shadowOf(player).getDataSource());
        TestSupport.shot(chat, "chat-file-and-card");
    }

    @Test
    public void teamMessageReachesTheTeamsMembers() throws Exception {
        // The new id serves as both the team's id and its teamNum; both users become members so
        // the server has someone besides the sender to deliver to.
        long teamId = backend.store.nextId();
        backend.store.table("teams").add(new JSONObject(true).fluentPut("id", teamId).fluentPut("teamNum", teamId)
                .fluentPut("teamName", "Design team").fluentPut("owner", me.getLongValue("userId")).fluentPut("projectId", ""));
        for (JSONObject user : new JSONObject[]{me, other}) {
            backend.store.table("teamMembers").add(new JSONObject(true).fluentPut("id", backend.store.nextId())
                    .fluentPut("teamId", teamId).fluentPut("userId", user.getLongValue("userId")).fluentPut("remark", ""));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoEmotionActivity.class);
        // With userType 3 and a teamId instead of a person's id and account, the chat addresses
        // the team; the sent frame is later checked for toType "3" and this id.
        intent.putExtra("userType", 3);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", "Design team");
        InfoEmotionActivity chat = Robolectric.buildActivity(InfoEmotionActivity.class, intent).setup().get();
        // the members come from noticeUser before anything can be sent
        waitFor(() -> false == android.text.TextUtils.isEmpty(
                SharedPreferencesUtils.getInstance(chat).getStringValue("accounts")));
        // typing "@" opens the member picker; Li is picked and mentioned
        android.widget.EditText input = chat.findViewById(R.id.bar_edit_text);
        input.getText().append("@"); // typed: the cursor stays after it
        // The "@" starts SelectFunctionActivity for a result; the picker is built from that same
        // intent so it lists this team's members.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        com.qn.millennium.activity.info.SelectFunctionActivity members =
                Robolectric.buildActivity(com.qn.millennium.activity.info.SelectFunctionActivity.class, pick.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = members.findViewById(R.id.rvFunction);
        // A RecyclerView creates child rows only after layout, so it is measured and laid out at
        // 720 by 1280 before rows are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // Of the two members only one row appears, so the signed-in user is not offered for a
        // mention.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.llFunction).performClick();
        // Handing the picker's result to the chat inserts the mention; the text appended next
        // follows it, giving "@Li Hello team".
        shadowOf(chat).receiveResult(pick.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        input.append("Hello team");
        chat.findViewById(R.id.tvInfoSend).performClick();

        assertTrue(waitFor(() -> peer.frame("textMsg", "@Li Hello team") != null));
        JSONObject got = peer.frame("textMsg", "@Li Hello team").getJSONObject("message");
        assertEquals("3", got.getString("toType"));
        assertEquals(String.valueOf(teamId), got.getString("toId"));
        // A mention changes the msgType to Api.aitMsg and lists the mentioned accounts in
        // toSpecific, while the outer frame type stays textMsg.
        assertEquals(Api.aitMsg, got.getString("msgType"));
        assertTrue(got.getString("toSpecific").contains(other.getString("account")));
        assertTrue(waitFor(() -> TestSupport.screenText(chat).contains("@Li Hello team")));
    }

    @Test
    public void sentMessageIsRecalledOnBothSides() throws Exception {
        InfoEmotionActivity chat = openChat();
        ((android.widget.EditText) chat.findViewById(R.id.bar_edit_text)).setText("Recall me");
        chat.findViewById(R.id.tvInfoSend).performClick();
        assertTrue(waitFor(() -> peer.frame("textMsg", "Recall me") != null));
        // The id the app gave the message; the recall frame must carry the same one.
        String id = peer.frame("textMsg", "Recall me").getJSONObject("message").getString("id");
        assertTrue(waitFor(() -> TestSupport.screenText(chat).contains("Recall me")));

        // long press on the bubble, then the last item of its menu: 复制, 转发, 删除, 撤回
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.infoListView);
        // The newest bubble is the last child; its content view takes the long press that opens
        // the menu.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.sl_chat_item_content).performLongClick();
        android.widget.ListPopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        // The item at index 3 is checked by its text before it is clicked, so a reordered menu
        // fails here instead of clicking the wrong action.
        assertEquals("撤回", menu.getListView().getAdapter().getItem(3));
        menu.performItemClick(3);

        // The recall frame keeps the original content, so Peer.frame finds it by text; then the
        // backend must drop the message row with that id.
        assertTrue(waitFor(() -> peer.frame("revokeMsg", "Recall me") != null));
        assertEquals(id, peer.frame("revokeMsg", "Recall me").getJSONObject("message").getString("id"));
        assertTrue(waitFor(() -> backend.store.select("messages", m -> id.equals(m.getString("id"))).isEmpty()));
    }

    @Test
    public void forcedReloginFrameOpensReEntry() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow ActivityManager is given one running task topped by MainActivity before the
        // frame is sent, since the service reacts as soon as the frame arrives.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.qn.millennium.activity.home.MainActivity");
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));

        assertTrue(backend.chat().forceRelogin(me.getLongValue("userId")));

        // peek leaves the started intent in place; the poll ends once ReEntryActivity is the next
        // activity to start.
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(com.qn.millennium.activity.ReEntryActivity.class.getName());
        }));
    }

    @Test
    public void chatSettingsPinAndMuteAreKeptAndRecordsAreFound() {
        other.put("sex", "2");
        InfoEmotionActivity chat = openChat();
        for (String text : new String[]{"Meet at noon", "Bring the drawings"}) {
            ((android.widget.EditText) chat.findViewById(R.id.bar_edit_text)).setText(text);
            chat.findViewById(R.id.tvInfoSend).performClick();
            // Each message has to reach Li before the next one is typed, so both exist when the
            // search runs later.
            assertTrue(waitFor(() -> peer.frame("textMsg", text) != null));
        }
        chat.findViewById(R.id.imgBtnMore).performClick();
        // The settings screen is built from the intent that the chat's more button started for a
        // result.
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        com.qn.millennium.activity.info.ChatSettingsActivity settings =
                Robolectric.buildActivity(com.qn.millennium.activity.info.ChatSettingsActivity.class, open).setup().get();
        // Li's nickname showing means the screen's asynchronous load has finished.
        assertTrue(waitFor(() -> TestSupport.screenText(settings).contains("Li")));

        // the switches send as a tap does (pressed)
        for (int id : new int[]{R.id.swTop, R.id.swMsgFree}) {
            android.widget.Switch sw = (android.widget.Switch) OnPhone.reach(settings, id);
            sw.setPressed(true);
            sw.performClick();
            sw.setPressed(false);
            // Each switch waits for its own success toast; resetting ShadowToast afterwards keeps
            // the next switch from passing on the old toast.
            assertTrue(waitFor(() -> "设置成功".equals(toast())));
            org.robolectric.shadows.ShadowToast.reset();
        }
        // Both switches write to one chatSettings row, pinning under primacy and muting under
        // disturb, each stored as "1".
        JSONObject kept = backend.store.table("chatSettings").get(0);
        assertEquals("1", kept.getString("primacy"));
        assertEquals("1", kept.getString("disturb"));
        // opened again, the screen shows both on
        com.qn.millennium.activity.info.ChatSettingsActivity again =
                Robolectric.buildActivity(com.qn.millennium.activity.info.ChatSettingsActivity.class, open).setup().get();
        assertTrue(waitFor(() -> ((android.widget.Switch) again.findViewById(R.id.swTop)).isChecked()
                && ((android.widget.Switch) again.findViewById(R.id.swMsgFree)).isChecked()));

        // find chat records: the stored messages of this chat that hold the text
        OnPhone.tap(again, R.id.rlFindChatRecords);
        // The search screen is opened from the reopened settings screen with the intent it
        // started.
        Intent find = shadowOf(again).getNextStartedActivityForResult().intent;
        com.qn.millennium.activity.info.FindChatRecordsActivity records =
                Robolectric.buildActivity(com.qn.millennium.activity.info.FindChatRecordsActivity.class, find).setup().get();
        ((android.widget.EditText) records.findViewById(R.id.etFindChat)).setText("noon");
        TestSupport.idle();
        androidx.recyclerview.widget.RecyclerView found = records.findViewById(R.id.rvFindChat);
        assertEquals(1, found.getAdapter().getItemCount());
        found.measure(0, 0);
        found.layout(0, 0, 720, 1280);
        // Tapping the row ends the search with RESULT_OK and returns the found MessageInfo under
        // the message extra.
        found.getChildAt(0).findViewById(R.id.rlTop).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(records).getResultCode());
        assertEquals("Meet at noon", ((com.qn.millennium.bean.MessageInfo) shadowOf(records).getResultIntent()
                .getSerializableExtra("message")).getContent());
    }

    private static String toast() {
        // getLatestToast is null before any toast; otherwise the text is read from the toast's own
        // view through tvToast.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
    }

    @Test
    public void messageIsForwardedToAFriend() throws Exception {
        JSONObject wang = backend.store.addUser("13800000003", "13800000003", "secret3", 1, "Wang");
        // befriend makes Wang a friend of the app's user so the forward screen lists him, and Wang
        // gets his own socket to receive the forward.
        MailModule.befriend(backend.store, me, wang);
        Peer wangPeer = new Peer(backend.wsUrl() + backend.store.login(wang) + "/1");
        InfoEmotionActivity chat = openChat();
        ((android.widget.EditText) chat.findViewById(R.id.bar_edit_text)).setText("Forward me");
        chat.findViewById(R.id.tvInfoSend).performClick();
        assertTrue(waitFor(() -> peer.frame("textMsg", "Forward me") != null && TestSupport.screenText(chat).contains("Forward me")));

        // long press on the bubble, then 转发
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.infoListView);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.sl_chat_item_content).performLongClick();
        android.widget.ListPopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        // Index 1 of the same long-press menu; the pick screen receives the message text under the
        // writing extra.
        assertEquals("转发", menu.getListView().getAdapter().getItem(1));
        menu.performItemClick(1);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("Forward me", pick.getStringExtra("writing"));

        // pickOnlyFriend drives the forward screen and returns its result intent; 20190829 is the
        // result code that screen was asserted to end with, passed on unchanged.
        shadowOf(chat).receiveResult(pick, 20190829, pickOnlyFriend(pick, "Wang"));

        assertTrue(waitFor(() -> wangPeer.frame("textMsg", "Forward me") != null));
        // The forward reaches Wang as sent by the app's user, not by Li.
        assertEquals(me.getString("account"), wangPeer.frame("textMsg", "Forward me").getJSONObject("message").getString("from"));
        // Wang's socket is closed here, since tearDown only closes the main peer.
        wangPeer.closeBlocking();
    }

    @Test
    public void photoFileAndCardMessagesReachTheOtherUser() throws Exception {
        // Wang is never messaged here; he is the friend the card picker must list as its only
        // contact.
        JSONObject wang = backend.store.addUser("13800000003", "13800000003", "secret3", 1, "Wang");
        MailModule.befriend(backend.store, me, wang);
        InfoEmotionActivity chat = openChat();

        openFunctionPanel(chat);
        // 拍摄 -> the shoot screen -> the device's camera app writes the picture where it is asked to
        chat.findViewById(R.id.llTake).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult shoot = shadowOf(chat).getNextStartedActivityForResult();
        com.qn.millennium.activity.info.shoot.ShootActivity camera =
                Robolectric.buildActivity(com.qn.millennium.activity.info.shoot.ShootActivity.class, shoot.intent).setup().get();
        camera.findViewById(R.id.tv_shoot_picture).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        android.net.Uri output = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A few bytes are written into the external cache under the last segment of the
        // EXTRA_OUTPUT uri, and receiveResult then reports RESULT_OK, as the device's camera app
        // would.
        java.nio.file.Files.write(new java.io.File(camera.getExternalCacheDir(), output.getLastPathSegment()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(camera).receiveResult(capture.intent, android.app.Activity.RESULT_OK, new Intent());
        // ShootActivity turns the camera's result into its own RESULT_PICTURE code, which is then
        // handed to the chat.
        assertEquals(com.qn.millennium.activity.info.shoot.ShootActivity.RESULT_PICTURE, shadowOf(camera).getResultCode());
        shadowOf(chat).receiveResult(shoot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // uploaded, then sent as a picture message that names the kept file
        assertTrue(waitFor(() -> peer.call("textMsg", Api.imgMsg) != null));
        JSONObject picture = peer.call("textMsg", Api.imgMsg).getJSONObject("message");
        String path = picture.getString("imgFilePath");
        // The message path begins with "files/", and the rest is the key the backend store kept
        // the upload under.
        assertTrue(backend.store.files.containsKey(path.substring("files/".length())));
        // the picture shows in the chat; a tap opens it full size
        androidx.recyclerview.widget.RecyclerView bubbles = chat.findViewById(R.id.infoListView);
        android.view.View[] shown = new android.view.View[1];
        // Rows without an image view, or with it hidden, are skipped; the last visible image is
        // the one tapped.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < bubbles.getChildCount(); i++) {
                android.view.View image = bubbles.getChildAt(i).findViewById(R.id.chat_item_content_image);
                if (image != null && image.getVisibility() == android.view.View.VISIBLE) shown[0] = image;
            }
            return shown[0] != null;
        }));
        shown[0].performClick();
        Intent full = shadowOf(chat).getNextStartedActivityForResult().intent;
        com.qn.millennium.activity.info.FullImageActivity viewer =
                Robolectric.buildActivity(com.qn.millennium.activity.info.FullImageActivity.class, full).setup().get();
        // its forward button hands the picture to the forward screen
        viewer.findViewById(R.id.imgForward).performClick();
        // The viewer ends with a result from its forward button; handing that to the chat makes
        // the chat start RetransmissionActivity.
        shadowOf(chat).receiveResult(full, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(com.qn.millennium.activity.mail.RetransmissionActivity.class.getName(),
                shadowOf(chat).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // 文档 -> the file picker lists the phone's files -> tick one, send -> uploaded, then a file message
        java.nio.file.Files.write(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "plan.txt").toPath(), "plan".getBytes());
        chat.findViewById(R.id.llDocument).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult document = shadowOf(chat).getNextStartedActivityForResult();
        com.qn.millennium.activity.info.ChatSelectMultiFileActivity files =
                Robolectric.buildActivity(com.qn.millennium.activity.info.ChatSelectMultiFileActivity.class, document.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView found = files.findViewById(R.id.rv_select_file);
        android.view.View[] plan = new android.view.View[1];
        assertTrue(waitFor(() -> {
            // Layout runs inside the poll because rows appear only after the picker's scan fills
            // its adapter; a 4000 px height leaves room for many rows.
            found.measure(0, 0);
            found.layout(0, 0, 720, 4000);
            for (int i = 0; i < found.getChildCount(); i++) {
                android.view.View row = found.getChildAt(i);
                if ("plan.txt".equals(((android.widget.TextView) row.findViewById(R.id.tv_item_select_file_name)).getText().toString())) plan[0] = row;
            }
            return plan[0] != null;
        }));
        plan[0].performClick();
        OnPhone.tap(files, R.id.tvUpload); // 发送
        // The upload tap opens a confirm dialog; its send button ends the picker with code
        // 20190816, which is handed on to the chat.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        assertEquals(20190816, shadowOf(files).getResultCode());
        shadowOf(chat).receiveResult(document.intent, 20190816, shadowOf(files).getResultIntent());
        assertTrue(waitFor(() -> peer.call("textMsg", Api.fileMsg) != null));
        JSONObject file = peer.call("textMsg", Api.fileMsg).getJSONObject("message").getJSONObject("content");
        assertEquals("plan.txt", file.getString("fileName"));
        assertTrue(backend.store.files.containsKey(file.getString("filePath").substring("files/".length())));
        assertTrue(waitFor(() -> TestSupport.screenText(chat).contains("plan.txt")));

        // 名片 -> pick Wang from the contacts -> a card message
        chat.findViewById(R.id.llCallingCard).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult cards = shadowOf(chat).getNextStartedActivityForResult();
        com.qn.millennium.activity.info.SelectBusinessCardActivity picker =
                Robolectric.buildActivity(com.qn.millennium.activity.info.SelectBusinessCardActivity.class, cards.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = picker.findViewById(R.id.rvBusinessCard);
        // Waits until the contact list holds one row, Wang, the only friend.
        assertTrue(waitFor(() -> TestSupport.rows(rows) == 1));
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // Tapping the row itself picks the contact and ends the picker with a result.
        rows.getChildAt(0).performClick();
        shadowOf(chat).receiveResult(cards.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(waitFor(() -> peer.call("textMsg", "cardMsg") != null));
        JSONObject card = peer.call("textMsg", "cardMsg").getJSONObject("message").getJSONObject("content");
        assertEquals(wang.getString("account"), card.getString("account"));
        assertEquals("Wang", card.getString("nickName"));
        assertTrue(waitFor(() -> TestSupport.screenText(chat).contains("Wang")));
    }

    /** The forward screen lists the friends (one) and the teams; picking the friend and sending returns the choice. */
    private static Intent pickOnlyFriend(Intent pick, String name) {
        // Built from the caller's started intent, so it keeps that intent's extras such as
        // writing.
        com.qn.millennium.activity.mail.RetransmissionActivity forward =
                Robolectric.buildActivity(com.qn.millennium.activity.mail.RetransmissionActivity.class, pick).setup().get();
        android.widget.ExpandableListView friends = forward.findViewById(R.id.expandableSelect);
        // Group 0 holds the friends and must list exactly one before a row is clicked.
        assertTrue(waitFor(() -> friends.getExpandableListAdapter() != null && friends.getExpandableListAdapter().getChildrenCount(0) == 1));
        // Flat position 1 is the row right after group 0's header, which is the friend while that
        // group is expanded.
        friends.performItemClick(new android.view.View(forward), 1, 0);
        android.app.Dialog send = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The confirm dialog names the picked contact, which ties the click to the expected
        // person.
        assertEquals(name, ((android.widget.TextView) send.findViewById(R.id.sendToNickName)).getText().toString());
        send.findViewById(R.id.btnCardSend).performClick();
        assertEquals(20190829, shadowOf(forward).getResultCode());
        return shadowOf(forward).getResultIntent();
    }

    @Test
    public void libraryArticleIsSharedToAFriend() {
        MailModule.befriend(backend.store, me, other);
        JSONObject article = new JSONObject(true);
        article.put("libraryNum", backend.store.nextId());
        article.put("publisherId", other.getLongValue("userId"));
        article.put("nickName", "Li");
        article.put("classify", "建筑");
        article.put("title", "Steel frames");
        article.put("brief", "Steel frames brief");
        article.put("format", "");
        article.put("cost", 0);
        article.put("content", "<p>Steel frames</p>");
        article.put("publishTime", "2026-12-01 10:00:00");
        article.put("articleState", 1);
        article.put("articleType", 1);
        backend.store.table("library").add(article);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.qn.millennium.activity.library.LibraryDetailActivity.class);
        // The detail screen gets the libraryNum as a string, though the row keeps it as a long.
        open.putExtra("libraryNum", article.getString("libraryNum"));
        com.qn.millennium.activity.library.LibraryDetailActivity detail =
                Robolectric.buildActivity(com.qn.millennium.activity.library.LibraryDetailActivity.class, open).setup().get();
        // libraryDetailsBean is read straight from the activity; it is set once the detail request
        // returns.
        assertTrue(waitFor(() -> detail.libraryDetailsBean != null));

        detail.findViewById(R.id.iv_library_detail_share).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The share text is the article title after a fixed prefix, handed to the pick screen
        // under writing.
        assertEquals("[分享]Steel frames", pick.getStringExtra("writing"));
        shadowOf(detail).receiveResult(pick, 20190829, pickOnlyFriend(pick, "Li"));

        // The share reaches Li as a shareMsg whose content includes the title.
        assertTrue(waitFor(() -> peer.call("textMsg", Api.shareMsg) != null));
        assertTrue(peer.call("textMsg", Api.shareMsg).getJSONObject("message").getString("content").contains("Steel frames"));
    }

    /** The device's gallery: the media it holds, as MediaStore answers for them. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; while it is null
         * every query returns an empty cursor.
         */
        static String video;

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns follow the caller's projection, and the six values are
            // positional; MatrixCursor.addRow throws IllegalArgumentException if the projection
            // has a different length.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            // The row gives the file's path, its name and MEDIA_TYPE_VIDEO as its media type, so
            // the album shows one video.
            if (video != null) rows.addRow(new Object[]{video, "site.mp4", 1L, android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 5L, 1});
            return rows;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void albumVideoIsUploadedAndSentAsAVideoMessage() throws Exception {
        java.io.File video = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "site.mp4");
        java.nio.file.Files.write(video.toPath(), "video".getBytes());
        Gallery.video = video.getAbsolutePath();
        // Registered under the "media" authority that MediaStore uris use, so the album's
        // MediaStore queries reach Gallery.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        InfoEmotionActivity chat = openChat();
        openFunctionPanel(chat);

        // 相册 -> the album lists the gallery's video -> tick it -> 完成
        chat.findViewById(R.id.llAlbum).performClick();
        Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
        com.qn.millennium.activity.info.album.PickerActivity picker =
                Robolectric.buildActivity(com.qn.millennium.activity.info.album.PickerActivity.class, album).setup().get();
        // The picker's views are found by position: child 1 of its root is the grid, and child 0
        // is tapped afterwards to finish the pick.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) root.getChildAt(1);
        assertTrue(waitFor(() -> {
            grid.measure(0, 0);
            grid.layout(0, 0, 720, 1280);
            return grid.getChildCount() == 1;
        }));
        // Tapping the thumbnail ticks the video, and tapping child 0 of the root then returns the
        // selection.
        grid.getChildAt(0).findViewById(R.id.media_image).performClick();
        root.getChildAt(0).performClick();
        shadowOf(chat).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertTrue(waitFor(() -> peer.call("textMsg", Api.videoMsg) != null));
        String path = peer.call("textMsg", Api.videoMsg).getJSONObject("message").getString("videoFilePath");
        // The upload kept exactly the bytes written to site.mp4.
        assertEquals("video", new String(backend.store.files.get(path.substring("files/".length()))));
    }

    /** The device's microphone: what it records lands in the recorder's output file. */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class Microphone extends org.robolectric.shadows.ShadowMediaRecorder {
        @org.robolectric.annotation.Implementation
        @Override
        protected void stop() {
            // The shadow's own stop runs first; then fixed bytes go to the recorder's output path,
            // so an upload has content to carry.
            super.stop();
            try {
                java.nio.file.Files.write(java.nio.file.Paths.get(getOutputPath()), "#!AMR\n recorded".getBytes());
            } catch (java.io.IOException e) {
                // A failed write becomes an unchecked exception, so the test fails at the recorder
                // instead of later at the upload.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void heldVoiceButtonRecordsAndSendsAVoiceMessage() throws Exception {
        // External storage is reported mounted, and the audio and storage permissions are granted,
        // before the chat opens.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InfoEmotionActivity chat = openChat();
        chat.findViewById(R.id.imgSpeech).performClick(); // the input bar turns to 按住 说话
        TestSupport.idle();
        android.view.View voice = chat.findViewById(R.id.voice_text);
        com.qn.millennium.OnPhone.onScreen(voice);
        // Touch down at (1, 1) inside the button; the looper then runs 400 ms so the long press
        // fires and recording starts.
        voice.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // held past the long press: recording
        // A real 1.2-second pause between down and up; the up event's time of 1200 ms matches it.
        Thread.sleep(1200);
        voice.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1200, android.view.MotionEvent.ACTION_UP, 1, 1, 0));

        assertTrue(waitFor(() -> peer.call("textMsg", "audioMsg") != null));
        // The audio message's path must hold the bytes that Microphone.stop wrote.
        String path = peer.call("textMsg", "audioMsg").getJSONObject("message").getJSONObject("content").getString("filePath");
        assertEquals("#!AMR\n recorded", new String(backend.store.files.get(path.substring("files/".length()))));
    }

    /** Forwarding to a team: send, tapped before the team's members are in, waits for them; the choice then carries their accounts. */
    @Test
    public void forwardingToATeamCarriesItsMembersAccounts() {
        JSONObject team = TeamModule.createTeam(backend.store, me, "Design team");
        TeamModule.addMember(backend.store, team.getLongValue("id"), other.getLongValue("userId"));
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), com.qn.millennium.activity.mail.RetransmissionActivity.class);
        pick.putExtra("writing", "hello");
        com.qn.millennium.activity.mail.RetransmissionActivity forward =
                Robolectric.buildActivity(com.qn.millennium.activity.mail.RetransmissionActivity.class, pick).setup().get();
        android.widget.ExpandableListView contacts = forward.findViewById(R.id.expandableSelect);
        // Group 1 must hold exactly one child, the team created above, before it can be clicked.
        assertTrue(waitFor(() -> contacts.getExpandableListAdapter() != null && contacts.getExpandableListAdapter().getGroupCount() > 1
                && contacts.getExpandableListAdapter().getChildrenCount(1) == 1)); // 我的团队
        // getFlatListPosition turns group 1, child 0 into the flat position that performItemClick
        // expects.
        contacts.performItemClick(new android.view.View(forward),
                contacts.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        android.app.Dialog send = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Design team", ((android.widget.TextView) send.findViewById(R.id.sendToNickName)).getText().toString());
        send.findViewById(R.id.btnCardSend).performClick();
        // The first send comes before the members are loaded, so the screen stays open instead of
        // finishing.
        assertTrue(!forward.isFinishing());
        TestSupport.idle();
        // Send is tapped again on each round until the screen finishes, which happens once the
        // members are in.
        assertTrue(waitFor(() -> {
            send.findViewById(R.id.btnCardSend).performClick();
            return forward.isFinishing();
        }));
        assertEquals(20190829, shadowOf(forward).getResultCode());
        // zaccounts carries exactly Li's account, the member added above.
        assertEquals(other.getString("account"), shadowOf(forward).getResultIntent().getStringExtra("zaccounts"));
    }
}
