/*
 * Launch screen that runs the startup checks in a fixed order and then routes to login or the home
 * page. On first launch it only shows the agreement dialog: agreeing stores protocol as false and
 * reruns initNetWork, while declining finishes the screen. Later runs ask for the
 * battery-optimization exemption when needed. Then the screen either waits one second or sends the
 * user to notification settings with request code 1103, and that result comes back through
 * onActivityResult. splashActivity picks the target by whether a userUid is stored, then finishes
 * this activity.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.HomePageActivity;
import com.zenvevel.projectmanager.activitys.setting.AboutUsActivity;
import com.zenvevel.projectmanager.uitls.NotificationUtil;
import com.zenvevel.projectmanager.uitls.PushUtil;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme comes before super.onCreate so the theme applies to the window being created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why setFullScreen comes
        // first.
        setFullScreen();
        setContentView(R.layout.activity_splash);
        initNetWork();
    }

    private void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initNetWork() {
        if (isFirst()) {
            showProtocolDialog();
            return;
        }

        // Asks only on Android M or later, and only when the app is not already exempt.
        if (!PushUtil.isIgnoringBatteryOptimizations(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PushUtil.requestIgnoreBatteryOptimizations(this);
        }

        if (NotificationUtil.isNotificationEnabled(this)) {
            // With notifications on, routing waits 1000 ms so the splash layout stays visible for
            // about a second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashActivity();
                }
            }, 1000);
        } else {
            // 1103 is the request code that onActivityResult checks. If the helper reports failure
            // through onFail, the user gets a toast and routing still goes on.
            NotificationUtil.toSetting(this, 1103, new NotificationUtil.Callback() {
                @Override
                public void onFail() {
                    ToastUtils.showShortToast("请您打开应用通知接收推送消息");
                    splashActivity();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from notification settings still off routes on with a toast. Any other result
        // re-runs the whole chain. Checks already granted fall straight through.
        if (requestCode == 1103 && !NotificationUtil.isNotificationEnabled(this)) {
            ToastUtils.showShortToast("请您打开应用通知接收推送消息");
            splashActivity();
            return;
        }
        initNetWork();
    }

    private void splashActivity() {
        // The default of -1 comes back when no userUid is stored, and that sends the user to
        // LoginActivity; any stored value goes to HomePageActivity.
        if (PmApplication.getSpUtils().getInt("userUid", -1) == -1) {
            intent2Activity(LoginActivity.class);
        } else {
            intent2Activity(HomePageActivity.class);
        }

        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    private void intent2Activity(Class<? extends Activity> mActivityClass) {
        Intent mIntent = new Intent(this, mActivityClass);
        startActivity(mIntent);
    }

    private void showProtocolDialog(){
        View view= LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_protocol, null, false);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(getStr());
        // setCancelable(false) blocks Back and outside touches, so the user must press one of the
        // two buttons. Agreeing stores false, which makes isFirst fail and lets the rerun of
        // initNetWork reach the normal checks.
        new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton("同意", (dialog, which) -> {
                    PmApplication.getSpUtils().putBoolean("protocol", false);
                    dialog.dismiss();
                    initNetWork();
                }).setNegativeButton("暂不使用", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * protocol_tip must be at least six characters long, or the span start goes negative and
     * setSpan throws. Tapping the span opens AboutUsActivity with the page address in the url
     * extra.
     */
    private SpannableString getStr(){
        String str = getResources().getString(R.string.protocol_tip);
        SpannableString spannableStr = new SpannableString(str);
        // the last six characters of the tip link to the privacy page
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, AboutUsActivity.class);
                intent.putExtra("url", "https://app.example/web/privacy.html");
                startActivity(intent);
            }
        }, str.length() - 6, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }

    private boolean isFirst() {
        // Returns true when the key has never been written, so a fresh install counts as a first
        // launch until the user agrees.
        return PmApplication.getSpUtils().getBoolean("protocol", true);
    }
}
