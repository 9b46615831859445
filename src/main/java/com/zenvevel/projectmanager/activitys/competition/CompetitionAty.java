/*
 * Runs a two-page competition screen, with a live page and a ranking page held in a ViewPager that
 * is kept in step with a sliding tab strip. A period selector picks month, week or day and reaches
 * the ranking fragment two ways: directly through the OnMsgToFragment callback captured when that
 * fragment attaches, and through EventBus "rank…" messages. Incoming EventBus messages are
 * dispatched by tag in OnMessageEvent. A screenshot goes through these steps: a permission
 * request, a capture of layoutCompetition, a "shot…" event, a "shotSuc" event carrying the bitmap,
 * a gallery save, and finally a share dialog. That dialog shares either by a direct ACTION_SEND
 * intent or through an Umeng ShareAction.
 */
package com.zenvevel.projectmanager.activitys.competition;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.fragment.LiveBroadcastFragment;
import com.zenvevel.projectmanager.activitys.competition.fragment.RankingFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.FragmentAdapter;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.PlatformUtil;
import com.zenvevel.projectmanager.uitls.ScreenShotUtil;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompetitionAty extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.layout_competition)
    LinearLayout layoutCompetition;
    @InjectView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.layout_select_period)
    RadioGroup layoutSelectPeriod;
    @InjectView(R.id.btn_month)
    RadioButton btnMonth;
    @InjectView(R.id.btn_week)
    RadioButton btnWeek;
    @InjectView(R.id.btn_day)
    RadioButton btnDay;
    @InjectView(R.id.tv_shot)
    TextView tvShot;
    /**
     * Set in onAttachFragment to the attached RankingFragment. Both the period listener and the
     * "noDayRankSelect" branch call it.
     */
    private OnMsgToFragment onMsgToFragment;
    /**
     * Built anew on each showShareDialog call. The cancel button and a successful share result
     * dismiss it.
     */
    private Dialog dialogShare;
    private AlertDialog dialogPic ;
    /**
     * Holds the screenshot as an Umeng image. initUMshare rebuilds it for each share dialog, and
     * the circle and zone buttons use it.
     */
    private ShareAction mShareAction;
    /**
     * Path of the saved screenshot, taken from FileUtil.getFilePath. The two direct-intent share
     * buttons read this field.
     */
    private String strPicPath = "";

    /**
     * RankingFragment has to implement this, because onAttachFragment casts it. The tag names the
     * period to show: "month", "week" or "day".
     */
    public interface OnMsgToFragment{
        void showFragment(String tag);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white,0,true);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Titles and fragments are passed in the same order: index 0 is the live page and index 1
        // is the ranking page.
        String[] titles = getResources().getStringArray(R.array.competition_title);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveBroadcastFragment());
        fragments.add(new RankingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments,titles));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // Keeping the tab in step here means swiping the pager also moves the strip.
                // Position 0 (live) hides the period selector and screenshot button, and position
                // 1 (ranking) shows them.
                tabLayout.setCurrentTab(position);
                if (position == 0){
                    layoutSelectPeriod.setVisibility(View.GONE);
                    tvShot.setVisibility(View.GONE);
                }else{
                    layoutSelectPeriod.setVisibility(View.VISIBLE);
                    tvShot.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager. When the position changes, that fires
                // onPageSelected above, which sets the visibility.
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {}
        });

        layoutSelectPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each button maps to one tag for the fragment callback and one matching event.
                // For example, checking btn_week calls showFragment("week") and posts "rankWeek"
                // with a null payload. An id other than these three does nothing.
                if (checkedId == R.id.btn_month){
                    onMsgToFragment.showFragment("month");
                    EventBus.getDefault().post(new MsgEvent("rankMonth",null));
                }else if (checkedId == R.id.btn_week){
                    onMsgToFragment.showFragment("week");
                    EventBus.getDefault().post(new MsgEvent("rankWeek",null));
                }else if (checkedId == R.id.btn_day){
                    onMsgToFragment.showFragment("day");
                    EventBus.getDefault().post(new MsgEvent("rankDay",null));
                }
            }
        });
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a RankingFragment becomes the callback target. If it does not implement
        // OnMsgToFragment, the cast throws a ClassCastException at attach time.
        if (fragment instanceof RankingFragment){
            onMsgToFragment = (OnMsgToFragment) fragment;
        }
    }

    /**
     * Delivered on the main thread because every branch touches views or dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        // "hasDayRank" reveals the day button and posts "rankDay".
        if (event.getTag().equals("hasDayRank")){
            btnDay.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new MsgEvent("rankDay",null));
        }else if (event.getTag().equals("noDayRank")){
            btnDay.setVisibility(View.GONE);
        }else if (event.getTag().equals("noDayRankSelect")){
            // Hides the day button and falls back to month. If month was not already checked,
            // setChecked also fires the group listener above, so showFragment("month") runs twice
            // and "rankMonth" is posted once.
            btnDay.setVisibility(View.GONE);
            btnMonth.setChecked(true);
            onMsgToFragment.showFragment("month");
        }else if (event.getTag().equals("shotSuc")){
            final Bitmap bitmap = (Bitmap) event.getObject();
            if (!FileUtil.savePicToGallery(this,bitmap)) {
                hideLoadingDialog();
                ToastSelfUtils.showToastMeassge("截图失败");
                return;
            }
            if (FileUtil.getFilePath() != null){
                // Stored before the dialog is built, because the direct-share buttons read
                // strPicPath rather than a parameter.
                strPicPath = FileUtil.getFilePath();
                showShareDialog(bitmap,strPicPath);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: this screen is driven by view callbacks and events.
        return null;
    }

    @OnClick(R.id.tv_shot)
    public void onViewClicked(View view) {
        // Storage permissions are requested first, since the shot is later saved to the gallery.
        // On denial, nothing happens.
        if (view.getId() == R.id.tv_shot){
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            requestPermission(list, true, new PermissionsResultListener() {
                @Override
                public void onPermissionGranted() {
                    showLoadingDialogToMsg("正在截屏...");
                    // The whole competition layout is captured and posted under a tag naming the
                    // checked period, e.g. "shotWeek" when btnWeek is checked. If none of the
                    // three is checked, no event is posted and the loading dialog stays open.
                    Bitmap bitmap = ScreenShotUtil.shotSpecificView(layoutCompetition);
                    if (btnMonth.isChecked()){
                        EventBus.getDefault().post(new MsgEvent("shotMonth",bitmap));
                    }else if (btnWeek.isChecked()){
                        EventBus.getDefault().post(new MsgEvent("shotWeek",bitmap));
                    }else if (btnDay.isChecked()){
                        EventBus.getDefault().post(new MsgEvent("shotDay",bitmap));
                    }
                }
                @Override
                public void onPermissionDenied() {}
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share API for this activity and stops EventBus delivery to this
        // destroyed activity.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the share dialog, converts the bitmap for its preview off the main thread, and
     * prepares mShareAction. The dialog only appears once the preview has been converted.
     */
    public void showShareDialog(final Bitmap bitmap,String picPath){
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialogShare = new Dialog(this, R.style.Theme_Light_NoTitle_Dialog);
        final RelativeLayout layoutImage = (RelativeLayout) view.findViewById(R.id.layout_image);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image);
        LinearLayout layoutWx = (LinearLayout) view.findViewById(R.id.share_wx);
        LinearLayout layoutCircle = (LinearLayout) view.findViewById(R.id.share_circle);
        LinearLayout layoutQq = (LinearLayout)view.findViewById(R.id.share_qq);
        LinearLayout layoutZone = (LinearLayout)view.findViewById(R.id.share_zone);
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_cancle);
        layoutWx.setOnClickListener(this);
        layoutCircle.setOnClickListener(this);
        layoutQq.setOnClickListener(this);
        layoutZone.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The window attributes below then give it full width, a y offset equal to the display
        // height (e.g. 1920 on a 1920-pixel-high display) and the rising animation.
        dialogShare.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialogShare.getWindow();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        final int displayHeight = getWindowManager().getDefaultDisplay().getHeight();
        lp.y = displayHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogShare.onWindowAttributesChanged(lp);
        dialogShare.setCanceledOnTouchOutside(true);

        // The conversion runs on an io thread and its result arrives on the main thread. There the
        // loading dialog is closed, the preview is shown and the dialog opens. The source emits
        // one item and never completes, and onNext is the only handler that acts.
        Observable.just("").flatMap(new Func1<String, Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call(String name) {
                return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        subscriber.onNext(FileUtil.getBitmapToByte(bitmap));
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Bitmap>() {
              @Override
              public void onCompleted() {}
              @Override
              public void onError(Throwable e) {}
              @Override
              public void onNext(Bitmap bitmap) {
                  hideLoadingDialog();
                  layoutImage.setVisibility(View.VISIBLE);
                  imageView.setImageBitmap(bitmap);
                  dialogShare.show();
              }
          });

        // Called synchronously, so mShareAction exists before the dialog can be shown and clicked.
        initUMshare(bitmap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_wx:
                if (PlatformUtil.isWeChatAvailable(this)) {
                    shareToSystem(this,"WX",strPicPath);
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
                    shareToSystem(this,"QQ",strPicPath);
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
            case R.id.btn_cancle:
                dialogShare.dismiss();
                break;
        }
    }

    /**
     * Sends the picture at picPath straight to one activity of the client app chosen by shareType
     * ("WX", "PYQ" or "QQ"), setting both package and class explicitly.
     */
    private void shareToSystem(Context context, String shareType, String picPath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK is only needed when starting from a context that is not an Activity. The calls
        // here pass the activity itself.
        if (!(context instanceof Activity)) {
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        shareIntent.setType("image/*");
        File file = new File(picPath);
        ArrayList<Uri> arrayList = new ArrayList<>();
        Uri imageUri = null;
        // From Android N on, the file must be shared as a content URI via FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared by the app. The read grant lets the
            // receiving app open the content URI.
            imageUri = FileProvider.getUriForFile(this, "com.zenvevel.projectmanager.provider", file);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(file);
        }
        arrayList.add(imageUri);
        if (imageUri != null){
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        }else{
            shareIntent.putExtra(Intent.EXTRA_STREAM, picPath);
        }

        // A shareType outside the three leaves both names as empty strings.
        String packgeName = "";
        String clsName = "";
        if (shareType.equals("WX")){
            packgeName = "com.tencent.mm";
            clsName = "com.tencent.mm.ui.tools.ShareImgUI";
        }
        if (shareType.equals("PYQ")){
            packgeName = "com.tencent.mm";
            clsName = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
        }
        if (shareType.equals("QQ")){
            packgeName = "com.tencent.mobileqq";
            clsName = "com.tencent.mobileqq.activity.JumpActivity";
        }
        shareIntent.setPackage(packgeName);
        shareIntent.setClassName(packgeName, clsName);
        context.startActivity(shareIntent);
    }

    /**
     * Callback for ShareAction shares. A result closes any open share or picture dialog, an error
     * shows a toast and logs the message, and start and cancel only log.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("分享开始");
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (dialogShare != null && dialogShare.isShowing()){
                dialogShare.dismiss();
            }
            if (dialogPic != null && dialogPic.isShowing()){
                dialogPic.dismiss();
            }
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastSelfUtils.showToastMeassge("分享失败");
            LogUtils.e("分享失败="+throwable.getMessage());
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e("分享取消了");
        }
    };

    private void initUMshare(Bitmap bitmap) {
        // Wraps the in-memory bitmap rather than the saved file. Each call replaces the previous
        // action and its media.
        UMImage image = new UMImage(this, bitmap);
        mShareAction = new ShareAction(this).withMedia(image).setCallback(shareListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding activity results lets the Umeng SDK finish shares that return through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
