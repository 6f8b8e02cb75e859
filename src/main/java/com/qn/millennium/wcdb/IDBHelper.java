/*
 * Declares the table operations that CountTaskMapDbManager, MailChildListDbManager and
 * MailListDbManager implement: insert one or many, query, delete, clear and close. Those classes
 * implement it as a raw type, so addModel takes Object and each casts to its own bean class.
 */
package com.qn.millennium.wcdb;

import com.tencent.wcdb.Cursor;

import java.util.List;

public interface IDBHelper<T> {

    /**
     * 添加一条信息
     */
    boolean addModel(T t);

    /**
     * 添加多条信息
     */
    boolean addModelList(List<T> list);

    /**
     * 关闭数据库
     */
    void closeDb();

    /**
     * 通过名称删除数据
     */
    boolean delModelByName(String num);

    /**
     * 清空表
     */
    void deleteAllData();

    /**
     * 删除数据库
     */
    Boolean deleteDatabase();

    /**
     * 查询所有的用户信息
     */
    Cursor getAllPersonInfo();

    /**
     * 通过名称查找
     */
    List getModelByName(String id);

    /**
     * 获得数据
     */
    List getListData();

    /**
     * 根据创号名更新信息
     */
    boolean updatePersonByName(String token, String token_time);

}
