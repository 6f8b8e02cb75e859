/*
 * Stand-in backend (see BackendServer): the booth module — the records of a personal booth (work, project and
 * education experience, trade/professional/patent certificates, works, basic material) and of an enterprise booth
 * (company introduction, team introduction, qualifications, patents, cases): add, modify, delete and list, each kept
 * in the store under the field names the booth beans read; uploaded originals kept and served back.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class BoothModule implements BackendServer.Module {

    /** One kind of booth record: path prefix, id field of modify/delete, list owner field, request -> stored names. */
    private static final class Kind {
        final String prefix, idField, ownerField, fileField;
        final String[] names;

        Kind(String prefix, String idField, String ownerField, String fileField, String... names) {
            this.prefix = prefix;
            this.idField = idField;
            this.ownerField = ownerField;
            this.fileField = fileField;
            this.names = names;
        }
    }

    private static final Kind[] KINDS = {
            new Kind("workExp", "workId", "personalUserId", null, "workStartDates:workStartDate", "workEndDates:workEndDate",
                    "companyName", "departmentName", "jobName", "companyScale", "companyType", "speciality", "jobDescription"),
            new Kind("proExp", "projectId", "personalUserId", null, "proStartDates:projectStartDate", "proEndDates:projectEndDate",
                    "projectName", "projectDescription", "personalResponsibility"),
            new Kind("eduExp", "educatId", "personalUserId", null, "eduStartDates:educationStartDate", "eduEndDates:educationEndDate",
                    "schoolName", "majorName", "educationBackground", "majorSpecification"),
            new Kind("proCer", "tradeId", "personalUserId", "originalCertificatel", "cerStartDates:certificateStartDate",
                    "cerEndDates:certificateEndDate", "certificatelName"),
            new Kind("vocCer", "certificationId", "personalUserId", "originalCertificatel", "cerStartDates:certificateStartDate",
                    "cerEndDates:certificateEndDate", "certificatelName", "professionalQualifications"),
            new Kind("patentCer", "patentId", "personalUserId", "originalCertificatel", "cerStartDates:certificateStartDate",
                    "cerEndDates:certificateEndDate", "patentName", "patentType", "patentDescription"),
            new Kind("works", "individualId", "personalUserId", "worksFile", "worksDate", "worksName", "worksDescription"),
            new Kind("companyCase", "caseId", "enterpriseUserId", "caseFile", "caseDate", "caseName", "caseDescription"),
            new Kind("companyPatent", "patentId", "enterpriseUserId", "originalCertificatel", "cerStartDates:patentStartDate",
                    "cerEndDates:patentEndDate", "patentStartDate", "patentEndDate", "patentName", "patentType", "patentDescription"),
            new Kind("companyQua", "qualificationId", "enterpriseUserId", "originalCertificatel",
                    "quaStartDates:qualificationStartDate", "quaEndDates:qualificationEndDate", "qualificationName"),
            new Kind("teamIntr", "teamIntroId", "enterpriseUserId", null, "teamName", "teamProfile"),
            new Kind("companyIntr", "comId", "addEnterId", null, "createDates:createDate", "companyScale", "companyType",
                    "speciality", "companyProfile"),
            new Kind("perInfo", "meansId", "personalUserId", null, "workTime", "professionalQualifications", "speciality"),
    };

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        for (Kind kind : KINDS) {
            String table = "booth_" + kind.prefix;
            boolean single = kind.prefix.equals("perInfo") || kind.prefix.equals("companyIntr");
            server.on("qnnet/booth/" + kind.prefix + "Add", r -> {
                JSONObject user = r.user();
                if (user == null) return BackendServer.loginInvalid();
                JSONObject row = new JSONObject(true);
                row.put("id", store.nextId());
                row.put("ownerId", user.getLongValue("userId"));
                fill(store, kind, row, r);
                store.table(table).add(row);
                return BackendServer.result(1, "添加成功", null);
            });
            server.on("qnnet/booth/" + kind.prefix + "Modify", r -> {
                if (r.user() == null) return BackendServer.loginInvalid();
                JSONObject row = byId(store, table, r.get(kind.idField));
                if (row == null) return BackendServer.fail("记录不存在");
                fill(store, kind, row, r);
                return BackendServer.result(1, "修改成功", null);
            });
            if (single) continue; // not deleted by the app; listed below
            server.on("qnnet/booth/" + kind.prefix + "Delete", r -> {
                if (r.user() == null) return BackendServer.loginInvalid();
                JSONObject row = byId(store, table, r.get(kind.idField));
                if (row == null) return BackendServer.fail("记录不存在");
                store.table(table).remove(row);
                return BackendServer.result(1, "删除成功", null);
            });
            server.on("qnnet/booth/" + kind.prefix + "List", r -> {
                if (r.user() == null) return BackendServer.loginInvalid();
                return list(owned(store, table, r.get(kind.ownerField)));
            });
        }
        // the company introduction comes with the enterprise's name and picture (EnterBean)
        BackendServer.Handler intro = r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject answer = list(owned(store, "booth_companyIntr", r.get("addEnterId")));
            putOwner(store, answer, r.get("addEnterId"));
            return answer;
        };
        server.on("qnnet/booth/companyIntrList", intro);
        server.on("qnnet/booth/companyIntrListNew", intro);
        server.on("qnnet/booth/teamIntrList", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject answer = list(owned(store, "booth_teamIntr", r.get("enterpriseUserId")));
            putOwner(store, answer, r.get("enterpriseUserId"));
            return answer;
        });
        // the basic material is one record per person (PerInfoBean), with the person's name and picture
        server.on("qnnet/booth/perInfo", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            List<JSONObject> rows = owned(store, "booth_perInfo", r.get("personalUserId"));
            JSONObject data = new JSONObject(true);
            data.put("id", -1); // none yet: BasicMaterialActivity adds for id -1, modifies otherwise
            if (!rows.isEmpty()) data.putAll(rows.get(rows.size() - 1));
            data.put("personalUserId", r.get("personalUserId")); // the chat with the booth's owner needs it
            JSONObject answer = BackendServer.result(1, "查询成功", data);
            putOwner(store, answer, r.get("personalUserId"));
            return answer;
        });
        server.on("qnnet/booth/consultationRecord", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject row = new JSONObject(true);
            row.put("id", store.nextId());
            row.put("userId", user.getLongValue("userId"));
            row.put("personalUserId", r.get("personalUserId"));
            row.put("projectId", r.get("projectId"));
            row.put("state", r.get("state"));
            store.table("consultations").add(row);
            return BackendServer.ok(null);
        });
    }

    /** The booth screens read list result 0 as "has records" and 1 as "empty". */
    private static JSONObject list(List<JSONObject> rows) {
        return BackendServer.result(rows.isEmpty() ? 1 : 0, "查询成功", rows);
    }

    private static void fill(Store store, Kind kind, JSONObject row, BackendServer.Request r) {
        for (String name : kind.names) {
            String[] pair = name.split(":");
            String field = pair.length > 1 ? pair[1] : pair[0];
            if (r.fields.containsKey(pair[0])) row.put(field, field.endsWith("Date") ? date(r.get(pair[0])) : r.get(pair[0]));
        }
        if (kind.fileField != null && !r.files.isEmpty()) {
            String part = r.files.keySet().iterator().next();
            row.put(kind.fileField, store.keepFile(r.fileNames.get(part), r.files.get(part)));
        }
    }

    /** A date sent as yyyy-MM-dd is kept as the server's dates come back (Gson's form, which TimeUtils.getDateString reads). */
    static String date(String value) {
        try {
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(value);
            return new java.text.SimpleDateFormat("MMM d, yyyy K:m:s a", java.util.Locale.ENGLISH).format(date);
        } catch (java.text.ParseException e) {
            return value;
        }
    }

    private static JSONObject byId(Store store, String table, String id) {
        for (JSONObject row : store.table(table)) {
            if (row.getString("id").equals(id)) return row;
        }
        return null;
    }

    private static List<JSONObject> owned(Store store, String table, String ownerId) {
        return store.select(table, row -> row.getString("ownerId").equals(ownerId));
    }

    private static void putOwner(Store store, JSONObject answer, String ownerId) {
        JSONObject owner = store.findUser(u -> u.getString("userId").equals(ownerId));
        if (owner == null) return;
        answer.put("entName", owner.getString("nickName"));
        answer.put("nickName", owner.getString("nickName"));
        answer.put("topPic", owner.getString("topPic"));
        answer.put("account", owner.getString("account"));
        answer.put("sex", owner.getString("sex"));
        answer.put("identificationtusStatus", owner.getIntValue("isCertification"));
    }
}
