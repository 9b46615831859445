/*
 * Handles callbacks from the Tencent XGPush SDK. A successful registration (code 0) stores the
 * device token through PmApplication.setmToken. Unregister, tag, click and show callbacks only
 * log. onTextMessage forwards one string per text message, and "msg" is also the extra name that
 * MessagePushReceiver and MessageReceiver read.
 */
package com.zenvevel.projectmanager.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.utils.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.zenvevel.projectmanager.PmApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * XGPush callbacks. Text messages are rebroadcast with action
 * "com.zenvevel.projectmanager.push.action.message" and the payload in the "msg" extra.
 */
public class TenxunPushReceiver extends XGPushBaseReceiver {
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        // A null context ends the callback before anything is logged or stored.
        if (context == null) {
            return;
        }
        String text = "";
        // Result code 0 means success; any other code is logged as the failure code, and no token
        // is saved.
        if (i == 0) {
            text = xgPushRegisterResult + "==============================注册成功";
            //可以在此处获取注册后的token值
            String token = xgPushRegisterResult.getToken();
            PmApplication.setmToken(token);
        } else {
            text = xgPushRegisterResult + "============================注册失败，错误码："+i;
        }
        LogUtils.e("我的信鸽注册结果 =  " + text);
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        if (context == null){
            return;
        }
        String text = "";
        if (i == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + i;
        }
        LogUtils.e("我的信鸽反注册 = " + text);
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        Log.i("tag","onSetTagResult");
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        Log.i("tag","onDeleteTagResult");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {

        LogUtils.e("我的信鸽推送消息内容onTextMessage: " + xgPushTextMessage.getTitle() + "   ,    " + xgPushTextMessage.getContent());

        Intent intent = new Intent("com.zenvevel.projectmanager.push.action.message");
        JSONObject obj = new JSONObject();
        try {
            obj.put("content", xgPushTextMessage.getTitle());
            obj.put("title", xgPushTextMessage.getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The title wins when it has text; an empty or null title falls back to the content, e.g.
        // title "" with content "hello" sends "hello".
        if (TextUtils.isEmpty(xgPushTextMessage.getTitle()) || xgPushTextMessage.getTitle() == null) {
            intent.putExtra("msg", xgPushTextMessage.getContent());
        } else {
            intent.putExtra("msg", xgPushTextMessage.getTitle());
        }
        context.sendBroadcast(intent);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        Log.i("tag","onNotifactionClickedResult");
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        Log.i("tag","xgPushShowedResult="+xgPushShowedResult.getCustomContent());
    }
}
