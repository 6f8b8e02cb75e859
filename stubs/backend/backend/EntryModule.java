/*
 * Stand-in for the server's personnel (entry) module, qnnet/entry/... as declared in service/MyPersonnelService.java:
 * a worker's entry form and its sections, submitting it to a personnel department, the company's audit of entries,
 * personnel records, contracts, technical titles and staff accounts. Records are kept in the Store ("entry",
 * "department", "staffAccount"); list rows are built from the stored entries under the PersonnelRecordsDTO names.
 * An entry belongs to a company ("companyId", see companyOf): the company's side sees and handles its own staff.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class EntryModule implements BackendServer.Module {

    /** operationModule of entryInfoOperation/deleteEntryInfo -> section of the entry (lists end in "List") */
    static final String[] SECTIONS = {null, "entryPersonalInfo", "entryPost", "entryMaterial", "entryContract",
            "entryTitleList", "entryMajorCertificateList", "entryWorkExperienceList", "entryProjectExperienceList",
            "entryEducationalExperienceList", "entryWorksList", "entryTrain"};

    /** entryState: 0 being filled in, 1 waiting for audit, 2 rejected, 3 entered */
    static final int FILLING = 0, WAITING = 1, REJECTED = 2, ENTERED = 3;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        seedDepartments(store);

        server.on("qnnet/entry/selectEntryInfo", request -> {
            JSONObject user = request.user();
            if (user == null) return BackendServer.loginInvalid();
            return BackendServer.done(entryOf(store, user));
        });
        server.on("qnnet/entry/entryInfoOperation", request -> {
            JSONObject user = request.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject entry = entryOf(store, user);
            if (entry.getIntValue("entryState") == WAITING) return BackendServer.code(20001, "入职信息审核中, 不可修改", null);
            String section = SECTIONS[request.getInt("operationModule", 0)];
            JSONObject values = new JSONObject(true);
            values.putAll(request.fields);
            values.remove("operationModule");
            values.remove("operationType");
            values.put("entryId", entry.getLongValue("entryId"));
            if (section.endsWith("List")) {
                JSONArray list = entry.getJSONArray(section);
                JSONObject row = request.getInt("operationType", 1) == 2 ? byId(list, request.get("id")) : null;
                if (row == null) {
                    row = new JSONObject(true);
                    list.add(row);
                    values.put("id", store.nextId());
                }
                row.putAll(values);
            } else {
                JSONObject old = entry.getJSONObject(section);
                values.put("id", "entryPersonalInfo".equals(section) ? entry.getLongValue("entryId") : old == null ? store.nextId() : old.getLongValue("id"));
                if (old == null) entry.put(section, values);
                else old.putAll(values);
            }
            updateSubmit(entry);
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/uploadFile", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            if (request.files.isEmpty()) return BackendServer.fail("请选择文件");
            String part = request.files.keySet().iterator().next();
            JSONObject file = new JSONObject(true);
            file.put("path", store.keepFile(request.fileNames.get(part), request.files.get(part)));
            return BackendServer.result(1, "上传成功", file);
        });
        // identity-card sides and the bank card: the stand-in reads nothing off the picture, it keeps it and gives its path
        server.on("qnnet/entry/intelligentImageRecognition", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            if (request.files.isEmpty()) return BackendServer.fail("请选择文件");
            String part = request.files.keySet().iterator().next();
            JSONObject card = new JSONObject(true);
            card.put("filePath", store.keepFile(request.fileNames.get(part), request.files.get(part)));
            return BackendServer.result(1, "上传成功", card);
        });
        server.on("qnnet/entry/deleteEntryInfo", request -> {
            JSONObject user = request.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject entry = entryOf(store, user);
            String section = SECTIONS[request.getInt("operationModule", 0)];
            if (section.endsWith("List")) entry.getJSONArray(section).remove(byId(entry.getJSONArray(section), request.get("operationId")));
            else if (!"entryPersonalInfo".equals(section)) entry.remove(section);
            updateSubmit(entry);
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/selectHumanDepartment", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            return BackendServer.done(departments(store, request.get("content")));
        });
        server.on("qnnet/entry/selectDepartment", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            return BackendServer.done(departments(store, request.get("content")));
        });
        server.on("qnnet/entry/selectRegionBydepartment", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            JSONObject region = new JSONObject();
            for (JSONObject d : store.table("department")) {
                if (d.getString("departmentName").equals(request.get("departmentName"))) region.put("regionName", d.getString("region"));
            }
            return BackendServer.done(region);
        });
        server.on("qnnet/entry/selectMajor", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            JSONArray majors = new JSONArray();
            for (String name : new String[]{"建筑", "结构", "给排水", "电气", "暖通", "道路", "桥梁", "岩土"}) {
                JSONObject major = new JSONObject(true);
                major.put("value", name);
                major.put("realName", name);
                majors.add(major);
            }
            return BackendServer.done(majors);
        });
        server.on("qnnet/entry/entrySubmit", request -> {
            JSONObject user = request.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject entry = entryOf(store, user);
            if (entry.getLongValue("entryId") != Long.parseLong(request.get("entryId"))) return BackendServer.code(20001, "入职信息不存在", null);
            if (entry.getIntValue("isSubmit") != 1) return BackendServer.code(20001, "请先完善个人资料和岗位信息", null);
            entry.put("humanId", Long.parseLong(request.get("humanId")));
            entry.put("leavingMessage", request.get("leavingMessage"));
            entry.put("submitTime", java.time.LocalDate.now().toString());
            entry.put("entryState", WAITING);
            entry.put("companyId", companyOf(store, user));
            updateSubmit(entry);
            return BackendServer.done(null);
        });

        // ---- the company's side: audit, records, contracts, titles ----
        server.on("qnnet/entry/selectEntryAudit", request -> list(request, store, e -> e.getIntValue("entryState") == WAITING));
        server.on("qnnet/entry/viewManager", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            JSONObject entry = entryById(store, request.get("entryId"));
            return entry == null ? BackendServer.code(20001, "入职信息不存在", null) : BackendServer.done(entry);
        });
        server.on("qnnet/entry/entryAuditOperation", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            // operationType 1 approves, 2 rejects with a reason
            int operation = request.getInt("operationType", 1);
            for (JSONObject entry : chosen(request, store, e -> e.getIntValue("entryState") == WAITING)) {
                entry.put("entryState", operation == 1 ? ENTERED : REJECTED);
                entry.put("rejectReasons", operation == 1 ? "" : request.get("rejectReasons"));
                entry.put("reasonsDescribe", operation == 1 ? "" : request.get("reasonsDescribe"));
                if (operation == 1) {
                    entry.put("jobNumber", 10000 + store.select("entry", e -> e.getIntValue("entryState") == ENTERED).size());
                    entry.put("contractState", entry.get("entryContract") == null ? 0 : 1);
                }
                updateSubmit(entry);
            }
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/selectPersonnelManage", request -> list(request, store, e -> e.getIntValue("entryState") == ENTERED
                && matches(request.get("staffType"), row(e).getString("staffType"))
                && matches(request.get("technical"), row(e).getString("technical"))));
        server.on("qnnet/entry/deleteQuitPersonnel", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            store.table("entry").removeAll(chosen(request, store, e -> e.getIntValue("entryState") == ENTERED));
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/selectContractManage", request -> {
            JSONObject answer = list(request, store, e -> e.getIntValue("entryState") == ENTERED && e.get("entryContract") != null
                    && e.getIntValue("contractState") > 0 && matches(contractState(request.get("contractState")), e.getString("contractState"))
                    && matches(request.get("periodType"), e.getJSONObject("entryContract").getString("periodType")));
            if (answer.getJSONObject("data") != null) answer.getJSONObject("data").put("warningTips", "");
            return answer;
        });
        server.on("qnnet/entry/getEchoInfo", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            JSONObject entry = entryById(store, request.get("entryId"));
            if (entry == null) return BackendServer.code(20001, "入职信息不存在", null);
            JSONObject echo = new JSONObject(true);
            echo.put("departmentOpinion", entry.getIntValue("departmentOpinion"));
            echo.put("departmentOpinionDescribe", entry.getString("departmentOpinionDescribe"));
            echo.put("humanGrade", humanGrade(store, request.user()));
            return BackendServer.done(echo);
        });
        server.on("qnnet/entry/entryContractOperation", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            // operationType 1 change, 2 probation ends, 3 renew, 4 terminate; contractState 1 in force, 2 probation ending,
            // 3 renewal due, 0 terminated (out of the contract list)
            int operation = request.getInt("operationType", 0);
            for (JSONObject entry : chosen(request, store, e -> e.get("entryContract") != null)) {
                JSONObject contract = entry.getJSONObject("entryContract");
                entry.put("departmentOpinion", request.getInt("opinion", 0));
                entry.put("departmentOpinionDescribe", request.get("opinionDescribe"));
                if (operation == 4) {
                    entry.put("contractState", 0);
                    contract.put("staffType", "离职"); // a person whose contract ended has left (records may then be deleted)
                    contract.put("terminationTime", request.get("terminationTime"));
                    continue;
                }
                for (String field : new String[]{"staffType", "periodType", "contractStartTime", "contractEndTime", "probation"}) {
                    if (!request.get(field).isEmpty()) contract.put(field, request.get(field));
                }
                if (!request.get("peymentType").isEmpty()) contract.put("paymentType", request.get("peymentType"));
                if (operation != 1) entry.put("contractState", 1);
            }
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/batchContractTermination", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            for (JSONObject entry : chosen(request, store, e -> e.get("entryContract") != null)) {
                entry.put("contractState", 0);
                entry.getJSONObject("entryContract").put("staffType", "离职");
                entry.getJSONObject("entryContract").put("terminationTime", request.get("terminationTime"));
            }
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/selectTechnicalManage", request -> list(request, store, e -> e.getIntValue("entryState") == ENTERED
                && matches(request.get("technical"), row(e).getString("technical"))));
        server.on("qnnet/entry/updateTechnical", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            for (JSONObject entry : chosen(request, store, e -> e.getIntValue("entryState") == ENTERED)) entry.put("technical", request.get("technical"));
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/deleteTechnical", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            for (JSONObject entry : chosen(request, store, e -> e.getIntValue("entryState") == ENTERED)) entry.remove("technical");
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/addTechnical", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            JSONObject entry = newEntry(store, 0);
            entry.put("entryState", ENTERED);
            entry.put("companyId", companyOf(store, request.user()));
            technical(entry, request);
            store.table("entry").add(entry);
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/modifyTechnical", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            JSONObject entry = entryById(store, request.get("id"));
            if (entry == null) return BackendServer.code(20001, "人员不存在", null);
            technical(entry, request);
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/importTechnicalAccount", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            // every technical person without an account gets one (account = phone)
            int made = 0;
            long company = companyOf(store, request.user());
            for (JSONObject entry : store.select("entry", e -> e.getIntValue("entryState") == ENTERED && !e.getString("technical").isEmpty()
                    && e.getLongValue("companyId") == company)) {
                JSONObject info = entry.getJSONObject("entryPersonalInfo");
                String phone = info == null ? "" : info.getString("phone");
                if (phone == null || phone.isEmpty() || !store.select("staffAccount", a -> phone.equals(a.getString("phone"))).isEmpty()) continue;
                addAccount(store, request.user(), phone, phone, row(entry).getString("department"), "2");
                made++;
            }
            return BackendServer.code(20000, "已导入" + made + "个账号", null);
        });

        // ---- staff accounts ----
        server.on("qnnet/entry/selectAccountManage", request -> {
            JSONObject user = request.user();
            if (user == null) return BackendServer.loginInvalid();
            List<JSONObject> rows = store.select("staffAccount", a -> a.getLongValue("ownerId") == user.getLongValue("userId")
                    && matches(request.get("departmentName"), a.getString("departmentName"))
                    && matches(request.get("accountStatus"), a.getString("accountStatus"))
                    && matches(request.get("roleId"), a.getString("roleId"))
                    && (a.getString("departmentName") + a.getString("account") + a.getString("phone")).contains(request.get("content")));
            return BackendServer.done(page(request, rows));
        });
        server.on("qnnet/entry/accountOperation", request -> {
            JSONObject user = request.user();
            if (user == null) return BackendServer.loginInvalid();
            // operationType 1 adds, 2 deletes, 4 stops, 5 starts accounts
            int operation = request.getInt("operationType", 0);
            if (operation == 1) {
                if (request.get("account").isEmpty() || request.get("phone").isEmpty()) return BackendServer.code(20001, "请填写账号和手机号", null);
                if (!store.select("staffAccount", a -> request.get("account").equals(a.getString("account"))).isEmpty()) {
                    return BackendServer.code(20001, "账号已存在", null);
                }
                addAccount(store, user, request.get("account"), request.get("phone"), request.get("departmentName"), request.get("roleId"));
                return BackendServer.done(null);
            }
            List<String> ids = request.all("departmentIds");
            List<JSONObject> rows = store.select("staffAccount", a -> a.getLongValue("ownerId") == user.getLongValue("userId")
                    && (request.getInt("isSelectAll", 0) == 1 || ids.contains(a.getString("id"))));
            if (operation == 2) store.table("staffAccount").removeAll(rows);
            for (JSONObject a : rows) {
                if (operation == 4 || operation == 5) a.put("accountStatus", operation == 5 ? 1 : 0);
            }
            return BackendServer.done(null);
        });
    }

    // ---- the entry ----

    static JSONObject newEntry(Store store, long userId) {
        JSONObject entry = new JSONObject(true);
        entry.put("entryId", store.nextId());
        entry.put("userId", userId);
        entry.put("entryState", FILLING);
        entry.put("isSubmit", 0);
        entry.put("rejectReasons", "");
        entry.put("technical", "");
        for (String section : SECTIONS) {
            if (section != null && section.endsWith("List")) entry.put(section, new JSONArray());
        }
        return entry;
    }

    /** The caller's entry; made when first asked for. */
    static JSONObject entryOf(Store store, JSONObject user) {
        long userId = user.getLongValue("userId");
        List<JSONObject> own = store.select("entry", e -> e.getLongValue("userId") == userId);
        if (!own.isEmpty()) return own.get(0);
        JSONObject entry = newEntry(store, userId);
        store.table("entry").add(entry);
        return entry;
    }

    static JSONObject entryById(Store store, String id) {
        List<JSONObject> found = store.select("entry", e -> String.valueOf(e.getLongValue("entryId")).equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Can be submitted once personal information and the post are filled in, while not waiting or entered. */
    static void updateSubmit(JSONObject entry) {
        int state = entry.getIntValue("entryState");
        entry.put("isSubmit", entry.get("entryPersonalInfo") != null && entry.get("entryPost") != null
                && (state == FILLING || state == REJECTED) ? 1 : 0);
    }

    private static JSONObject byId(JSONArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.getJSONObject(i).getLongValue("id")).equals(id)) return list.getJSONObject(i);
        }
        return null;
    }

    private static void technical(JSONObject entry, BackendServer.Request request) {
        JSONObject info = entry.getJSONObject("entryPersonalInfo");
        if (info == null) entry.put("entryPersonalInfo", info = new JSONObject(true));
        info.put("id", entry.getLongValue("entryId"));
        info.put("personalName", request.get("personalName"));
        info.put("sex", request.getInt("sex", 1));
        JSONObject post = entry.getJSONObject("entryPost");
        if (post == null) entry.put("entryPost", post = new JSONObject(true));
        post.put("department", request.get("department"));
        post.put("major", request.get("major"));
        JSONObject title = new JSONObject(true);
        title.put("titleMajor", request.get("titleMajor"));
        title.put("titleName", request.get("titleName"));
        title.put("titleGrade", request.get("titleGrade"));
        title.put("certificateTime", request.get("certificateTime"));
        entry.getJSONArray("entryTitleList").clear();
        entry.getJSONArray("entryTitleList").add(title);
        JSONObject education = new JSONObject(true);
        education.put("educationBackground", request.get("educationBackground"));
        education.put("educationalEndTime", request.get("educationalEndTime"));
        entry.getJSONArray("entryEducationalExperienceList").clear();
        entry.getJSONArray("entryEducationalExperienceList").add(education);
        entry.put("technical", request.get("technical"));
    }

    /** A list row of an entry, under the names PersonnelRecordsDTO reads. */
    static JSONObject row(JSONObject entry) {
        JSONObject row = new JSONObject(true);
        row.put("entryId", entry.getLongValue("entryId"));
        row.put("jobNumber", entry.getLongValue("jobNumber"));
        row.put("technical", entry.getString("technical"));
        row.put("contractState", entry.getIntValue("contractState"));
        row.put("submitTime", entry.getString("submitTime"));
        copy(entry.getJSONObject("entryPersonalInfo"), row, "personalName", "sex", "phone", "topPic");
        copy(entry.getJSONObject("entryPost"), row, "department", "major", "workLength");
        copy(entry.getJSONObject("entryContract"), row, "staffType", "periodType", "contractStartTime", "contractEndTime",
                "probationPeriodExpired", "insuranceBelong", "paymentType", "probation", "contract");
        if (entry.getJSONObject("entryContract") != null) row.put("peymentType", entry.getJSONObject("entryContract").getString("paymentType"));
        JSONArray titles = entry.getJSONArray("entryTitleList");
        if (!titles.isEmpty()) copy(titles.getJSONObject(0), row, "titleMajor", "titleGrade", "titleName", "certificateTime", "certificatePlace");
        JSONArray education = entry.getJSONArray("entryEducationalExperienceList");
        if (!education.isEmpty()) {
            row.put("education", education.getJSONObject(0).getString("educationBackground"));
            row.put("educationalEndTime", education.getJSONObject(0).getString("educationalEndTime"));
        }
        return row;
    }

    private static void copy(JSONObject from, JSONObject to, String... names) {
        if (from == null) return;
        for (String name : names) {
            if (from.containsKey(name)) to.put(name, from.get(name));
        }
    }

    /** the contract-state filter as the screen sends it (its label) -> contractState */
    private static String contractState(String label) {
        int state = java.util.Arrays.asList("", "已生效", "待转正", "待续签").indexOf(label);
        return state > 0 ? String.valueOf(state) : label;
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** The sub-account (JurisdictionModule) a person holds in an enterprise, or null (an enterprise holds none). */
    private static JSONObject subAccountOf(Store store, JSONObject user) {
        List<JSONObject> sub = store.select("subAccount", s -> s.getLongValue("userId") == user.getLongValue("userId"));
        return user.getIntValue("userType") == 2 || sub.isEmpty() ? null : sub.get(0);
    }

    /** The company the user acts for: the enterprise itself, or the one whose sub-account the person holds, else the person. */
    static long companyOf(Store store, JSONObject user) {
        JSONObject sub = subAccountOf(store, user);
        return sub == null ? user.getLongValue("userId") : sub.getLongValue("ownerId");
    }

    /**
     * humanGrade of getEchoInfo: 1 acts for the whole company (the company, or a sub-account with 全部部门, right 4) and
     * reads the department's opinion; 2 is a department's (本部门, right 5 alone) and gives it.
     */
    static int humanGrade(Store store, JSONObject user) {
        JSONObject sub = subAccountOf(store, user);
        if (sub == null) return 1;
        List<String> rights = java.util.Arrays.asList(String.valueOf(sub.getString("secondaryAuthority")).split("/"));
        return rights.contains("5") && !rights.contains("4") ? 2 : 1;
    }

    /** A page of list rows of the signed-in company's stored entries that pass the test and hold the searched text. */
    private static JSONObject list(BackendServer.Request request, Store store, Predicate<JSONObject> test) {
        if (request.user() == null) return BackendServer.loginInvalid();
        String content = request.get("content");
        long company = companyOf(store, request.user());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject entry : store.select("entry", e -> test.test(e) && e.getLongValue("companyId") == company)) {
            JSONObject row = row(entry);
            if (matches(request.get("department"), row.getString("department")) && matches(request.get("major"), row.getString("major"))
                    && String.valueOf(row.getString("personalName")).concat(String.valueOf(row.getString("department"))).contains(content)) {
                rows.add(row);
            }
        }
        return BackendServer.done(page(request, rows));
    }

    static JSONObject page(BackendServer.Request request, List<JSONObject> rows) {
        int index = Math.max(1, request.getInt("pageIndex", 1)), size = request.getInt("pageSize", 20);
        JSONObject data = new JSONObject(true);
        data.put("records", rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size)));
        data.put("total", rows.size());
        return data;
    }

    /** The signed-in company's entries an operation is for: all that pass the test (isSelectAll 1) or those named by entryIds. */
    private static List<JSONObject> chosen(BackendServer.Request request, Store store, Predicate<JSONObject> test) {
        List<String> ids = new ArrayList<>(request.all("entryIds"));
        if (!request.get("entryId").isEmpty() && !"0".equals(request.get("entryId"))) ids.add(request.get("entryId"));
        boolean all = request.getInt("isSelectAll", 0) == 1;
        long company = companyOf(store, request.user());
        return store.select("entry", e -> test.test(e) && e.getLongValue("companyId") == company
                && (all || ids.contains(String.valueOf(e.getLongValue("entryId")))));
    }

    // ---- departments and accounts ----

    private static void seedDepartments(Store store) {
        String[][] departments = {{"人力资源部", "总部"}, {"设计一所", "南京"}, {"设计二所", "苏州"}};
        for (String[] d : departments) {
            JSONObject department = new JSONObject(true);
            department.put("id", store.nextId());
            department.put("departmentName", d[0]);
            department.put("value", d[0]);
            department.put("region", d[1]);
            store.table("department").add(department);
        }
    }

    private static List<JSONObject> departments(Store store, String content) {
        return store.select("department", d -> d.getString("departmentName").contains(content));
    }

    static JSONObject addAccount(Store store, JSONObject owner, String account, String phone, String departmentName, String roleId) {
        JSONObject a = new JSONObject(true);
        a.put("id", store.nextId());
        a.put("ownerId", owner.getLongValue("userId"));
        a.put("account", account);
        a.put("phone", phone);
        a.put("departmentName", departmentName);
        a.put("roleId", roleId.isEmpty() ? 2 : Long.parseLong(roleId));
        a.put("accountStatus", 1);
        a.put("topPic", "");
        store.table("staffAccount").add(a);
        return a;
    }
}
