/*
 * Loads the data behind a material cost screen: the project name list and, for a chosen project
 * and time range, summary data for a pie, a bar and a line chart. Each method shows loading on the
 * MaterialCostView, makes one service call wrapped by CommListTransformer and, on success, hides
 * loading and passes the list to the matching update method. All four share one error rule: hide
 * loading, then code 0 shows the error view, code 3 the no-network view, and any other code a
 * short toast. The calls do not depend on each other, and each one hides loading when it finishes.
 */
package com.zenvevel.projectmanager.activitys.material.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.material.entity.BarBean;
import com.zenvevel.projectmanager.activitys.material.entity.LineBean;
import com.zenvevel.projectmanager.activitys.material.entity.PieBean;
import com.zenvevel.projectmanager.activitys.material.view.MaterialCostView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

public class MaterialCostPresenter extends BasePresenter<MaterialCostView> {
    /**
     * Takes no filter, and passes the list to updateProjects even when it is empty or null.
     */
    public void getProgects() {
        mView.showLoading();
        Http.getHttpService().getProjectNameList()
                .compose(new CommListTransformer<List<ProjectNameEntity>>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> list) {
                        // A result that arrives when no view is attached is dropped without
                        // touching the view.
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.updateProjects(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Error codes other than 0 and 3 go to a toast through ToastUtils rather
                        // than to the view.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    public void getProjectPie(String uid, String startTime, String endTime, String objectId) {
        mView.showLoading();
        // The service takes objectId before startTime and endTime, which is a different order from
        // this method's parameters. The pie, bar and line calls differ only in the second
        // argument: 1, 2 and 0.
        Http.getHttpService().getSummaryPie(uid, 1, 0, objectId, startTime, endTime)
                .compose(new CommListTransformer<List<PieBean>>())
                .subscribe(new CommonSubscriber<List<PieBean>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<PieBean> pieBeen) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // An empty or null pie list is passed on unchanged, so the view must
                        // handle it.
                        mView.updatePieChart(pieBeen);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    public void getProjectBar(String uid, String startTime, String endTime, String objectId) {
        mView.showLoading();
        // Same request shape as getProjectPie, with 2 as the second service argument, and the
        // results go to updateBarChart.
        Http.getHttpService().getSummaryBar(uid, 2, 0, objectId, startTime, endTime)
                .compose(new CommListTransformer<List<BarBean>>())
                .subscribe(new CommonSubscriber<List<BarBean>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<BarBean> list) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.updateBarChart(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    public void getProjectLine(String uid, String startTime, String endTime, String objectId) {
        mView.showLoading();
        // The line request uses 0 as the second service argument and delivers LineBean items to
        // updateLineChart.
        Http.getHttpService().getSummaryLine(uid, 0, 0, objectId, startTime, endTime)
                .compose(new CommListTransformer<List<LineBean>>())
                .subscribe(new CommonSubscriber<List<LineBean>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<LineBean> barBeen) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.updateLineChart(barBeen);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        // hideLoading runs before the error branch, so the loading view is cleared
                        // even when only a toast follows.
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }
}
