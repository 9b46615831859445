/*
 * Runs the personal center screen: it shows the user's name, role label, avatar, score,
 * notification status, app version and cache size, and carries out the actions tapped there. Name,
 * role and avatar come from mSPUtils at start. Score and avatar uploads go through
 * PerCenterPresenter, and the PerCenterView methods implemented here display loading state,
 * messages, the new avatar and the score. Clicks on the main layout go to onViewClicked,
 * share-sheet clicks go to onClick, and the confirm dialog's result goes to dialogSure, where
 * isQuit picks logout or cache clearing. Results from the settings screen, the image picker and
 * the share SDK all arrive in onActivityResult and are told apart by request code.
 */
package com.zenvevel.projectmanager.activitys.percenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.filecenter.FileListActivity;
import com.zenvevel.projectmanager.activitys.main.LoginActivity;
import com.zenvevel.projectmanager.activitys.percenter.entity.IntegralEntity;
import com.zenvevel.projectmanager.activitys.percenter.entity.PersonPicEntity;
import com.zenvevel.projectmanager.activitys.percenter.presenter.PerCenterPresenter;
import com.zenvevel.projectmanager.activitys.percenter.view.PerCenterView;
import com.zenvevel.projectmanager.activitys.setting.AboutUsActivity;
import com.zenvevel.projectmanager.activitys.setting.OpinionBackActivity;
import com.zenvevel.projectmanager.activitys.setting.UpdateVersionActivity;
import com.zenvevel.projectmanager.activitys.setting.cacheUtil.DataCleanManager;
import com.zenvevel.projectmanager.activitys.setting.cacheUtil.FileUtil;
import com.zenvevel.projectmanager.base.AppManager;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.service.UpdateService;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.Constant;
import com.zenvevel.projectmanager.uitls.NotifycationUtils;
import com.zenvevel.projectmanager.uitls.PlatformUtil;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PerCenterActivity extends BaseActivity<PerCenterView, PerCenterPresenter> implements PerCenterView, View.OnClickListener {
    @InjectView(R.id.layout_linear)
    LinearLayout layoutLinear;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_author)
    TextView tvAuthor;
    @InjectView(R.id.tv_score)
    TextView tvScore;
    @InjectView(R.id.tv_msg)
    TextView tvMsg;
    @InjectView(R.id.layout_msg)
    RelativeLayout layoutMsg;
    @InjectView(R.id.tv_update)
    TextView tvUpdate;
    @InjectView(R.id.layout_update)
    RelativeLayout layoutUpdate;
    @InjectView(R.id.tv_cache)
    TextView tvCache;
    @InjectView(R.id.layout_cache)
    RelativeLayout layoutCache;
    @InjectView(R.id.tv_share)
    TextView tvShare;

    @InjectView(R.id.tv_advice)
    TextView tvAdvice;
    @InjectView(R.id.tv_about)
    TextView tvAbout;
    @InjectView(R.id.btn_quit)
    Button btnQuit;


    @InjectView(R.id.iv_header)
    CornorsImageView ivHeader;

    /**
     * Set before confirmDialog so that dialogSure knows which question was confirmed: true runs
     * logout, false runs cache clearing.
     */
    private boolean isQuit;
    private boolean isCache;
    /**
     * Title, link and description of the web card that initUMshare builds once and reuses for
     * every share target.
     */
    private static final String shareUrl = "https://download.example/html/app/ios/Down.html";
    private static final String shareTitle = "项目管家";
    private static final String shareContent = "「项目管家」创新基建领域等你来体验";
    /**
     * Holds the most recent share sheet; cancle_btn dismisses whichever dialog this field points
     * to.
     */
    private Dialog shareDialog;
    private ShareAction mShareAction;
    /**
     * Loading dialog for avatar uploads. showLoading replaces it, and hideLoading dismisses it
     * only while it is showing.
     */
    private AlertDialog dialog;
    /**
     * Request code for the app settings screen. It must differ from REQUEST_PIC (1110) because
     * onActivityResult branches on it.
     */
    private final int PERMISSIONSET = 1024;

    @Override
    protected int getLayoutId() {
        // Sets the inherited isStatusBar flag as a side effect before returning the layout id.
        isStatusBar = true;
        return R.layout.activity_person_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar translucent with alpha 0 over layoutLinear. The next lines
        // therefore make the toolbar transparent and its title white.
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutLinear);
        mToolbarCus.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mToolTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ivBack.setImageResource(R.mipmap.btn_back);
        mToolTitle.setText("个人中心");

        initUseror();
        // Must run during setup so that mShareAction exists before any share-sheet click reaches
        // onClick.
        initUMshare();
        permissionSet();
        tvUpdate.setText(AppUtils.getAppVersionName(this));
        caculateCacheSize();
        // Asks the presenter for this user's score; setIntegralData is the view method that writes
        // a score into tvScore.
        mPresenter.getIntegral(mUid);
    }

    @Override
    protected PerCenterPresenter initPresenter() {
        return new PerCenterPresenter();
    }

    @OnClick({R.id.btn_quit, R.id.tv_share, R.id.layout_update, R.id.tv_file, R.id.tv_about, R.id.tv_advice, R.id.layout_cache, R.id.layout_msg, R.id.iv_header,
            R.id.tv_protocol})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Every id in the @OnClick list has a case, and any
        // other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_quit:
                // Both flags are set so that dialogSure takes the logout branch once the user
                // confirms.
                isQuit = true;
                isCache = false;
                confirmDialog("温馨提示", "是否退出登录？");
                break;
            case R.id.tv_share:
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                // The share sheet opens only after storage write permission is granted; a denial
                // does nothing.
                requestPermission(permissions, true, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        showShareDialog();
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });

                break;
            case R.id.layout_update:
                ArrayList<String> permission1 = new ArrayList<>();
                permission1.add("android.permission.WRITE_EXTERNAL_STORAGE");
                requestPermission(permission1, true, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        // With the permission granted, a running UpdateService keeps the update
                        // screen from opening again and only shows a toast.
                        if (UpdateService.isRuning()) {
                            showToastMeassge("下载服务正在后台进行");
                        } else {
                            intent2Activity(UpdateVersionActivity.class);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
                break;
            case R.id.tv_file:
                // The file list, about and feedback screens open directly, with no permission
                // check.
                intent2Activity(FileListActivity.class);
                break;
            case R.id.tv_about:
                intent2Activity(AboutUsActivity.class);
                break;
            case R.id.tv_advice:
                intent2Activity(OpinionBackActivity.class);
                break;
            case R.id.layout_cache:
                // isQuit false sends the confirmed dialog to the cache-clearing branch of
                // dialogSure.
                isQuit = false;
                isCache = true;
                confirmDialog("提示", "确定要清除缓存吗?");
                break;

            case R.id.layout_msg:
                // Opens the system settings page. tvMsg is refreshed when that screen returns to
                // onActivityResult with PERMISSIONSET.
                requestSetPermission();

                break;
            case R.id.iv_header:
                choosePhoto();

                break;

            case R.id.tv_protocol:
                Intent intent = new Intent(this, AboutUsActivity.class);
                // AboutUsActivity is reused to show the privacy page, whose address is passed in
                // the url extra.
                intent.putExtra("url", "https://privacy.example/web/privacy.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initUseror() {
        // Reads the values stored under userName, userAuth and pic. The role label is set only for
        // codes that initAuthor recognises.
        String name = mSPUtils.getString("userName");

        int author = mSPUtils.getInt("userAuth");
        tvName.setText(name);

        initAuthor(author);

        // Uses the same placeholder and load options as setPersonPicData, so the avatar is shown
        // the same way before and after an upload.
        Glide.with(this)
                .load(mSPUtils.getString("pic") )
                .placeholder(R.mipmap.about_jishuzhuguan)
                .dontAnimate()
                .centerCrop()
                .into(ivHeader);
    }

    /**
     * Maps role codes 0 to 15 to display labels; for example, 4 gives the technical supervisor
     * label. Any other code leaves tvAuthor's text unchanged.
     */
    private void initAuthor(int author) {
        if (author == 0) {
            tvAuthor.setText("企业超管");
        } else if (author == 1) {
            tvAuthor.setText("企业管理员");
        } else if (author == 2) {
            tvAuthor.setText("项目经理");
        } else if (author == 3) {
            tvAuthor.setText("项目管理员");
        } else if (author == 4) {
            tvAuthor.setText("技术主管");
        } else if (author == 5) {
            tvAuthor.setText("财务主管");
        } else if (author == 6) {
            tvAuthor.setText("物资主管");
        } else if (author == 7) {
            tvAuthor.setText("计量主管");
        } else if (author == 8) {
            tvAuthor.setText("考勤人员");
        } else if (author == 9) {
            tvAuthor.setText("公司领导");
        } else if (author == 10) {
            tvAuthor.setText("公司分管领导");
        } else if (author == 11) {
            tvAuthor.setText("法务部");
        } else if (author == 12) {
            tvAuthor.setText("项目副经理");
        } else if (author == 13) {
            tvAuthor.setText("财务人员");
        } else if (author == 14) {
            tvAuthor.setText("物资人员");
        } else if (author == 15) {
            tvAuthor.setText("计量人员");
        }
    }

    @Override
    protected void dialogSure() {
        // Only isQuit is checked, so the cache branch runs whenever isQuit is false.
        if (isQuit) {
            // Logout removes only the role and uid keys, so userName and pic stay stored.
            mSPUtils.remove("userAuth");
            mSPUtils.remove("userUid");

            // Clears the activity stack through AppManager, then starts the login screen and
            // finishes this activity.
            AppManager.getInstance().killAllActivity();
            intent2Activity(LoginActivity.class);
            finish();
        } else {
            // Clears the same two directories that caculateCacheSize measures: the pm_cache folder
            // under the external cache dir and Glide's photo cache. It then measures again so that
            // tvCache shows what remains.
            DataCleanManager.cleanCustomCache(
                    new File(PmApplication.getmContext().getExternalCacheDir().getAbsolutePath() + "/pm_cache"));
            DataCleanManager.cleanCustomCache(Glide.getPhotoCacheDir(PmApplication.getmContext()));
            caculateCacheSize();
        }
    }

    private void initUMshare() {
        UMImage umImage = new UMImage(this, R.mipmap.log);
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setThumb(umImage);
        umWeb.setTitle(shareTitle);
        umWeb.setDescription(shareContent);
        // shareListener is already set at this point because field initializers run during
        // construction, before initView. The single ShareAction is reused, and onClick sets the
        // platform before each share.
        mShareAction = new ShareAction(this).withMedia(umWeb).setCallback(shareListener);

    }

    public void showShareDialog() {
        // Each call inflates a fresh view and builds a new dialog, and all five buttons in it
        // report to this activity's onClick.
        final View view = getLayoutInflater().inflate(R.layout.share_dialog_layout, null);
        shareDialog = new Dialog(this, R.style.Theme_Light_NoTitle_Dialog);

        LinearLayout shareWx = (LinearLayout) view.findViewById(R.id.share_wx);
        LinearLayout shareCircle = (LinearLayout) view.findViewById(R.id.share_circle);
        LinearLayout shareQq = (LinearLayout) view.findViewById(R.id.share_qq);
        LinearLayout shareZone = (LinearLayout) view.findViewById(R.id.share_zone);
        TextView textCancle = (TextView) view.findViewById(R.id.cancle_btn);

        shareWx.setOnClickListener(this);
        shareCircle.setOnClickListener(this);
        shareQq.setOnClickListener(this);
        shareZone.setOnClickListener(this);
        textCancle.setOnClickListener(this);

        shareDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dlgWindow = shareDialog.getWindow();

        dlgWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);

        WindowManager.LayoutParams lp = dlgWindow.getAttributes();

        // Anchor the dialog to the bottom of the screen
        lp.x = 0;
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed window attributes to the dialog; tapping outside it then cancels it.
        shareDialog.onWindowAttributesChanged(lp);
        shareDialog.setCanceledOnTouchOutside(true);

        shareDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_wx:
                // WeChat and Moments both require the WeChat client, and QQ and Qzone both require
                // the QQ client. If the client is missing, only a toast shows and nothing is
                // shared.
                if (PlatformUtil.isWeChatAvailable(this)) {

                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                } else {
                    ToastSelfUtils.showToastMeassge("请先安装微信客户端");
                }

                break;
            case R.id.share_circle:
                if (PlatformUtil.isWeChatAvailable(this)) {

                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                } else {
                    ToastSelfUtils.showToastMeassge("请先安装微信客户端");
                }

                break;
            case R.id.share_qq:
                if (PlatformUtil.isQQClientAvailable(this)) {
                    mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
                } else {
                    ToastSelfUtils.showToastMeassge("请先安装QQ客户端");
                }
                break;
            case R.id.share_zone:
                if (PlatformUtil.isQQClientAvailable(this)) {
                    mShareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                } else {
                    ToastSelfUtils.showToastMeassge("请先安装QQ客户端");
                }

                break;
            case R.id.cancle_btn:
                shareDialog.dismiss();
                break;
        }
    }

    private void permissionSet() {
        // Called at start, on every resume and after the settings screen returns, so the label
        // follows changes made outside the app.
        if (NotifycationUtils.isNotificationEnabled(PmApplication.getmContext())) {
            tvMsg.setText("已开启");
        } else {
            tvMsg.setText("已停止，去开启");
        }
    }
    /**
     * Share outcomes are only logged, and a successful result does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            Log.i("LML", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("tag", "失败=" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("tag", "取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked for this request, so the label refreshes however the user
        // leaves the settings screen.
        if (requestCode == PERMISSIONSET) {
            permissionSet();
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK && data != null) {

            // Only the first picked path is uploaded; choosePhoto limits the picker to one image.
            List<String> pathList = data.getStringArrayListExtra("result");
            mPresenter.getUploadUserPic(mUid, pathList.get(0));
        } else {
            // Every other request code is handed to the share SDK so it can finish its own
            // callbacks.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        permissionSet();
        // SET_IN on resume and SET_OUT on pause are sent as a pair that brackets the time this
        // screen is in the foreground.
        WebSocketService.sendMessage(Constant.SET_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.SET_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isQuit = false;
        isCache = false;
        // Cancels the request registered in RxApiManager under the getUploadUserPic tag.
        RxApiManager.get().cancel("getUploadUserPic");
    }

    // Opens this app's system settings page so notifications can be enabled
    protected void requestSetPermission() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On Gingerbread and later, this opens the application details screen with a package: URI
        // for this app. The FROYO branch targets the older settings class and passes the package
        // name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivityForResult(intent, PERMISSIONSET);
    }

    private void caculateCacheSize() {

        // Sums the sizes of both cache directories. A total of 0 keeps the literal 0kb, and
        // anything above 0 is formatted by FileUtil.formatFileSize.
        long fileSize = 0;
        String cacheSize = "0kb";
        File fileDir = new File(PmApplication.getmContext().getExternalCacheDir().getAbsolutePath() + "/pm_cache");
        fileSize += FileUtil.getDirSize(fileDir);
        fileSize += FileUtil.getDirSize(Glide.getPhotoCacheDir(PmApplication.getmContext()));
        if (fileSize > 0)
            cacheSize = FileUtil.formatFileSize(fileSize);
        tvCache.setText(cacheSize);

    }

    @Override
    public void showLoading() {
        dialog = CommDialogUtil.showLoadingDialog(this,"图片更新中···");
    }

    @Override
    public void hideLoading() {
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {

        ToastUtils.showShortToast(msg);
    }

    @Override
    public void setPersonPicData(PersonPicEntity picEntity) {
        Glide.with(this)
                .load(picEntity.getPic())
                .placeholder(R.mipmap.about_jishuzhuguan)
                .dontAnimate()
                .centerCrop()
                .into(ivHeader);
        // Stored under pic so that initUseror shows the new avatar the next time this screen
        // opens.
        mSPUtils.putString("pic",picEntity.getPic());

        // Posts the new picture address under the key ivHeader for EventBus subscribers.
        EventBus.getDefault().post(new MsgEvent("ivHeader", picEntity.getPic()));
    }

    @Override
    public void setIntegralData(IntegralEntity entity) {
        tvScore.setText(entity.getIntegral());
    }

    private void choosePhoto() {

        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(getApplicationContext())
                        .load(path)
                        .into(imageView);

            }
        };
        // multiSelect is on, but maxNum(1) caps the selection at one image, which matches
        // onActivityResult reading index 0. needCamera adds a camera option to the picker.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                .backResId(R.mipmap.btn_back)
                .title("请选择图片")
                .needCamera(true)
                .maxNum(1)
                .build();
        // The picker's result comes back to onActivityResult under REQUEST_PIC, with the paths in
        // the result extra.
        ImgSelActivity.startActivity(PerCenterActivity.this, config, REQUEST_PIC);
    }

    /**
     * Picker request code. onActivityResult reads a path only when this code arrives together with
     * RESULT_OK and non-null data.
     */
    private final int REQUEST_PIC = 1110;
}
