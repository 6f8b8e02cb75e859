/*
 * Stand-in backend (see BackendServer): a task's attachment tabs (task files, table "taskFile", by sealType
 * 1 preliminary examination, 2 countersign, 3/4 archive, and by major): the lists, the majors of a task (table
 * "taskMajor"), applying for seals on files, and the batch download as one zip.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AttachmentModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/task/selectFileByType", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            List<JSONObject> files = files(store, r);
            return files.isEmpty() ? BackendServer.fail("暂无附件") : BackendServer.ok(rows(server, files));
        });
        server.on("qnnet/task/getFileMajorList", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            return BackendServer.ok(new java.util.ArrayList<>(majors(store, r.get("taskId"))));
        });
        server.on("qnnet/task/addMajorName", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            String name = r.get("addMajorName").trim();
            if (name.isEmpty()) return BackendServer.fail("请先输入专业!");
            if (majors(store, r.get("taskId")).contains(name)) return BackendServer.fail("该专业已存在");
            store.table("taskMajor").add(new JSONObject(true).fluentPut("taskId", Long.parseLong(r.get("taskId"))).fluentPut("majorName", name));
            return BackendServer.result(1, "添加成功", null);
        });
        // fileSort 3: a paging seal (骑缝章), 4: a signature with paging seal
        server.on("qnnet/task/applySealFile", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            List<JSONObject> files = byIds(store, String.join(",", r.all("fileIds")));
            if (files.isEmpty()) return BackendServer.fail("请先选择文件，再进行操作");
            for (JSONObject file : files) if (!file.containsKey("sealType")) toTab(store, file, r.get("fileSort"));
            for (JSONObject file : files) file.fluentPut("signStatus", 1).fluentPut("applySort", r.getInt("fileSort", 3));
            return BackendServer.result(1, "申请成功", null).fluentPut("code", 20000);
        });
        // A task file area's 组卷 / 送审 (type 3) and 归档 (type 4): the files are put on that tab (fileSort = type).
        server.on("qnnet/task/addArchiveFile", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            List<JSONObject> files = byIds(store, String.join(",", r.all("fileIds")));
            if (files.isEmpty()) return BackendServer.code(20001, "请先选择文件，再进行操作", null);
            for (JSONObject file : files) toTab(store, file, r.get("type"));
            return BackendServer.done(null);
        });
        // A file area's 批量签章 asks first: the ticked files are all PDFs (data.check), else the message is shown.
        server.on("qnnet/task/checkFileBatch", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            List<JSONObject> files = byIds(store, String.join(",", r.all("fileIds")));
            boolean check = !files.isEmpty() && files.stream().allMatch(f -> f.getString("fileName").toLowerCase().endsWith(".pdf"));
            return BackendServer.code(20000, check ? "成功" : "只能批量签章PDF文件", new JSONObject().fluentPut("check", check));
        });
        server.on("qnnet/task/downloadTaskFileZip", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            return zip(store, byIds(store, r.get("ids")));
        });
        // DownZipFileActivity (code) and DownFileActivity (result) ask first: the files must lie in a task the user is in
        server.on("qnnet/task/fileAuthorityDecision", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            List<JSONObject> files = byIds(store, String.join(",", r.all("fileIds")));
            boolean allowed = !files.isEmpty() && files.stream().allMatch(f -> inTask(store, user, f.getLongValue("taskId")));
            if (!allowed) return BackendServer.code(20001, "没有下载权限", null).fluentPut("result", 0);
            // an encrypted file is opened by its owner and by whoever decrypted it (fileDecrypt); others are refused
            boolean locked = files.stream().anyMatch(f -> f.getIntValue("decryptType") == 1 && f.getLongValue("userId") != user.getLongValue("userId")
                    && (f.getJSONArray("decryptedBy") == null || !f.getJSONArray("decryptedBy").contains(user.getLongValue("userId"))));
            return locked ? BackendServer.code(20001, "文件已加密", null).fluentPut("result", 0) : BackendServer.done(null).fluentPut("result", 1);
        });
        // DownloadUtil.downloadZipFile (a GET on URL_LIBRARY, the ids as repeated fileIds)
        server.on("qnnet/task/downTaskFileZip", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            List<JSONObject> files = byIds(store, String.join(",", r.all("fileIds")));
            files.removeIf(f -> !inTask(store, user, f.getLongValue("taskId")));
            return zip(store, files);
        });
    }

    /** A task file area (tabs by fileSort; files without sealType): a copy of the file on the given tab, not yet signed. */
    private static void toTab(Store store, JSONObject file, String fileSort) {
        JSONObject copy = new JSONObject(new java.util.LinkedHashMap<>(file));
        store.table("taskFile").add(copy.fluentPut("id", store.nextId()).fluentPut("fileSort", fileSort).fluentPut("signStatus", 0));
    }

    /** The files (fileName, kept filePath) as one zip. */
    static byte[] zip(Store store, List<JSONObject> files) throws java.io.IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (JSONObject file : files) {
                out.putNextEntry(new ZipEntry(file.getString("fileName")));
                out.write(store.files.getOrDefault(String.valueOf(file.getString("filePath")).replaceFirst("^/?files/", ""), new byte[0]));
                out.closeEntry();
            }
        }
        return zip.toByteArray();
    }

    private static boolean inTask(Store store, JSONObject user, long taskId) {
        long userId = user.getLongValue("userId");
        return !store.select("task", t -> t.getLongValue("id") == taskId && t.getLongValue("userId") == userId).isEmpty()
                || !store.select("taskMember", m -> m.getLongValue("taskId") == taskId && m.getLongValue("userId") == userId).isEmpty();
    }

    /** getFileList as the tabs call it (with sealType; TaskModule serves the path and hands this form on): all tabs read
     *  {result, msg, data: [files]}; the countersign and archive lists show "no data" on result 0. */
    static Object fileList(BackendServer server, BackendServer.Request r) {
        return BackendServer.ok(rows(server, files(server.store, r)));
    }

    /** The list rows; each file is downloadable as "uploadnet/task/" + its identification (its kept path). */
    private static JSONArray rows(BackendServer server, List<JSONObject> files) {
        JSONArray rows = new JSONArray();
        for (JSONObject file : files) {
            String path = String.valueOf(file.getString("filePath"));
            server.on("uploadnet/task/" + path, r -> server.store.files.get(path.replaceFirst("^files/", "")));
            rows.add(((JSONObject) file.clone()).fluentPut("identification", path));
        }
        return rows;
    }

    /** The task's files of one tab (sealType) and, when given, one major. */
    private static List<JSONObject> files(Store store, BackendServer.Request r) {
        String sealType = r.get("sealType"), major = r.get("majorName");
        return store.select("taskFile", f -> String.valueOf(f.getLongValue("taskId")).equals(r.get("taskId"))
                && (sealType.isEmpty() || sealType.equals(f.getString("sealType")))
                && (major.isEmpty() || major.equals(f.getString("majorName"))));
    }

    private static Set<String> majors(Store store, String taskId) {
        Set<String> names = new LinkedHashSet<>();
        for (String table : new String[]{"taskMajor", "taskFile"}) {
            for (JSONObject row : store.select(table, f -> String.valueOf(f.getLongValue("taskId")).equals(taskId))) {
                if (row.getString("majorName") != null && !row.getString("majorName").isEmpty()) names.add(row.getString("majorName"));
            }
        }
        return names;
    }

    private static List<JSONObject> byIds(Store store, String ids) {
        Set<String> wanted = new LinkedHashSet<>(java.util.Arrays.asList(ids.split(",")));
        return store.select("taskFile", f -> wanted.contains(String.valueOf(f.getLongValue("id"))));
    }
}
