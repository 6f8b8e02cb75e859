/*
 * Keeps a per-account cache in the cache_data table, where a row is identified by friendType,
 * friendId, account and type, and carries five free data columns plus topPic. The account value
 * comes from SharedPreferences and is filled in by getAccount, so one device can hold rows for
 * several accounts while only the current one is read or written. Inserts go through
 * addMsgListModel, which deletes any matching row before adding the new one. Every update method
 * falls back to that insert when no row matched. Reads run raw SQL through the private getModel,
 * map rows to CacheData in getCacheDataList, and return an empty list on no rows or on error.
 */
package com.qn.millennium.wcdb;

import android.content.ContentValues;
import android.content.Context;

import com.orhanobut.logger.Logger;
import com.qn.millennium.bean.CacheData;
import com.qn.millennium.bean.InformationBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CacheDataDbManager {

    private SQLiteDatabase mDB;
    private WcdbHelper mDbHelper;
    private String cache_data = "cache_data";
    /**
     * Cached login account; it may start empty and is reloaded lazily by getAccount.
     */
    private String account;
    private Context context;

    public CacheDataDbManager(Context context) {
        this.context = context;
        account = SharedPreferencesUtils.getInstance(context).getStringValue(Api.USERACCOUNT);
        try {
            mDbHelper = new WcdbHelper(context, "db-passphrase-placeholder".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mDB = mDbHelper.getWritableDatabase();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Private single-row insert; public callers reach it through addMsgListModel, so a plain
     * insert never leaves a duplicate key.
     */
    private boolean addModel(CacheData mCacheData) {
        try {
            Logger.w("存储缓存数据: " + mCacheData.toString());
            mDB.beginTransaction();
            mDB.execSQL(getInsertString(), getInsertObjects(mCacheData));
            mDB.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDB.endTransaction();
        }
        return true;
    }

    /**
     * The delete and the insert run as two separate transactions. The delete uses the current
     * account, not the bean's account field.
     */
    public boolean addMsgListModel(CacheData mCacheData) {
        delModel("friendType = ? and friendId = ? and account=? and type=?", new String[]{mCacheData.friendType,
                mCacheData.friendId, getAccount(), mCacheData.type});
        return addModel(mCacheData);
    }

    public boolean deleteModel(CacheData mCacheData) {
        return delModel("friendType = ? and friendId = ? and account=? and type=?", new String[]{mCacheData.friendType,
                mCacheData.friendId, getAccount(), mCacheData.type});
    }

    /**
     * fifthData is always written, and the other columns only when isUpdateAll is set. A false
     * result means no row matched and the bean was inserted instead. For a new friend, the first
     * call updates 0 rows, inserts the bean and returns false; a repeat call finds that row and
     * returns true.
     */
    public boolean updateModel(CacheData mCacheData, boolean isUpdateAll) {
        ContentValues values = new ContentValues();
        values.put("fifthData", mCacheData.fifthData);
        if (isUpdateAll) {
            values.put("topPic", mCacheData.topPic);
            values.put("firstData", mCacheData.firstData);
            values.put("secondData", mCacheData.secondData);
            values.put("thirdData", mCacheData.thirdData);
            values.put("fourthData", mCacheData.fourthData);
        }
        if (mDB.update(cache_data, values, "friendType = ? and friendId = ? and account=? and type=?", new String[]{mCacheData.friendType,
                mCacheData.friendId, getAccount(), mCacheData.type}) > 0) {
            Logger.i("updateModel: true: " + mCacheData.toString());
            return true;
        } else {
            addMsgListModel(mCacheData);
            return false;
        }
    }

    /**
     * Only non-empty fields overwrite stored values, so empty input keeps the old column.
     * fifthData is the exception and is written even when empty.
     */
    public boolean updateModelUnNull(CacheData mCacheData) {
        ContentValues values = new ContentValues();
        values.put("fifthData", mCacheData.fifthData);
        if (!MessageUtils.isEmpty(mCacheData.topPic)) {
            values.put("topPic", mCacheData.topPic);
        }
        if (!MessageUtils.isEmpty(mCacheData.firstData)) {
            values.put("firstData", mCacheData.firstData);
        }
        if (!MessageUtils.isEmpty(mCacheData.secondData)) {
            values.put("secondData", mCacheData.secondData);
        }
        if (!MessageUtils.isEmpty(mCacheData.thirdData)) {
            values.put("thirdData", mCacheData.thirdData);
        }
        if (!MessageUtils.isEmpty(mCacheData.fourthData)) {
            values.put("fourthData", mCacheData.fourthData);
        }
        if (mDB.update(cache_data, values, "friendType = ? and friendId = ? and account=? and type=?", new String[]{mCacheData.friendType,
                mCacheData.friendId, getAccount(), mCacheData.type}) > 0) {
            return true;
        } else {
            addMsgListModel(mCacheData);
            return false;
        }
    }

    /**
     * topPic is part of the match here. If the picture changed, no row matches, and
     * addMsgListModel then deletes the row with the same friendType, friendId, account and type,
     * whatever its topPic, and inserts the new bean.
     */
    public boolean updateModelByTopPic(CacheData mCacheData) {
        ContentValues values = new ContentValues();
        values.put("firstData", mCacheData.firstData);
        if (mDB.update(cache_data, values, "friendType = ? and friendId = ? and topPic = ? and account=? and type=?", new String[]{mCacheData.friendType,
                mCacheData.friendId, mCacheData.topPic, getAccount(), mCacheData.type}) > 0) {
            return true;
        } else {
            addMsgListModel(mCacheData);
            return false;
        }
    }

    public boolean updateOnlyFirstData(CacheData mCacheData) {
        ContentValues values = new ContentValues();
        values.put("firstData", mCacheData.firstData);
        return updateModel(mCacheData, values, "friendType = ? and friendId = ? and account=? and type=?", new String[]{mCacheData.friendType,
                mCacheData.friendId, getAccount(), mCacheData.type});
    }

    public boolean updateOnlySecondData(CacheData mCacheData) {
        ContentValues values = new ContentValues();
        values.put("secondData", mCacheData.secondData);
        return updateModel(mCacheData, values, "friendType = ? and friendId = ? and account=? and type=?", new String[]{mCacheData.friendType,
                mCacheData.friendId, getAccount(), mCacheData.type});
    }

    /**
     * Shared update-or-insert fallback used by the single-column updates above.
     */
    private boolean updateModel(CacheData mCacheData, ContentValues values, String whereClause, String[] whereArgs) {
        if (mDB.update(cache_data, values, whereClause, whereArgs) > 0) {
            return true;
        } else {
            addMsgListModel(mCacheData);
            return false;
        }
    }

    /**
     * Returns true even when no row was deleted; false only when the delete throws.
     */
    private boolean delModel(String whereClause, String[] whereArgs) {
        try {
            mDB.beginTransaction();
            mDB.delete(cache_data, whereClause, whereArgs);
            mDB.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDB.endTransaction();
        }
        return true;
    }

    /**
     * The fifthData != ? test drops rows marked Api.noUse. Under SQL comparison rules it also
     * drops rows whose fifthData is NULL.
     */
    public List<CacheData> getModel(String type, String chatUserId) {
        return getModel("select * from cache_data where account=? and type=? and friendId=? and fifthData != ?", new String[]{getAccount(), type, chatUserId
                , Api.noUse});
    }

    public List<CacheData> getDownFileSuccessModel(String userId) {
        Logger.e("getDownFileSuccessModel: " + userId);
        return getModel("select * from cache_data where account=? and type=? and friendId=? and fifthData != ?", new String[]{getAccount(), Api.downFileSuccess
                , userId, Api.noUse});
    }

    public List<CacheData> getDownFileSuccessModel(String userId, String friendType) {
        return getModel("select * from cache_data where account=? and type=? and friendId=? and friendType=? and fifthData != ?",
                new String[]{getAccount(), Api.downFileSuccess, userId, friendType, Api.noUse});
    }

    public List<CacheData> getAllMsgListModel() {
        return getModel("select * from cache_data where account=? and type=?", new String[]{getAccount(), Api.listOfMsg});
    }

    public List<CacheData> getListOfMsgFromNetSingle() {
        return getModel("select * from cache_data where account=? and type=?", new String[]{getAccount(), Api.listOfMsgFromNetSingle});
    }

    public List<CacheData> getListOfMsgFromNetAll() {
        return getModel("select * from cache_data where account=? and type=?", new String[]{getAccount(), Api.listOfMsgFromNetAll});
    }

    /**
     * 消息列表图片
     */
    public String getMsgListImageFilePathModel(InformationBean mInformationBean) {
        List<CacheData> mList = getModel("select * from cache_data where friendType=? and friendId=? and topPic=? and account=? and type=?",
                new String[]{mInformationBean.getToType(), mInformationBean.getToId(), mInformationBean.getInfoHead(), getAccount(), Api.msgListImageFilePath});
        // Takes the last row in query order, or an empty string when nothing matches.
        return mList.size() > 0 ? mList.get(mList.size() - 1).firstData : "";
    }


    public CacheData getMailListCacheData() {
        // The user's type and id are stored as strings, so they are formatted before binding. When
        // unset, the preference defaults make both 0.
        List<CacheData> mList = getModel("select * from cache_data where friendType=? and friendId=? and account=? and type=?",
                new String[]{MessageUtils.formatToStr(getUserType()), MessageUtils.formatToStr(getUserId()), getAccount(), Api.mailList});
        return mList.size() > 0 ? mList.get(mList.size() - 1) : null;
    }

    public String getFirstDataByType(String type) {
        List<CacheData> mList = getModel("select * from cache_data where account=? and type=?", new String[]{getAccount(), type});
        if (mList != null && mList.size() > 0) {
            // The query already filters on type, so this returns the first row's firstData.
            return type.equals(mList.get(0).type) ? mList.get(0).firstData : null;
        } else {
            return null;
        }
    }

    /**
     * Any query or mapping exception is logged and swallowed, the cursor is still closed, and
     * callers get an empty list, never null.
     */
    private List<CacheData> getModel(String sql, String[] selectionArgs) {
        List<CacheData> mList = null;
        Cursor cursor = null;
        try {
            cursor = mDB.rawQuery(sql, selectionArgs);
            mList = getCacheDataList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mList != null ? mList : new ArrayList<CacheData>();
    }

    private ArrayList<CacheData> getCacheDataList(Cursor cursor) {
        ArrayList<CacheData> mList = new ArrayList<>();
        // If a column read throws, the fields after it stay unset, but the partly filled CacheData
        // is still added to the list.
        while (cursor != null && cursor.moveToNext()) {
            CacheData mCacheData = new CacheData();
            try {
                mCacheData.type = cursor.getString(cursor.getColumnIndex("type"));
                mCacheData.id = cursor.getString(cursor.getColumnIndex("id"));
                mCacheData.friendType = cursor.getString(cursor.getColumnIndex("friendType"));
                mCacheData.friendId = cursor.getString(cursor.getColumnIndex("friendId"));
                mCacheData.nickName = cursor.getString(cursor.getColumnIndex("nickName"));
                mCacheData.topPic = cursor.getString(cursor.getColumnIndex("topPic"));
                mCacheData.friendAccount = cursor.getString(cursor.getColumnIndex("friendAccount"));
                mCacheData.account = cursor.getString(cursor.getColumnIndex("account"));
                mCacheData.firstData = cursor.getString(cursor.getColumnIndex("firstData"));
                mCacheData.secondData = cursor.getString(cursor.getColumnIndex("secondData"));
                mCacheData.thirdData = cursor.getString(cursor.getColumnIndex("thirdData"));
                mCacheData.fourthData = cursor.getString(cursor.getColumnIndex("fourthData"));
                mCacheData.fifthData = cursor.getString(cursor.getColumnIndex("fifthData"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mList.add(mCacheData);
        }
        return mList;
    }

    /**
     * Value order must match the table's column order after the leading NULL column. account
     * always comes from getAccount rather than from the bean.
     */
    private Object[] getInsertObjects(CacheData mCacheData) {
        Object[] args = {mCacheData.type, mCacheData.id, mCacheData.friendType, mCacheData.friendId, mCacheData.nickName,
                mCacheData.topPic, mCacheData.friendAccount, getAccount(), mCacheData.firstData, mCacheData.secondData,
                mCacheData.thirdData, mCacheData.fourthData, mCacheData.fifthData};
        return args;
    }

    /**
     * Re-reads the preference whenever the cached value is empty, and returns "" instead of null
     * for use in where arguments.
     */
    public String getAccount() {
        if (MessageUtils.isEmpty(account)) {
            account = SharedPreferencesUtils.getInstance(context).getStringValue(Api.USERACCOUNT);
        }
        return MessageUtils.isEmpty(account) ? "" : account;
    }

    public long getUserId() {
        return SharedPreferencesUtils.getInstance(context).getLongValue(Api.USERID, 0L);
    }

    public int getUserType() {
        return SharedPreferencesUtils.getInstance(context).getIntValue(Api.USERTYPE, 0);
    }

    private String getInsertString() {
        // 13 placeholders match the 13 values from getInsertObjects, with NULL passed for the
        // first column.
        return "INSERT INTO cache_data VALUES(NULL,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
