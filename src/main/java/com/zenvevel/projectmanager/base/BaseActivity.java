/*
 * Sets up each screen in a fixed order in onCreate. It registers the activity with AppManager,
 * reads today's date and the stored user ids, lays out the content with or without the toolbar,
 * binds the views, attaches the presenter and only then calls initView. Subclasses supply the
 * layout, the presenter and the view setup, and override the empty hooks for refresh, load-more
 * and dialog confirmation. The BaseView state methods forward to the StateLayout when one was
 * found. onDestroy undoes the setup: it detaches the presenter, dismisses the dialog, unbinds the
 * views and removes the activity from the stack. The class also holds shared helpers for toasts, a
 * loading dialog, navigation, dividers, runtime permissions and two-button confirm dialogs.
 */
package com.zenvevel.projectmanager.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.utils.TimeUtils;
import com.jaeger.library.StatusBarUtil;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.myView.DividerItemDecoration;
import com.zenvevel.projectmanager.myView.charts.MyUtils;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.SPUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base activity for presenter-backed screens, the counterpart of BaseFragment. Unless a subclass
 * clears isUseToolBar in getLayoutId(), its layout is shown under the common toolbar (back button,
 * title mToolTitle, right text and icon). The views are bound, the presenter attached and the
 * state layout (a view named state_layout) found before initView runs.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    /**
     * The request code passed to requestPermissions. onRequestPermissionsResult ignores any result
     * with a different code, so answers to other requests never reach permissionsResultListener.
     */
    private static final int REQUEST_PERMISSIONS = 1001;

    protected P mPresenter;
    protected Activity mContext;
    protected StateLayout stateLayout;
    protected NormalAlertDialog normalAlertDialog;
    /**
     * This is read during field initialisation, before onCreate, so PmApplication must have its
     * SPUtils ready by the time any activity is constructed.
     */
    protected SPUtils mSPUtils = PmApplication.getSpUtils();
    /**
     * Filled in onCreate from the stored userUid int. mUid is its decimal string and mUidInt the
     * same number; for example, 42 gives "42" and 42.
     */
    protected String mUid = "";
    protected int mUidInt = 0;
    /**
     * -1 only until onCreate; after that it holds whatever SPUtils returns for oid.
     */
    protected int mOid = -1;
    /**
     * Set in onCreate to today's date in yyyy-MM-dd form, then split into the year, month and day
     * strings below.
     */
    protected String nowDateStr;
    protected String yearNow;
    protected String monthNow;
    protected String dayNow;

    /** Set to false in getLayoutId() for a screen without the common toolbar. */
    protected boolean isUseToolBar = true;
    /** Set to true in getLayoutId() for a screen that handles the status bar itself. */
    protected boolean isStatusBar = false;

    /**
     * All toolbar views stay null when isUseToolBar is false, so a subclass that drops the toolbar
     * must not touch them.
     */
    protected View mToolbarLayout;
    protected Toolbar mToolbar;
    protected View mToolbarCus;
    protected ImageView ivBack;
    protected TextView mToolTitle;
    protected ImageView ivToolbarRight;
    protected View viewShader;

    /**
     * Created on first use and reused by every later call, so an activity never has more than one
     * loading dialog.
     */
    private ProgressDialog loadingDialog;
    private Toast mToast;
    /**
     * Replaced on each requestPermission call, so a result always goes to the listener of the
     * latest request.
     */
    private PermissionsResultListener permissionsResultListener;

    /** For a SwipeRefreshLayout: calls pullDownRefresh(). */
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pullDownRefresh();
        }
    };

    /** For a RecyclerView with a LinearLayoutManager: calls pullUpLoadMore() at the last item. */
    protected RecyclerView.OnScrollListener mOnLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // Acts only once scrolling has settled and the last item is visible; with 20 items,
            // findLastVisibleItemPosition() must return 19. With no items both sides are -1, so it
            // fires as well. Layout managers not derived from LinearLayoutManager never trigger
            // it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                pullUpLoadMore();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the activity itself, for helpers that need an Activity rather than a plain
        // Context.
        mContext = this;
        // Registered first, and removed again as the last step of onDestroy.
        AppManager.getInstance().addActivity(this);
        nowDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        // The parts are cut by position from the yyyy-MM-dd string: characters 0-3 are the year,
        // 5-6 the month and 8 onward the day. Month and day keep their leading zeros, as in "03".
        yearNow = nowDateStr.substring(0, 4);
        monthNow = nowDateStr.substring(5, 7);
        dayNow = nowDateStr.substring(8);
        mUid = "" + mSPUtils.getInt("userUid");
        mUidInt = mSPUtils.getInt("userUid");
        mOid = mSPUtils.getInt("oid");

        // getLayoutId() runs before any view exists, which is why a subclass can set isUseToolBar
        // inside it; the flag is read on the very next line.
        int layoutId = getLayoutId();
        if (isUseToolBar) {
            // The base layout supplies the toolbar and an empty base_content container, and the
            // subclass layout is inflated into that container below.
            setContentView(R.layout.activity_base);
            mToolbarLayout = findViewById(R.id.toolbar_layout);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            mToolbarCus = findViewById(R.id.toolbar_cus);
            ivBack = (ImageView) findViewById(R.id.iv_back);
            mToolTitle = (TextView) findViewById(R.id.tool_title);
            ivToolbarRight = (ImageView) findViewById(R.id.iv_toolbar_right);
            viewShader = findViewById(R.id.view_shader);
            // attachToRoot is true, so the subclass views are added straight into base_content,
            // where findViewById and ButterKnife can find them.
            LayoutInflater.from(this).inflate(layoutId, (ViewGroup) findViewById(R.id.base_content), true);
            // The back arrow just finishes this activity.
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            setContentView(layoutId);
        }
        // This must come after setContentView, because injection looks up the views that were just
        // laid out; it is undone by ButterKnife.reset in onDestroy.
        ButterKnife.inject(this);
        // The state layout is found at runtime by the id name state_layout. If there is no such id
        // or view, or the view is not a StateLayout, stateLayout stays null.
        View state = findViewById(getResources().getIdentifier("state_layout", "id", getPackageName()));
        if (state instanceof StateLayout) {
            stateLayout = (StateLayout) state;
        }
        // A null presenter is allowed; nothing is then attached here or detached in onDestroy.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The cast to V is not checked here, so the subclass must implement V; a mismatch only
            // surfaces later, where the presenter uses the view as a V.
            mPresenter.attach((V) this);
        }
        // Called last, so initView can rely on bound views, stateLayout and mPresenter.
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    /** Pull-to-refresh hook of mOnRefreshListener. */
    protected void pullDownRefresh() {
    }

    /** Load-more hook of mOnLoadMoreListener. */
    protected void pullUpLoadMore() {
    }

    /** Colours the status bar; darkText asks for dark status bar icons on a light colour. */
    protected void setStatusBar(int colorRes, int alpha, boolean darkText) {
        // The colour is resolved from the resource id first, and alpha is handed to StatusBarUtil
        // unchanged.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, colorRes), alpha);
        // The light-status-bar flag exists only from API 23, so darkText has no effect on older
        // devices. setSystemUiVisibility replaces the decor view's current flags rather than
        // adding to them.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setTranslucentStatusBar() {
        // Adds the translucent flag on top of the window flags already set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected void setFullScreen() {
        // Passing the same value as flag and mask turns fullscreen on without touching any other
        // window flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.dettach();
        }
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        hideLoadingDialog();
        ButterKnife.reset(this);
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public void showLoading() {
        // Each state method does nothing when onCreate found no StateLayout.
        if (stateLayout != null)
            stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (stateLayout != null)
            stateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        if (stateLayout != null)
            stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        if (stateLayout != null)
            stateLayout.showErrorView();
    }

    @Override
    public void showNoNet() {
        if (stateLayout != null)
            stateLayout.showNoNetworkView();
    }

    /** Reuses one Toast, so a new message replaces the shown text. */
    protected void showToastMeassge(String text) {
        // One Toast per activity: a call made while it is showing swaps the text and shows it
        // again, instead of queueing a second toast.
        if (mToast == null) {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    protected void showLoadingDialog() {
        // Uses the fixed default message; showLoadingDialogNoMsg passes null, which gives a dialog
        // with no text.
        showLoadingDialogToMsg("加载中...");
    }

    protected void showLoadingDialogNoMsg() {
        showLoadingDialogToMsg(null);
    }

    protected void showLoadingDialogToMsg(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Touches outside the dialog do not dismiss it; hideLoadingDialog is the way to hide
            // it.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The message is set on every call, so the reused dialog always shows the latest text.
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    protected void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden, which is why
        // onDestroy can call it every time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void intent2Activity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void intent2Activity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void intent2ActiviyForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // requestCode comes back to this activity's onActivityResult together with the started
        // screen's result.
        startActivityForResult(intent, requestCode);
    }

    public DividerItemDecoration getItemDecoration(int marginDP, int height) {
        // Below API 21 the divider is half as high, as in LazyLoadFragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both values are given in dp and converted to pixels with MyUtils.dip2px before the
            // decoration is built.
            return new DividerItemDecoration(MyUtils.dip2px(this, height), MyUtils.dip2px(this, marginDP));
        } else {
            // This uses integer division, so an odd height loses half a pixel; for example, 3 px
            // becomes 1 px.
            return new DividerItemDecoration(MyUtils.dip2px(this, height) / 2, MyUtils.dip2px(this, marginDP));
        }
    }

    /** Scrolls the list so that position n is the first item shown. */
    protected void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    /**
     * Asks for the permissions not granted yet; the listener hears granted once all are. With
     * isMust, a refusal is answered with onPermissionDenied as well.
     */
    protected void requestPermission(List<String> permissions, boolean isMust, PermissionsResultListener listener) {
        // The listener is stored before the check, so it is also there for the system's answer
        // later on.
        permissionsResultListener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested. For example, from CAMERA and
            // RECORD_AUDIO with CAMERA already granted, only RECORD_AUDIO goes to the system.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // With nothing to request, the listener is told right away within this call, and
            // onRequestPermissionsResult is not reached.
            listener.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or arriving when no listener is set, are only passed
        // on to super.
        if (requestCode != REQUEST_PERMISSIONS || permissionsResultListener == null) {
            return;
        }
        // One refusal is enough: onPermissionDenied is called once and the method returns, so
        // granted and denied are never both reported for the same answer.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsResultListener.onPermissionDenied();
                return;
            }
        }
        permissionsResultListener.onPermissionGranted();
    }

    protected void confirmDialog(String title, String content) {
        // A shortcut with the title shown and no callback, so the left button only dismisses and
        // the right one runs dialogSure() and then dismisses.
        confirmDialog(true, title, content, null);
    }

    protected void confirmDialog(boolean titleVisible, String title, String content) {
        confirmDialog(titleVisible, title, content, null);
    }

    /**
     * The right (确定) button runs dialogSure(), dismisses, then the callback's onClickRight; the
     * left one dismisses, then onClickLeft.
     */
    protected void confirmDialog(boolean titleVisible, String title, String content, final OnClickRightCallBack callBack) {
        // The listener dismisses through the normalAlertDialog field, which holds the dialog
        // returned by buildDialog before show() makes the buttons clickable.
        normalAlertDialog = buildDialog(titleVisible, title, content, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view) {
                normalAlertDialog.dismiss();
                if (callBack != null) {
                    callBack.onClickLeft();
                }
            }

            @Override
            public void clickRightButton(View view) {
                // dialogSure() runs while the dialog is still showing, before dismiss and before
                // the callback's onClickRight.
                dialogSure();
                normalAlertDialog.dismiss();
                if (callBack != null) {
                    callBack.onClickRight();
                }
            }
        });
        normalAlertDialog.show();
    }

    /** The right button hands flag, type and obj on to dialogSure(int, int, Object). */
    protected void confirmDialog(boolean titleVisible, String title, String content, final int flag, final int type, final Object obj) {
        normalAlertDialog = buildDialog(titleVisible, title, content, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view) {
                // Unlike the callback variant, the left button here only dismisses.
                normalAlertDialog.dismiss();
            }

            @Override
            public void clickRightButton(View view) {
                // flag, type and obj are captured when the dialog is built and passed on unchanged
                // when the button is clicked.
                dialogSure(flag, type, obj);
                normalAlertDialog.dismiss();
            }
        });
        normalAlertDialog.show();
    }

    private NormalAlertDialog buildDialog(boolean titleVisible, String title, String content, DialogOnClickListener listener) {
        // Shared by both confirmDialog variants: a fixed size, black_light colours throughout, 取消
        // on the left and 确定 on the right. Only the title visibility, title, content and listener
        // differ between calls.
        return new NormalAlertDialog.Builder(this)
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(titleVisible)
                .setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.black_light)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(listener)
                .build();
    }

    /** Hook of the right button of confirmDialog. */
    protected void dialogSure() {
    }

    /** Hook of the right button of confirmDialog(..., flag, type, obj). */
    protected void dialogSure(int flag, int type, Object obj) {
    }
}
