/*
 * Keeps one greenDAO session on the message database and offers the inserts, updates, deletes and
 * queries that the message screens use for main messages and their sub-items. The constructor
 * opens a writable database and then builds the master, the session and both DAOs in that order,
 * so every method works through the DAO fields. The main list merges all safety and violation
 * messages with today's type 2 messages, and the unread count is derived from that same merged
 * list.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;
import com.zenvevel.projectmanager.greendao.DaoMaster;
import com.zenvevel.projectmanager.greendao.DaoSession;
import com.zenvevel.projectmanager.greendao.MsgMainDao;
import com.zenvevel.projectmanager.greendao.MsgSubDao;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {
    private static DBManager mInstance;
    private static final String dbName = "message_db";
    private DaoMaster.DevOpenHelper openHelper;
    private Context context;
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private MsgMainDao msgMainDao;
    private MsgSubDao msgSubDao;

    /**
     * 构造器
     */
    public DBManager(Context context) {
        this.context = context;
        // The open helper creates message_db on first use; the writable database must exist before
        // the master is built, because the master wraps it.
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        database = openHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        msgMainDao = daoSession.getMsgMainDao();
        msgSubDao = daoSession.getMsgSubDao();

    }

    /**
     * 外部公布方法
     */
    public static DBManager getInstance(Context context) {
        // The null check is repeated inside the lock so that two threads racing past the first
        // check create only one manager; the context from the first call is the one kept.
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 消息记录==增
     *
     * @param msgMain
     */
    public void saveMianMsg(MsgMain msgMain) {
        msgMainDao.insert(msgMain);
    }

    /**
     * 查消息主列表List
     */
    public List<MsgMain> queryMainMsgList() {
        //全部显示安全信息
        Calendar date = Calendar.getInstance();//获取当前日期
        // Clearing hour, second, minute and millisecond turns the current time into the start of
        // today, which is the cutoff for type 2 messages.
        date.set(Calendar.HOUR_OF_DAY, 0);//设置为0时
        date.set(Calendar.SECOND, 0);//设置为0秒
        date.set(Calendar.MINUTE, 0);//设置为0分
        date.set(Calendar.MILLISECOND, 0);//设置为0毫秒

        QueryBuilder<MsgMain> queryBuilder = msgMainDao.queryBuilder();
        // Types 3 and 5 are returned whatever their age, newest first by add time.
        queryBuilder.where(queryBuilder.or(MsgMainDao.Properties.Type.eq(3), MsgMainDao.Properties.Type.eq(5)))
                .orderDesc(MsgMainDao.Properties.Addtime);
        List<MsgMain> listSafe = queryBuilder.list();

        //今天0点以后的消息
        QueryBuilder<MsgMain> queryBuilderXj = msgMainDao.queryBuilder();
        // Add time is compared in seconds, so the midnight millis are divided by 1000: a cutoff of
        // 1,700,000,000,000 ms becomes 1,700,000,000, and only type 2 rows strictly after it are
        // kept.
        queryBuilderXj.where(queryBuilderXj.and(MsgMainDao.Properties.Addtime.gt(date.getTimeInMillis() / 1000L),
                MsgMainDao.Properties.Type.eq(2)))
                .orderDesc(MsgMainDao.Properties.Addtime);
        // The today rows are appended after the safety rows, so the result is grouped first and
        // sorted by time only within each group.
        listSafe.addAll(queryBuilderXj.list());

        return listSafe;

    }

    /**
     * 查询消息的状态的数量(未读/未点开)
     */
    public int queryMainMsgNum() {
        List<MsgMain> list = queryMainMsgList();
        int num = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Status 1 marks a message as read, so every other status is counted; with
                // statuses 1, 0 and 2 the result is 2.
                if (list.get(i).getStatus() != 1) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * 判断是否有数据（根据id进行判断）
     *
     * @param ids 消息id
     */
    public boolean isExitMessage(int ids) {
        boolean ifExit = false;
        QueryBuilder<MsgMain> qb = msgMainDao.queryBuilder();
        qb.where(MsgMainDao.Properties.Ids.eq(ids));
        List<MsgMain> list = qb.list();
        if (list != null && list.size() > 0) {
            ifExit = true;
        }
        return ifExit;
    }

    /**
     * 查询该类型的第一条消息
     *
     * @param type 3and5
     */
    public MsgMain querySafeInfo(int type) {
        MsgMain lastMsg = null;
        QueryBuilder<MsgMain> qb = msgMainDao.queryBuilder();
        qb.where(MsgMainDao.Properties.Type.eq(type));
        List<MsgMain> list = qb.list();
        if (list != null && list.size() > 0) {
            // No ordering is applied, so this is whichever matching row the query returns first,
            // and null when none match.
            lastMsg = list.get(0);
        }
        return lastMsg;
    }

    /**
     * 修改消息主表状态
     */
    public void updateMainMsg(MsgMain msgMain) {
        msgMainDao.update(msgMain);
    }

    /**
     * 保存消息子项
     */
    public void saveSubMsg(MsgMain mainMsg, MsgSub subMsg) {
        if (subMsg != null) {
            msgSubDao.insert(subMsg);
            // Resetting the cached sub-list makes the next getMsgSubs call on this main message
            // reload from the database and include the new row.
            mainMsg.resetMsgSubs();
        }
    }

    /**
     * 删除所有消息
     */
    public void deleteAllMainMsg() {
        msgMainDao.deleteAll();
    }

    /**
     * 删除该主消息
     */
    public void deleteAllSubMsg(MsgMain mainMsg) {
        if (null != mainMsg) {
            // Removes the main message row itself, not rows from the sub table.
            msgMainDao.delete(mainMsg);
        }
    }

    /**
     * 删除消息子类
     */
    public void deleteSubMsg(MsgSub subMsg) {
        if (null != subMsg) {
            msgSubDao.delete(subMsg);
        }
    }

    /**
     * 查消息子列表List
     */

    public List<MsgSub> querySubMsgList(long id) {
        QueryBuilder<MsgSub> queryBuilder = msgSubDao.queryBuilder();
        // Sub-items are linked to their main message through the M_id column and are listed newest
        // first.
        queryBuilder.where(MsgSubDao.Properties.M_id.eq(id)).orderDesc(MsgSubDao.Properties.Addtime);
        List<MsgSub> listMsg = queryBuilder.list();
        Log.i("tag","list.size="+listMsg.size());
        return listMsg;
    }

}
