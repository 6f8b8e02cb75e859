/*
 * Stand-in for the server's ISO module (qnnet/iso/..., paths as declared in service/MyTaskService.java): a task's ISO
 * quality-record files made from the template categories, their list and states, and the form behind each file
 * (one form kind per get/update path pair), kept in the Store and handed back as saved.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IsoModule implements BackendServer.Module {

    /**
     * The template categories: id = position (1..48). The app opens the editor of a category through
     * CommonConfig.getISOCategoryActivity(id); 48 (成品) has no mobile editor.
     */
    public static final List<String> CATEGORIES = Arrays.asList(
            "启动会报告", "设计策划", "工作大纲", "质量记录", "评审记录", "条件提供", "设计验证", "校审记录单",
            "层次八电气", "层次八给排水", "层次八建筑", "层次八结构", "层次八暖通", "层次八勘察", "层次八道路", "层次八桥梁",
            "层次八景观", "层次八水利", "层次八规划", "层次八岩土", "联系单", "修改通知单", "作废通知单", "设计交底",
            "设计交底会议记录", "工程总结", "勘察归档清单", "测量归档清单", "初步设计归档清单", "方案设计归档清单",
            "工程预算归档清单", "规划归档清单", "监理初步归档清单", "监理施工归档清单", "监理预算归档清单", "施工图归档清单",
            "投标归档清单", "资料验证", "电子文件归档", "回访记录", "顾客反馈", "顾客满意度调查", "年度满意度汇总",
            "确认单", "设计原则确认单", "交付记录", "施工服务记录", "成品");

    /** form kind -> {get path, update path} under qnnet/iso/ */
    private static final String[][] FORMS = {
            {"startReport", "getStartReportInfo", "updateStartReport"},
            {"workOutline", "getWorkOutlineInfo", "updateWorkOutline"},
            {"qualityRecord", "getQualityRecordInfo", "updateQualityRecord"},
            {"reviewRecord", "getReviewRecordInfo", "updateReviewRecord"},
            {"conditionProvide", "getConditionProvideInfo", "updateConditionProvide"},
            {"obsolete", "obsolete/getStartReportInfo", "obsolete/updateIsoInfo"},
            {"review", "review/getIsoInfo", "review/updateStartReport"},
    };

    private static final String[] IDS_FORMS = {"plan", "designCheck", "contact", "modifyNotice", "disclose",
            "designDisclose", "designDiscloseMeet", "designChange", "summary", "dataVerify", "archiveElect",
            "serviceRecord", "customerFeedback", "customerSat", "annualSat", "confirm", "principle", "delivery",
            "buildService", "gradeElectric", "gradeWater", "gradeConstruct", "gradeStructure", "gradeHavc",
            "gradeSurvey", "gradeRoad", "gradeBridge", "gradeLand", "gradeCons", "gradePlan", "gradeGeo",
            "archiveGeo", "archiveMea", "archivePre", "archiveLand", "archiveRes", "archivePlan", "archiveDesign",
            "archiveBuild", "archiveCon", "archiveDraw", "archiveTender"};

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        for (String[] form : FORMS) {
            serveForm(server, form[0], form[1], form[2]);
        }
        for (String kind : IDS_FORMS) {
            serveForm(server, kind, kind + "/getIsoInfo", kind + "/updateIsoInfo");
        }
        server.on("qnnet/iso/getCategoryList", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            String keyword = request.get("keyword");
            JSONArray list = new JSONArray();
            for (int i = 0; i < CATEGORIES.size(); i++) {
                if (!keyword.isEmpty() && !CATEGORIES.get(i).contains(keyword)) continue;
                JSONObject category = new JSONObject(true);
                category.put("categoryNum", String.valueOf(i + 1));
                category.put("categoryName", CATEGORIES.get(i));
                list.add(category);
            }
            return BackendServer.done(list);
        });
        server.on("qnnet/iso/isSelectAll", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            long taskId = Long.parseLong(request.get("taskId"));
            JSONObject data = new JSONObject();
            data.put("isSelectAll", store.select("iso", r -> r.getLongValue("taskId") == taskId).isEmpty() ? 1 : 0);
            return BackendServer.done(data);
        });
        server.on("qnnet/iso/addIso", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            long taskId = Long.parseLong(request.get("taskId"));
            for (String id : request.all("categoryIds")) {
                int categoryId = Integer.parseInt(id);
                JSONObject iso = new JSONObject(true);
                iso.put("id", store.nextId());
                iso.put("taskId", taskId);
                iso.put("categoryId", categoryId);
                iso.put("fileName", CATEGORIES.get(categoryId - 1) + ".pdf");
                iso.put("majorName", request.get("majorName"));
                iso.put("status", 1);
                iso.put("buildType", 1);
                iso.put("checkSign", true);
                iso.put("isOwner", 1);
                store.table("iso").add(iso);
            }
            return BackendServer.done(null);
        });
        server.on("qnnet/iso/getIsoList", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            long taskId = Long.parseLong(request.get("taskId"));
            String keyword = request.get("keyword"), major = request.get("majorName");
            List<JSONObject> rows = store.select("iso", r -> r.getLongValue("taskId") == taskId
                    && r.getString("fileName").contains(keyword) && (major.isEmpty() || major.equals(r.getString("majorName"))));
            int index = Math.max(1, request.getInt("pageIndex", 1)), size = request.getInt("pageSize", 20);
            JSONObject data = new JSONObject(true);
            data.put("records", rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size)));
            data.put("total", rows.size());
            return BackendServer.done(data);
        });
        server.on("qnnet/iso/updateIsoStatus", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            for (JSONObject iso : isos(store, request.all("isoIds"))) iso.put("status", request.getInt("status", 1));
            return BackendServer.done(null);
        });
        // the zip download of TaskISOFileActivity (GET with repeated isoIds)
        server.on("qnnet/iso/downTaskISOFileZip", request -> request.user() == null ? BackendServer.loginInvalid()
                : AttachmentModule.zip(store, isos(store, request.all("isoIds"))));
        server.on("qnnet/iso/deleteIso", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            List<JSONObject> gone = isos(store, request.all("isoIds"));
            store.table("iso").removeAll(gone);
            store.table("isoForm").removeIf(f -> gone.stream().anyMatch(i -> i.getLongValue("id") == f.getLongValue("isoId")));
            return BackendServer.done(null);
        });
        server.on("qnnet/iso/upCloudFile", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            for (JSONObject iso : isos(store, request.all("isoIds"))) {
                JSONObject file = new JSONObject(true);
                file.put("id", store.nextId());
                file.put("userId", request.user().getLongValue("userId"));
                file.put("fileName", iso.getString("fileName"));
                file.put("filePath", iso.getString("filePath"));
                store.table("cloudFile").add(file);
            }
            return BackendServer.done(null);
        });
        server.on("qnnet/iso/upFile", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            for (String part : request.files.keySet()) {
                JSONObject iso = new JSONObject(true);
                iso.put("id", store.nextId());
                iso.put("taskId", Long.parseLong(request.get("taskId")));
                iso.put("fileName", request.fileNames.get(part));
                iso.put("filePath", store.keepFile(request.fileNames.get(part), request.files.get(part)));
                iso.put("fileSize", String.valueOf(request.files.get(part).length));
                iso.put("majorName", request.get("majorName"));
                iso.put("status", 1);
                iso.put("buildType", 2);
                iso.put("checkSign", true);
                store.table("iso").add(iso);
            }
            return BackendServer.done(null);
        });
        server.on("qnnet/iso/copyCloudFile", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            for (String id : request.all("fileIds")) {
                for (JSONObject file : store.select("cloudFile", f -> String.valueOf(f.getLongValue("id")).equals(id))) {
                    JSONObject iso = new JSONObject(true);
                    iso.put("id", store.nextId());
                    iso.put("taskId", Long.parseLong(request.get("taskId")));
                    iso.put("fileName", file.getString("fileName"));
                    iso.put("filePath", file.getString("filePath"));
                    iso.put("majorName", request.get("majorName"));
                    iso.put("status", 1);
                    iso.put("buildType", 2);
                    iso.put("checkSign", true);
                    store.table("iso").add(iso);
                }
            }
            return BackendServer.done(null);
        });
    }

    private static List<JSONObject> isos(Store store, List<String> ids) {
        return store.select("iso", r -> ids.contains(String.valueOf(r.getLongValue("id"))));
    }

    /** The form of an ISO file: GET answers what was saved (a blank form first); update keeps what is sent. */
    private static void serveForm(BackendServer server, String kind, String getPath, String updatePath) {
        Store store = server.store;
        server.on("qnnet/iso/" + getPath, request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            long isoId = Long.parseLong(request.get("isoId"));
            JSONObject form = form(store, kind, isoId);
            return BackendServer.done(form == null ? blank(isoId) : form.getJSONObject("data"));
        });
        server.on("qnnet/iso/" + updatePath, request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            // JSON body (a form DTO with its isoId), or form fields with isoId in the query
            JSONObject data = request.body.isEmpty() ? new JSONObject(true) : request.json();
            if (request.body.isEmpty()) data.putAll(request.fields);
            // the schedule is sent as discipline names and kept (and read back) as rows {majorName}
            JSONArray schedule = data.getJSONArray("scheduleList");
            if (schedule != null) {
                for (int i = 0; i < schedule.size(); i++) {
                    if (!(schedule.get(i) instanceof JSONObject)) schedule.set(i, new JSONObject().fluentPut("majorName", schedule.get(i)));
                }
            }
            long isoId = data.getLongValue("isoId");
            if (store.select("iso", r -> r.getLongValue("id") == isoId).isEmpty()) return BackendServer.code(20001, "文件不存在", null);
            JSONObject form = form(store, kind, isoId);
            if (form == null) {
                form = new JSONObject(true);
                form.put("kind", kind);
                form.put("isoId", isoId);
                store.table("isoForm").add(form);
            }
            form.put("data", data);
            return BackendServer.done(null);
        });
    }

    private static JSONObject form(Store store, String kind, long isoId) {
        List<JSONObject> forms = store.select("isoForm", f -> kind.equals(f.getString("kind")) && f.getLongValue("isoId") == isoId);
        return forms.isEmpty() ? null : forms.get(0);
    }

    private static JSONObject blank(long isoId) {
        JSONObject data = new JSONObject(true);
        data.put("isoId", isoId);
        data.put("detailList", new ArrayList<>());
        return data;
    }
}
