/*
 * Base fragment that loads data only when its view exists and it is visible to the user.
 * onCreateView inflates the layout, captures today's date parts and the stored user ids, injects
 * views, attaches the presenter, and runs initView. Both onCreateView and setUserVisibleHint then
 * call isCanLoadData, which calls lazyLoad or stopLoad. onDestroyView resets the flags and
 * detaches the presenter, so a recreated view loads again. The class also offers helpers for
 * toasts, starting activities, list dividers, confirm dialogs, the loading dialog, and StateLayout
 * switching. Pull-to-refresh and load-more listeners forward to hook methods that are empty by
 * default.
 */
package com.zenvevel.projectmanager.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.DividerItemDecoration;
import com.zenvevel.projectmanager.myView.charts.MyUtils;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.SPUtils;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

/**
 * 1，懒加载。简单粗暴：
 * 懒加载的根本就是判断Fragment是否显示并且已经初始化
 * 用一个flag去控制已经加载，fragment显示和初始化都完成调用加载方法
 * 2，封装findViewByID，toast,intent2Activity,加载状态,弹出框等
 * 3，集合butterKnife
 */

public abstract class LazyLoadFragment<V, P extends BasePresenter<V>> extends Fragment implements BaseView {
    //所有view的容器，对于统一style的fragment
    protected View mview;

    /**
     * 标识fragment视图已初始化
     */
    protected boolean isInit = false;

    /**
     * 标识fragment数据已加载
     */
    protected boolean isLoad = false;

    /**
     * Built by initPresenter in onCreateView and detached in onDestroyView, so it is only usable
     * while the view exists.
     */
    protected P mPresenter;

    /**
     * Created on the first showLoadingDialog call and reused afterwards.
     */
    private AlertDialog loadingDialog;
    //加载状态布局，
    protected StateLayout stateLayout;

    /**
     * One shared Toast, so rapid messages replace the current text instead of queueing behind each
     * other.
     */
    private Toast mToast;

    protected final String TAG = "tag";
    //各种弹出框
    protected NormalAlertDialog normalAlertDialog;

    /**
     * Read once when the fragment object is constructed, before any view exists.
     */
    protected SPUtils mSPUtils = PmApplication.getSpUtils();

    /**
     * Holds "" only until onCreateView fills it with the string form of the stored "userUid" int.
     */
    protected String mUid = "";

    protected int mOid = -1;
    protected int mUidInt = 0;

    protected String nowDateStr;//年月日（yyyy-MM-dd）
    protected String yearNow;
    protected String monthNow;
    protected String dayNow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mview = inflater.inflate(getLayoutId(), container, false);
        // Set before isCanLoadData at the end of this method, which returns early while this flag
        // is false.
        isInit = true;

        // The text has the fixed shape yyyy-MM-dd, so characters 0–3 are the year, 5–6 the month
        // with its leading zero, and 8 to the end the day.
        nowDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        yearNow = nowDateStr.substring(0, 4);
        monthNow = nowDateStr.substring(5, 7);
        dayNow = nowDateStr.substring(8, nowDateStr.length());

        // mUid and mUidInt hold the same stored value, once as text and once as an int.
        mUid = "" + PmApplication.getSpUtils().getInt("userUid");
        mUidInt = (PmApplication.getSpUtils().getInt("userUid"));
        mOid = (PmApplication.getSpUtils().getInt("oid"));

        /**
         * 注入 CreateView 后，当前的 Fragment 与控件建立了关系
         */
        ButterKnife.inject(this, mview);
        //获取加载状态布局对象
        if (findViewByName(mview, "state_layout") != null){
            // Stays null when the layout has no view with id state_layout; every show* method
            // below then does nothing.
            stateLayout = findViewByName(mview, "state_layout");
        }

        // The presenter is attached before initView and the first load, so both can use it. The
        // cast to V only works if the subclass implements V.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }
        initView();

        // Handles a fragment that is already visible when its view is created; the earlier
        // setUserVisibleHint call returned early because isInit was false.
        isCanLoadData();
        return mview;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The system may call this before onCreateView; isCanLoadData ignores such calls until the
        // view is initialised.
        isCanLoadData();
    }

    /**
     * lazyLoad runs every time the fragment becomes visible, not only the first time, because
     * isLoad is not checked before it. stopLoad runs only when the fragment becomes hidden after a
     * load has happened.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes the next onCreateView and visibility change load data again.
        isInit = false;
        isLoad = false;
        // Releases the views injected in onCreateView so they are not held after the view is
        // destroyed.
        ButterKnife.reset(this);
        if (mPresenter != null) {
            mPresenter.dettach();
        }
    }

    /**
     * 获取布局
     */
    protected abstract int getLayoutId();

    /**
     * 自定义Presenter
     */
    protected abstract P initPresenter();

    /**
     * 加载要显示的数据
     */
    protected abstract void lazyLoad();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 停止加载
     */
    protected void stopLoad() {
    }


    protected void showToastMeassge(String text) {
        // The first call creates the Toast; later calls only change its text and show it again.
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    /**
     * 带类参数点击跳转
     *
     * @param activity
     */
    protected void intent2Activity(Class<? extends Activity> activity) {
        startActivity(new Intent(getActivity(), activity));
    }


    /**
     * Bundle extras are copied into the intent only when a bundle is given; a null bundle starts
     * the activity without extras.
     */
    protected void intent2Activity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public DividerItemDecoration getItemDecoration(int marginDP, int height) {

        //低于21的版本分割线高度减半
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return new DividerItemDecoration(MyUtils.dip2px(getContext(), height), MyUtils.dip2px(getContext(), marginDP));
        } else {
            return new DividerItemDecoration(MyUtils.dip2px(getContext(), height) / 2, MyUtils.dip2px(getContext(), marginDP));
        }

    }

    /**
     * 根据资源名称查找控件
     *
     * @param parentView
     * @param resName
     */
    public <T extends View> T findViewByName(View parentView, String resName) {
        // getIdentifier looks the name up among the app package's id resources. The result is cast
        // unchecked to whatever type the caller assigns it to.
        return (T) parentView.findViewById(getResources().getIdentifier(resName, "id", getActivity().getPackageName()));
    }

    //confirmDialog各种弹出框
    protected void confirmDialog(String strTitl, String strCont) {

        // Title always shown. The right button runs the dialogSure hook and then dismisses; the
        // left button only dismisses.
        normalAlertDialog = new NormalAlertDialog.Builder(getContext())
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText(strTitl)
                .setTitleTextColor(R.color.black_light)
                .setContentText(strCont)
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
                        dialogSure();
                        normalAlertDialog.dismiss();
                    }
                })
                .build();
        normalAlertDialog.show();
    }

    // 加入参数，dialog是否需要title！
    protected void confirmDialog(boolean isTitleVisible, String strTitl, String strCont) {

        normalAlertDialog = new NormalAlertDialog.Builder(getContext())
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(isTitleVisible)
                .setTitleText(strTitl)
                .setTitleTextColor(R.color.black_light)
                .setContentText(strCont)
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
                        dialogSure();
                        normalAlertDialog.dismiss();
                    }
                })
                .build();
        normalAlertDialog.show();
    }

    //加入参数，dialog是否需要title！
    protected void confirmDialog(boolean isTitleVisible, String strTitl, String strCont, OnClickRightCallBack callBack) {

        // The right button calls dialogSure, dismisses, then calls callBack.onClickRight. The left
        // button dismisses, then calls callBack.onClickLeft. A null callBack skips the callback
        // calls.
        normalAlertDialog = new NormalAlertDialog.Builder(getContext())
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(isTitleVisible)
                .setTitleText(strTitl)
                .setTitleTextColor(R.color.black_light)
                .setContentText(strCont)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.black_light)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {

                        normalAlertDialog.dismiss();
                        if (callBack != null) {
                            callBack.onClickLeft();
                        }
                    }

                    @Override
                    public void clickRightButton(View view) {
                        dialogSure();

                        normalAlertDialog.dismiss();
                        if (callBack != null) {
                            callBack.onClickRight();
                        }
                    }
                })
                .build();
        normalAlertDialog.show();
    }


    /**
     * Empty hook called when the right-hand button is pressed in any confirmDialog; override it to
     * act on confirmation.
     */
    protected void dialogSure() {
    }

    /**
     * 根据年月来计算每月有多少天数
     *
     * @param year  年份
     * @param month 月份
     * @return 某年中某月的总天数，月份无效时为0
     */
    public static int getMonthOfDay(int year, int month) {
        int day = 0;
        // Gregorian leap rule: a year divisible by 4 and not by 100, or divisible by 400. Year 4
        // or 400 gives February 29 days; year 100 gives 28.
        boolean flag = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
                day = 31;
                break;
            case 12:
                day = 31;
                break;
            case 2:
                day = 28;
                if (flag)
                    day = 29;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
        }
        return day;
    }

    public void showLoadingDialog(String strMessage) {

        // Only the first call uses strMessage; later calls re-show the existing dialog with its
        // original text.
        if (loadingDialog == null) {
            loadingDialog = CommDialogUtil.showLoadingDialog(getActivity(), strMessage);
        } else {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Requires an earlier showLoadingDialog call, because loadingDialog is created there.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Each state method switches the StateLayout to one view and does nothing when the layout
        // has no state_layout.
        if (stateLayout != null) {
            stateLayout.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (stateLayout != null) {
            stateLayout.showContentView();
        }
    }

    @Override
    public void showEmpty() {
        if (stateLayout != null) {
            stateLayout.showEmptyView();
        }
    }

    @Override
    public void showError() {
        if (stateLayout != null) {
            stateLayout.showErrorView();
        }
    }

    @Override
    public void showNoNet() {
        if (stateLayout != null) {
            stateLayout.showNoNetworkView();
        }
    }


    /**
     * 下拉刷新，接口回调
     * 常用布局方式，需要再实现
     */
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Subclasses set this listener on their SwipeRefreshLayout and override
            // pullDownRefresh to reload.
            pullDownRefresh();
        }
    };

    protected void pullDownRefresh() {

    }

    /**
     * 上拉加载更多，接口回调
     * 常用布局方式，需要再实现
     */
    protected void pullUpLoadMore() {

    }

    protected RecyclerView.OnScrollListener mOnLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // canScrollVertically(1) is false once the list cannot scroll further down. This fires
            // on every scroll callback while at the bottom, so pullUpLoadMore may be called
            // several times in a row and must tolerate repeats.
            if (!recyclerView.canScrollVertically(1)) {
                //说明滑动到底端
                pullUpLoadMore();//加载更多
            }
        }
    };
}
