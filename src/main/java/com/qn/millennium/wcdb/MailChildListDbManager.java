/*
 * Saves and loads ContentInfo records in the mail_child_List table of a WCDB database. On write it
 * flattens each record's topPics string array into one comma-joined text column, and on read it
 * splits that column back into an array. The constructor opens one writable handle in mDb that
 * every later call shares. Inserts run inside a transaction that rolls back and yields false on
 * any exception. Reads walk the cursor from getAllPersonInfo, build beans by column name and close
 * the cursor.
 */
package com.qn.millennium.wcdb;

import android.content.Context;

import com.qn.millennium.bean.ContentInfo;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MailChildListDbManager implements IDBHelper {
    private WcdbHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * Each instance creates its own WcdbHelper and opens its own writable handle immediately.
     */
    public MailChildListDbManager(Context context) {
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
            ContentInfo tt1 = (ContentInfo) bean;
            mDb.beginTransaction();
            // Joins topPics with a comma between elements and none after the last, e.g.
            // {"a.jpg","b.jpg"} becomes "a.jpg,b.jpg". A null or empty array leaves the buffer
            // empty, so "" is stored.
            String[] tops = tt1.getTopPics();
            StringBuffer buffer = new StringBuffer();
            if (null != tops && tops.length > 0) {
                for (int i = 0; i < tops.length; i++) {
                    if (i < tops.length - 1) {
                        buffer.append(tops[i] + ",");
                    } else {
                        buffer.append(tops[i]);
                    }
                }
            }
            String str = buffer.toString();
            // NULL takes the first column and these nine values fill the rest in table order. The
            // joined string str sits in the seventh slot, between account and createType.
            Object[] bindArgs1 = new Object[]{
                    tt1.getFriendType(), tt1.getFriendId(),
                    tt1.getNickName(), tt1.getTopPic(),
                    tt1.getId(), tt1.getAccount(),
                    str, tt1.getCreateType(), tt1.getOwner()
            };
            mDb.execSQL("INSERT INTO mail_child_List VALUES(NULL,?,?,?,?,?,?,?,?,?)", bindArgs1);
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
        // All inserts share one transaction, so a single failing row rolls back the whole batch
        // and false is returned. An empty list returns true with nothing written.
        try {
            List<ContentInfo> tt = list;
            mDb.beginTransaction();
            for (ContentInfo tt1 : tt) {
                String[] tops = tt1.getTopPics();
                // A fresh buffer for each element keeps one record's pictures from running into
                // the next one's string.
                StringBuffer buffer = new StringBuffer();
                if (null != tops && tops.length > 0) {
                    for (int i = 0; i < tops.length; i++) {
                        if (i < tops.length - 1) {
                            buffer.append(tops[i] + ",");
                        } else {
                            buffer.append(tops[i]);
                        }
                    }
                }
                String str = buffer.toString();
                Object[] bindArgs1 = new Object[]{
                        tt1.getFriendType(), tt1.getFriendId(),
                        tt1.getNickName(), tt1.getTopPic(),
                        tt1.getId(), tt1.getAccount(),
                        str, tt1.getCreateType(), tt1.getOwner()
                };
                mDb.execSQL("INSERT INTO mail_child_List VALUES(NULL,?,?,?,?,?,?,?,?,?)", bindArgs1);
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
        List<ContentInfo> tt = new ArrayList<>();
        // This method owns the open cursor from getAllPersonInfo and closes it once every row is
        // copied.
        Cursor c = getAllPersonInfo();
        while (c.moveToNext()) {
            String pics = c.getString(c.getColumnIndex("topPics"));
            // String.split drops trailing empty pieces, so the round trip is not exact. A stored
            // "" yields a one-element array holding "", "a," (from {"a",""}) yields {"a"}, and an
            // element containing a comma comes back as two elements.
            String[] p = pics.split(",");
            ContentInfo tt1 = new ContentInfo();
            tt1.setFriendType(c.getInt(c.getColumnIndex("friendType")));
            tt1.setFriendId(c.getInt(c.getColumnIndex("friendId")));
            tt1.setNickName(c.getString(c.getColumnIndex("nickName")));
            tt1.setTopPic(c.getString(c.getColumnIndex("topPic")));
            tt1.setId(c.getInt(c.getColumnIndex("id")));
            tt1.setAccount(c.getString(c.getColumnIndex("account")));
            tt1.setTopPics(p);
            tt1.setCreateType(c.getInt(c.getColumnIndex("createType")));
            tt1.setOwner(c.getString(c.getColumnIndex("owner")));
            tt.add(tt1);
        }
        c.close();
        return tt;
    }

    /**
     * Same rows and column mapping as getListData, returned as an ArrayList. Column changes must
     * be made in both methods.
     */
    public ArrayList getListData2() {
        ArrayList<ContentInfo> arrays = new ArrayList<ContentInfo>();
        Cursor c = getAllPersonInfo();
        while (c.moveToNext()) {
            String pics = c.getString(c.getColumnIndex("topPics"));
            String[] p = pics.split(",");
            ContentInfo tt1 = new ContentInfo();
            tt1.setFriendType(c.getInt(c.getColumnIndex("friendType")));
            tt1.setFriendId(c.getInt(c.getColumnIndex("friendId")));
            tt1.setNickName(c.getString(c.getColumnIndex("nickName")));
            tt1.setTopPic(c.getString(c.getColumnIndex("topPic")));
            tt1.setId(c.getInt(c.getColumnIndex("id")));
            tt1.setAccount(c.getString(c.getColumnIndex("account")));
            tt1.setTopPics(p);
            tt1.setCreateType(c.getInt(c.getColumnIndex("createType")));
            tt1.setOwner(c.getString(c.getColumnIndex("owner")));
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
        // The cursor is returned open for the caller to close; both list readers here do so.
        Cursor cursor = mDb.rawQuery("SELECT * FROM mail_child_List", null);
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
        // Removes every row but keeps the table. It runs outside any transaction and reports no
        // result or count.
        mDb.execSQL("DELETE FROM mail_child_List");
    }

    /**
     * Closes the handle that every other method uses, so call it last on this instance.
     */
    @Override
    public void closeDb() {
        // 关闭数据库
        mDb.close();
    }

}
