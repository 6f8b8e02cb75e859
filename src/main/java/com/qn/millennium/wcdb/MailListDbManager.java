/*
 * Saves and loads TitleInfo records, each three values (arrowhead, title, number), in the
 * mail_list table of a WCDB database. The constructor opens the database once and keeps the handle
 * in mDb. Writes run in a transaction that rolls back and returns false on any exception. Reads
 * copy every row of getAllPersonInfo's cursor into beans by column name and then close the cursor.
 */
package com.qn.millennium.wcdb;

import android.content.Context;

import com.qn.millennium.bean.TitleInfo;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MailListDbManager implements IDBHelper {
    private WcdbHelper mDbHelper;
    private SQLiteDatabase mDb;

    public MailListDbManager(Context context) {
        try {
            mDbHelper = new WcdbHelper(context, "1234".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mDb = mDbHelper.getWritableDatabase();
    }

    @Override
    public boolean addModel(Object bean) {
        try {
            TitleInfo tt1 = (TitleInfo) bean;
            mDb.beginTransaction();

            // Positional insert: NULL fills the first column, then arrowhead, title and number in
            // that order. SQLite rejects a VALUES list whose length differs from the table's
            // column count, so mail_list must have exactly four columns.
            Object[] bindArgs1 = new Object[]{
                    tt1.getArrowhead(), tt1.getTitle(), tt1.getNumber()
            };
            mDb.execSQL("INSERT INTO mail_list VALUES(NULL,?,?,?)", bindArgs1);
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
        try {
            List<TitleInfo> tt = list;
            // One transaction for the whole list: any failing row rolls back all of them and false
            // is returned. An empty list returns true.
            mDb.beginTransaction();
            for (TitleInfo tt1 : tt) {
                Object[] bindArgs1 = new Object[]{
                        tt1.getArrowhead(), tt1.getTitle(), tt1.getNumber()
                };
                mDb.execSQL("INSERT INTO mail_list VALUES(NULL,?,?,?)", bindArgs1);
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
    public boolean delModelByName(String arrowhead) {
        return false;
    }

    @Override
    public List getModelByName(String id) {
        return null;
    }

    @Override
    public List getListData() {
        List<TitleInfo> tt = new ArrayList<>();
        Cursor c = getAllPersonInfo();
        while (c.moveToNext()) {
            TitleInfo tt1 = new TitleInfo();
            // Columns are read by name, so column order does not matter here, unlike in the
            // insert.
            tt1.setArrowhead(c.getInt(c.getColumnIndex("arrowhead")));
            tt1.setTitle(c.getString(c.getColumnIndex("title")));
            tt1.setNumber(c.getInt(c.getColumnIndex("number")));
            tt.add(tt1);
        }
        c.close();
        return tt;
    }

    /**
     * Same query and mapping as getListData, typed as ArrayList. Keep the two in step when columns
     * change.
     */
    public ArrayList getListData2() {
        ArrayList<TitleInfo> arrays = new ArrayList<TitleInfo>();
        Cursor c = getAllPersonInfo();
        while (c.moveToNext()) {
            TitleInfo tt1 = new TitleInfo();
            tt1.setArrowhead(c.getInt(c.getColumnIndex("arrowhead")));
            tt1.setTitle(c.getString(c.getColumnIndex("title")));
            tt1.setNumber(c.getInt(c.getColumnIndex("number")));
            arrays.add(tt1);
        }
        c.close();
        return arrays;
    }

    @Override
    public boolean updatePersonByName(String token, String some) {
        return false;
    }

    /**
     * 查询所有的用户信息
     */
    @Override
    public Cursor getAllPersonInfo() {
        // The cursor is returned open; callers own it and must close it.
        Cursor cursor = mDb.rawQuery("SELECT * FROM mail_list", null);
        return cursor;
    }

    /**
     * 删除数据库
     */
    @Override
    public Boolean deleteDatabase() {
        return false;
    }

    @Override
    public void deleteAllData() {
        // Deletes all rows without a transaction; the table itself remains.
        mDb.execSQL("DELETE FROM mail_list");
    }

    /**
     * Ends use of the shared handle, since no method here reopens mDb.
     */
    @Override
    public void closeDb() {
        // 关闭数据库
        mDb.close();
    }

}
