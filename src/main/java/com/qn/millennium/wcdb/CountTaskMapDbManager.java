/*
 * Keeps rows of task counts and percentage strings in the count_task table of a WCDB database and
 * looks them up by a token string. The constructor opens one writable handle into mDb, and every
 * later call shares it until closeDb ends use of the instance. Inserts and deletes run inside a
 * transaction; any exception rolls it back and the method returns false. Reads walk a cursor, copy
 * each row into a CountTaskMapBean by column name, and close the cursor.
 * updatePersonByName(CountTaskMapBean) overwrites every row with one bean's values.
 */
package com.qn.millennium.wcdb;

import android.content.ContentValues;
import android.content.Context;

import com.qn.millennium.bean.CountTaskMapBean;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CountTaskMapDbManager implements IDBHelper {
    /**
     * Writable handle shared by every method. No method reopens it, so once closeDb has run this
     * instance cannot be used again.
     */
    private SQLiteDatabase mDb;
    private WcdbHelper mDbHelper;

    /**
     * Each instance builds its own WcdbHelper and handle, so two managers created in one process
     * hold separate database handles.
     */
    public CountTaskMapDbManager(Context context) {
        try {
            // UTF-8 is a charset every Java platform must support, so this catch branch is not
            // expected to run.
            mDbHelper = new WcdbHelper(context, "1234".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The database is opened eagerly, on the constructing thread, not on first use.
        mDb = mDbHelper.getWritableDatabase();
    }

    @Override
    public boolean addModel(Object bean) {
        try {
            CountTaskMapBean tb = (CountTaskMapBean) bean;
            // If the insert throws, setTransactionSuccessful is never reached. endTransaction in
            // the finally block then rolls the row back, and false is returned.
            mDb.beginTransaction();
            // NULL fills the table's first column and these 18 values fill the next 18 columns by
            // position (10 placeholders on the first SQL string line plus 8 on the second). A
            // column added to or reordered in count_task therefore needs this array, the one in
            // addModelList and the placeholder count changed together.
            Object[] bindArgs1 = new Object[]{
                    tb.getCountComplete(), tb.getUndefinedPerc(),
                    tb.getCountOvertimeComplete(), tb.getActive(),
                    tb.getCountOvertimeUnComplete(), tb.getFailed(),
                    tb.getOvertimeUnCompletePerc(), tb.getDone(),
                    tb.getFailedPerc(), tb.getSuspended(),
                    tb.getUndefined(), tb.getCompletePerc(),
                    tb.getOvertimeCompletePerc(), tb.getCountTotal(),
                    tb.getSuspendedPerc(), tb.getDonePerc(),
                    tb.getActivePerc(), tb.getToken()
            };
            //参数的顺序一定要与表中列的先后一致。
            mDb.execSQL("INSERT INTO count_task VALUES(NULL,?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?)", bindArgs1);
            // Reached only when the insert did not throw; it marks the transaction so
            // endTransaction commits it.
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDb.endTransaction();
        }
        return true;
    }

    @Override
    public boolean addModelList(List list) {
        // One transaction covers the whole list. Either every row is inserted, or, if any insert
        // throws, none are and false is returned. An empty list commits nothing and returns true.
        try {
            // Unchecked assignment from a raw List. An element that is not a CountTaskMapBean only
            // fails with ClassCastException inside the loop, after beginTransaction, and the catch
            // turns that into a rollback and false.
            List<CountTaskMapBean> cbeans = list;
            mDb.beginTransaction();
            for (CountTaskMapBean tb : cbeans) {
                Object[] bindArgs1 = new Object[]{
                        tb.getCountComplete(), tb.getUndefinedPerc(),
                        tb.getCountOvertimeComplete(), tb.getActive(),
                        tb.getCountOvertimeUnComplete(), tb.getFailed(),
                        tb.getOvertimeUnCompletePerc(), tb.getDone(),
                        tb.getFailedPerc(), tb.getSuspended(),
                        tb.getUndefined(), tb.getCompletePerc(),
                        tb.getOvertimeCompletePerc(), tb.getCountTotal(),
                        tb.getSuspendedPerc(), tb.getDonePerc(),
                        tb.getActivePerc(), tb.getToken()
                };
                mDb.execSQL("INSERT INTO count_task VALUES(NULL,?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?)", bindArgs1);
            }
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDb.endTransaction();
        }
        return true;
    }

    @Override
    public boolean delModelByName(String countComplete) {
        try {
            mDb.beginTransaction();
            // Removes every row whose countComplete equals the argument. Matching no rows is not
            // an error, so true is still returned.
            mDb.delete("count_task", "countComplete=?", new String[]{countComplete});
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDb.endTransaction();
        }
        return true;
    }

    @Override
    public List getModelByName(String token) {
        List<CountTaskMapBean> beans = new ArrayList<>();
        // Rows are filtered by token, so the result holds zero, one or many beans. An empty
        // ArrayList, not null, is returned when nothing matches.
        String sql = "select * from count_task where token=?";
        Cursor c = mDb.rawQuery(sql, new String[]{token});
        while (c.moveToNext()) {
            CountTaskMapBean tb = new CountTaskMapBean();
            // Columns are looked up by name, so reading does not depend on column order the way
            // the positional INSERT does. The same mapping is repeated in getListData, and both
            // must change together.
            tb.setCountComplete(c.getInt(c.getColumnIndex("countComplete")));
            tb.setUndefinedPerc(c.getString(c.getColumnIndex("undefinedPerc")));
            tb.setCountOvertimeComplete(c.getInt(c.getColumnIndex("countOvertimeComplete")));
            tb.setActive(c.getInt(c.getColumnIndex("active")));
            tb.setCountOvertimeUnComplete(c.getInt(c.getColumnIndex("countOvertimeUnComplete")));
            tb.setFailed(c.getInt(c.getColumnIndex("failed")));
            tb.setOvertimeUnCompletePerc(c.getString(c.getColumnIndex("overtimeUnCompletePerc")));
            tb.setDone(c.getInt(c.getColumnIndex("done")));
            tb.setFailedPerc(c.getString(c.getColumnIndex("failedPerc")));
            tb.setSuspended(c.getInt(c.getColumnIndex("suspended")));
            tb.setUndefined(c.getInt(c.getColumnIndex("undefined")));
            tb.setCompletePerc(c.getString(c.getColumnIndex("completePerc")));
            tb.setOvertimeCompletePerc(c.getString(c.getColumnIndex("overtimeCompletePerc")));
            tb.setCountTotal(c.getInt(c.getColumnIndex("countTotal")));
            tb.setSuspendedPerc(c.getString(c.getColumnIndex("suspendedPerc")));
            tb.setDonePerc(c.getString(c.getColumnIndex("donePerc")));
            tb.setActivePerc(c.getString(c.getColumnIndex("activePerc")));
            tb.setToken(c.getString(c.getColumnIndex("token")));
            beans.add(tb);
        }
        c.close();
        return beans;
    }

    @Override
    public List getListData() {
        List<CountTaskMapBean> beans = new ArrayList<>();
        // getAllPersonInfo hands over an open cursor over every row. This method owns it and
        // closes it after copying all rows into beans.
        Cursor c = getAllPersonInfo();
        while (c.moveToNext()) {
            CountTaskMapBean tb = new CountTaskMapBean();
            tb.setCountComplete(c.getInt(c.getColumnIndex("countComplete")));
            tb.setUndefinedPerc(c.getString(c.getColumnIndex("undefinedPerc")));
            tb.setCountOvertimeComplete(c.getInt(c.getColumnIndex("countOvertimeComplete")));
            tb.setActive(c.getInt(c.getColumnIndex("active")));
            tb.setCountOvertimeUnComplete(c.getInt(c.getColumnIndex("countOvertimeUnComplete")));
            tb.setFailed(c.getInt(c.getColumnIndex("failed")));
            tb.setOvertimeUnCompletePerc(c.getString(c.getColumnIndex("overtimeUnCompletePerc")));
            tb.setDone(c.getInt(c.getColumnIndex("done")));
            tb.setFailedPerc(c.getString(c.getColumnIndex("failedPerc")));
            tb.setSuspended(c.getInt(c.getColumnIndex("suspended")));
            tb.setUndefined(c.getInt(c.getColumnIndex("undefined")));
            tb.setCompletePerc(c.getString(c.getColumnIndex("completePerc")));
            tb.setOvertimeCompletePerc(c.getString(c.getColumnIndex("overtimeCompletePerc")));
            tb.setCountTotal(c.getInt(c.getColumnIndex("countTotal")));
            tb.setSuspendedPerc(c.getString(c.getColumnIndex("suspendedPerc")));
            tb.setDonePerc(c.getString(c.getColumnIndex("donePerc")));
            tb.setActivePerc(c.getString(c.getColumnIndex("activePerc")));
            tb.setToken(c.getString(c.getColumnIndex("token")));
            beans.add(tb);
        }
        c.close();
        return beans;
    }

    @Override
    public boolean updatePersonByName(String token, String some) {
        return false;
    }

    /**
     * 用给定数据更新表中所有记录
     */
    public boolean updatePersonByName(CountTaskMapBean bean) {
        // Every bean field, token included, goes into the values, so after the update all rows
        // hold identical data.
        ContentValues cv = new ContentValues();
        cv.put("countComplete", bean.getCountComplete());
        cv.put("undefinedPerc", bean.getUndefinedPerc());
        cv.put("countOvertimeComplete", bean.getCountOvertimeComplete());
        cv.put("active", bean.getActive());
        cv.put("countOvertimeUnComplete", bean.getCountOvertimeUnComplete());
        cv.put("failed", bean.getFailed());
        cv.put("overtimeUnCompletePerc", bean.getOvertimeUnCompletePerc());
        cv.put("done", bean.getDone());
        cv.put("failedPerc", bean.getFailedPerc());
        cv.put("suspended", bean.getSuspended());
        cv.put("undefined", bean.getUndefined());
        cv.put("completePerc", bean.getCompletePerc());
        cv.put("overtimeCompletePerc", bean.getOvertimeCompletePerc());
        cv.put("countTotal", bean.getCountTotal());
        cv.put("suspendedPerc", bean.getSuspendedPerc());
        cv.put("donePerc", bean.getDonePerc());
        cv.put("activePerc", bean.getActivePerc());
        cv.put("token", bean.getToken());
        // An empty whereClause with no arguments applies the values to every row of count_task.
        // The result is true only if at least one row existed, so on an empty table nothing is
        // written and false comes back. Unlike the inserts, this runs outside an explicit
        // transaction.
        return mDb.update("count_task", cv, "", new String[]{}) > 0;
    }

    /**
     * 查询所有的用户信息
     */
    @Override
    public Cursor getAllPersonInfo() {
        // The cursor is returned open; the caller must close it, as getListData does.
        Cursor cursor = mDb.rawQuery("SELECT * FROM count_task", null);
        return cursor;
    }

    /**
     * 删除数据库
     */
    @Override
    public Boolean deleteDatabase() {
        return false;
    }

    /**
     * Closes the shared handle. Every other method here uses mDb, so call this last.
     */
    @Override
    public void closeDb() {
        // 关闭数据库
        mDb.close();
    }

    @Override
    public void deleteAllData() {

    }

}
