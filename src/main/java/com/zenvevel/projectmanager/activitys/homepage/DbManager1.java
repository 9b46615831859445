package com.zenvevel.projectmanager.activitys.homepage;

import android.content.Context;

import com.zenvevel.projectmanager.greendao.DaoMaster;
import com.zenvevel.projectmanager.greendao.DaoSession;

/**
 * The greenDAO session of the pushed messages, opened once on the "message_db" database.
 */
public class DbManager1 {

    private static DaoSession daoSession;

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, "message_db", null).getWritableDatabase()).newSession();
        }
        return daoSession;
    }
}
