/*
 * Handles the tap on a push notification. On create, the activity registers itself with AppManager
 * and shows its layout. When the push library delivers the message through onMessage, the activity
 * reads the "body" extra and parses it as JSON. It then closes and hands the body's "extra" object
 * to MsgUtil.onMsgClickDeal. A missing intent or body just closes the activity.
 */
package com.zenvevel.projectmanager.base;

import android.content.Intent;
import android.os.Bundle;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.uitls.MsgUtil;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

/****************************************************************
        推送点击跳转需要业务处理
 ****************************************************************/
public class IUmengNotifyClickActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_i_umeng_notify_click);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        if (intent == null) {
            finish();
            return;
        }
        String body = intent.getStringExtra("body");
        if (body == null) {
            finish();
            return;
        }
        handleMsg(intent.getStringExtra("body"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see this newest delivery, not the
        // one that first started the activity.
        setIntent(intent);

    }

    private void handleMsg(String body) {
        try {
            // finish() is reached only after the body parses; invalid JSON or a missing "extra"
            // key throws and is caught below.
            JSONObject bodyJson = new JSONObject(body);
            finish();
            MsgUtil.onMsgClickDeal(getBaseContext(), bodyJson.getJSONObject("extra"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
