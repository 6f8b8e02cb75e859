/*
 * Stand-in for the server's chat module: the frames of the chat WebSocket (ChatServer) and qnnet/chat/* calls.
 * Heartbeats get an empty message back; a textMsg goes to each recipient (toType 1 person, 2 enterprise: the user
 * toId; 3 team: the team's member accounts) and comes back to the sender as textMsgFeedback; revokeMsg likewise
 * with revokeMsgFeedback. A recipient who isn't connected gets the textMsg when their socket opens, once and in the
 * order sent, unless it was recalled first (revokeMsg or qnnet/mail/delOfflineMsg).
 * A chat's pin / do-not-disturb settings are kept (updateSettingStatus). Meeting and call signalling frames are relayed to the accounts in "to"; getInUsers answers
 * with the accounts already in the meeting room; a test-room _join goes to those already in its room. Other modules push addFriend / agreeAdd / team notices with notice().
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChatModule implements BackendServer.Module {

    /** meeting room -> accounts in it */
    private final Map<String, Set<String>> rooms = new ConcurrentHashMap<>();
    /** guards table heldFrames (userId, id, frame): the chat messages kept for a user until their socket opens */
    private final Object held = new Object();

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        registerFrames(server.chat(), store);
        // a recalled message leaves the messages the server still holds for offline users
        server.on("qnnet/mail/delOfflineMsg", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            recall(store, r.get("caId"));
            return BackendServer.ok(null);
        });
        // a chat's pin (primacy) and do-not-disturb settings, "1" on / "0" off; getUserInfo (MailModule) reports them
        server.on("qnnet/mail/updateSettingStatus", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            long friendId = (long) Double.parseDouble(r.get("friendId").isEmpty() ? "0" : r.get("friendId"));
            JSONObject row = setting(store, user.getLongValue("userId"), friendId);
            if (row == null) {
                row = new JSONObject(true).fluentPut("userId", user.getLongValue("userId")).fluentPut("friendId", friendId);
                store.table("chatSettings").add(row);
            }
            row.put("friendType", r.getInt("friendType", 1));
            row.put("primacy", r.get("primacy"));
            row.put("disturb", r.get("disturb"));
            return BackendServer.ok(null);
        });
        // a chat's picture, video, voice or file ("files" part, type "", "video", "audio"): kept and served back;
        // a video also gets a cover (the stand-in keeps no frames: the cover is the kept file's path).
        // A task's files (MyTaskService.upFile: "file" parts, taskId, type, fileSort, majorName) are stored as task
        // files (a new task's have taskId 0 until addTask links them) and answered {code:20000, data:[file]}.
        server.on("qnnet/task/upFile", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (r.files.containsKey("file")) {
                JSONArray data = new JSONArray();
                for (Object[] upload : r.uploads) {
                    data.add(TaskModule.addFile(server, r.getInt("taskId", 0), user, (String) upload[0], (byte[]) upload[1], r.getInt("type", 1))
                            .fluentPut("fileSort", r.get("fileSort")).fluentPut("majorName", r.get("majorName")));
                }
                if (r.getInt("type", 1) == 1) TaskModule.attachTrace(store, r.getInt("taskId", 0), user, data); // on its time line
                return BackendServer.code(20000, "上传成功", data);
            }
            byte[] file = r.files.get("files");
            if (file == null) return BackendServer.fail("上传失败");
            String path = store.keepFile(r.fileNames.get("files"), file);
            JSONObject answer = BackendServer.result(1, "上传成功", null);
            answer.put("filePath", path);
            if ("video".equals(r.get("type"))) answer.put("picPath", path);
            return answer;
        });
        server.on("qnnet/chat/complain", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (r.get("content").trim().isEmpty()) return BackendServer.fail("请输入投诉内容");
            JSONObject row = new JSONObject(true);
            row.put("id", store.nextId());
            row.put("userId", user.getLongValue("userId"));
            row.put("content", r.get("content"));
            store.table("complaints").add(row);
            return BackendServer.ok(null);
        });
    }

    private void registerFrames(ChatServer chat, Store store) {
        chat.on("textMsg", (userId, socket, frame) -> {
            JSONObject message = message(frame);
            if ("heartMsg".equals(message.getString("msgType"))) {
                JSONObject empty = new JSONObject();
                empty.put("msgType", "emptyMsg");
                socket.send(frame("textMsg", empty).toJSONString());
                return;
            }
            addressed(store, userId, message);
            message.put("status", "success");
            store.table("messages").add(message);
            socket.send(frame("textMsgFeedback", message).toJSONString());
            // the recipients get it as delivered and not yet read (the app counts unread messages by these)
            JSONObject delivered = (JSONObject) message.clone();
            delivered.put("status", "broad");
            delivered.put("isRead", "0");
            for (long to : recipients(store, userId, message)) deliver(chat, store, to, message.getString("id"), frame("textMsg", delivered));
        });
        chat.onConnect(userId -> release(chat, store, userId));
        chat.on("revokeMsg", (userId, socket, frame) -> {
            JSONObject message = message(frame);
            addressed(store, userId, message);
            recall(store, message.getString("id"));
            socket.send(frame("revokeMsgFeedback", message).toJSONString());
            for (long to : recipients(store, userId, message)) chat.send(to, frame("revokeMsg", message));
        });
        // 1:1 calls: videoMsg / audioMsg frames with their msgType (apply, agree, _offer, _answer, _ice_candidate, hang up)
        for (String type : new String[]{"audioMsg", "offer", "answer", "_ice_offer", "_ice_answer", "handUp"}) {
            chat.on(type, (userId, socket, frame) -> relay(chat, store, socket, type, frame));
        }
        // the test room (rtc.CallActivity): a _join names no one in "to"; it reaches the others already in the room
        chat.on("videoMsg", (userId, socket, frame) -> {
            JSONObject message = message(frame);
            if ("_join".equals(message.getString("msgType"))) {
                for (String account : join(store, userId, message)) sendToAccount(chat, store, account, frame("videoMsg", message));
            }
            relay(chat, store, socket, "videoMsg", frame);
        });
        // meetings: invite the accounts in "to"; getInUsers answers with who is in the room and tells them
        chat.on("invite", (userId, socket, frame) -> {
            join(store, userId, message(frame));
            relay(chat, store, socket, "invite", frame);
        });
        chat.on("getInUsers", (userId, socket, frame) -> {
            JSONObject message = message(frame);
            Set<String> others = join(store, userId, message);
            JSONObject answer = frame("getInUsers", message);
            answer.put("list", new JSONArray(new java.util.ArrayList<>(others)));
            socket.send(answer.toJSONString());
            for (String account : others) {
                JSONObject joined = (JSONObject) message.clone();
                joined.put("to", account);
                sendToAccount(chat, store, account, frame("inviteFeedback", joined));
            }
        });
    }

    /** Sends a chat message to the user, or holds it until their socket opens. While some are held for the user a
     *  new one is held after them, so that they come in the order sent. */
    private void deliver(ChatServer chat, Store store, long to, String id, JSONObject frame) {
        synchronized (held) {
            boolean waiting = !store.select("heldFrames", h -> h.getLongValue("userId") == to).isEmpty();
            if (waiting || !chat.send(to, frame)) {
                store.table("heldFrames").add(new JSONObject(true).fluentPut("userId", to).fluentPut("id", id).fluentPut("frame", frame));
            }
        }
    }

    /** Sends the user the chat messages held for them, in the order sent; each that goes out is no longer held. */
    private void release(ChatServer chat, Store store, long userId) {
        synchronized (held) {
            for (JSONObject row : store.select("heldFrames", h -> h.getLongValue("userId") == userId)) {
                if (!chat.send(userId, row.getJSONObject("frame"))) return;
                store.table("heldFrames").remove(row);
            }
        }
    }

    /** A recalled message: no longer kept, nor held for anyone. */
    private void recall(Store store, String id) {
        if (id == null) return;
        synchronized (held) {
            store.table("messages").removeIf(m -> id.equals(m.getString("id")));
            store.table("heldFrames").removeIf(h -> id.equals(h.getString("id")));
        }
    }

    /** The user's settings for the chat with friendId, or null. */
    static JSONObject setting(Store store, long userId, long friendId) {
        for (JSONObject row : store.select("chatSettings", c -> c.getLongValue("userId") == userId && c.getLongValue("friendId") == friendId)) {
            return row;
        }
        return null;
    }

    /** The server names sender and recipient accounts in what it passes on (the app sends "from" and "to"). */
    private static void addressed(Store store, long userId, JSONObject message) {
        message.put("fromAccount", store.userById(userId).getString("account"));
        if (message.getString("toAccount") == null) message.put("toAccount", message.getString("to"));
    }

    /** Pushes a notice frame (addFriend, agreeAdd, a team notice as textMsg with msgType noticeMsg) to a user. */
    public static boolean notice(BackendServer server, long userId, String type, JSONObject message) {
        return server.chat().send(userId, frame(type, message));
    }

    private Set<String> join(Store store, long userId, JSONObject message) {
        String account = store.userById(userId).getString("account");
        Set<String> room = rooms.computeIfAbsent(message.getString("roomId"), k -> ConcurrentHashMap.newKeySet());
        Set<String> others = new LinkedHashSet<>(room);
        others.remove(account);
        room.add(account);
        return others;
    }

    private static void relay(ChatServer chat, Store store, WebSocket socket, String type, JSONObject frame) {
        JSONObject message = message(frame);
        for (String account : String.valueOf(message.get("to")).split(",")) {
            sendToAccount(chat, store, account.trim(), frame(type, message));
        }
        socket.send(frame(type + "Feedback", message).toJSONString());
    }

    private static void sendToAccount(ChatServer chat, Store store, String account, JSONObject frame) {
        JSONObject user = store.findUser(u -> account.equals(u.getString("account")));
        if (user != null) chat.send(user.getLongValue("userId"), frame);
    }

    /** The users a chat message goes to, the sender left out. */
    private static Set<Long> recipients(Store store, long from, JSONObject message) {
        Set<Long> to = new LinkedHashSet<>();
        String toType = String.valueOf(message.get("toType"));
        if ("3".equals(toType)) {
            String teamId = String.valueOf(message.get("toId"));
            for (JSONObject member : store.select("teamMembers", m -> teamId.equals(m.getString("teamId")))) {
                to.add(member.getLongValue("userId"));
            }
            if (to.isEmpty()) { // a team the store does not hold: the member accounts the sender names
                for (String account : String.valueOf(message.get("to")).split(",")) {
                    JSONObject user = store.findUser(u -> account.trim().equals(u.getString("account")));
                    if (user != null) to.add(user.getLongValue("userId"));
                }
            }
        } else {
            try {
                to.add(Long.parseLong(String.valueOf(message.get("toId")).replaceAll("\\.0$", "")));
            } catch (NumberFormatException e) {
                JSONObject user = store.findUser(u -> String.valueOf(message.get("to")).equals(u.getString("account")));
                if (user != null) to.add(user.getLongValue("userId"));
            }
        }
        to.remove(from);
        return to;
    }

    private static JSONObject message(JSONObject frame) {
        Object message = frame.get("message");
        if (message instanceof JSONObject) return (JSONObject) message;
        return message == null ? new JSONObject() : JSON.parseObject(String.valueOf(message));
    }

    private static JSONObject frame(String type, JSONObject message) {
        JSONObject frame = new JSONObject(true);
        frame.put("type", type);
        frame.put("message", message);
        return frame;
    }
}
