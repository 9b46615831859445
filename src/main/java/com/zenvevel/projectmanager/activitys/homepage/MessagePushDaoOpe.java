/*
 * Static helpers around greenDAO's MessagePushDao for storing and reading pushed messages. Every
 * method gets a DAO session from DbManager1 with the given context on each call and keeps no state
 * of its own. Lookups are built with QueryBuilder, where each where call adds a condition combined
 * with AND, and list() runs the query and returns all matching rows.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.content.Context;

import com.zenvevel.projectmanager.activitys.homepage.entity.MessagePush;
import com.zenvevel.projectmanager.greendao.MessagePushDao;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class MessagePushDaoOpe {


    /**
     * Returns true when at least one row has UseId equal to msgId and MsgType equal to msgType;
     * the rows are fetched only to test the count.
     */
    public static boolean isExitMessage(Context context,String msgId,int msgType){
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.UseId.eq(msgId));
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(msgType));
        List<MessagePush> lists = queryBuilder.list();
        if (lists!=null&&lists.size()>0)return true;

        return  false;
    }

    /**
     * 完成messagePush记录的插入
     */
    public static void insertData(Context context,MessagePush messagePush) {
        // Plain insert: a row whose key already exists makes the insert fail, unlike saveData.
        DbManager1.getDaoSession(context).getMessagePushDao().insert(messagePush);
    }

    /**
     * 完成messagePush记录集的插入
     */
    public static void insertData(Context context,List<MessagePush> list) {
        // A null or empty list writes nothing; otherwise all rows go in one transaction through
        // insertInTx.
        if(list==null||list.size()<=0)return;
        DbManager1.getDaoSession(context).getMessagePushDao().insertInTx(list);
    }



    /**
     * 插入或替换数据
     */
    public static void saveData(Context context,MessagePush messagePush) {
        // greenDAO's save updates the row when the entity already has a key and inserts it
        // otherwise.
        DbManager1.getDaoSession(context).getMessagePushDao().save(messagePush);
    }

    /**
     * 根据主键的值删除相应的一条数据
     */
    public static void deleteData(Context context,MessagePush messagePush){
        // Deletes by the key held in the passed entity; its other fields are not compared.
        DbManager1.getDaoSession(context).getMessagePushDao().delete(messagePush);
    }

    /**
     * 根据主键的值删除相应的一条数据
     */
    public static void deleteByKeyData(Context context,long key) {
        DbManager1.getDaoSession(context).getMessagePushDao().deleteByKey(key);
    }

    /**
     * 删除表中的所有数据
     */
    public static void deleteAllData(Context context) {
        // Empties the whole table, across every message type.
        DbManager1.getDaoSession(context).getMessagePushDao().deleteAll();
    }

    /**
     * 根据传递过来的messagePush的主键id，查询数据并完成修改
     */
    public static void updateData(Context context,MessagePush messagePush) {
        // The entity's key must be set, since greenDAO finds the row to update by that key.
        DbManager1.getDaoSession(context).getMessagePushDao().update(messagePush);
    }



    /**
     * 查询所有的messagePush信息
     */
    public static List<MessagePush> queryAll(Context context) {
        // Applies no filter or order, so rows come back in whatever order the database returns.
        return DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder().build().list();
    }



    /**
     * Returns rows with MsgType 1, largest UseId first; queryMsgType2 through queryMsgType11 below
     * repeat this with only the type number changed.
     */
    public static List<MessagePush> queryMsgType1(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(1));
        // Rows with equal UseId have no defined order among themselves.
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType2(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(2));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType3(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(3));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType4(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(4));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType5(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(5));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType6(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(6));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType7(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(7));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType8(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(8));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType9(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(9));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    public static List<MessagePush> queryMsgType10(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(10));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }
    /**
     * 11.聊天：对方发来消息。
     */
    public static List<MessagePush> queryMsgType11(Context context) {
        QueryBuilder<MessagePush> queryBuilder = DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder();
        queryBuilder.where(MessagePushDao.Properties.MsgType.eq(11));
        queryBuilder.orderDesc(MessagePushDao.Properties.UseId);
        Query<MessagePush> query = queryBuilder.build();
        return query.list();
    }

    /**
     * 分页查询
     */
    public static List<MessagePush> queryPaging(int pageIndex, int pageSize,Context context) {
        // pageIndex counts from 0, so pageIndex 2 with pageSize 10 skips 20 rows and returns up to
        // the next 10, rows 21 to 30; with no order given, page boundaries follow the database's
        // row order.
        return DbManager1.getDaoSession(context).getMessagePushDao().queryBuilder().offset(pageIndex * pageSize).limit(pageSize).list();
    }


}
