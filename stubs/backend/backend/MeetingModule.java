/*
 * Stand-in for the server's meeting module (qnnet/meeting/*): meetings a user sponsors with their members,
 * the lists by status (1 not started, 2 running, 3 over), details, cancelling, and the meeting's files.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MeetingModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/meeting/sponsorMeeting", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (r.get("theme").isEmpty()) return BackendServer.fail("请输入会议主题");
            JSONObject meeting = new JSONObject(true);
            meeting.put("id", store.nextId());
            meeting.put("theme", r.get("theme"));
            meeting.put("sponsorId", user.getLongValue("userId"));
            meeting.put("startTime", new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH).format(new Date()));
            meeting.put("status", 2);
            List<Long> members = new ArrayList<>();
            members.add(user.getLongValue("userId"));
            JSONArray sent = r.get("members").isEmpty() ? new JSONArray() : JSON.parseArray(r.get("members"));
            for (int i = 0; i < sent.size(); i++) members.add(sent.getJSONObject(i).getLongValue("userId"));
            meeting.put("members", members);
            store.table("meetings").add(meeting);
            return BackendServer.ok(meeting.getLongValue("id"));
        });
        server.on("qnnet/meeting/getMeetingList", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            int status = r.getInt("status", 0);
            JSONArray list = new JSONArray();
            for (JSONObject m : store.select("meetings", m -> m.getIntValue("status") == status && isMember(m, user))) {
                JSONObject row = new JSONObject(true);
                row.put("id", m.getLongValue("id"));
                row.put("theme", m.getString("theme"));
                row.put("startTime", m.getString("startTime"));
                row.put("countUser", m.getJSONArray("members").size());
                row.put("userNameStr", names(store, m));
                row.put("meetType", m.getLongValue("sponsorId") == user.getLongValue("userId") ? "1" : "2");
                list.add(row);
            }
            return BackendServer.ok(list);
        });
        server.on("qnnet/meeting/getMeetingDetail", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject m = meeting(store, r);
            if (m == null) return BackendServer.fail("会议不存在");
            JSONObject data = new JSONObject(true);
            data.put("id", m.getLongValue("id"));
            data.put("theme", m.getString("theme"));
            JSONObject sponsor = store.userById(m.getLongValue("sponsorId"));
            data.put("sponsorName", sponsor == null ? "" : sponsor.getString("nickName"));
            data.put("startTime", m.getString("startTime"));
            data.put("memberNames", names(store, m));
            return BackendServer.ok(data);
        });
        server.on("qnnet/meeting/cancelMeeting", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject m = meeting(store, r);
            if (m == null) return BackendServer.fail("会议不存在");
            if (m.getLongValue("sponsorId") != user.getLongValue("userId")) return BackendServer.fail("只有发起人可以取消会议");
            store.table("meetings").remove(m);
            return BackendServer.ok(null);
        });
        server.on("qnnet/meeting/upMeetFile", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject m = meeting(store, r);
            if (m == null) return BackendServer.fail("会议不存在");
            JSONArray added = new JSONArray();
            for (Object[] file : r.uploads) { // every "files" part
                JSONObject row = new JSONObject(true);
                row.put("id", store.nextId());
                row.put("meetingId", m.getLongValue("id"));
                row.put("fileType", r.getInt("fileType", 1));
                row.put("fileName", file[0]);
                row.put("fileSize", ((byte[]) file[1]).length + "B");
                row.put("path", store.keepFile((String) file[0], (byte[]) file[1]));
                store.table("meetingFiles").add(row);
                added.add(new JSONObject(true).fluentPut("id", row.getLongValue("id"))
                        .fluentPut("fileName", row.getString("fileName")).fluentPut("fileSize", row.getString("fileSize")));
            }
            // the meeting-file screen adds the answer's files to its list when it reads this message
            return BackendServer.result(1, "上传文件成功", added);
        });
        // the meeting's files of one kind (the meeting-file screen asks with state 1)
        server.on("qnnet/meeting/appointmentMeeting", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            long meetingId = Long.parseLong(r.get("meetingId").isEmpty() ? "0" : r.get("meetingId"));
            int state = r.getInt("state", 1);
            JSONArray list = new JSONArray();
            for (JSONObject f : store.select("meetingFiles", f -> f.getLongValue("meetingId") == meetingId && f.getIntValue("fileType") == state)) {
                JSONObject row = new JSONObject(true);
                row.put("id", f.getLongValue("id"));
                row.put("fileName", f.getString("fileName"));
                row.put("fileSize", f.getString("fileSize"));
                list.add(row);
            }
            return BackendServer.ok(list);
        });
        server.on("qnnet/meeting/downFile", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            long fileId = Long.parseLong(r.get("fileId").isEmpty() ? "0" : r.get("fileId"));
            for (JSONObject f : store.select("meetingFiles", f -> f.getLongValue("id") == fileId)) {
                return store.files.get(f.getString("path").substring("files/".length()));
            }
            return BackendServer.fail("文件不存在");
        });
    }

    private static JSONObject meeting(Store store, BackendServer.Request r) {
        String id = r.get("meetingId");
        for (JSONObject m : store.table("meetings")) {
            if (m.getString("id").equals(id)) return m;
        }
        return null;
    }

    private static boolean isMember(JSONObject meeting, JSONObject user) {
        return meeting.getJSONArray("members").contains(user.getLongValue("userId"));
    }

    private static String names(Store store, JSONObject meeting) {
        StringBuilder names = new StringBuilder();
        for (Object id : meeting.getJSONArray("members")) {
            JSONObject u = store.userById(((Number) id).longValue());
            if (u != null) names.append(names.length() == 0 ? "" : "、").append(u.getString("nickName"));
        }
        return names.toString();
    }
}
