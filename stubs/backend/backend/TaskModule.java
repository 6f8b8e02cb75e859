/*
 * Stand-in backend (see BackendServer): the task module (qnnet/task/..., and the task-sheet and task-signing calls
 * of qnnet/sheet/... and qnnet/sign/v2/...) — tasks with their team, time line (traces) and files (uploads kept and
 * downloaded, encrypted, voided, copied to and from the cloud disk), the dashboard counts computed from the stored
 * tasks, task sheets (tasks of type 2), signing a task PDF with the user's seal, and the department and major lists
 * the task forms pick from (table "department": rows with a "departmentName", shared with EntryModule; "major",
 * "region", "designPhase": rows with a "name").
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TaskModule implements BackendServer.Module {

    /** Dashboard slots: counter field -> status text of the tasks it counts. */
    private static final String[][] SLOTS = {{"active", "进行中"}, {"undefined", "待启动"}, {"suspended", "暂停中"},
            {"done", "已完成"}, {"failed", "已关闭"}, {"doneDraw", "出图完成"}, {"doneStage", "阶段完成"}};

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        on(server, "qnnet/task/getStatisticsInfo", (r, user) -> {
            List<JSONObject> tasks = tasksOf(store, user, r.getInt("taskType", 1));
            JSONObject map = new JSONObject(true);
            map.put("countTotal", tasks.size());
            for (String[] slot : SLOTS) {
                int n = 0;
                for (JSONObject task : tasks) if (slot[1].equals(task.getString("status"))) n++;
                map.put(slot[0], n);
                map.put(slot[0] + "Perc", (tasks.isEmpty() ? 0 : n * 100 / tasks.size()) + ".0%");
            }
            JSONObject data = new JSONObject();
            data.put("countTaskMap", map);
            return BackendServer.ok(data);
        });
        on(server, "qnnet/task/addTask", (r, user) -> {
            if (r.body.startsWith("{")) return addTaskNew(server, r.json(), user);
            String name = r.get("taskName");
            if (name.isEmpty()) return BackendServer.result(3, "任务名称不合法", null);
            long userId = user.getLongValue("userId");
            if (!store.select("task", t -> t.getLongValue("userId") == userId && name.equals(t.getString("name"))).isEmpty()) {
                return BackendServer.result(6, "已存在相同名称任务", null);
            }
            JSONObject task = new JSONObject(true);
            task.put("id", store.nextId());
            task.put("teamId", store.nextId());
            task.put("userId", userId);
            task.put("userType", user.getIntValue("userType"));
            task.put("taskType", 1);
            task.put("name", name);
            task.put("taskNum", r.get("taskNum"));
            task.put("departmentName", r.get("departmentName"));
            task.put("majorName", r.get("majorName"));
            task.put("start", r.get("startTimeText"));
            task.put("end", r.get("endTimeText"));
            task.put("description", r.get("description"));
            task.put("status", "待启动");
            task.put("createTime", now());
            store.table("task").add(task);
            JSONArray files = JSONArray.parseArray(r.get("fileStr").isEmpty() ? "[]" : r.get("fileStr"));
            for (int i = 0; i < files.size(); i++) {
                long fileId = files.getJSONObject(i).getLongValue("id");
                for (JSONObject file : store.select("taskFile", f -> f.getLongValue("id") == fileId)) file.put("taskId", task.get("id"));
            }
            addTrace(store, task.getLongValue("id"), user, "创建了任务");
            JSONObject data = new JSONObject();
            data.put("id", task.get("id"));
            return BackendServer.ok(data);
        });
        on(server, "qnnet/task/taskUpFile", (r, user) -> {
            JSONArray data = new JSONArray();
            for (Object[] upload : r.uploads) { // every part (CreateTaskActivity names them all "files")
                JSONObject file = addFile(server, r.getInt("taskId", 0), user, r.get("fileName").isEmpty()
                        ? (String) upload[0] : r.get("fileName"), (byte[]) upload[1], r.getInt("type", 1));
                file.put("fileSort", r.get("fileSort"));
                if (r.fields.containsKey("sealType")) file.fluentPut("sealType", r.get("sealType")).fluentPut("majorName", r.get("majorName"));
                data.add(file);
            }
            if (!r.fields.containsKey("sealType") && r.getInt("type", 1) == 1) attachTrace(store, r.getInt("taskId", 0), user, data);
            return BackendServer.ok(data);
        });
        // type 1: the task's attachments; the old list (3 arguments) reads {result, data:[file]} (3: none), the file
        // areas (with pageIndex) read {code, data:{records}}; isOwner is 1 on the caller's own files, and a file the
        // caller decrypted (fileDecrypt) is open (decryptType 0) for them.
        on(server, "qnnet/task/getFileList", (r, user) -> {
            if (r.fields.containsKey("sealType")) return AttachmentModule.fileList(server, r);
            long taskId = r.getInt("taskId", 0);
            String keyword = r.get("keyword");
            List<JSONObject> files = store.select("taskFile", f -> f.getLongValue("taskId") == taskId
                    && f.getIntValue("type") == r.getInt("type", 1) && f.getString("fileName").contains(keyword)
                    && matches(f, "majorName", r.get("majorName")) && matches(f, "fileSort", r.get("fileSort"))
                    && matches(f, "drawingType", r.get("drawingType")) && signState(f, r.get("signStatus")));
            files.replaceAll(f -> {
                JSONObject row = ((JSONObject) f.clone()).fluentPut("isOwner", f.getLongValue("userId") == user.getLongValue("userId") ? 1 : 0);
                JSONArray decrypted = f.getJSONArray("decryptedBy");
                return decrypted != null && decrypted.contains(user.getLongValue("userId")) ? row.fluentPut("decryptType", 0) : row;
            });
            if (!r.fields.containsKey("pageIndex")) {
                return files.isEmpty() ? BackendServer.result(3, "暂无附件", null) : BackendServer.ok(files);
            }
            return BackendServer.done(new JSONObject(true).fluentPut("records", files).fluentPut("total", files.size()));
        });
        // The 成果文件 filter's page sizes (Task2FileActivity / TaskSheetFileActivity): the distinct drawing types of the
        // task's files, in the order first stored, {code, data:[type]}.
        on(server, "qnnet/task/getSheetType", (r, user) -> {
            JSONArray types = new JSONArray();
            for (JSONObject f : store.select("taskFile", f -> f.getLongValue("taskId") == r.getInt("taskId", 0))) {
                String type = f.getString("drawingType");
                if (type != null && !type.isEmpty() && !types.contains(type)) types.add(type);
            }
            return BackendServer.done(types);
        });
        on(server, "qnnet/task/taskDownFile", (r, user) -> {
            byte[] data = store.files.get(r.get("identification"));
            return data == null ? BackendServer.fail("文件不存在") : data;
        });
        on(server, "qnnet/task/getTaskInfo", (r, user) -> {
            JSONObject task = task(store, r);
            if (task == null) return BackendServer.fail("任务不存在");
            // the detail screen reads the dates in the server's Date form ("MMM d, yyyy K:m:s a")
            JSONObject info = new JSONObject(new java.util.LinkedHashMap<>(task));
            for (String field : new String[]{"start", "end"}) info.put(field, serverDate(task.getString(field)));
            JSONObject data = new JSONObject();
            data.put("taskInfo", info);
            return BackendServer.ok(data);
        });
        on(server, "qnnet/task/getTeamList", (r, user) -> {
            JSONObject task = task(store, r);
            if (task == null) return BackendServer.fail("任务不存在");
            JSONObject data = new JSONObject(true);
            data.put("isCreate", task.getLongValue("userId") == user.getLongValue("userId"));
            data.put("create", member(store.userById(task.getLongValue("userId"))));
            JSONArray team = new JSONArray();
            for (JSONObject row : store.select("taskMember", m -> m.getLongValue("taskId") == task.getLongValue("id"))) {
                JSONObject member = member(store.userById(row.getLongValue("userId")));
                if (row.containsKey("id")) member.put("id", row.getLongValue("id")); // the partakeId that outTeam sends
                team.add(member);
            }
            data.put("team", team);
            return BackendServer.ok(data);
        });
        on(server, "qnnet/task/getTraceList", (r, user) -> {
            long taskId = r.getInt("taskId", 0);
            List<JSONObject> all = store.select("trace", t -> t.getLongValue("taskId") == taskId);
            int size = Math.max(1, r.getInt("pageSize", 20)), from = (Math.max(1, r.getInt("pageIndex", 1)) - 1) * size;
            List<JSONObject> page = new ArrayList<>();
            for (int i = all.size() - 1 - from; i >= 0 && page.size() < size; i--) page.add(all.get(i));
            JSONObject data = new JSONObject();
            data.put("list", page);
            return BackendServer.ok(data);
        });
        on(server, "qnnet/task/addTrace", (r, user) -> {
            if (task(store, r) == null) return BackendServer.fail("任务不存在");
            if (r.get("leaMessage").trim().isEmpty()) return BackendServer.fail("内容不能为空");
            addTrace(store, r.getInt("taskId", 0), user, r.get("leaMessage"));
            return BackendServer.ok(null);
        });
        // updateTask: the old detail sends taskId + taskStatus; updateTaskNew (EditTaskInfo*) sends id and the changed fields.
        on(server, "qnnet/task/updateTask", (r, user) -> {
            if (!r.fields.containsKey("id")) return update(store, r, user, "status", "taskStatus");
            List<JSONObject> found = store.select("task", t -> t.getLongValue("id") == r.getInt("id", 0));
            if (found.isEmpty()) return BackendServer.code(20001, "任务不存在", null);
            if (found.get(0).getLongValue("userId") != user.getLongValue("userId")) return BackendServer.code(20001, "没有权限", null);
            for (String field : new String[]{"taskNum", "departmentName", "majorName", "description", "name", "start", "end", "status"}) {
                if (r.fields.containsKey(field)) found.get(0).put(field, r.get(field));
            }
            return BackendServer.done(null).fluentPut("result", 1);
        });
        on(server, "qnnet/task/updateTaskDepart", (r, user) -> update(store, r, user, "departmentName", "departName"));
        on(server, "qnnet/task/updateTaskMajor", (r, user) -> update(store, r, user, "majorName", "majName"));
        // A changed description goes onto the time line as "更新了描述【text】" (its link opens the history, HistoryDesActivity).
        on(server, "qnnet/task/updateTaskDes", (r, user) -> {
            JSONObject answer = (JSONObject) update(store, r, user, "description", "taskDes");
            if (answer.getIntValue("result") != 1) return answer;
            addTrace(store, r.getInt("taskId", 0), user, "更新了描述【" + r.get("taskDes") + "】");
            return answer;
        });
        // The description history (HistoryDesActivity): the task's "更新了描述" entries, newest first, {result, data:[entry]}.
        on(server, "qnnet/task/getDescriptionList", (r, user) -> {
            List<JSONObject> entries = store.select("trace", t -> t.getLongValue("taskId") == r.getInt("taskId", 0)
                    && String.valueOf(t.getString("action")).startsWith("更新了描述"));
            java.util.Collections.reverse(entries);
            return BackendServer.ok(entries);
        });
        on(server, "qnnet/task/updateTaskNum", (r, user) -> update(store, r, user, "taskNum", "taskNumb"));
        on(server, "qnnet/task/updateTaskStart", (r, user) -> update(store, r, user, "start", "taskStart"));
        on(server, "qnnet/task/updateTaskEnd", (r, user) -> update(store, r, user, "end", "taskEnd"));
        on(server, "qnnet/task/searchTaskList", (r, user) -> {
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject task : tasksOf(store, user, r.getInt("taskType", 1))) {
                if (matches(task, "departmentName", r.get("departmentName")) && matches(task, "majorName", r.get("majorName"))
                        && matches(task, "status", r.get("status")) && matches(task, "region", r.get("region"))
                        && matches(task, "designPhase", r.get("designPhase"))
                        && (task.getString("taskNum") + task.getString("name")).contains(r.get("keyword"))
                        && String.valueOf(task.getString("name")).contains(r.get("taskName"))
                        && String.valueOf(task.getString("taskNum")).contains(r.get("taskNum"))) {
                    JSONObject record = new JSONObject(new java.util.LinkedHashMap<>(task));
                    record.put("teamSize", 1 + store.select("taskMember", m -> m.getLongValue("taskId") == task.getLongValue("id")).size());
                    records.add(record);
                }
            }
            // the page asked for (pageIndex from 1); total counts every match
            int size = Math.max(1, r.getInt("pageSize", 20));
            int from = Math.min(records.size(), (Math.max(1, r.getInt("pageIndex", 1)) - 1) * size);
            List<JSONObject> page = records.subList(from, Math.min(records.size(), from + size));
            JSONObject data = new JSONObject();
            data.put("records", page);
            JSONArray list = JSONArray.parseArray(JSONArray.toJSONString(page)); // a copy, not a $ref
            for (int i = 0; i < list.size(); i++) {
                for (String field : new String[]{"start", "end"}) list.getJSONObject(i).put(field, serverDate(list.getJSONObject(i).getString(field)));
                list.getJSONObject(i).put("serialNumber", from + i + 1); // the row number both lists show before the name
                page.get(i).put("serialNumber", from + i + 1);
            }
            data.put("list", list); // TaskTotalBean (TaskSearchNameActivity): dates in the server's Date form
            data.put("total", records.size());
            JSONObject answer = BackendServer.done(data);
            answer.put("result", 1);
            return answer;
        });
        // json: [{serverType, serverId}] of the contacts picked on AddTaskMemberActivity / TaskMailListActivity / TaskSearchActivity
        on(server, "qnnet/task/insertTeamMember", (r, user) -> {
            JSONObject task = task(store, r);
            if (task == null) return BackendServer.fail("任务不存在");
            JSONArray picked = JSONArray.parseArray(r.get("json").isEmpty() ? "[]" : r.get("json"));
            for (int i = 0; i < picked.size(); i++) {
                long userId = picked.getJSONObject(i).getLongValue("serverId");
                if (userId == task.getLongValue("userId") || store.userById(userId) == null || !store.select("taskMember",
                        m -> m.getLongValue("taskId") == task.getLongValue("id") && m.getLongValue("userId") == userId).isEmpty()) continue;
                JSONObject row = new JSONObject(true);
                row.put("id", store.nextId());
                row.put("taskId", task.getLongValue("id"));
                row.put("userId", userId);
                store.table("taskMember").add(row);
                addTrace(store, task.getLongValue("id"), user, "添加了成员" + store.userById(userId).getString("nickName"));
            }
            return BackendServer.ok(null);
        });
        // File encryption (TaskSheetFileEncryptionActivity / TaskSheetFileDecryptActivity): a file's password and the
        // password the user chose to keep (isSavePassword) for the next file.
        on(server, "qnnet/task/getFilePassword", (r, user) -> BackendServer.done(
                new JSONObject().fluentPut("password", user.getString("filePassword"))));
        on(server, "qnnet/task/fileEncryption", (r, user) -> encrypt(store, r, user));
        on(server, "qnnet/task/fileUpdatePassword", (r, user) -> encrypt(store, r, user));
        on(server, "qnnet/task/cancelEncryption", (r, user) -> {
            JSONObject file = ownFile(store, r, user);
            if (file == null) return BackendServer.code(20001, "文件不存在", null);
            file.put("decryptType", 0);
            file.remove("password");
            return BackendServer.done(null).fluentPut("message", "已取消加密");
        });
        on(server, "qnnet/task/fileDecrypt", (r, user) -> {
            List<JSONObject> found = store.select("taskFile", f -> f.getLongValue("id") == r.getInt("fileId", 0));
            if (found.isEmpty()) return BackendServer.code(20001, "文件不存在", null);
            if (!r.get("password").equals(found.get(0).getString("password"))) return BackendServer.code(20001, "密码错误", null);
            // the code was checked just before (codeVerification); the file is opened for this user
            if (found.get(0).getJSONArray("decryptedBy") == null) found.get(0).put("decryptedBy", new JSONArray());
            found.get(0).getJSONArray("decryptedBy").add(user.getLongValue("userId"));
            return BackendServer.done(new JSONObject().fluentPut("filePath", found.get(0).getString("filePath")));
        });
        // The user's cloud disk (table "cloudFile", shared with IsoModule): listed, and copied into a task's files.
        on(server, "qnnet/task/getCloudFileList", (r, user) -> {
            List<JSONObject> files = new ArrayList<>();
            for (JSONObject f : store.select("cloudFile", f -> f.getLongValue("userId") == user.getLongValue("userId"))) {
                files.add(new JSONObject(new java.util.LinkedHashMap<>(f)).fluentPut("id", f.getString("id"))); // RecordsDTO reads its id as a String
            }
            int size = Math.max(1, r.getInt("pageSize", 20)), from = (Math.max(1, r.getInt("pageIndex", 1)) - 1) * size;
            return BackendServer.done(new JSONObject(true).fluentPut("records", files.subList(Math.min(from, files.size()),
                    Math.min(from + size, files.size()))).fluentPut("total", files.size()));
        });
        on(server, "qnnet/task/copyCloudFile", (r, user) -> {
            JSONObject task = task(store, r);
            if (task == null) return BackendServer.code(20001, "任务不存在", null);
            JSONArray copied = new JSONArray();
            for (String id : r.all("fileIds")) {
                for (JSONObject cloud : store.select("cloudFile", f -> id.equals(f.getString("id")) && f.getLongValue("userId") == user.getLongValue("userId"))) {
                    byte[] content = store.files.getOrDefault(cloud.getString("filePath").replaceFirst("^files/", ""), new byte[0]);
                    JSONObject file = addFile(server, task.getLongValue("id"), user, cloud.getString("fileName"), content, 1);
                    file.put("fileSort", r.get("fileSort"));
                    file.put("majorName", r.get("majorName"));
                    copied.add(file);
                }
            }
            attachTrace(store, task.getLongValue("id"), user, copied);
            return BackendServer.done(null).fluentPut("message", "上传成功");
        });
        on(server, "qnnet/task/upCloudFile", (r, user) -> {
            for (String id : r.all("fileIds")) {
                for (JSONObject file : store.select("taskFile", f -> id.equals(f.getString("id")))) {
                    store.table("cloudFile").add(new JSONObject(true).fluentPut("id", store.nextId())
                            .fluentPut("userId", user.getLongValue("userId")).fluentPut("fileName", file.getString("fileName"))
                            .fluentPut("fileSize", file.getString("fileSize")).fluentPut("filePath", file.getString("filePath")));
                }
            }
            return BackendServer.done(null).fluentPut("message", "已存入云盘");
        });
        // "作废": the task's files are voided (status 0), shown faded and no longer selectable.
        on(server, "qnnet/task/deleteFile", (r, user) -> {
            JSONObject task = task(store, r);
            if (task == null) return BackendServer.code(20001, "任务不存在", null);
            for (String id : r.all("fileIds")) {
                for (JSONObject file : store.select("taskFile", f -> id.equals(f.getString("id")) && f.getLongValue("taskId") == task.getLongValue("id"))) {
                    file.put("status", 0);
                }
            }
            return BackendServer.done(null).fluentPut("message", "已作废");
        });
        // The task-sheet wizard's result (TaskSheetResultBean as a JSON body): a task of type 2, counted by countSheet.
        on(server, "qnnet/sheet/createTaskSheet", (r, user) -> {
            JSONObject body = r.json();
            if (String.valueOf(body.getString("engineeringName")).trim().isEmpty() || body.getString("engineeringName") == null) {
                return BackendServer.code(20001, "工程名称不能为空", null);
            }
            JSONObject sheet = new JSONObject(true);
            sheet.putAll(body);
            sheet.put("id", store.nextId());
            sheet.put("parentTaskId", body.getLongValue("taskId"));
            sheet.put("teamId", store.nextId());
            sheet.put("userId", user.getLongValue("userId"));
            sheet.put("userType", user.getIntValue("userType"));
            sheet.put("taskType", 2);
            sheet.put("name", body.getString("engineeringName"));
            sheet.put("status", "待启动");
            sheet.put("createTime", now());
            // the sheet as a document of its fields, listed and downloaded from the task (getTaskSheetList)
            sheet.put("fileName", sheet.getString("name") + "任务单.txt");
            sheet.put("filePath", store.keepFile("sheet.txt", body.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            store.table("task").add(sheet);
            return BackendServer.done(new JSONObject().fluentPut("id", sheet.get("id")));
        });
        // A stored sheet for its edit (taskId: the sheet's own id, which the edit sends back to updateTaskSheet).
        on(server, "qnnet/sheet/getTaskSheetInfo", (r, user) -> {
            JSONObject sheet = task(store, r);
            if (sheet == null || sheet.getIntValue("taskType") != 2) return BackendServer.code(20001, "任务单不存在", null);
            JSONObject data = new JSONObject(new java.util.LinkedHashMap<>(sheet));
            data.put("taskId", sheet.get("id"));
            if (!data.containsKey("majorList")) data.put("majorList", new JSONArray());
            return BackendServer.done(data);
        });
        // The edited sheet replaces the stored one's fields; its identity, owner and state stay.
        on(server, "qnnet/sheet/updateTaskSheet", (r, user) -> {
            JSONObject body = r.json();
            List<JSONObject> found = store.select("task", t -> t.getIntValue("taskType") == 2 && t.getLongValue("id") == body.getLongValue("taskId"));
            if (found.isEmpty()) return BackendServer.code(20001, "任务单不存在", null);
            if (body.getString("engineeringName") == null || body.getString("engineeringName").trim().isEmpty()) {
                return BackendServer.code(20001, "工程名称不能为空", null);
            }
            JSONObject sheet = found.get(0);
            for (String key : body.keySet()) {
                if (!java.util.Arrays.asList("id", "taskId", "teamId", "userId", "userType", "taskType", "status").contains(key)) sheet.put(key, body.get(key));
            }
            sheet.put("name", body.getString("engineeringName"));
            return BackendServer.done(new JSONObject().fluentPut("id", sheet.get("id")));
        });
        // Signing a task PDF (TaskSignVersion2Activity / TaskSignParamActivity): the user's seal placed on a page; the
        // signed copy is kept as a new file (with the placement recorded) and its path answered.
        for (String path : new String[]{"qnnet/sign/v2/signFile", "qnnet/sign/v2/signFilePhone"}) {
            on(server, path, (r, user) -> sign(store, r, user, r.get("filePath")));
        }
        // The picture of one page of a stored PDF (DownloadUtil.getPdfImage: filePath, pageNum), which the preview-and-sign
        // screens place the seal on: a blank A4 page (595 x 842) as PNG.
        on(server, "qnnet/task/getPdfImage", (r, user) -> {
            if (!store.files.containsKey(r.get("filePath").replaceFirst("^/?files/", ""))) return BackendServer.code(20001, "文件不存在", null);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(595, 842, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
            return png.toByteArray();
        });
        // Batch signing (TaskSignVersion3OfMultiActivity): the same placement on every file of filePathList; the
        // signed copy of the first (the one shown) is answered.
        on(server, "qnnet/sign/signFilePhoneBatch", (r, user) -> {
            JSONObject first = null;
            for (String filePath : r.all("filePathList")) {
                JSONObject answer = sign(store, r, user, filePath);
                if (answer.getIntValue("code") != 20000) return answer;
                if (first == null) first = answer;
            }
            return first == null ? BackendServer.code(20001, "文件不存在", null) : first;
        });
        // The job orders (sheets) of a task: {result, data:[{fileName, createTime, filePath}]} (also code 20000).
        on(server, "qnnet/sheet/getTaskSheetList", (r, user) -> {
            JSONArray data = new JSONArray();
            for (JSONObject sheet : store.select("task", t -> t.getIntValue("taskType") == 2 && t.getLongValue("parentTaskId") == r.getInt("taskId", 0))) {
                data.add(new JSONObject(true).fluentPut("fileName", sheet.getString("fileName"))
                        .fluentPut("createTime", serverDate(sheet.getString("createTime"))).fluentPut("filePath", sheet.getString("filePath")));
            }
            return BackendServer.ok(data).fluentPut("code", 20000);
        });
        // the disciplines a job order picks from (ChoiceProfessionActivity): {result, data:[name]}
        on(server, "qnnet/sheet/getSheetMajorList", (r, user) -> names(store, "major", "name", false));
        // the majors of a task's sheets (its own majorList when it is a sheet), which the file areas upload under
        // (BaseTaskActivity.getSheetMajorData): {code, data:[{value}]}
        on(server, "qnnet/sheet/getMajorList", (r, user) -> {
            long taskId = r.getInt("taskId", 0);
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            for (JSONObject sheet : store.select("task", t -> t.getIntValue("taskType") == 2
                    && (t.getLongValue("id") == taskId || t.getLongValue("parentTaskId") == taskId))) {
                JSONArray majors = sheet.getJSONArray("majorList");
                for (int i = 0; majors != null && i < majors.size(); i++) names.add(majors.getJSONObject(i).getString("majorName"));
            }
            JSONArray data = new JSONArray();
            for (String name : names) data.add(new JSONObject().fluentPut("value", name));
            return BackendServer.done(data);
        });
        // the role pickers of a job order (ChoiceActivity): the names on the task team (teamId; without one, the teams of
        // the user's tasks) holding the keyword, {result, data:[name]} (3: none)
        for (String role : new String[]{"isMajorLeader", "isDraftsman", "isProofreader", "isReviewer", "isApprover", "selectOther"}) {
            on(server, "qnnet/sheet/" + role, (r, user) -> teamNames(store, r, user));
        }
        on(server, "qnnet/task/countTask", (r, user) -> counts(tasksOf(store, user, 1), "status"));
        on(server, "qnnet/sheet/countSheet", (r, user) -> counts(tasksOf(store, user, 2), "designPhase"));
        on(server, "qnnet/sheet/countSheetByStatus", (r, user) -> counts(tasksOf(store, user, 2), "status"));
        // Task sheets are created by enterprise accounts.
        on(server, "qnnet/sheet/checkCreateSheet", (r, user) -> BackendServer.done(
                new JSONObject().fluentPut("check", user.getIntValue("userType") == 2)));
        // SelectRegionActivity sends showInput "" and reads {result, data:[name]}; the newer pickers send true/false and
        // read {code, data:[{value}]}.
        on(server, "qnnet/task/getRegionList", (r, user) -> names(store, "region", "name", !r.get("showInput").isEmpty()));
        on(server, "qnnet/task/getPhaseList", (r, user) -> names(store, "designPhase", "name", !r.get("showInput").isEmpty()));
        // The old forms (getDepartmentList(token), getMajorList) read a list of names {result, data:[name]}; the newer
        // ones (with showType) read {code, data:[{value}]}.
        on(server, "qnnet/task/getDepartmentList", (r, user) -> names(store, "department", "departmentName", r.fields.containsKey("showType")));
        on(server, "qnnet/task/getMajorList", (r, user) -> names(store, "major", "name", r.fields.containsKey("showType")));
        // The pickers of the task-sheet wizard (SelectRegionNewActivity): the majors {code, data:[{value}]}, and the
        // enterprise's staff (table "staff": rows with ownerId, realName, majorName) of a major holding the keyword,
        // {code, data:[{realName}]}.
        on(server, "qnnet/sheet/getHrMajorList", (r, user) -> names(store, "major", "name", true));
        on(server, "qnnet/sheet/searchStaff", (r, user) -> {
            JSONArray data = new JSONArray();
            for (JSONObject row : store.select("staff", s -> s.getLongValue("ownerId") == user.getLongValue("userId")
                    && (r.get("majorName").isEmpty() || r.get("majorName").equals(s.getString("majorName")))
                    && s.getString("realName").contains(r.get("keyword")))) {
                data.add(new JSONObject().fluentPut("realName", row.getString("realName")));
            }
            return BackendServer.done(data).fluentPut("result", 1);
        });
    }

    private static JSONObject sign(Store store, BackendServer.Request r, JSONObject user, String filePath) {
        String source = filePath.replaceFirst("^/?files/", "");
        if (!store.files.containsKey(source)) return BackendServer.code(20001, "文件不存在", null);
        if (store.select("seal", seal -> seal.getLongValue("userId") == user.getLongValue("userId")
                && r.get("sealPath").equals(seal.getString("sealPath"))).isEmpty()) return BackendServer.code(20001, "印章不存在", null);
        String signedPath = store.keepFile("signed_" + source, store.files.get(source));
        JSONObject signed = new JSONObject(true);
        for (String field : new String[]{"sealPath", "coordinateX", "coordinateY", "width", "height",
                "sealWidth", "sealHeight", "pageNum", "startPage", "endPage"}) signed.put(field, r.get(field));
        signed.put("filePath", filePath);
        signed.put("signedPath", signedPath);
        signed.put("userId", user.getLongValue("userId"));
        signed.put("createTime", now());
        store.table("signedFile").add(signed);
        for (JSONObject file : store.select("taskFile", f -> source.equals(String.valueOf(f.getString("filePath")).replaceFirst("^/?files/", "")))) {
            file.put("signStatus", 1); // stamped (已签章)
        }
        return BackendServer.done(new JSONObject().fluentPut("filePath", signedPath));
    }

    private static Object teamNames(Store store, BackendServer.Request r, JSONObject user) {
        String teamId = r.get("teamId");
        List<JSONObject> tasks = new ArrayList<>(tasksOf(store, user, 1));
        tasks.addAll(tasksOf(store, user, 2));
        List<String> names = new ArrayList<>();
        for (JSONObject task : tasks) {
            if (!teamId.isEmpty() && !teamId.equals(task.getString("teamId"))) continue;
            List<Long> people = new ArrayList<>();
            people.add(task.getLongValue("userId"));
            for (JSONObject row : store.select("taskMember", m -> m.getLongValue("taskId") == task.getLongValue("id"))) {
                people.add(row.getLongValue("userId"));
            }
            for (long userId : people) {
                JSONObject person = store.userById(userId);
                String name = person == null ? null : person.getString("nickName");
                if (name != null && name.contains(r.get("keyword")) && !names.contains(name)) names.add(name);
            }
        }
        return names.isEmpty() ? BackendServer.result(3, "暂无数据", null) : BackendServer.ok(names);
    }

    /** qnnet/team/outTeam with a taskId (TeamModule hands it here): the creator removes a member, or a member leaves. */
    static Object outTask(Store store, BackendServer.Request r, JSONObject user) {
        JSONObject task = task(store, r);
        long partakeId = Long.parseLong(r.get("partakeId").isEmpty() ? "0" : r.get("partakeId"));
        for (JSONObject row : store.select("taskMember", m -> task != null && m.getLongValue("taskId") == task.getLongValue("id")
                && m.getLongValue("id") == partakeId)) {
            if (task.getLongValue("userId") != user.getLongValue("userId") && row.getLongValue("userId") != user.getLongValue("userId")) break;
            store.table("taskMember").remove(row);
            return BackendServer.result(1, "移除成功", null);
        }
        return BackendServer.fail("操作失败");
    }

    /** Keeps an uploaded task file; it is downloaded by its identification (taskDownFile, uploadnet/task/...). */
    public static JSONObject addFile(BackendServer server, long taskId, JSONObject user, String name, byte[] content, int type) {
        Store store = server.store;
        JSONObject file = new JSONObject(true);
        file.put("id", store.nextId());
        file.put("taskId", taskId);
        file.put("userId", user.getLongValue("userId"));
        file.put("status", 1);
        file.put("fileName", name);
        file.put("fileSize", content.length + "B");
        file.put("filePath", store.keepFile(name, content));
        file.put("identification", file.getString("filePath").substring("files/".length()));
        file.put("type", type);
        file.put("majorName", "");
        file.put("createTime", now());
        store.table("taskFile").add(file);
        server.on("uploadnet/task/" + file.getString("identification"), r -> content);
        return file;
    }

    private static JSONObject ownFile(Store store, BackendServer.Request r, JSONObject user) {
        List<JSONObject> found = store.select("taskFile", f -> f.getLongValue("id") == r.getInt("fileId", 0)
                && f.getLongValue("userId") == user.getLongValue("userId"));
        return found.isEmpty() ? null : found.get(0);
    }

    private static Object encrypt(Store store, BackendServer.Request r, JSONObject user) {
        JSONObject file = ownFile(store, r, user);
        if (file == null) return BackendServer.code(20001, "文件不存在", null);
        String password = r.get("password");
        if (password.length() < 6 || password.length() > 16) return BackendServer.code(20001, "密码为6-16位", null);
        if (!password.equals(r.get("confirmPassword"))) return BackendServer.code(20001, "两次输入密码不一致", null);
        file.put("decryptType", 1);
        file.put("password", password);
        file.remove("decryptedBy"); // a new password is asked of every member again
        // the decrypt screen's SMS code goes to the owner's phone: the one the app sends, else the account's own
        file.put("phone", r.get("phone").isEmpty() ? user.getString("phoneNumber") : r.get("phone"));
        if (r.getInt("isSavePassword", 0) == 1) user.put("filePassword", password);
        return BackendServer.done(null).fluentPut("message", "加密成功");
    }

    /** addTaskNew (CreateTaskNewActivity): the task as a JSON body (CreateTaskBean) with its uploaded files (fileList). */
    private static Object addTaskNew(BackendServer server, JSONObject body, JSONObject user) {
        Store store = server.store;
        String name = String.valueOf(body.getString("name")).trim();
        if (body.getString("name") == null || name.isEmpty()) return BackendServer.code(20001, "任务名称不能为空", null);
        long userId = user.getLongValue("userId");
        if (!store.select("task", t -> t.getLongValue("userId") == userId && name.equals(t.getString("name"))).isEmpty()) {
            return BackendServer.code(20001, "已存在相同名称任务", null);
        }
        JSONObject task = new JSONObject(true);
        task.put("id", store.nextId());
        task.put("teamId", store.nextId());
        task.put("userId", userId);
        task.put("userType", user.getIntValue("userType"));
        task.put("taskType", 1);
        task.put("name", name);
        for (String field : new String[]{"taskNum", "departmentName", "majorName", "start", "end", "description"}) {
            task.put(field, body.getString(field));
        }
        task.put("status", "待启动");
        task.put("createTime", now());
        store.table("task").add(task);
        JSONArray files = body.getJSONArray("fileList") == null ? new JSONArray() : body.getJSONArray("fileList");
        for (int i = 0; i < files.size(); i++) {
            long fileId = files.getJSONObject(i).getLongValue("id");
            for (JSONObject file : store.select("taskFile", f -> f.getLongValue("id") == fileId)) file.put("taskId", task.get("id"));
        }
        addTrace(store, task.getLongValue("id"), user, "创建了任务");
        return BackendServer.done(new JSONObject(true).fluentPut("id", task.get("id")).fluentPut("taskType", 1));
    }

    interface UserHandler {
        Object handle(BackendServer.Request request, JSONObject user) throws Exception;
    }

    /** Registers a path whose caller must be logged in. */
    static void on(BackendServer server, String path, UserHandler handler) {
        server.on(path, r -> {
            JSONObject user = r.user();
            return user == null ? BackendServer.loginInvalid() : handler.handle(r, user);
        });
    }

    /** The tasks of the given type that the user created or is a member of. */
    static List<JSONObject> tasksOf(Store store, JSONObject user, int taskType) {
        long userId = user.getLongValue("userId");
        return store.select("task", t -> t.getIntValue("taskType") == taskType && (t.getLongValue("userId") == userId
                || !store.select("taskMember", m -> m.getLongValue("taskId") == t.getLongValue("id")
                && m.getLongValue("userId") == userId).isEmpty()));
    }

    /** qnnet/task/noticeUser for a task's team (ProjectBean): its creator and members, by account. */
    static Object taskTeam(Store store, long teamId, JSONObject user) {
        List<JSONObject> found = store.select("task", t -> t.getLongValue("teamId") == teamId);
        if (found.isEmpty()) return BackendServer.fail("团队不存在");
        List<Long> ids = new ArrayList<>();
        ids.add(found.get(0).getLongValue("userId"));
        for (JSONObject row : store.select("taskMember", m -> m.getLongValue("taskId") == found.get(0).getLongValue("id"))) {
            ids.add(row.getLongValue("userId"));
        }
        if (!ids.contains(user.getLongValue("userId"))) return BackendServer.fail("团队不存在");
        JSONArray data = new JSONArray();
        for (long id : ids) {
            JSONObject member = store.userById(id);
            data.add(new JSONObject(true).fluentPut("account", member.getString("account"))
                    .fluentPut("toppic", member.getString("topPic")).fluentPut("nackname", member.getString("nickName")));
        }
        return BackendServer.ok(data);
    }

    static JSONObject task(Store store, BackendServer.Request r) {
        long taskId = Long.parseLong(r.get("taskId").isEmpty() ? "0" : r.get("taskId"));
        List<JSONObject> found = store.select("task", t -> t.getLongValue("id") == taskId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Object update(Store store, BackendServer.Request r, JSONObject user, String field, String param) {
        JSONObject task = task(store, r);
        if (task == null) return BackendServer.fail("任务不存在");
        if (task.getLongValue("userId") != user.getLongValue("userId")) return BackendServer.result(4, "没有权限", null);
        task.put(field, r.get(param));
        return BackendServer.ok(null);
    }

    /** Files added to a stored task go onto its time line as one "添加了附件" entry: actionType 添加附件, content the files
     *  (fileName, fileSize, identification) as TaskAxisListAdapter reads them; its slot opens uploadnet/task/<identification>. */
    static void attachTrace(Store store, long taskId, JSONObject user, List<?> files) {
        if (files.isEmpty() || store.select("task", t -> t.getLongValue("id") == taskId).isEmpty()) return;
        JSONArray content = new JSONArray();
        for (Object f : files) {
            JSONObject file = (JSONObject) f;
            content.add(new JSONObject(true).fluentPut("fileName", file.getString("fileName"))
                    .fluentPut("fileSize", file.getString("fileSize")).fluentPut("identification", file.getString("identification")));
        }
        addTrace(store, taskId, user, "添加了附件").fluentPut("actionType", "添加附件").put("content", content.toJSONString());
    }

    static JSONObject addTrace(Store store, long taskId, JSONObject user, String content) {
        JSONObject trace = new JSONObject(true);
        trace.put("id", store.nextId());
        trace.put("taskId", taskId);
        trace.put("userId", user.getLongValue("userId"));
        trace.put("nickName", user.getString("nickName"));
        trace.put("userName", user.getString("nickName"));
        trace.put("pic", user.getString("topPic"));
        trace.put("action", content); // the time line shows "name action"
        trace.put("content", content);
        trace.put("createTime", serverDate(now())); // the time line reads the server's Date form
        store.table("trace").add(trace);
        return trace;
    }

    private static JSONObject member(JSONObject user) {
        JSONObject member = new JSONObject(true);
        if (user == null) return member;
        member.put("id", user.getLongValue("userId"));
        member.put("userId", user.getLongValue("userId"));
        member.put("userType", user.getIntValue("userType"));
        member.put("name", user.getString("nickName"));
        member.put("pic", user.getString("topPic"));
        return member;
    }

    /** CountTaskBean: the tasks counted by the value of one field, and their total. */
    private static Object counts(List<JSONObject> tasks, String field) {
        Map<String, Integer> byValue = new java.util.LinkedHashMap<>();
        for (JSONObject task : tasks) byValue.merge(String.valueOf(task.getString(field)), 1, Integer::sum);
        JSONArray perData = new JSONArray();
        for (Map.Entry<String, Integer> entry : byValue.entrySet()) {
            perData.add(new JSONObject(true).fluentPut("name", entry.getKey()).fluentPut("value", entry.getValue()));
        }
        return BackendServer.done(new JSONObject(true).fluentPut("countPerData", perData).fluentPut("countTotal", tasks.size()));
    }

    /** A task file area's sign state (MyTaskService.getFileList): 1 stamped (已签章); 2 not stamped (未签章), which is
     *  every file not stamped yet (0: not signed on this tab so far); empty or "*" all. */
    private static boolean signState(JSONObject file, String wanted) {
        if (!"1".equals(wanted) && !"2".equals(wanted)) return true;
        return "1".equals(wanted) == (file.getIntValue("signStatus") == 1);
    }

    private static boolean matches(JSONObject task, String field, String wanted) {
        return wanted.isEmpty() || "*".equals(wanted) || "全部".equals(wanted) || wanted.equals(task.getString(field));
    }

    private static Object names(Store store, String table, String field, boolean newForm) {
        JSONArray data = new JSONArray();
        for (JSONObject row : store.table(table)) {
            if (newForm) {
                JSONObject item = new JSONObject();
                item.put("value", row.getString(field));
                data.add(item);
            } else {
                data.add(row.getString(field));
            }
        }
        if (!newForm) return BackendServer.ok(data);
        JSONObject answer = BackendServer.done(data);
        answer.put("result", 1);
        return answer;
    }

    private static String serverDate(String day) {
        try {
            return new SimpleDateFormat("MMM d, yyyy K:m:s a", java.util.Locale.ENGLISH)
                    .format(new SimpleDateFormat(day.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(day));
        } catch (Exception e) {
            return day;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
