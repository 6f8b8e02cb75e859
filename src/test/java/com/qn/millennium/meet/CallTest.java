/*
 * Exercises one-to-one call signalling and video meeting signalling under Robolectric. setUp
 * starts the backend and stores Zhang's session (token, account, id, type) and chat partner Li in
 * shared preferences. It then connects Li as a ChatTest.Peer socket, starts and binds
 * JWebSocketClientService, and waits until the backend sees Zhang online. Tests open call or
 * meeting screens and play Li's side by sending JSON frames shaped as type plus message through
 * the peer. They check what the app sent by looking up frames the peer received. The helpers video
 * and audio build Li's frames, and answered drives one meeting offer and reads back the screen's
 * answering connection.
 */
package com.qn.millennium.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.info.WaitingAcceptInvitationActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import backend.BackendServer;
import com.qn.millennium.chat.ChatTest;

/** 1:1 video call signalling: the caller's screen against a second user on the chat socket. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject other;
    /**
     * Li's end of the chat socket. Tests send frames through it and look up the frames that reach
     * Li.
     */
    private ChatTest.Peer peer;
    /**
     * The chat service. Its binder is registered for bindService, so screens that bind the service
     * get this instance.
     */
    private ServiceController<JWebSocketClientService> service;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        other = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        // The session is seeded straight into preferences instead of going through the login
        // screen. The token comes from a backend login for Zhang.
        prefs.setStringValue(Api.TOKEN, backend.store.login(me));
        prefs.setStringValue(Api.USERACCOUNT, me.getString("account"));
        prefs.setLongValue(Api.USERID, me.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
        // the chat screen keeps whom it talks to; the call screens read it
        prefs.setStringValue(Api.TOACCOUNT, other.getString("account"));
        // the ring tones: the device's media player plays whatever it is given
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // The peer URL is the socket base followed by Li's login token and "/1".
        peer = new ChatTest.Peer(backend.wsUrl() + backend.store.login(other) + "/1");
        service = Robolectric.buildService(JWebSocketClientService.class).create().startCommand(0, 1);
        // Makes every bindService call for this component return the binder of the service built
        // on the line above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, JWebSocketClientService.class), service.get().onBind(null));
        // setUp blocks until the backend lists Zhang as online, so frames Li sends in a test have
        // a receiver.
        assertTrue(ChatTest.waitFor(() -> backend.chat().isOnline(me.getLongValue("userId"))));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.idle();
        peer.closeBlocking();
        service.destroy();
        backend.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void videoCallAskedAgreedAndOffered() {
        // in the chat with Li: "+", 视频通话, then 视频通话 in the sheet that asks which call
        com.qn.millennium.activity.info.InfoEmotionActivity chat = openChatWithLi();
        // The function panel is opened before its video item can be clicked.
        ChatTest.openFunctionPanel(chat);
        chat.findViewById(com.qn.millennium.R.id.llVideo).performClick();
        TestSupport.idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Checks that the call choice in the dialog is really on screen before clicking it.
        com.qn.millennium.OnPhone.onScreen(ask.findViewById(com.qn.millennium.R.id.tvVedioCall));
        ask.findViewById(com.qn.millennium.R.id.tvVedioCall).performClick();
        // The chat only records the started intent. The test builds the call screen from that
        // intent itself.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(WaitingAcceptInvitationActivity.class.getName(), intent.getComponent().getClassName());
        // isOffer true marks this side as the caller.
        assertTrue(intent.getBooleanExtra("isOffer", false));
        WaitingAcceptInvitationActivity call = Robolectric.buildActivity(WaitingAcceptInvitationActivity.class, intent).setup().get();
        // the caller waits with 取消, and is not offered 接听
        OnPhone.reach(call, R.id.rlCancelVedio);
        assertFalse(call.findViewById(R.id.answerPhone).isShown());

        assertTrue(ChatTest.waitFor(() -> peer.call("videoMsg", "videoApplyMsg") != null));
        // The apply frame's message.from must be Zhang's account.
        assertEquals(me.getString("account"), peer.call("videoMsg", "videoApplyMsg").getJSONObject("message").getString("from"));
        // An ordered fastjson object keeps the keys in insertion order in the JSON text.
        JSONObject agree = new JSONObject(true);
        agree.put("from", other.getString("account"));
        agree.put("to", me.getString("account"));
        agree.put("content", "");
        agree.put("msgType", "agreeVideoApplyMsg");
        // Li agrees. The caller is then expected to send its "_offer" frame, which the next line
        // waits for.
        peer.send(new JSONObject(true).fluentPut("type", "videoMsg").fluentPut("message", agree).toJSONString());

        assertTrue(ChatTest.waitFor(() -> peer.call("videoMsg", "_offer") != null));
    }

    /** The caller's video call is answered; 挂断 tells Li and ends the call on this side too. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void videoCallHungUpEndsTheCall() {
        // Skips the chat and builds the caller screen directly, with only isOffer set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitingAcceptInvitationActivity.class).putExtra("isOffer", true);
        WaitingAcceptInvitationActivity call = Robolectric.buildActivity(WaitingAcceptInvitationActivity.class, intent).setup().get();
        assertTrue(ChatTest.waitFor(() -> peer.call("videoMsg", "videoApplyMsg") != null));
        peer.send(video("agreeVideoApplyMsg", null));
        assertTrue(ChatTest.waitFor(() -> peer.call("videoMsg", "_offer") != null));
        // Li's "_answer" frame carries an SDP body, so video() adds the sdp key.
        peer.send(video("_answer", "v=0 answer"));
        // The hang-up row appears only once the answer has arrived.
        assertTrue(ChatTest.waitFor(() -> call.findViewById(R.id.rlRingOff).isShown()));

        OnPhone.tap(call, R.id.rlRingOff);
        // Hanging up must both send "videoHandUp" to Li and finish the screen.
        assertTrue(ChatTest.waitFor(() -> peer.call("videoMsg", "videoHandUp") != null));
        assertTrue(call.isFinishing());
    }

    /** A videoMsg frame from Li to Zhang. */
    private String video(String msgType, String sdp) {
        JSONObject message = new JSONObject(true).fluentPut("from", other.getString("account")).fluentPut("to", me.getString("account"))
                .fluentPut("content", "").fluentPut("msgType", msgType);
        if (sdp != null) message.put("sdp", sdp);
        return new JSONObject(true).fluentPut("type", "videoMsg").fluentPut("message", message).toJSONString();
    }

    @Test
    public void videoMeetingFindsWhoIsInTheRoomAndOffers() {
        // A meeting row with Li as sponsor and both users as members. Its id comes from the
        // store's id sequence.
        long meetingId = backend.store.nextId();
        backend.store.table("meetings").add(new JSONObject(true).fluentPut("id", meetingId).fluentPut("theme", "Review")
                .fluentPut("sponsorId", other.getLongValue("userId")).fluentPut("status", 2)
                .fluentPut("members", java.util.Arrays.asList(other.getLongValue("userId"), me.getLongValue("userId"))));
        // Li is in the meeting room already
        JSONObject join = new JSONObject(true).fluentPut("from", other.getString("account")).fluentPut("to", "")
                .fluentPut("roomId", String.valueOf(meetingId));
        // Li asks who is in the room, and the test waits for the reply, so Li is in the room
        // before Zhang's screen opens.
        peer.send(new JSONObject(true).fluentPut("type", "getInUsers").fluentPut("message", join).toJSONString());
        assertTrue(ChatTest.waitFor(() -> peer.first("getInUsers") != null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.qn.millennium.activity.meet.VideoFrequencyActivity.class);
        // isOffer false with empty toAccounts: Zhang enters the existing meeting by id and invites
        // no one.
        intent.putExtra("isOffer", false);
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("toAccounts", "");
        Robolectric.buildActivity(com.qn.millennium.activity.meet.VideoFrequencyActivity.class, intent).setup();

        // Li hears that Zhang came in, and Zhang's screen offers Li a connection
        assertTrue(ChatTest.waitFor(() -> peer.first("inviteFeedback") != null));
        // Li must be told by Zhang's account that Zhang came in, and must then receive an "offer".
        assertEquals(me.getString("account"), peer.first("inviteFeedback").getJSONObject("message").getString("from"));
        assertTrue(ChatTest.waitFor(() -> peer.first("offer") != null));
    }

    /** In a video meeting each one who offers gets an answering connection: one who offers again (back in the room)
     *  replaces theirs, another's stays up, and leaving the meeting closes them all. */
    @Test
    public void videoMeetingClosesTheAnswersItNoLongerUses() throws Exception {
        // Wang is a third member with his own peer socket, so his offers are separate from Li's.
        JSONObject wang = backend.store.addUser("13800000003", "13800000003", "secret3", 1, "Wang");
        ChatTest.Peer third = new ChatTest.Peer(backend.wsUrl() + backend.store.login(wang) + "/1");
        long meetingId = backend.store.nextId();
        backend.store.table("meetings").add(new JSONObject(true).fluentPut("id", meetingId).fluentPut("theme", "Review")
                .fluentPut("sponsorId", other.getLongValue("userId")).fluentPut("status", 2)
                .fluentPut("members", java.util.Arrays.asList(other.getLongValue("userId"), me.getLongValue("userId"), wang.getLongValue("userId"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.qn.millennium.activity.meet.VideoFrequencyActivity.class);
        intent.putExtra("isOffer", false);
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("toAccounts", "");
        org.robolectric.android.controller.ActivityController<com.qn.millennium.activity.meet.VideoFrequencyActivity> meeting =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.VideoFrequencyActivity.class, intent).setup();

        // Li offers twice. Each time the answer count on Li's peer must reach 1 and then 2, and
        // the first answering connection must be CLOSED after the second offer.
        org.webrtc.PeerConnection li = answered(meeting.get(), peer, other, meetingId, 1);
        org.webrtc.PeerConnection liAgain = answered(meeting.get(), peer, other, meetingId, 2);
        assertEquals(org.webrtc.PeerConnection.SignalingState.CLOSED, li.signalingState());
        // Wang's offer is counted on his own peer, so 1 is expected. Li's second connection must
        // stay STABLE through it.
        org.webrtc.PeerConnection wangs = answered(meeting.get(), third, wang, meetingId, 1);
        assertEquals(org.webrtc.PeerConnection.SignalingState.STABLE, liAgain.signalingState());

        // Taking the meeting screen down must close every answering connection still open.
        meeting.pause().stop().destroy();
        assertEquals(org.webrtc.PeerConnection.SignalingState.CLOSED, liAgain.signalingState());
        assertEquals(org.webrtc.PeerConnection.SignalingState.CLOSED, wangs.signalingState());
        third.closeBlocking();
    }

    /** The user offers the meeting screen a connection; the screen's answering connection once the answer is back. */
    private org.webrtc.PeerConnection answered(com.qn.millennium.activity.meet.VideoFrequencyActivity meeting, ChatTest.Peer from,
                                               JSONObject user, long meetingId, int answers) throws InterruptedException {
        // Waits 300 ms before each offer.
        Thread.sleep(300); // a while after the last: the chat service passes on no more than a few frames in a quick burst
        JSONObject offer = new JSONObject(true).fluentPut("from", user.getString("account")).fluentPut("to", me.getString("account"))
                .fluentPut("roomId", String.valueOf(meetingId)).fluentPut("sdp", "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\n");
        from.send(new JSONObject(true).fluentPut("type", "offer").fluentPut("message", offer).toJSONString());
        // Counts "answer" frames on this peer alone. answers is a running total per peer, which is
        // why Li's second offer passes 2.
        assertTrue(ChatTest.waitFor(() -> from.frames.stream().filter(f -> "answer".equals(f.getString("type"))).count() == answers));
        // Reads the screen's private remotePeerConnection field by reflection, as it stands once
        // the answer has arrived.
        return org.robolectric.util.ReflectionHelpers.getField(meeting, "remotePeerConnection");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void voiceCallAskedAgreedOfferedAndHungUp() {
        com.qn.millennium.activity.info.VoiceWaitingActivity call = startVoiceCall();
        // the caller waits with 取消通话, and is not offered 接听
        OnPhone.reach(call, R.id.rlCallOff);
        assertFalse(call.findViewById(R.id.answerPhoneVoice).isShown());
        // startVoiceCall has already waited for the apply frame, so it is present here.
        assertEquals(me.getString("account"), peer.call("audioMsg", "audioApplyMsg").getJSONObject("message").getString("from"));
        // Li's agree frame, built inline with the same shape that audio("agreeAudioApplyMsg",
        // null) would give.
        peer.send(new JSONObject(true).fluentPut("type", "audioMsg").fluentPut("message", new JSONObject(true)
                .fluentPut("from", other.getString("account")).fluentPut("to", me.getString("account"))
                .fluentPut("content", "").fluentPut("msgType", "agreeAudioApplyMsg")).toJSONString());
        assertTrue(ChatTest.waitFor(() -> peer.call("audioMsg", "_offer") != null));
        // Li's answer puts the call on: 静音, 挂断 and 免提 show in place of 取消通话
        peer.send(audio("_answer", "v=0 answer"));
        // Li's answer swaps the waiting controls for the in-call row: the accept row shows and the
        // cancel row hides.
        assertTrue(ChatTest.waitFor(() -> call.findViewById(R.id.rlAcceptAudio).isShown()));
        assertFalse(call.findViewById(R.id.rlCallOff).isShown());
        OnPhone.reach(call, R.id.rlSwitchVoice);
        OnPhone.reach(call, R.id.rlHandsFree);

        OnPhone.tap(call, R.id.rlRingOff);
        // Hanging up must send "audioHandUp" to Li.
        assertTrue(ChatTest.waitFor(() -> peer.call("audioMsg", "audioHandUp") != null));
    }

    /** Check by use: after a re-login the service replaces its socket; the next call goes out on the new one. */
    @Test
    public void callAfterReloginStillReachesTheOtherUser() {
        // First opens a caller screen and takes it down through destroy while the first socket is
        // still in use.
        Robolectric.buildActivity(com.qn.millennium.activity.info.VoiceWaitingActivity.class,
                new Intent().putExtra("isOffer", true)).setup().pause().stop().destroy();
        // The service keeps its socket in a static field. The old one is kept to compare and to
        // check that it gets closed.
        org.java_websocket.client.WebSocketClient before = JWebSocketClientService.client;
        // A second login gives Zhang a new token before the service builds its socket again.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setStringValue(Api.TOKEN, backend.store.login(me));
        service.get().initSocketClient();
        // Waits for a different client object that is already open.
        assertTrue(ChatTest.waitFor(() -> JWebSocketClientService.client != before && JWebSocketClientService.client.isOpen()));
        assertTrue(ChatTest.waitFor(() -> before.isClosed()));
        // Li's received frames are cleared, so the apply frame startVoiceCall waits for must be
        // one sent over the new socket.
        peer.frames.clear();

        // startVoiceCall itself asserts that the apply frame reaches Li.
        startVoiceCall();
    }

    /**
     * Builds a caller voice screen and returns it only after Li has received its "audioApplyMsg"
     * frame.
     */
    private com.qn.millennium.activity.info.VoiceWaitingActivity startVoiceCall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.qn.millennium.activity.info.VoiceWaitingActivity.class);
        intent.putExtra("isOffer", true);
        com.qn.millennium.activity.info.VoiceWaitingActivity call =
                Robolectric.buildActivity(com.qn.millennium.activity.info.VoiceWaitingActivity.class, intent).setup().get();
        assertTrue(ChatTest.waitFor(() -> peer.call("audioMsg", "audioApplyMsg") != null));
        return call;
    }

    /** rtc/TestActivity opens rtc.CallActivity with the server and room; a second client joins as CallActivity does (to no one) and the room shows it. */
    @Test
    public void testRoomOpensTheCallScreenWhichSeesTheOtherJoin() {
        com.qn.millennium.rtc.TestActivity test = Robolectric.buildActivity(com.qn.millennium.rtc.TestActivity.class).setup().get();
        ((android.widget.EditText) test.findViewById(com.qn.millennium.R.id.ServerEditText)).setText(backend.wsUrl());
        ((android.widget.EditText) test.findViewById(com.qn.millennium.R.id.RoomEditText)).setText("room-7");
        test.findViewById(com.qn.millennium.R.id.JoinRoomBtn).performClick();
        Intent next = shadowOf(test).getNextStartedActivity();
        assertEquals(com.qn.millennium.rtc.CallActivity.class.getName(), next.getComponent().getClassName());
        // The call screen is started with the room name as the RoomName extra.
        assertEquals("room-7", next.getStringExtra("RoomName"));

        // A "_join" frame from Li for room-7, addressed to no one.
        String join = new JSONObject(true).fluentPut("type", "videoMsg").fluentPut("message", new JSONObject(true)
                .fluentPut("from", other.getString("account")).fluentPut("to", "")
                .fluentPut("content", "").fluentPut("msgType", "_join").fluentPut("roomId", "room-7")).toJSONString();
        peer.send(join); // the other is in the room first: the room's own _join reaching it shows the room is in too
        // Waits for the backend's feedback to Li's join before the room screen opens.
        assertTrue(ChatTest.waitFor(() -> peer.first("videoMsgFeedback") != null));
        // Builds the call screen from the intent the test screen started.
        com.qn.millennium.rtc.CallActivity room = Robolectric.buildActivity(com.qn.millennium.rtc.CallActivity.class, next).setup().get();
        // The room screen's text must show the connected status once it is set up.
        assertTrue(TestSupport.screenText(room).contains("已连接"));
        // The room's own "_join" must reach Li, who is already in room-7.
        assertTrue(ChatTest.waitFor(() -> peer.call("videoMsg", "_join") != null));
        // Li joins again. This time the room screen must show Li's account followed by the joined
        // text.
        peer.send(join);
        assertTrue(ChatTest.waitFor(() -> TestSupport.screenText(room).contains(other.getString("account") + " 已加入")));
    }

    /**
     * Opens the chat with Li by Li's user id and account.
     */
    private com.qn.millennium.activity.info.InfoEmotionActivity openChatWithLi() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.qn.millennium.activity.info.InfoEmotionActivity.class);
        open.putExtra("userType", 1);
        open.putExtra("perNickName", "Li");
        open.putExtra("addPerId", other.getLongValue("userId"));
        open.putExtra("toAccount", other.getString("account"));
        return Robolectric.buildActivity(com.qn.millennium.activity.info.InfoEmotionActivity.class, open).setup().get();
    }

    /** Li calls while Zhang's chat with Li is open: the chat rings, Zhang answers and answers Li's offer. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void incomingVoiceCallRingsInTheChatAndIsAnswered() {
        com.qn.millennium.activity.info.InfoEmotionActivity chat = openChatWithLi();
        peer.send(audio("audioApplyMsg", null));
        // A one-element array, because the lambda can only write to an effectively final variable.
        Intent[] ring = new Intent[1];
        assertTrue(ChatTest.waitFor(() -> {
            // Each poll drains every intent started so far and keeps only the voice call screen's
            // intent, so other started screens are skipped.
            for (Intent next; (next = shadowOf(chat).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(com.qn.millennium.activity.info.VoiceWaitingActivity.class.getName())) ring[0] = next;
            }
            return ring[0] != null;
        }));
        // The default is true, so a ring intent without isOffer fails this check.
        assertTrue(!ring[0].getBooleanExtra("isOffer", true));

        com.qn.millennium.activity.info.VoiceWaitingActivity callee =
                Robolectric.buildActivity(com.qn.millennium.activity.info.VoiceWaitingActivity.class, ring[0]).setup().get();
        // the one called is offered 接听, not the caller's 取消通话; answering shows 挂断
        assertFalse(callee.findViewById(R.id.rlCallOff).isShown());
        OnPhone.tap(callee, R.id.answerPhoneVoice);
        // Answering must bring the hang-up row within reach.
        OnPhone.reach(callee, R.id.rlRingOff);
        // Answering sends "agreeAudioApplyMsg". Li's "_offer" must then be answered with
        // "_answer".
        assertTrue(ChatTest.waitFor(() -> peer.call("audioMsg", "agreeAudioApplyMsg") != null));
        peer.send(audio("_offer", "v=0 offer"));
        assertTrue(ChatTest.waitFor(() -> peer.call("audioMsg", "_answer") != null));
    }

    /** Nothing in the app opens the two answer screens (calls ring in the chat): started directly, their answer buttons open the accepting screens. */
    @Test
    public void answerScreensOpenTheAcceptingScreens() {
        com.qn.millennium.activity.info.OppositePictureActivity video =
                Robolectric.buildActivity(com.qn.millennium.activity.info.OppositePictureActivity.class).setup().get();
        assertTrue(TestSupport.screenText(video).contains("接听"));
        video.findViewById(com.qn.millennium.R.id.answerPhone).performClick();
        Intent accept = shadowOf(video).getNextStartedActivity();
        // Each accepting screen must still be open right after setup.
        assertTrue(!Robolectric.buildActivity(com.qn.millennium.activity.info.AcceptInvitationActivity.class, accept).setup().get().isFinishing());

        com.qn.millennium.activity.info.OppositeAcceptOrRefuseActivity voice =
                Robolectric.buildActivity(com.qn.millennium.activity.info.OppositeAcceptOrRefuseActivity.class).setup().get();
        voice.findViewById(com.qn.millennium.R.id.answerPhoneVoice).performClick();
        Intent voiceAccept = shadowOf(voice).getNextStartedActivity();
        assertTrue(!Robolectric.buildActivity(com.qn.millennium.activity.info.VoiceAcceptActivity.class, voiceAccept).setup().get().isFinishing());
    }

    /** An audioMsg frame from Li to Zhang. */
    private String audio(String msgType, String sdp) {
        JSONObject message = new JSONObject(true).fluentPut("from", other.getString("account")).fluentPut("to", me.getString("account"))
                .fluentPut("content", "").fluentPut("msgType", msgType);
        if (sdp != null) message.put("sdp", sdp);
        return new JSONObject(true).fluentPut("type", "audioMsg").fluentPut("message", message).toJSONString();
    }
}
