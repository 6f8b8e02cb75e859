/*
 * Defines the schema of the millennium.db database and creates it on first open. One helper method
 * builds seven CREATE TABLE statements as strings and runs them. On a version change the same
 * statements run again. Because each uses IF NOT EXISTS, only tables missing from the file are
 * added, and existing tables keep their rows and their old columns. Callers choose the
 * password-less or the password constructor, and the stored context lets onDelete locate the file.
 */
package com.qn.millennium.wcdb;

import android.content.Context;
import android.util.Log;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

/**
 * Description:创建数据库
 */

@SuppressWarnings("unused")
public class WcdbHelper extends SQLiteOpenHelper {

    /**
     * Both constructors and onDelete use this name, so all of them act on the same file.
     */
    private static final String DEFAULT_NAME = "millennium.db";

    /**
     * Needed only by onDelete, to resolve the file's path.
     */
    private Context mContext;

    /** DATABASE Version. */
    private static final int DEFAULT_VERSION = 5;

    private static final String TAG = "WcdbHelper";

    /**
     * Opens without a password and passes no cursor factory and no error handler.
     */
    public WcdbHelper(Context context) {
        super(context, DEFAULT_NAME, null, DEFAULT_VERSION, null);
        mContext = context;
    }

    /**
     * Opens the same file at the same version, but hands the password bytes to WCDB, which uses
     * them as the encryption key. TaskTotalDbManager opens the database through this constructor.
     */
    public WcdbHelper(Context context, byte[] password) {
        super(context, DEFAULT_NAME, password, null, DEFAULT_VERSION, null);
        mContext = context;
    }

    /**
     * Called by the open helper only when the file has no schema version yet. The statements live
     * in createTable so onUpgrade can run them too.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /** create table. */
    private void createTable(SQLiteDatabase db) {
        // Apart from the _id key and type, every column here is VARCHAR, so values such as time
        // and isRead are stored as text. SQLite does not enforce VARCHAR lengths here or below, so
        // longer strings are still kept.
        StringBuilder messageTable = new StringBuilder();
        messageTable.append("CREATE TABLE IF NOT EXISTS ").append("msg_list").append(" (");
        messageTable.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        messageTable.append("type").append(" INTEGER, ");
        messageTable.append("fromAccount").append(" VARCHAR(100), ");
        messageTable.append("id").append(" VARCHAR(100), ");
        messageTable.append("fromId").append(" VARCHAR(100), ");
        messageTable.append("fromType").append(" VARCHAR(100), ");
        messageTable.append("toAccount").append(" VARCHAR(100), ");
        messageTable.append("toId").append(" VARCHAR(100), ");
        messageTable.append("toType").append(" VARCHAR(100), ");
        messageTable.append("content").append(" VARCHAR(200), ");
        messageTable.append("otherContent").append(" VARCHAR(100),");
        messageTable.append("msgType").append(" VARCHAR(100),");
        messageTable.append("time").append(" VARCHAR(100),");
        messageTable.append("isRead").append(" VARCHAR(100),");
        messageTable.append("account").append(" VARCHAR(100),");
        messageTable.append("nickname").append(" VARCHAR(100),");
        messageTable.append("img").append(" VARCHAR(100),");
        messageTable.append("status").append(" VARCHAR(100),");
        messageTable.append("primacy").append(" VARCHAR(100),");
        messageTable.append("disturb").append(" VARCHAR(100),");
        messageTable.append("voiceFilePath").append(" VARCHAR(100),");
        messageTable.append("voiceTime").append(" VARCHAR(100),");
        messageTable.append("imgFilePath").append(" VARCHAR(100),");
        messageTable.append("imgLocalFilePath").append(" VARCHAR(100),");
        messageTable.append("videoFilePath").append(" VARCHAR(100),");
        messageTable.append("videoCover").append(" VARCHAR(100),");
        messageTable.append("videoTime").append(" VARCHAR(100),");
        messageTable.append("videoLocalFilePath").append(" VARCHAR(100),");
        messageTable.append("filePath").append(" VARCHAR(100),");
        messageTable.append("fileName").append(" VARCHAR(100),");
        messageTable.append("fileSize").append(" VARCHAR(100),");
        messageTable.append("fileType").append(" VARCHAR(100),");
        messageTable.append("fileLoacalPath").append(" VARCHAR(100),");
        messageTable.append("cUserType").append(" VARCHAR(100),");
        messageTable.append("cUserId").append(" VARCHAR(100),");
        messageTable.append("cAccount").append(" VARCHAR(100),");
        messageTable.append("cPic").append(" VARCHAR(100),");
        messageTable.append("cPhone").append(" VARCHAR(100),");
        messageTable.append("cNickName").append(" VARCHAR(100),");
        messageTable.append("mediaType").append(" VARCHAR(10), ");
        messageTable.append("isfriend").append(" VARCHAR(10))");

        // Counts are INTEGER, while the matching Perc columns hold text. Rows carry a token column
        // as task_total rows do.
        StringBuilder messageOffice = new StringBuilder();
        messageOffice.append("CREATE TABLE IF NOT EXISTS ").append("count_task").append(" (");
        messageOffice.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        messageOffice.append("countComplete").append(" INTEGER, ");
        messageOffice.append("undefinedPerc").append(" VARCHAR(100), ");
        messageOffice.append("countOvertimeComplete").append(" INTEGER, ");
        messageOffice.append("active").append(" INTEGER, ");
        messageOffice.append("countOvertimeUnComplete").append(" INTEGER, ");
        messageOffice.append("failed").append(" INTEGER, ");
        messageOffice.append("overtimeUnCompletePerc").append(" VARCHAR(100), ");
        messageOffice.append("done").append(" INTEGER, ");
        messageOffice.append("failedPerc").append(" VARCHAR(100), ");
        messageOffice.append("suspended").append(" INTEGER,");
        messageOffice.append("undefined").append(" INTEGER,");
        messageOffice.append("completePerc").append(" VARCHAR(100),");
        messageOffice.append("overtimeCompletePerc").append(" VARCHAR(100),");
        messageOffice.append("countTotal").append(" INTEGER,");
        messageOffice.append("suspendedPerc").append(" VARCHAR(100),");
        messageOffice.append("donePerc").append(" VARCHAR(100),");
        messageOffice.append("activePerc").append(" VARCHAR(100),");
        messageOffice.append("token").append(" VARCHAR(500))");

        // TaskTotalDbManager's positional INSERT binds its values in this column order after the
        // NULL for _id, so any change here must be matched there. The id column is separate from
        // the _id key.
        StringBuilder taskTotal = new StringBuilder();
        taskTotal.append("CREATE TABLE IF NOT EXISTS ").append("task_total").append(" (");
        taskTotal.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        taskTotal.append("id").append(" INTEGER, ");
        taskTotal.append("userId").append(" INTEGER, ");
        taskTotal.append("userType").append(" INTEGER, ");
        taskTotal.append("taskType").append(" INTEGER, ");
        taskTotal.append("taskNum").append(" VARCHAR(100), ");
        taskTotal.append("type").append(" INTEGER, ");
        taskTotal.append("description").append(" VARCHAR(100), ");
        taskTotal.append("teamId").append(" INTEGER, ");
        taskTotal.append("taskLock").append(" INTEGER, ");
        taskTotal.append("createTime").append(" VARCHAR(100),");
        taskTotal.append("departmentName").append(" VARCHAR(100),");
        taskTotal.append("majorName").append(" VARCHAR(100),");
        taskTotal.append("name").append(" VARCHAR(100),");
        taskTotal.append("status").append(" VARCHAR(100),");
        taskTotal.append("start").append(" VARCHAR(100),");
        taskTotal.append("end").append(" VARCHAR(100),");
        taskTotal.append("avgScore").append(" INTEGER,");
        taskTotal.append("teamSize").append(" INTEGER, ");
        taskTotal.append("serialNumber").append(" INTEGER,");
        taskTotal.append("state").append(" VARCHAR(100),");
        taskTotal.append("token").append(" VARCHAR(500))");

        /******************************消息模块***************************/
        StringBuilder list = new StringBuilder();
        // The next three tables are small: address_List keeps all its content in one text column,
        // and topPics in mail_child_List has no declared length.
        list.append("CREATE TABLE IF NOT EXISTS ").append("mail_list").append(" (");
        list.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        list.append("arrowhead").append(" INTEGER, ");
        list.append("title").append(" VARCHAR(100), ");
        list.append("number").append(" INTEGER)");

        StringBuilder childList = new StringBuilder();
        childList.append("CREATE TABLE IF NOT EXISTS ").append("mail_child_List").append(" (");
        childList.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        childList.append("friendType").append(" INTEGER, ");
        childList.append("friendId").append(" INTEGER, ");
        childList.append("nickName").append(" VARCHAR(100),");
        childList.append("topPic").append(" VARCHAR(100),");
        childList.append("id").append(" INTEGER, ");
        childList.append("account").append(" VARCHAR(100),");
        childList.append("topPics").append(" VARCHAR,");
        childList.append("createType").append(" INTEGER,");
        childList.append("owner").append(" VARCHAR(50)");
        childList.append(")");

        StringBuilder addb = new StringBuilder();
        addb.append("CREATE TABLE IF NOT EXISTS ").append("address_List").append(" (");
        addb.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        addb.append("contentInfoList").append(" VARCHAR");
        addb.append(")");

        StringBuilder cache_data = new StringBuilder();
        cache_data.append("CREATE TABLE IF NOT EXISTS ").append("cache_data").append(" (");
        cache_data.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        cache_data.append("type").append(" VARCHAR(252), ");
        cache_data.append("id").append(" VARCHAR(252), ");
        cache_data.append("friendType").append(" VARCHAR(252), ");
        cache_data.append("friendId").append(" VARCHAR(252), ");
        cache_data.append("nickName").append(" VARCHAR(252), ");
        cache_data.append("topPic").append(" VARCHAR(1252), ");
        cache_data.append("friendAccount").append(" VARCHAR(252), ");
        cache_data.append("account").append(" VARCHAR(252), ");
        // The five data slots declare very large lengths, but SQLite ignores the number, so it
        // neither caps nor reserves storage.
        cache_data.append("firstData").append(" VARCHAR(1252252), ");
        cache_data.append("secondData").append(" VARCHAR(1252252), ");
        cache_data.append("thirdData").append(" VARCHAR(1252252), ");
        cache_data.append("fourthData").append(" VARCHAR(1252252), ");
        cache_data.append("fifthData").append(" VARCHAR(1252252)");
        cache_data.append(")");

        // No statement refers to another table, so their order does not matter. The open helper
        // runs onCreate inside a transaction, so if one fails no tables remain and the version is
        // not recorded.
        db.execSQL(messageTable.toString());
        db.execSQL(messageOffice.toString());
        db.execSQL(taskTotal.toString());
        db.execSQL(list.toString());
        db.execSQL(childList.toString());
        db.execSQL(addb.toString());
        db.execSQL(cache_data.toString());
    }

    /**
     * Runs when DEFAULT_VERSION is above the version stored in the file; for example, a file
     * created at 4 is upgraded when opened at 5. It never drops or alters an existing table, so a
     * column added above reaches only newly created files.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
        Log.i(TAG, "数据库版本" + oldVersion);
        Log.i(TAG, "数据库新版本" + newVersion);
        // Repeats what onCreate just ran; IF NOT EXISTS makes this second pass change nothing.
        createTable(db);
    }

    //delete database
    public boolean onDelete() {
        // Removes the file at the path both constructors open, found through the stored context,
        // and returns whether the deletion succeeded.
        return SQLiteDatabase.deleteDatabase(mContext.getDatabasePath(DEFAULT_NAME));
    }
}
