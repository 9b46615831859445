/*
 * Base fragment for an MVP screen. onCreateView records today's date parts and the stored user id,
 * then inflates the subclass layout. onViewCreated binds views, creates and attaches the
 * presenter, looks up an optional view named state_layout and calls initView. The BaseView
 * callbacks switch that StateLayout between loading, content, empty, error and no-network views,
 * and onDestroyView detaches the presenter. Helpers start activities, show a two-button confirm
 * dialog whose right button runs dialogSure, and show or hide a reused loading dialog.
 */
package com.zenvevel.projectmanager.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.SPUtils;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment implements BaseView {

    /**
     * Created by initPresenter in onViewCreated; it may be null, and each use here checks for
     * that.
     */
    protected P mPresenter;
    protected StateLayout stateLayout;
    protected NormalAlertDialog normalAlertDialog;
    /**
     * String and int forms of the same stored user id; they hold these defaults until onCreateView
     * first runs and are refreshed each time it runs.
     */
    protected String mUid = "";
    protected int mUidInt = 0;
    protected SPUtils mSPUtils;
    /**
     * Created on the first showLoadingDialog call and reused afterwards, so a message passed on
     * later calls is not applied.
     */
    private AlertDialog loadingDialog;
    protected String nowDateStr;
    protected String yearNow;
    protected String monthNow;
    protected String dayNow;

    public BaseFragment() {
        // Cached at construction for subclasses; onCreateView reads preferences through
        // PmApplication.getSpUtils() directly.
        this.mSPUtils = PmApplication.getSpUtils();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The yyyy-MM-dd pattern fixes the positions used below: characters 0–3 are the year, 5–6
        // the month and 8 onward the day, skipping the hyphens at 4 and 7.
        nowDateStr = TimeUtils.millis2String(System.currentTimeMillis(),

                "yyyy-MM-dd");

        yearNow = nowDateStr.substring(0, 4);
        monthNow = nowDateStr.substring(5, 7);
        dayNow = nowDateStr.substring(8, nowDateStr.length());

        // The string form is the same int joined to an empty string, so both fields always hold
        // the same number.
        mUid = PmApplication.getSpUtils().getInt("userUid") + "";
        mUidInt = PmApplication.getSpUtils().getInt("userUid");
        return inflater.inflate(getLayoutId(), null);
    }

    /**
     * Resolves the id by resource name in the app package at runtime; getIdentifier returns 0 when
     * no such id exists. The cast to T is unchecked.
     */
    public <T extends View> T findViewByName(View v, String resName) {
        int id = this.getResources().getIdentifier(resName, "id", getActivity().getPackageName());
        return (T) v.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initPresenter and initView so both can use the injected views.
        ButterKnife.inject(this, view);
        mPresenter = initPresenter();

        if (mPresenter != null) {
            // The unchecked cast assumes the subclass implements the view type V that its
            // presenter expects.
            mPresenter.attach((V) this);
        }
        // state_layout is optional; the lookup runs once to test for the view and again to assign
        // it.
        if (findViewByName(view, "state_layout") != null) {
            stateLayout = (StateLayout) findViewByName(view, "state_layout");
        }
        // initView runs last, once views, presenter and state layout are in place.
        initView();
    }

    protected void intent2Activity(Class<? extends Activity> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    protected void intent2Activity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initView();

    /**
     * Empty hook run by the confirm dialogs' right button just before they dismiss; subclasses
     * override it to act on confirmation.
     */
    protected void dialogSure() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Detaching nulls the presenter's view, so callbacks that arrive after this return
            // early instead of touching destroyed views.
            mPresenter.dettach();
        }
        ButterKnife.reset(this);
    }

    @Override
    public void showLoading() {
        // This and the next four callbacks do nothing when the layout has no state_layout view.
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

    /**
     * Builds and shows a new dialog on each call and stores it in normalAlertDialog; the button
     * listeners dismiss it through that field. The title is always visible here.
     */
    protected void confirmDialog(String title, String content) {
        normalAlertDialog = new NormalAlertDialog.Builder(getActivity())
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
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

    /**
     * Same as the two-argument form, but the caller chooses whether the title is shown.
     */
    protected void confirmDialog(boolean titleVisible, String title, String content) {
        normalAlertDialog = new NormalAlertDialog.Builder(getActivity())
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

    /**
     * callBack may be null. The left button dismisses, then calls onClickLeft. The right button
     * calls dialogSure, dismisses, then calls onClickRight, so a subclass override and the
     * callback both run.
     */
    protected void confirmDialog(boolean titleVisible, String title, String content, OnClickRightCallBack callBack) {
        normalAlertDialog = new NormalAlertDialog.Builder(getActivity())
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
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        normalAlertDialog.dismiss();
                        if(callBack!=null) {
                            callBack.onClickLeft();
                        }
                    }

                    @Override
                    public void clickRightButton(View view) {

                        dialogSure();
                        normalAlertDialog.dismiss();
                        if(callBack!=null) {
                            callBack.onClickRight();
                        }
                    }
                })
                .build();
        normalAlertDialog.show();
    }

    public void showLoadingDialog() {
        // Passes an empty message; what the dialog shows for it is up to CommDialogUtil.
        this.showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = CommDialogUtil.showLoadingDialog(getActivity(), msg);
        } else {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing if the loading dialog was never shown; dismissing keeps the instance so the
        // next show reuses it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
