/*
 * Saves and reloads lists of ChildListBean in the address_List table, storing each bean's
 * ContentInfo list as one JSON string per row, with NULL passed for the first column. The
 * constructor opens a writable WcdbHelper database with a passphrase, and every method works on
 * that one held connection until closeDb. Writes run inside a transaction, while reads walk the
 * cursor from getAllPersonInfo and parse the contentInfoList column back into beans.
 */
package com.qn.millennium.wcdb;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qn.millennium.bean.ChildListBean;
import com.qn.millennium.bean.ContentInfo;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddressListDbManager implements IDBHelper{

    private SQLiteDatabase mDb;
    private WcdbHelper mDbHelper;

    public AddressListDbManager(Context context) {
        try {
            mDbHelper = new WcdbHelper(context, "db-passphrase-placeholder".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The database is opened once here, and every later call reuses mDb.
        mDb = mDbHelper.getWritableDatabase();
    }


    @Override
    public boolean addModel(Object beans) {
        try {
            // A non-ChildListBean argument throws ClassCastException here, which the catch turns
            // into a false return.
            ChildListBean childListBean = (ChildListBean) beans;
            mDb.beginTransaction();
            Object[] insertObject = {JSON.toJSONString(childListBean.getContentInfoList())};
            mDb.execSQL("INSERT INTO address_List VALUES(NULL,?)",insertObject);
            // Without this mark, endTransaction in the finally block rolls the insert back.
            mDb.setTransactionSuccessful();
        }catch ( Exception e){
            return false;
        }finally {
            mDb.endTransaction();
        }
    return true;
    }
    /**
     * 暂时弃用此方法
     */

    @Override
    public boolean delModelByName(String model) {
        return false;
    }

    @Override
    public boolean addModelList(List beans){
        try {
            // All rows share one transaction, so a failure on any bean discards every earlier
            // insert and returns false. An empty list commits nothing and returns true.
            mDb.beginTransaction();
            // The raw List is read as ChildListBean, so an element of another type throws at
            // next() and is reported as false.
            Iterator<ChildListBean> iterator = beans.iterator();
            while (iterator.hasNext()) {
                ChildListBean childListBean = iterator.next();
                Object[] insertObject = {JSON.toJSONString(childListBean.getContentInfoList())};
                mDb.execSQL("INSERT INTO address_List VALUES(NULL,?)",insertObject);
            }
            mDb.setTransactionSuccessful();
        }catch ( Exception e){
            return false;
        }finally {
            mDb.endTransaction();
        }
        return true;
    }

    @Override
    public List getListData(){
        List<ChildListBean> mListData = new ArrayList<>();
        Cursor cursor = getAllPersonInfo();
        while (cursor.moveToNext()) {
            // The stored JSON text is parsed back into a typed ContentInfo list; only the
            // contentInfoList column is read, and the row's first column is ignored.
            ArrayList<ContentInfo> infoList = (ArrayList<ContentInfo>) JSONArray.parseArray(cursor.getString(cursor.getColumnIndex("contentInfoList"))
                    ,ContentInfo.class);
            ChildListBean mChildListBean = new ChildListBean();
            mChildListBean.setContentInfoList(infoList);
            mListData.add(mChildListBean);
        }
        cursor.close();
        return mListData;
    }

    /**
     * Same loop as getListData, but with a typed return for callers outside IDBHelper.
     */
    public List<ChildListBean> getListData2(){
        List<ChildListBean> mListData = new ArrayList<>();
        Cursor cursor = getAllPersonInfo();
        while (cursor.moveToNext()) {
            ArrayList<ContentInfo> infoList = (ArrayList<ContentInfo>) JSONArray.parseArray(cursor.getString(cursor.getColumnIndex("contentInfoList"))
                    ,ContentInfo.class);
            ChildListBean mChildListBean = new ChildListBean();
            mChildListBean.setContentInfoList(infoList);
            mListData.add(mChildListBean);
        }
        cursor.close();
        return mListData;
    }
    /**
     * 暂时弃用此方法
     */
    @Override
    public List getModelByName(String name) {
        return null;
    }

    @Override
    public Cursor getAllPersonInfo() {
        // 查询获得游标
        Cursor cursor = mDb.rawQuery("SELECT * FROM address_List",null);
        return cursor;
    }

    /**
     * 暂时弃用此方法
     */
    @Override
    public boolean updatePersonByName(String oldName, String newName) {
        return false;
    }

    @Override
    public Boolean deleteDatabase() {
        return false;
    }

    @Override
    public void deleteAllData() {
        // Removes every row but keeps the table.
        mDb.execSQL("DELETE FROM address_List");
    }

    @Override
    public void closeDb() {
        // After this call, any other method would run on a closed connection.
        mDb.close();
    }


}
