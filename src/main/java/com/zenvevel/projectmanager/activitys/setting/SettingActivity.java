/*
 * Drives the settings screen: rows open the feedback, about and update screens, clear two cache
 * folders, share a download link and log the user out. A switch mirrors whether notifications are
 * enabled. Toggling it opens the system app settings, and when that result comes back
 * permissionSet re-reads the real state while refreshingSwitch mutes the listener. One onClick
 * serves both the screen's rows and the share dialog's buttons, and onActivityResult hands every
 * non-permission result to the share library. Helpers also swap the launcher entry between two
 * activity components and kill home-app background processes.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.LoginActivity;
import com.zenvevel.projectmanager.activitys.setting.cacheUtil.DataCleanManager;
import com.zenvevel.projectmanager.activitys.setting.cacheUtil.FileUtil;
import com.zenvevel.projectmanager.base.AppManager;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.service.UpdateService;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;
import com.zenvevel.projectmanager.uitls.NotifycationUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the system settings page. onActivityResult uses it to tell the permission
     * round trip apart from share results.
     */
    private final int PERMISSIONSET = 1024;
    /**
     * True only while permissionSet runs from onActivityResult, so the setChecked calls made there
     * do not reopen the settings page.
     */
    private boolean refreshingSwitch = false;

    @InjectView(R.id.about_us)
    TextView aboutUs;
    @InjectView(R.id.opinion_back)
    TextView opinitonBack;
    @InjectView(R.id.switch_btn)
    SwitchCompat switchBtn;
    @InjectView(R.id.clear_cache)
    TextView clearCache;
    @InjectView(R.id.cache_size)
    TextView cacheSizeTV;
    @InjectView(R.id.app_share)
    TextView appShare;
    @InjectView(R.id.check_update)
    RelativeLayout checkVersion;
    @InjectView(R.id.exit_acount)
    Button exitBtn;

    private static final String shareUrl = "https://pm.company.example/html/app/ios/Down.html";
    private static final String shareTitle = "项目管家";
    private static final String shareContent = "「项目管家」创新基建领域等你来体验";
    @InjectView(R.id.current_version)
    TextView currentVersion;
    private ShareAction mShareAction;
    private Dialog shareDialog;
    private NormalAlertDialog normalAlertDialog;
    /**
     * Set in initView from the application context. enableComponent and disableComponent read it,
     * so they only work after initView has run.
     */
    PackageManager packageManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("设置");
        packageManager = PmApplication.getmContext().getPackageManager();
        permissionSet();
        String version = AppUtils.getAppVersionName(SettingActivity.this);
        currentVersion.setText("当前版本：" + version);

        opinitonBack.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        appShare.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        checkVersion.setOnClickListener(this);
        exitBtn.setOnClickListener(this);

        // The share action can be built here because shareListener was already assigned by its
        // field initializer when the activity was constructed.
        initUMshare();
        caculateCacheSize();
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (refreshingSwitch) {
                    return;
                }
                // A user toggle does not change the notification state itself. It opens the system
                // settings page and flips the switch back, leaving the real state to be read when
                // the result returns.
                requestPermission();
                if (isChecked) {
                    switchBtn.setChecked(false);
                }else{
                    switchBtn.setChecked(true);
                }

            }
        });
    }

    //通知权限校验设置
    private void permissionSet() {
        // Checks the switch when notifications are enabled for the app and unchecks it otherwise.
        if (NotifycationUtils.isNotificationEnabled(PmApplication.getmContext())) {
            switchBtn.setChecked(true);
        } else {
            switchBtn.setChecked(false);
        }
    }

    /**
     * Builds one reusable share action carrying a web link with a logo thumbnail, title and
     * description. onClick only picks a platform before each share.
     */
    private void initUMshare() {
        UMImage thumb = new UMImage(this, R.mipmap.logo);
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(thumb);
        web.setTitle(shareTitle);
        web.setDescription(shareContent);
        mShareAction = new ShareAction(this).withMedia(web).setCallback(shareListener);
    }

    @Override
    public void onClick(View v) {
        // The share dialog's views register this same listener, so their ids are handled here
        // alongside the screen's own rows.
        switch (v.getId()) {
            case R.id.opinion_back:
                intent2Activity(OpinionBackActivity.class);
                break;
            case R.id.about_us:
                intent2Activity(AboutUsActivity.class);
                break;
            case R.id.clear_cache:
                // Accepting this confirmation ends in dialogSure, which does the clearing.
                confirmDialog("提示", "确定要清除缓存吗?");
                break;
            case R.id.app_share:
                showShareDialog();
                break;
            case R.id.check_update:
                // While UpdateService reports it is running, a toast is shown instead of opening
                // the update screen.
                if (UpdateService.isRuning()) {
                    showToastMeassge("下载服务正在后台进行");
                } else {
                    intent2Activity(UpdateVersionActivity.class);
                }
                break;
            case R.id.exit_acount:
                exitDialog();
                break;
            case R.id.share_wx:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.share_circle:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
            case R.id.share_zone:
                mShareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                break;
            case R.id.share_qq:
                mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
                break;
            case R.id.cancle_btn:
                shareDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void showShareDialog() {
        // Each call inflates a fresh view and dialog and replaces shareDialog, so the cancel
        // button and the share callback act on the latest one.
        View view = getLayoutInflater().inflate(R.layout.share_dialog_layout, null);
        shareDialog = new Dialog(this, R.style.Theme_Light_NoTitle_Dialog);

        LinearLayout shareWX = (LinearLayout) view.findViewById(R.id.share_wx);
        LinearLayout shareCircle = (LinearLayout) view.findViewById(R.id.share_circle);
        LinearLayout shareQQ = (LinearLayout) view.findViewById(R.id.share_qq);
        LinearLayout shareZone = (LinearLayout) view.findViewById(R.id.share_zone);
        TextView cancleBtn = (TextView) view.findViewById(R.id.cancle_btn);
        shareWX.setOnClickListener(this);
        shareCircle.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        shareZone.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        shareDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Setting y to the display height, together with full width and the rising animation,
        // pushes the dialog against the bottom edge.
        lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        shareDialog.onWindowAttributesChanged(lp);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * Adds the size of the pm_cache folder under the external cache directory to the size of
     * Glide's photo cache directory. A zero total shows "0KB"; otherwise FileUtil formats the byte
     * count.
     */
    private void caculateCacheSize() {
        long fileSize = 0;
        String cacheSize = "0KB";
        File filesDir = new File(PmApplication.getmContext().getExternalCacheDir().getAbsolutePath() + "/pm_cache");
        fileSize += FileUtil.getDirSize(filesDir);
        fileSize += FileUtil.getDirSize(Glide.getPhotoCacheDir(PmApplication.getmContext()));
        if (fileSize > 0)
            cacheSize = FileUtil.formatFileSize(fileSize);
        cacheSizeTV.setText(cacheSize);
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        DataCleanManager.cleanCustomCache(new File(PmApplication.getmContext().getExternalCacheDir().getAbsolutePath() + "/pm_cache"));
        DataCleanManager.cleanCustomCache(Glide.getPhotoCacheDir(PmApplication.getmContext()));
        caculateCacheSize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("onActivityResult");
        if (requestCode == PERMISSIONSET) {
            LogUtils.d("===============");
            // The flag is raised around permissionSet so the switch listener ignores the state
            // change made there.
            refreshingSwitch = true;
            permissionSet();
            refreshingSwitch = false;
        } else {
            // Every other result is handed to UMShareAPI for its share flow.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks for confirmation before logging out; the left button only dismisses the dialog.
     */
    private void exitDialog() {
        normalAlertDialog = new NormalAlertDialog.Builder(this)
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText("是否退出登录？")
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.black_light)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        normalAlertDialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        // Logout clears the stored preferences, closes every activity AppManager
                        // tracks, opens LoginActivity and finishes this screen before dismissing
                        // the dialog.
                        PmApplication.getSpUtils().clear();
                        AppManager.getInstance().killAllActivity();
                        SettingActivity.this.intent2Activity(LoginActivity.class);
                        finish();
                        normalAlertDialog.dismiss();
                    }
                })
                .build();
        normalAlertDialog.show();
    }

    /**
     * Callback for every share. Only a successful share dismisses the share dialog, and only if it
     * is showing; start, error and cancel are just logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("LML", "onStart");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (null != shareDialog && shareDialog.isShowing())
                shareDialog.dismiss();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("LML", "失败=" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("LML", "取消了");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // SET_IN is sent on resume and SET_OUT on pause, bracketing the time this screen is in
        // front.
        WebSocketService.sendMessage(Constant.SET_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.SET_OUT);
    }


    /**
     * Opens the app's details page in system settings. From GINGERBREAD on it uses the
     * application-details action with a package URI; on FROYO and earlier it uses the settings
     * app's InstalledAppDetails class with the package name as an extra. The PERMISSIONSET request
     * code makes onActivityResult refresh the switch.
     */
    protected void requestPermission() {
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
        }
        SettingActivity.this.startActivityForResult(intent,PERMISSIONSET);
    }

    //切换桌面图标：启用别名入口，停用原入口
    public void changeIcon(){
        // Enables the alias entry and disables the original splash entry, through helpers that
        // toggle rather than only set.
        ComponentName oldName = new ComponentName(PmApplication.getmContext(), "com.zenvevel.projectmanager.activitys.main.SplashActivity");
        ComponentName mFirestName = new ComponentName(SettingActivity.this, "com.zenvevel.projectmanager.SplashAliasActivity");
        enableComponent(mFirestName);
        disableComponent(oldName);
    }

    /**
     * Acts as a toggle: a component that is already explicitly enabled is disabled instead, and
     * one that is disabled or in its default state becomes enabled. DONT_KILL_APP keeps the
     * process running through the change.
     */
    private void enableComponent(ComponentName name) {

        if (packageManager.getComponentEnabledSetting(name) == packageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            disableComponent(name);
            return;
        }
        packageManager.setComponentEnabledSetting(name, packageManager.COMPONENT_ENABLED_STATE_ENABLED,
                packageManager.DONT_KILL_APP);
    }

    /**
     * Mirror of enableComponent: an explicitly disabled component is re-enabled, and any other is
     * disabled. Each hand-off to the other method ends there, because it passes a state that
     * method changes directly.
     */
    private void disableComponent(ComponentName name) {
        if (packageManager.getComponentEnabledSetting(name) == packageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            enableComponent(name);
            return;
        }
        packageManager.setComponentEnabledSetting(name, packageManager.COMPONENT_ENABLED_STATE_DISABLED,
                packageManager.DONT_KILL_APP);
    }

    // 刷新桌面图标
    public void restartSystemLauncher(PackageManager packageManager) {
        // Finds every activity answering the home intent and kills its app's background processes.
        // It uses the PackageManager passed in, which shadows the field.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(home, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo != null) {
                am.killBackgroundProcesses(resolveInfo.activityInfo.packageName);
            }
        }
    }
}
