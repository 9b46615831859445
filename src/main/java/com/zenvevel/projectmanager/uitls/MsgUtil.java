package com.zenvevel.projectmanager.uitls;

import android.content.Context;
import android.content.Intent;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.homepage.MessageActivity;
import com.zenvevel.projectmanager.activitys.main.LoginActivity;

import org.json.JSONObject;

/**
 * Handles a tapped push notification: a signed-in user lands on the message list, anyone else
 * on the login screen.
 */
public class MsgUtil {

    public static void onMsgClickDeal(Context context, JSONObject extra) {
        boolean signedIn = PmApplication.getSpUtils().getInt("userUid", -1) != -1;
        Intent intent = new Intent(context, signedIn ? MessageActivity.class : LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
