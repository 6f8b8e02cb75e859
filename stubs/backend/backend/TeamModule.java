/*
 * Stand-in for the server's team module: teams a user creates from friends or joins by the team's QR code, their
 * members (table teamMembers: teamId, userId, remark — the chat module sends team messages to them), renaming, the
 * member's nickname in the team, searching, inviting and removing members (qnnet/team/*), inviting friends into a team
 * one is a member of (qnnet/task/insterTeamMember), and the member list qnnet/task/noticeUser that the team screens
 * read (for a task's team: the task's creator and members). A team's id and its number (teamNum) are the same value.
 */
package backend;

import static backend.MailModule.id;
import static backend.MailModule.parseLong;
import static backend.MailModule.withUser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TeamModule implements BackendServer.Module {
    static final int MAX_MEMBERS = 500;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/team/selMyTeams", r -> withUser(r, me -> {
            JSONArray baseTeams = new JSONArray();
            for (JSONObject team : teamsOf(store, id(me))) {
                JSONObject row = new JSONObject(true);
                row.put("id", team.getLongValue("id"));
                row.put("teamNum", team.getLongValue("teamNum"));
                row.put("teamName", team.getString("teamName"));
                row.put("toppic", portraits(store, team));
                row.put("owner", team.getLongValue("owner") == id(me) ? "是" : "否");
                baseTeams.add(row);
            }
            return BackendServer.ok(null).fluentPut("baseTeams", baseTeams)
                    .fluentPut("taskTeams", new JSONArray()).fluentPut("meetingTeams", new JSONArray());
        }));
        server.on("qnnet/team/manageProTeam", r -> withUser(r, me -> {
            String name = r.get("teamName").trim();
            if (name.isEmpty()) return BackendServer.result(-1, "团队名称不能为空", null);
            if (!r.get("teamId").isEmpty()) {
                JSONObject team = team(store, parseLong(r.get("teamId")));
                if (team == null || member(store, team, id(me)) == null) return BackendServer.fail("修改失败");
                team.put("teamName", name);
                return BackendServer.result(1, "修改成功", null);
            }
            JSONObject open = team(store, parseLong(r.get("projectId")));
            if (open != null && open.getLongValue("owner") == id(me)) { // the owner invites from the team's details (MailListActivity)
                addPicked(store, open, r.get("members"));
                return BackendServer.result(1, "邀请成功", null).fluentPut("teamId", open.getLongValue("id"));
            }
            JSONObject team = createTeam(store, me, name);
            team.put("projectId", r.get("projectId"));
            addPicked(store, team, r.get("members"));
            return BackendServer.result(1, "创建成功", null).fluentPut("teamId", team.getLongValue("id"));
        }));
        // a member who is not the owner invites from the team's details (MailListActivity): projectId is the team's id
        server.on("qnnet/task/insterTeamMember", r -> withUser(r, me -> {
            JSONObject team = team(store, parseLong(r.get("projectId")));
            if (team == null || member(store, team, id(me)) == null) return BackendServer.fail("团队不存在");
            addPicked(store, team, r.get("members"));
            return BackendServer.result(1, "邀请成功", null);
        }));
        server.on("qnnet/team/scanTeamQrCode", r -> withUser(r, me -> {
            JSONObject team = team(store, parseLong(r.get("teamNum")));
            if (team == null) return BackendServer.fail("团队不存在");
            List<JSONObject> members = members(store, team);
            JSONObject answer = BackendServer.ok(null);
            answer.put("teamNum", String.valueOf(team.getLongValue("teamNum")));
            answer.put("teamName", team.getString("teamName"));
            answer.put("toppic", portraits(store, team));
            answer.put("teamCount", members.size());
            answer.put("isInTeam", member(store, team, id(me)) != null ? "是团队成员" : "不是团队成员");
            answer.put("isFull", members.size() >= MAX_MEMBERS ? "人员已满" : "人员未满");
            return answer;
        }));
        server.on("qnnet/team/joinTeamByQrCode", r -> withUser(r, me -> {
            JSONObject team = team(store, parseLong(r.get("teamNum")));
            if (team == null) return BackendServer.fail("团队不存在");
            if (member(store, team, id(me)) != null) return BackendServer.fail("已加入团队");
            if (members(store, team).size() >= MAX_MEMBERS) return BackendServer.fail("团队成员已满");
            addMember(store, team.getLongValue("id"), id(me));
            return BackendServer.result(1, "加入成功", null);
        }));
        server.on("qnnet/task/noticeUser", r -> withUser(r, me -> {
            if (parseLong(r.get("teamId")) == 0) return BackendServer.ok(new JSONArray()); // no team yet (meeting invitees): nobody in it
            JSONObject team = team(store, parseLong(r.get("teamId")));
            if (team == null) return TaskModule.taskTeam(store, parseLong(r.get("teamId")), me); // a task's team (TaskMailListActivity)
            if (member(store, team, id(me)) == null) return BackendServer.fail("团队不存在");
            JSONArray data = new JSONArray();
            for (JSONObject member : members(store, team)) {
                JSONObject user = store.userById(member.getLongValue("userId"));
                JSONObject row = new JSONObject(true);
                row.put("account", user.getString("account"));
                row.put("partakeId", member.getLongValue("id"));
                row.put("toppic", user.getString("topPic"));
                row.put("nackname", member.getString("remark").isEmpty() ? user.getString("nickName") : member.getString("remark"));
                row.put("creater", new JSONObject(true).fluentPut("teamName", team.getString("teamName"))
                        .fluentPut("createId", team.getLongValue("owner")).fluentPut("createType", 1));
                row.put("joiner", new JSONObject(true).fluentPut("serverId", id(user)).fluentPut("serverType", user.getIntValue("userType")));
                data.add(row);
            }
            JSONObject answer = BackendServer.ok(data);
            answer.put("memberNum", data.size());
            answer.put("teamType", 1);
            answer.put("teamRemark", member(store, team, id(me)).getString("remark"));
            return answer;
        }));
        server.on("qnnet/team/setTeamRemark", r -> withUser(r, me -> {
            JSONObject team = team(store, parseLong(r.get("teamId")));
            JSONObject member = team == null ? null : member(store, team, id(me));
            if (member == null) return BackendServer.fail("修改失败");
            member.put("remark", r.get("teamRemark").trim());
            return BackendServer.result(1, "修改成功", null);
        }));
        server.on("qnnet/team/searchInTeam", r -> withUser(r, me -> {
            JSONObject team = team(store, parseLong(r.get("teamId")));
            if (team == null || member(store, team, id(me)) == null) return BackendServer.fail("团队不存在");
            String text = r.get("keyword").trim();
            JSONArray data = new JSONArray();
            for (JSONObject member : members(store, team)) {
                JSONObject user = store.userById(member.getLongValue("userId"));
                String name = member.getString("remark").isEmpty() ? user.getString("nickName") : member.getString("remark");
                if (text.isEmpty() || name.contains(text) || text.equals(user.getString("account"))) {
                    data.add(new JSONObject(true).fluentPut("memberId", id(user)).fluentPut("memberType", user.getIntValue("userType"))
                            .fluentPut("nickName", name).fluentPut("memberPic", user.getString("topPic"))
                            .fluentPut("account", user.getString("account")));
                }
            }
            return BackendServer.ok(data);
        }));
        server.on("qnnet/team/outTeam", r -> withUser(r, me -> {
            if (!r.get("taskId").isEmpty()) return TaskModule.outTask(store, r, me); // a task's member (TaskMemberActivity)
            long partakeId = parseLong(r.get("partakeId"));
            for (JSONObject member : store.table("teamMembers")) {
                if (member.getLongValue("id") != partakeId) continue;
                JSONObject team = team(store, member.getLongValue("teamId"));
                boolean owner = team != null && team.getLongValue("owner") == id(me);
                if (member.getLongValue("userId") != id(me) && !owner) break;
                if (owner && member.getLongValue("userId") == id(me)) return BackendServer.fail("群主不能退出团队");
                store.table("teamMembers").remove(member);
                return BackendServer.result(1, "操作成功", null);
            }
            return BackendServer.fail("操作失败");
        }));
    }

    /** A new team with its owner as the first member. */
    public static JSONObject createTeam(Store store, JSONObject owner, String name) {
        JSONObject team = new JSONObject(true);
        long teamId = store.nextId();
        team.put("id", teamId);
        team.put("teamNum", teamId);
        team.put("teamName", name);
        team.put("owner", id(owner));
        store.table("teams").add(team);
        addMember(store, teamId, id(owner));
        return team;
    }

    static JSONObject team(Store store, long teamId) {
        List<JSONObject> teams = store.select("teams", t -> t.getLongValue("id") == teamId);
        return teams.isEmpty() ? null : teams.get(0);
    }

    /** The members in joining order: the owner first. */
    static List<JSONObject> members(Store store, JSONObject team) {
        return store.select("teamMembers", m -> m.getLongValue("teamId") == team.getLongValue("id"));
    }

    static JSONObject member(Store store, JSONObject team, long userId) {
        for (JSONObject member : members(store, team)) {
            if (member.getLongValue("userId") == userId) return member;
        }
        return null;
    }

    static List<JSONObject> teamsOf(Store store, long userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject team : store.table("teams")) {
            if (member(store, team, userId) != null) out.add(team);
        }
        return out;
    }

    /** The pictures of the first members, shown together as the team's portrait. */
    static JSONArray portraits(Store store, JSONObject team) {
        JSONArray pics = new JSONArray();
        for (JSONObject member : members(store, team)) {
            if (pics.size() < 9) pics.add(String.valueOf(store.userById(member.getLongValue("userId")).getString("topPic")));
        }
        return pics;
    }

    /** members: [{serverType, serverId}] of the picked friends; those already in the team are skipped. */
    static void addPicked(Store store, JSONObject team, String members) {
        for (Object item : JSON.parseArray(members.isEmpty() ? "[]" : members)) {
            JSONObject user = store.userById(((JSONObject) item).getLongValue("serverId"));
            if (user != null && member(store, team, id(user)) == null) addMember(store, team.getLongValue("id"), id(user));
        }
    }

    public static void addMember(Store store, long teamId, long userId) {
        JSONObject member = new JSONObject(true);
        member.put("id", store.nextId());
        member.put("teamId", teamId);
        member.put("userId", userId);
        member.put("remark", "");
        store.table("teamMembers").add(member);
    }
}
