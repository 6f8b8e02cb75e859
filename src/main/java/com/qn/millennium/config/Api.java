/*
 * Holds the program's global settings as static fields: three server bases that init or setServer
 * replace at run time, two page addresses derived from the library base, a lazily built shared
 * HTTP client, and string constants used as preference keys, message types, data-passing keys and
 * cache type names. The bases are public and not final, so every read sees what the last setServer
 * call wrote, and init has to run before any request is built from them.
 */
package com.qn.millennium.config;

import android.content.Context;

import com.qn.millennium.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 服务器地址、SharedPreferences的键、消息类型和本地缓存的类型名
 */
public class Api {

    /** 服务器地址: 启动时由 init 从设置(字符串资源)读取 */
    public static String URL_BASE = "http://127.0.0.1:8080/";
    /**
     * URL_LIBRARY is joined directly with relative paths such as library/detail.html and the
     * download paths below, so any base given must end in a slash; e.g. a base ending in /app/
     * gives /app/library/detail.html.
     */
    public static String URL_LIBRARY = "http://127.0.0.1:8080/";
    public static String WS = "ws://127.0.0.1:8080/ws/";
    /**
     * These two are computed once when the class loads, from the starting URL_LIBRARY; assigning
     * URL_LIBRARY alone would leave them on the old base, which is why setServer rebuilds both.
     */
    public static String LIBRARY_DETAIL = URL_LIBRARY + "library/detail.html";
    public static String LIBRARY_EDITOR = URL_LIBRARY + "library/editor.html";

    /** true 表示正式版本 */
    public static final boolean productionEnvironment = true;
    public static final boolean testingEnvironment = false;

    /**
     * Built on first use by getClient900 and then reused for as long as the process lives.
     */
    private static OkHttpClient client900;

    public static void init(Context context) {
        // Reads all three addresses from string resources, so pointing at another server needs
        // only other resource values; it overwrites anything an earlier setServer call set.
        setServer(context.getString(R.string.url_base), context.getString(R.string.url_library), context.getString(R.string.ws));
    }

    /** 指向服务器: 文库页面的地址随 URL_LIBRARY 而定 */
    public static void setServer(String urlBase, String urlLibrary, String ws) {
        // The three bases are assigned first because the two page addresses below are built from
        // the new URL_LIBRARY.
        URL_BASE = urlBase;
        URL_LIBRARY = urlLibrary;
        WS = ws;
        LIBRARY_DETAIL = URL_LIBRARY + "library/detail.html";
        LIBRARY_EDITOR = URL_LIBRARY + "library/editor.html";
    }

    /** 共用的客户端, 超时900秒 */
    public static synchronized OkHttpClient getClient900() {
        // synchronized makes the null check and the build one step, so two threads calling at once
        // still share one client.
        if (client900 == null) client900 = getClient(900);
        return client900;
    }

    /**
     * Builds a new client on every call, with the same limit for connect, read and write; e.g.
     * getClient(30) allows 30 seconds for each, and 900 gives 15 minutes each. Only getClient900
     * keeps its result.
     */
    public static OkHttpClient getClient(int seconds) {
        return new OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
    }

    /** 相对于 URL_LIBRARY 的下载地址 */
    public static final String downTaskFileZip = "qnnet/task/downTaskFileZip";
    /**
     * None starts with a slash, so they rely on the base's trailing slash; a base without one
     * would run the two parts together.
     */
    public static final String downTaskISOFileZip = "qnnet/iso/downTaskISOFileZip";
    public static final String getPdfImage = "qnnet/task/getPdfImage";

    /** SharedPreferences 的键 */
    public static final String TOKEN = "token";
    /**
     * Stored values are found by these exact strings, so changing a value makes anything already
     * saved under the old key unreachable, while renaming only the field is harmless.
     */
    public static final String USERID = "userId";
    public static final String USERTYPE = "userType";
    public static final String USERACCOUNT = "userAccount";
    public static final String TOPPIC = "topPic";
    public static final String PHONENUM = "phoneNum";
    public static final String NICKNAME = "nickName";
    public static final String PASSWORD = "password";
    public static final String PWD = "pwd";
    public static final String COMPANY_ID = "companyId";
    public static final String COMPANY_PASSWORD = "companyPassword";
    public static final String COMPANY_PHONE = "companyPhone";
    public static final String TOACCOUNT = "toAccount";
    public static final String LOGIN_STATE = "loginState";
    public static final String IS_FIRST_LOGIN = "isFirstLogin";
    public static final String IS_CERTIFICATION = "isCertification";
    public static final String SECOND_CERTIFY = "secondCertify";
    public static final String IS_BINDING_PAYMENT = "isBindingPayment";
    public static final String PER_INFO = "perInfo";
    public static final String SHOW_PER_INF = "showPerInf";
    public static final String faceEnterNote = "faceEnterNote";
    public static final String faceEnterNoteDetail = "faceEnterNoteDetail";
    /**
     * A separator string rather than a key, though it sits among the keys.
     */
    public static final String split_middle = "_";

    /** 消息类型 */
    public static final String textMsg = "textMsg";
    /**
     * Code compares these values, not the field names, so no two message types may share a value
     * or they become indistinguishable.
     */
    public static final String textMsgFeedback = "textMsgFeedback";
    public static final String imgMsg = "imgMsg";
    public static final String audioMsg = "audioMsg";
    public static final String videoMsg = "videoMsg";
    public static final String fileMsg = "fileMsg";
    public static final String shareMsg = "shareMsg";
    public static final String aitMsg = "aitMsg";
    public static final String emptyMsg = "emptyMsg";
    public static final String heartMsg = "heartMsg";
    public static final String noticeMsg = "noticeMsg";
    public static final String revokeMsg = "revokeMsg";
    public static final String revokeMsgFeedback = "revokeMsgFeedback";
    public static final String addFriend = "addFriend";
    public static final String agreeAdd = "agreeAdd";
    /**
     * notification ends the message types; notDisturb below holds display text rather than an
     * identifier.
     */
    public static final String notification = "notification";
    /** 消息免提醒 */
    public static final String notDisturb = "免打扰";

    /** 页面之间传递数据的键 */
    public static final String commonRequestBean = "commonRequestBean";
    /**
     * Sender and receiver must use the same constant; commonRequestBean is the key CommonConfig's
     * bundle and intent helpers write under.
     */
    public static final String contractManage = "contractManage";
    public static final String personnelState = "personnelState";
    public static final String personnelEntryAudit = "personnelEntryAudit";
    public static final String personnelEntryAuditSingle = "personnelEntryAuditSingle";
    public static final String personnelInfoManage = "personnelInfoManage";
    public static final String personnelScreenParam = "personnelScreenParam";
    public static final String technicalManageManage = "technicalManageManage";
    public static final String accountManageManage = "accountManageManage";
    public static final String accountAuthority = "accountAuthority";

    /** 本地缓存(cache_data)的类型 */
    public static final String emptyData = "emptyData";
    /**
     * As with the preference keys, changing a value leaves data already cached under the old type
     * name unmatched.
     */
    public static final String noUse = "noUse";
    public static final String isUse = "isUse";
    public static final String downFileSuccess = "downFileSuccess";
    public static final String mailList = "mailList";
    public static final String teamMember = "teamMember";
    public static final String listOfMsg = "listOfMsg";
    public static final String listOfMsgFromNetAll = "listOfMsgFromNetAll";
    public static final String listOfMsgFromNetSingle = "listOfMsgFromNetSingle";
    public static final String msgListImageFilePath = "msgListImageFilePath";
    public static final String libraryClassifyCustomAll = "libraryClassifyCustomAll";
    public static final String libraryClassifyCustom = "libraryClassifyCustom";
    public static final String libraryManage = "libraryManage";
    public static final String libraryDraft = "libraryDraft";
    public static final String libraryData = "libraryData";
    public static final String libraryCollection = "libraryCollection";
    public static final String demandClassifyCustomAll = "demandClassifyCustomAll";
    public static final String selectHumanDepartment = "selectHumanDepartment";
    public static final String selectTaskDepartment = "selectTaskDepartment";
    public static final String selectMyJobFolder = "selectMyJobFolder";
    public static final String selectEntryInfo = "selectEntryInfo";
    public static final String selectAllSeal = "selectAllSeal";
    public static final String sealData = "sealData";
    public static final String taskSelect = "taskSelect";
    public static final String consultant = "consultant";
    public static final String countSheet = "countSheet";
    public static final String countSheetByStatus = "countSheetByStatus";
    public static final String countTask = "countTask";
    public static final String countTaskNew = "countTaskNew";
    public static final String checkCreateSheet = "checkCreateSheet";
    public static final String getFileList = "getFileList";
    public static final String getIsoList = "getIsoList";
    public static final String getTaskSheetList = "getTaskSheetList";
    public static final String getTaskMajorList = "getTaskMajorList";
    public static final String getSheetMajorList = "getSheetMajorList";
    public static final String getClassify = "getClassify";
    public static final String getCategory = "getCategory";
    public static final String getStartPageImg = "getStartPageImg";
    public static final String selMyprojects = "selMyprojects";
    public static final String selDemand = "selDemand";
    public static final String scrDemand = "scrDemand";
    public static final String mycollection = "mycollection";
}
