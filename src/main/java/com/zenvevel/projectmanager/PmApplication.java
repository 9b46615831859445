package com.zenvevel.projectmanager;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.videogo.openapi.EZOpenSDK;
import com.zenvevel.projectmanager.activitys.setting.DBManager;
import com.zenvevel.projectmanager.uitls.SPUtils;

/**
 * Holds what the whole app shares: the application context, the stored settings, the message
 * database, the OA user id and the push token.
 */
public class PmApplication extends Application {

    /** When the last push message was shown, so that a burst of them notifies once. */
    public static long MESSAGE_TIME;
    public static DBManager dbManager;

    private static Context mContext;
    private static SPUtils spUtils;
    private static String oaUserid;
    private static String mToken;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        spUtils = new SPUtils(this, "pm_config");
        oaUserid = spUtils.getString("oauserid");
        ToastUtils.init(this);
        dbManager = DBManager.getInstance(this);
    }

    public static Context getmContext() {
        return mContext;
    }

    public static SPUtils getSpUtils() {
        return spUtils;
    }

    public static String getOaUserid() {
        return oaUserid;
    }

    public static void setOaUserid(String oaUserid) {
        PmApplication.oaUserid = oaUserid;
    }

    public static String getmToken() {
        return mToken;
    }

    public static void setmToken(String mToken) {
        PmApplication.mToken = mToken;
    }

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }
}
