/*
 * Exercises the conversation list on the main screen over a real chat socket. setUp adds three
 * users, signs in as one, opens socket peers for the other two on the backend's websocket URL with
 * their own login tokens, and starts the chat service. The service is bound so that screens
 * binding to it get this instance. Helpers inject text messages from a peer, count the server's
 * acknowledgements, and lay out the list to read each row's text. Tests send only after the
 * service is online, and the top activity set through onTop decides whether the service posts
 * notifications.
 */
package com.qn.millennium.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.im.JWebSocketClientService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

/** The messages tab (InformationFragment on MainActivity): conversations, unread counts, pin and do-not-disturb; notifications. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject li;
    private JSONObject wang;
    private ChatTest.Peer liPeer;
    private ChatTest.Peer wangPeer;
    private ServiceController<JWebSocketClientService> service;
    /**
     * Starts at the current time and moves one second per message in say, so generated ids are
     * unique and later ones sort after earlier ones; the list's time column is derived from these
     * values.
     */
    private long clock = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        li = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        wang = backend.store.addUser("13800000003", "13800000003", "secret3", 1, "Wang");
        TestSupport.loginAs(backend, me);
        Application app = RuntimeEnvironment.getApplication();
        liPeer = new ChatTest.Peer(backend.wsUrl() + backend.store.login(li) + "/1");
        wangPeer = new ChatTest.Peer(backend.wsUrl() + backend.store.login(wang) + "/1");
        // Start id 1 stands for the first launch of the service; the reconnect test starts the
        // same controller again with id 2.
        service = Robolectric.buildService(JWebSocketClientService.class).create().startCommand(0, 1);
        // Robolectric does not bind real services, so a bind to JWebSocketClientService is
        // answered with this controller's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, JWebSocketClientService.class), service.get().onBind(null));
        // Waiting until the backend reports the user online means the messages the tests send meet
        // a live connection.
        assertTrue(ChatTest.waitFor(() -> backend.chat().isOnline(me.getLongValue("userId"))));
        // Gives every test a known top screen; the notification test replaces it with another one.
        onTop("com.qn.millennium.activity.home.MainActivity");
    }

    /** The screen the device shows on top (the service notifies only when no chat screen is there). */
    private static void onTop(String activity) {
        Application app = RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity);
        // One running task whose top activity is the given class is what the ActivityManager
        // shadow will report.
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.idle();
        // Peers close before the service and the backend, so their sockets shut while the server
        // is still running.
        liPeer.closeBlocking();
        wangPeer.closeBlocking();
        service.destroy();
        backend.stop();
    }

    /** The other user's app sends a text message to Zhang (message ids are the send time, as the app makes them). */
    private void say(ChatTest.Peer peer, JSONObject from, String content, String nickname) {
        // The clock moves first, so the id and any time the tests assert later come from the same
        // value.
        clock += 1000;
        JSONObject message = new JSONObject(true);
        // A clock of 12:30:05.250 gives an id that ends in 123005250 after the year, month and
        // day: 17 digits in all.
        message.put("id", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(clock)));
        message.put("from", from.getString("account"));
        message.put("fromId", from.getString("userId"));
        message.put("fromType", "1");
        message.put("to", me.getString("account"));
        message.put("toId", me.getString("userId"));
        message.put("toType", "1");
        message.put("msgType", Api.textMsg);
        message.put("content", content);
        // A null nickname leaves the field out, so the row must take the sender's name from the
        // server.
        if (nickname != null) message.put("nickname", nickname);
        // The message is wrapped in an envelope whose type repeats msgType. The ordered JSONObject
        // keeps the fields in insertion order.
        peer.send(new JSONObject(true).fluentPut("type", Api.textMsg).fluentPut("message", message).toJSONString());
    }

    /** How many of the user's text messages the server has taken (it answers each with textMsgFeedback). */
    private static long sent(ChatTest.Peer peer) {
        // Counts every feedback frame this peer has received so far; tests poll it, so a count of
        // 7 means the server took all seven sends.
        return peer.frames.stream().filter(f -> Api.textMsgFeedback.equals(f.getString("type"))).count();
    }

    private static List<String> rows(MainActivity main, int id) {
        RecyclerView list = main.findViewById(R.id.lvInfo);
        // Measuring and laying out the whole window at 720 by 1280 makes the RecyclerView create
        // and bind its row views, so getChildCount reflects what is shown.
        main.getWindow().getDecorView().measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        main.getWindow().getDecorView().layout(0, 0, 720, 1280);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // A hidden view reads as an empty string, so a row without an unread count shows as ""
            // rather than its stale text.
            out.add(text.getVisibility() == android.view.View.VISIBLE ? String.valueOf(text.getText()) : "");
        }
        return out;
    }

    private static MainActivity openMessagesTab() {
        // The count extra of 1 is what every test here uses to reach the list of conversations.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("count", 1)).setup().get();
    }

    @Test
    public void conversationsShowUnreadCountsPinnedFirstAndMutedOutOfTheBadge() {
        // Zhang pinned the chat with Li and muted the one with Wang
        backend.store.table("chatSettings").add(new JSONObject(true).fluentPut("userId", me.getLongValue("userId"))
                .fluentPut("friendId", li.getLongValue("userId")).fluentPut("primacy", "1").fluentPut("disturb", "0"));
        backend.store.table("chatSettings").add(new JSONObject(true).fluentPut("userId", me.getLongValue("userId"))
                .fluentPut("friendId", wang.getLongValue("userId")).fluentPut("primacy", "0").fluentPut("disturb", "1"));
        // The settings rows are in the table before the screen loads, so its first fetch already
        // sees the pin and the mute.
        MainActivity main = openMessagesTab();

        say(liPeer, li, "Hello Zhang", null);
        // Two messages from li, so that row's unread count becomes 2 and its last text becomes the
        // second message.
        say(liPeer, li, "Are you there?", null);
        // the row takes the name the server gives for Li (getUserInfo)
        assertTrue(rows(main, R.id.tvInfoName) + " " + rows(main, R.id.tvInfoNumber), ChatTest.waitFor(() -> rows(main, R.id.tvInfoName).equals(Collections.singletonList("Li"))
                && rows(main, R.id.tvInfoNumber).equals(Collections.singletonList("2"))));
        assertTrue(rows(main, R.id.tvInformation).toString(), ChatTest.waitFor(() -> rows(main, R.id.tvInformation).equals(Collections.singletonList("Are you there?"))));
        // the time of the last message, read from its id: sent today, so hours and minutes
        assertEquals(Collections.singletonList(new SimpleDateFormat("HH:mm").format(new Date(clock))), rows(main, R.id.tvInfoTime));

        say(wangPeer, wang, "Lunch?", null);
        // li stays first despite wang's newer message because that chat is pinned; the muted chat
        // still shows its own count of 1.
        assertTrue(ChatTest.waitFor(() -> rows(main, R.id.tvInfoName).equals(java.util.Arrays.asList("Li", "Wang"))
                && rows(main, R.id.tvInfoNumber).equals(java.util.Arrays.asList("2", "1"))));
        // the unread badge of the tab leaves the muted chat out
        TextView badge = main.findViewById(R.id.msg);
        // The badge reads 2: the two unread messages from li, without the one from the muted chat.
        assertTrue(badge.getText().toString(), ChatTest.waitFor(() -> "2".contentEquals(badge.getText())));
    }

    @Test
    public void messagesSentWhileTheAppWasClosedReachTheListWhenItConnects() {
        // Zhang signs out: as the settings screen's logout does, the app closes its chat connection
        service.get().closeConnect();
        assertTrue(ChatTest.waitFor(() -> !backend.chat().isOnline(me.getLongValue("userId"))));
        for (int i = 1; i <= 7; i++) say(liPeer, li, "Li " + i, null);
        // Waiting for the acknowledgements makes sure the server holds all seven for the offline
        // user before he reconnects.
        assertTrue(ChatTest.waitFor(() -> sent(liPeer) == 7));
        for (int i = 1; i <= 3; i++) say(wangPeer, wang, "Wang " + i, null);
        assertTrue(ChatTest.waitFor(() -> sent(wangPeer) == 3));

        // he signs in again and reaches the messages tab, which starts the chat service; it connects and gets the ten
        // in one burst, of which the list hears no more than the first six
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("count", 1)).setup();
        // A second start command on the same service, with start id 2, is what brings the
        // connection back.
        service.startCommand(0, 2);
        MainActivity main = screen.get();
        // li's seven arrive first; at this point wang's row may still be missing.
        assertTrue(ChatTest.waitFor(() -> rows(main, R.id.tvInfoNumber).contains("7")));
        // Wang, first seen past them, has his row when the list reloads after the burst
        assertTrue(rows(main, R.id.tvInfoName) + " " + rows(main, R.id.tvInfoNumber), ChatTest.waitFor(() -> rows(main, R.id.tvInfoName).equals(java.util.Arrays.asList("Wang", "Li"))
                && rows(main, R.id.tvInfoNumber).equals(java.util.Arrays.asList("3", "7"))));
        assertEquals(java.util.Arrays.asList("Wang 3", "Li 7"), rows(main, R.id.tvInformation));
        TextView badge = main.findViewById(R.id.msg);
        // 10 is 7 plus 3; nothing is muted in this test, so every unread message counts.
        assertTrue(badge.getText().toString(), ChatTest.waitFor(() -> "10".contentEquals(badge.getText())));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    public void conversationRowOpensTheChatAndItsDeleteRemovesIt() {
        MainActivity main = openMessagesTab();
        say(liPeer, li, "Hello Zhang", null);
        assertTrue(ChatTest.waitFor(() -> rows(main, R.id.tvInfoName).equals(Collections.singletonList("Li"))));

        // Clears the activities started during setup, so the next started activity is the one the
        // tap opens.
        shadowOf(main).clearNextStartedActivities();
        OnPhone.tap(main, R.id.rlInfoItem);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoEmotionActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the peer's userId in addPerId; the default of 0 would mean the
        // extra was not set.
        assertEquals(li.getLongValue("userId"), chat.getLongExtra("addPerId", 0));

        OnPhone.tap(main, R.id.tvInfoDelete);
        // Delete asks for confirmation in a dialog, and only its confirm button removes the row.
        OnPhone.onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.btnSureClear)).performClick();
        assertTrue(ChatTest.waitFor(() -> rows(main, R.id.tvInfoName).isEmpty()));
    }

    @Test
    public void messageWhileElsewhereNotifiesAndTheNotificationOpensTheChat() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("count", 1)).setup();
        // the user is on another screen
        onTop("com.qn.millennium.activity.setting.SettingActivity");
        Application app = RuntimeEnvironment.getApplication();

        // This message carries a nickname, and the notification's title is expected to show it.
        say(liPeer, li, "See you at 3", "Li");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(ChatTest.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Li", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // endsWith allows for text placed before the message content.
        assertTrue(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).endsWith("See you at 3"));

        // tapping it brings the main screen back with the notification's extras; it opens the chat with Li
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(li.getString("userId"), tapped.getStringExtra("toId"));
        shadowOf(controller.get()).clearNextStartedActivities();
        // newIntent hands the tapped intent to the main screen that is already running, as a tap
        // on the notification would.
        controller.newIntent(tapped);
        // The chat opens asynchronously, so the test polls for the started activity before taking
        // it.
        assertTrue(ChatTest.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null));
        Intent chat = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(InfoEmotionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(li.getLongValue("userId"), chat.getLongExtra("addPerId", 0));
    }
}
