/*
 * Lets the user edit a text passed in through the launching intent and share it to QQ. initView
 * reads the "share" text and the "isReported" flag from the intent extras, fills the edit box and
 * builds a ShareAction tied to shareListener. Tapping share passes the isReported check, then a
 * permission request, then a non-empty check, before showShareDialog opens a sheet whose QQ entry
 * and cancel button route back into onClick. The QQ path sends the text through a plain-text
 * intent to the QQ client and copies it to the clipboard. onDestroy closes any open dialog and
 * releases UMShareAPI.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.PlatformUtil;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class WorkShareActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.edit_content)
    EditText editContent;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.btn_share)
    Button btnShare;
    private ShareAction mShareAction;
    /**
     * Holds the text from the "share" extra; it is only used to fill the edit box, and edits are
     * read back from editContent.
     */
    private String shareText = "";
    /**
     * Stays null until showShareDialog runs and is replaced by a new dialog on each call, which is
     * why the other uses check it for null first.
     */
    private Dialog shareDialog;
    /**
     * When true, the share button only shows a toast and stops there.
     */
    private boolean isReported;
    private static final String shareTitle = "项目管家";

    //分享的内容
    private static final String shareContent = "施工日志-生产记录";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_share;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.GONE);
        mToolTitle.setText("生成分享");
        // getExtras() must return a bundle, or these calls throw. A missing "isReported" key reads
        // as false, so sharing is allowed.
        shareText = getIntent().getExtras().getString("share");
        isReported = getIntent().getExtras().getBoolean("isReported");
        editContent.setText(shareText);
        // The cursor is shown only while the box has focus, and on gaining focus it jumps to the
        // end of the text.
        editContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    editContent.setCursorVisible(true);
                    editContent.setSelection(editContent.getText().length());
                } else {
                    editContent.setCursorVisible(false);
                }
            }
        });
        btnShare.setOnClickListener(this);

        initUMshare();

    }

    private void initUMshare() {
        UMImage image = new UMImage(this, R.mipmap.log);
        image.setThumb(new UMImage(this, R.mipmap.log));
        image.setTitle(shareTitle);
        image.setDescription(shareContent);


        ShareContent content = new ShareContent();
        content.mText = shareTitle;
        content.mFollow = shareContent;
        content.subject = editContent.getText().toString().trim();

        // Results of shares started through mShareAction are delivered to shareListener below.
        mShareAction = new ShareAction(this).withText("hello").setCallback(shareListener);

    }

    /**
     * Handles share outcomes. Success closes the dialog if it is open and shows a toast, cancel
     * and other errors only show a toast, and one specific error triggers the QQ fallback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            if (null != shareDialog && shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
            Toast.makeText(WorkShareActivity.this, platform + " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error is matched by a substring of the throwable's text, the platform's message
            // that it cannot share plain text. In that case the text goes to QQ by intent and is
            // also copied to the clipboard.
            if (t.toString().contains("该平台不支持纯文本分享")) {
                shareQQ(WorkShareActivity.this, editContent.getText().toString().trim());
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(editContent.getText().toString().trim());
            } else {
                Toast.makeText(WorkShareActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WorkShareActivity.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    public void onClick(View view) {
        // Besides the share button, the dialog's views register this listener, so the cancel and
        // QQ clicks arrive here too.
        switch (view.getId()) {
            case R.id.cancle_btn:
                // The cancel button exists only inside the dialog, so shareDialog has already been
                // built when this branch runs.
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
                break;
            case R.id.btn_share:
                if (isReported) {
                    ToastSelfUtils.showShortTextCenter(this, "当天还没有上报");
                } else {

                    // Permissions are requested first, and the dialog opens only from the grant
                    // callback.
                    setPermision();
                }


                break;

            case R.id.share_qq:
                shareQQ(this, editContent.getText().toString().trim());
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(editContent.getText().toString().trim());
                break;

        }
    }

    private void setPermision() {
        List<String> request = new ArrayList<>();
        request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.add(Manifest.permission.ACCESS_FINE_LOCATION);
        request.add(Manifest.permission.READ_PHONE_STATE);
        request.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        requestPermission(request, true, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {

                // The dialog opens only when the trimmed text is non-empty; otherwise a toast asks
                // the user to fill it in.
                if (!TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    showShareDialog();
                } else {
                    ToastUtils.showShortToast("请填写需要分享的内容");
                }

            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    public void showShareDialog() {

        View dialogView = getLayoutInflater().inflate(R.layout.share_dialog_layout, null);
        shareDialog = new Dialog(this, R.style.Theme_Light_NoTitle_Dialog);
        LinearLayout share_wx = (LinearLayout) dialogView.findViewById(R.id.share_wx);
        LinearLayout share_circle = (LinearLayout) dialogView.findViewById(R.id.share_circle);
        LinearLayout share_qq = (LinearLayout) dialogView.findViewById(R.id.share_qq);
        LinearLayout share_zone = (LinearLayout) dialogView.findViewById(R.id.share_zone);
        TextView cancle_btn = (TextView) dialogView.findViewById(R.id.cancle_btn);


        // Only the QQ entry and the cancel button stay visible, though all five views get this
        // listener.
        share_wx.setVisibility(View.GONE);
        share_circle.setVisibility(View.GONE);
        share_zone.setVisibility(View.GONE);

        share_wx.setOnClickListener(this);
        share_circle.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_zone.setOnClickListener(this);
        cancle_btn.setOnClickListener(this);

        shareDialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // The dialog spans the full screen width, takes its content's height and enters with a
        // rising animation.
        Window window = shareDialog.getWindow();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        lp.y = screenHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        shareDialog.onWindowAttributesChanged(lp);
        // A tap outside the dialog also closes it.
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();

    }

    /**
     * Shares through a plain intent rather than the share SDK. If PlatformUtil reports that QQ is
     * not available, only a toast is shown. FLAG_ACTIVITY_NEW_TASK lets this static method start
     * the activity from a context that is not an activity.
     */
    public static void shareQQ(Context context, String text) {
        if (PlatformUtil.isQQClientAvailable(context)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The explicit component sends the intent straight to QQ's activity, and the chooser
            // wraps it with the app title.
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(Intent.createChooser(intent, "项目管家"));

        } else {
            ToastUtils.showShortToast("请先安装QQ客户端");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to UMShareAPI so it can finish a share that returned
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (null != shareDialog && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * 分享到QQ
     *
     * @param title 要分享标题
     * @param text  要分享的文本
     * @param url   要分享的网址
     */
    private void shareOk(String title, String text, String url){
        // Builds a web-link card with the given title and description and a logo thumbnail that is
        // scaled and compressed to JPEG, then shares it to QQ through the SDK.
        ShareAction shareAction = new ShareAction(this);
        UMWeb web = new UMWeb(url);   //分享网址
        web.setTitle(title);                                       //标题
        web.setDescription(text);                                   //描述
        UMImage umImage = new UMImage(this, R.mipmap.logo);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        umImage.compressFormat = Bitmap.CompressFormat.JPEG;//压缩格式
        umImage.isLoadImgByCompress = true;//压缩功能
        web.setThumb(umImage);                                           //缩略图


        shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(new UMShareListener() {     //分享监听
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e("分享开始");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // A successful share releases the UMShareAPI resources held for this activity.
                UMShareAPI.get(WorkShareActivity.this).release();
                LogUtils.e("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.e("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtils.e("分享取消");
            }
        }).withMedia(web).share();
    }
}
