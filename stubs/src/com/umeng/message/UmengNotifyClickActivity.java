// Stand-in for the Umeng push SDK's UmengNotifyClickActivity (plain: push service). The served
// AAR's class fails to load on the JVM (VerifyError), so this one hands the intent that opened the
// screen to onMessage, as the SDK does with a tapped notification.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
