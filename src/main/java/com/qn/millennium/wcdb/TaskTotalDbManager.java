/*
 * Stores and reads task summary records in the task_total table of the database that WcdbHelper
 * creates, converting between TaskTotalReturnBean objects and table rows. The constructor opens
 * one writable connection, and every method that touches the table uses it. Writes are positional
 * INSERTs or filtered DELETEs. Reads walk a Cursor, copy each named column into a new bean and
 * return the collected list. The add and delete-by-state methods wrap their work in a transaction
 * and report failure as false, while update, deleteAllData and the raw cursor let database errors
 * reach the caller.
 */
package com.qn.millennium.wcdb;

import android.content.ContentValues;
import android.content.Context;

import com.qn.millennium.bean.TaskTotalReturnBean;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TaskTotalDbManager implements IDBHelper {

    private WcdbHelper mDbHelper;
    /**
     * Single writable connection shared by every query, insert, update and delete below until
     * closeDb closes it.
     */
    private SQLiteDatabase mDb;

    /**
     * Opening happens eagerly, so constructing a manager may create or upgrade the database file
     * through WcdbHelper's onCreate or onUpgrade before any method runs.
     */
    public TaskTotalDbManager(Context mContext) {
        try {
            // The password goes to the helper as UTF-8 bytes, so the file is opened through the
            // password constructor. UTF-8 is a charset every Java runtime must support, so this
            // catch is not reached in practice.
            mDbHelper = new WcdbHelper(mContext, "1234".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mDb = mDbHelper.getWritableDatabase();
    }

    /**
     * Inserts one bean as a new row. A non-bean argument, a failed insert or any other exception
     * is caught and reported as false.
     */
    @Override
    public boolean addModel(Object model) {
        try {
            TaskTotalReturnBean taskTotalReturnBean = (TaskTotalReturnBean) model;
            mDb.beginTransaction();  //手动设置开始事务
            Object[] args = new Object[]{taskTotalReturnBean.getId(), taskTotalReturnBean.getUserId(),
                    taskTotalReturnBean.getUserType(), taskTotalReturnBean.getTaskType(), taskTotalReturnBean.getTaskNum(),
                    taskTotalReturnBean.getType(), taskTotalReturnBean.getDescription(),
                    taskTotalReturnBean.getTeamId(), taskTotalReturnBean.getTaskLock(), taskTotalReturnBean.getCreateTime(),
                    taskTotalReturnBean.getDepartmentName(), taskTotalReturnBean.getMajorName(), taskTotalReturnBean.getName(),
                    taskTotalReturnBean.getStatus(), taskTotalReturnBean.getStart(), taskTotalReturnBean.getEnd(), taskTotalReturnBean.getAvgScore(),
                    taskTotalReturnBean.getTeamSize(), taskTotalReturnBean.getSerialNumber(), taskTotalReturnBean.getState(), taskTotalReturnBean.getToken()
            };
            // The leading NULL lets SQLite assign the autoincrement _id, and the placeholders bind
            // args by position in the column order of WcdbHelper's task_total CREATE TABLE.
            // Reordering, adding or removing a column in either place shifts values into the wrong
            // columns or makes the insert fail.
            mDb.execSQL("INSERT INTO task_total VALUES(NULL,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", args);
            // Marking success is what makes endTransaction commit. If execSQL throws, this is
            // skipped and the insert is rolled back.
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            // Runs on both the true and the false path, so the transaction begun above is closed
            // before the method returns.
            mDb.endTransaction();
        }
        return true;
    }

    /**
     * Inserts the whole list as one all-or-nothing batch. If the third of five beans fails, the
     * two already inserted are rolled back and false is returned. An empty list commits nothing
     * and returns true.
     */
    @Override
    public boolean addModelList(List modelList) {
        try {
            mDb.beginTransaction();  //手动设置开始事务

            // The list cast is unchecked, so a non-bean element fails only when the loop reaches
            // it. A null list fails too, and both cases end in rollback and false.
            for (TaskTotalReturnBean taskTotalReturnBean : (List<TaskTotalReturnBean>) modelList) {
                Object[] args = new Object[]{taskTotalReturnBean.getId(), taskTotalReturnBean.getUserId(),
                        taskTotalReturnBean.getUserType(), taskTotalReturnBean.getTaskType(), taskTotalReturnBean.getTaskNum(),
                        taskTotalReturnBean.getType(), taskTotalReturnBean.getDescription(),
                        taskTotalReturnBean.getTeamId(), taskTotalReturnBean.getTaskLock(), taskTotalReturnBean.getCreateTime(),
                        taskTotalReturnBean.getDepartmentName(), taskTotalReturnBean.getMajorName(), taskTotalReturnBean.getName(),
                        taskTotalReturnBean.getStatus(), taskTotalReturnBean.getStart(), taskTotalReturnBean.getEnd(), taskTotalReturnBean.getAvgScore(),
                        taskTotalReturnBean.getTeamSize(), taskTotalReturnBean.getSerialNumber(), taskTotalReturnBean.getState(), taskTotalReturnBean.getToken()
                };
                mDb.execSQL("INSERT INTO task_total VALUES(NULL,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", args);
            }

            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDb.endTransaction();
        }
        return true;
    }

    /**
     * Deletes by the state column, not by name: every row whose state equals the argument is
     * removed, across all tokens. The deleted-row count is ignored, so it returns true even when
     * nothing matched.
     */
    @Override
    public boolean delModelByName(String type) {
        try {
            mDb.beginTransaction();  //手动设置开始事务
            String whereClause = "state=?";
            String whereArgs[] = {type};
            mDb.delete("task_total", whereClause, whereArgs);
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDb.endTransaction();
        }
        return true;
    }

    /**
     * 删除token下的模块
     *
     * @param token
     * @param type
     * @return
     */
    public boolean delModelByName(String token, String type) {
        try {
            mDb.beginTransaction();  //手动设置开始事务
            // Both conditions must hold, so rows with the same state under other tokens stay. A
            // match of zero rows still returns true.
            String whereClause = "token=? and state=?";
            String whereArgs[] = {token, type};
            mDb.delete("task_total", whereClause, whereArgs);
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDb.endTransaction();
        }
        return true;
    }

    /**
     * Returns every row stored under the token as new beans; no match gives an empty list, not
     * null.
     */
    @Override
    public List getModelByName(String token) {
        List<TaskTotalReturnBean> taskTotalReturnBeanList = new ArrayList<>();
        Cursor c = mDb.rawQuery("select * from task_total where token=?", new String[]{token});
        while (c.moveToNext()) {
            TaskTotalReturnBean taskTotalReturnBean = new TaskTotalReturnBean();
            // Columns are looked up by name, so this mapping survives a change in column order,
            // unlike the positional INSERT. The autoincrement _id is never copied; the bean's id
            // comes from the separate id column.
            taskTotalReturnBean.setId(c.getInt(c.getColumnIndex("id")));
            taskTotalReturnBean.setUserId(c.getInt(c.getColumnIndex("userId")));
            taskTotalReturnBean.setUserType(c.getInt(c.getColumnIndex("userType")));
            taskTotalReturnBean.setTaskType(c.getInt(c.getColumnIndex("taskType")));
            taskTotalReturnBean.setTaskNum(c.getString(c.getColumnIndex("taskNum")));
            taskTotalReturnBean.setType(c.getInt(c.getColumnIndex("type")));
            taskTotalReturnBean.setDescription(c.getString(c.getColumnIndex("description")));
            taskTotalReturnBean.setTeamId(c.getInt(c.getColumnIndex("teamId")));
            taskTotalReturnBean.setTaskLock(c.getInt(c.getColumnIndex("taskLock")));
            taskTotalReturnBean.setCreateTime(c.getString(c.getColumnIndex("createTime")));
            taskTotalReturnBean.setDepartmentName(c.getString(c.getColumnIndex("departmentName")));
            taskTotalReturnBean.setMajorName(c.getString(c.getColumnIndex("majorName")));
            taskTotalReturnBean.setName(c.getString(c.getColumnIndex("name")));
            taskTotalReturnBean.setStatus(c.getString(c.getColumnIndex("status")));
            taskTotalReturnBean.setStart(c.getString(c.getColumnIndex("start")));
            taskTotalReturnBean.setEnd(c.getString(c.getColumnIndex("end")));
            taskTotalReturnBean.setAvgScore(c.getInt(c.getColumnIndex("avgScore")));
            taskTotalReturnBean.setTeamSize(c.getInt(c.getColumnIndex("teamSize")));
            taskTotalReturnBean.setSerialNumber(c.getInt(c.getColumnIndex("serialNumber")));
            taskTotalReturnBean.setState(c.getString(c.getColumnIndex("state")));
            taskTotalReturnBean.setToken(c.getString(c.getColumnIndex("token")));
            taskTotalReturnBeanList.add(taskTotalReturnBean);
        }
        c.close();
        return taskTotalReturnBeanList;
    }

    /**
     * 获取token下的模块
     *
     * @param token
     * @param type
     * @return
     */
    public List getModelByName(String token, String type) {
        List<TaskTotalReturnBean> taskTotalReturnBeanList = new ArrayList<>();
        // Same mapping as the one-argument overload, narrowed to rows where both token and state
        // match.
        Cursor c = mDb.rawQuery("select * from task_total where token=? and state=?", new String[]{token, type});
        while (c.moveToNext()) {
            TaskTotalReturnBean taskTotalReturnBean = new TaskTotalReturnBean();
            taskTotalReturnBean.setId(c.getInt(c.getColumnIndex("id")));
            taskTotalReturnBean.setUserId(c.getInt(c.getColumnIndex("userId")));
            taskTotalReturnBean.setUserType(c.getInt(c.getColumnIndex("userType")));
            taskTotalReturnBean.setTaskType(c.getInt(c.getColumnIndex("taskType")));
            taskTotalReturnBean.setTaskNum(c.getString(c.getColumnIndex("taskNum")));
            taskTotalReturnBean.setType(c.getInt(c.getColumnIndex("type")));
            taskTotalReturnBean.setDescription(c.getString(c.getColumnIndex("description")));
            taskTotalReturnBean.setTeamId(c.getInt(c.getColumnIndex("teamId")));
            taskTotalReturnBean.setTaskLock(c.getInt(c.getColumnIndex("taskLock")));
            taskTotalReturnBean.setCreateTime(c.getString(c.getColumnIndex("createTime")));
            taskTotalReturnBean.setDepartmentName(c.getString(c.getColumnIndex("departmentName")));
            taskTotalReturnBean.setMajorName(c.getString(c.getColumnIndex("majorName")));
            taskTotalReturnBean.setName(c.getString(c.getColumnIndex("name")));
            taskTotalReturnBean.setStatus(c.getString(c.getColumnIndex("status")));
            taskTotalReturnBean.setStart(c.getString(c.getColumnIndex("start")));
            taskTotalReturnBean.setEnd(c.getString(c.getColumnIndex("end")));
            taskTotalReturnBean.setAvgScore(c.getInt(c.getColumnIndex("avgScore")));
            taskTotalReturnBean.setTeamSize(c.getInt(c.getColumnIndex("teamSize")));
            taskTotalReturnBean.setSerialNumber(c.getInt(c.getColumnIndex("serialNumber")));
            taskTotalReturnBean.setState(c.getString(c.getColumnIndex("state")));
            taskTotalReturnBean.setToken(c.getString(c.getColumnIndex("token")));
            taskTotalReturnBeanList.add(taskTotalReturnBean);
        }
        c.close();
        return taskTotalReturnBeanList;
    }

    @Override
    public boolean updatePersonByName(String initialMessage, String name) {
        return false;
    }

    /**
     * Returns all rows regardless of token or state. The cursor from getAllPersonInfo is closed
     * here, so the caller receives only the list.
     */
    @Override
    public List getListData() {
        List<TaskTotalReturnBean> messageBeanList = new ArrayList<>();
        Cursor c = getAllPersonInfo();
        while (c.moveToNext()) {
            TaskTotalReturnBean taskTotalReturnBean = new TaskTotalReturnBean();
            taskTotalReturnBean.setId(c.getInt(c.getColumnIndex("id")));
            taskTotalReturnBean.setUserId(c.getInt(c.getColumnIndex("userId")));
            taskTotalReturnBean.setUserType(c.getInt(c.getColumnIndex("userType")));
            taskTotalReturnBean.setTaskType(c.getInt(c.getColumnIndex("taskType")));
            taskTotalReturnBean.setTaskNum(c.getString(c.getColumnIndex("taskNum")));
            taskTotalReturnBean.setType(c.getInt(c.getColumnIndex("type")));
            taskTotalReturnBean.setDescription(c.getString(c.getColumnIndex("description")));
            taskTotalReturnBean.setTeamId(c.getInt(c.getColumnIndex("teamId")));
            taskTotalReturnBean.setTaskLock(c.getInt(c.getColumnIndex("taskLock")));
            taskTotalReturnBean.setCreateTime(c.getString(c.getColumnIndex("createTime")));
            taskTotalReturnBean.setDepartmentName(c.getString(c.getColumnIndex("departmentName")));
            taskTotalReturnBean.setMajorName(c.getString(c.getColumnIndex("majorName")));
            taskTotalReturnBean.setName(c.getString(c.getColumnIndex("name")));
            taskTotalReturnBean.setStatus(c.getString(c.getColumnIndex("status")));
            taskTotalReturnBean.setStart(c.getString(c.getColumnIndex("start")));
            taskTotalReturnBean.setEnd(c.getString(c.getColumnIndex("end")));
            taskTotalReturnBean.setAvgScore(c.getInt(c.getColumnIndex("avgScore")));
            taskTotalReturnBean.setTeamSize(c.getInt(c.getColumnIndex("teamSize")));
            taskTotalReturnBean.setSerialNumber(c.getInt(c.getColumnIndex("serialNumber")));
            taskTotalReturnBean.setState(c.getString(c.getColumnIndex("state")));
            taskTotalReturnBean.setToken(c.getString(c.getColumnIndex("token")));
            messageBeanList.add(taskTotalReturnBean);
        }
        c.close();
        return messageBeanList;
    }

    /**
     * 更新task_total表中的所有记录
     *
     * @param taskTotalReturnBean
     * @return
     */
    public boolean updateTaskTotal(TaskTotalReturnBean taskTotalReturnBean) {
        // Sets all 21 data columns but not _id, so the update does not change row identity.
        ContentValues values = new ContentValues();
        values.put("id", taskTotalReturnBean.getId());
        values.put("userId", taskTotalReturnBean.getUserId());
        values.put("userType", taskTotalReturnBean.getUserType());
        values.put("taskType", taskTotalReturnBean.getTaskType());
        values.put("taskNum", taskTotalReturnBean.getTaskNum());
        values.put("type", taskTotalReturnBean.getType());
        values.put("description", taskTotalReturnBean.getDescription());
        values.put("teamId", taskTotalReturnBean.getTeamId());
        values.put("taskLock", taskTotalReturnBean.getTaskLock());
        values.put("createTime", taskTotalReturnBean.getCreateTime());
        values.put("departmentName", taskTotalReturnBean.getDepartmentName());
        values.put("majorName", taskTotalReturnBean.getMajorName());
        values.put("name", taskTotalReturnBean.getName());
        values.put("status", taskTotalReturnBean.getStatus());
        values.put("start", taskTotalReturnBean.getStart());
        values.put("end", taskTotalReturnBean.getEnd());
        values.put("avgScore", taskTotalReturnBean.getAvgScore());
        values.put("teamSize", taskTotalReturnBean.getTeamSize());
        values.put("serialNumber", taskTotalReturnBean.getSerialNumber());
        values.put("state", taskTotalReturnBean.getState());
        values.put("token", taskTotalReturnBean.getToken());
        // An empty where clause adds no WHERE condition, so every row in task_total receives these
        // same values, as the javadoc says. The result is a count of changed rows, not an id.
        int id = mDb.update("task_total", values, "", new String[]{});
        // An empty table gives false. There is no transaction or catch here, so a database error
        // reaches the caller rather than becoming false.
        return id > 0;
    }

    /**
     * Returns an open cursor over all rows; the caller owns it and must close it, as getListData
     * does.
     */
    @Override
    public Cursor getAllPersonInfo() {
        String sql = "SELECT * FROM task_total";
        Cursor cursor = mDb.rawQuery(sql, null);
        return cursor;
    }

    @Override
    public Boolean deleteDatabase() {
        return false;
    }

    /**
     * Runs without a transaction or catch, so errors propagate. Because _id is AUTOINCREMENT,
     * SQLite keeps its counter, and rows added later continue above the highest _id ever used
     * rather than restarting at 1.
     */
    @Override
    public void deleteAllData() {
        String sql = "DELETE FROM task_total";
        mDb.execSQL(sql);
    }

    /**
     * After this the manager cannot run queries; a new instance is needed to reopen the
     * connection.
     */
    @Override
    public void closeDb() {
        mDb.close();
    }
}
