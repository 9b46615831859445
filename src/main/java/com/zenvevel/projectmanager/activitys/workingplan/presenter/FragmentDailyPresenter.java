/*
 * Loads the data behind a daily-journal screen from the OA service and pushes each result to a
 * FragmentDailyView: the department list, the accounts of one department, an upload check and one
 * page of journal entries. Each method builds a request body from caller arguments plus fixed
 * values and sends it with the current OA user id. It then subscribes with a CommonSubscriber
 * whose onNext hands the result to one view setter. The department and account queries drive the
 * spinner and hide it on both success and error, while the upload check and the journal query
 * never touch it. All four methods route errors the same way, except that the department and
 * account queries have no branch for code 0. Each subscription is registered with RxApiManager
 * under the name of its service call.
 */
package com.zenvevel.projectmanager.activitys.workingplan.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADailyDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADailyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectDailyBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectDailyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.view.FragmentDailyView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.zboa.OAAccount;
import com.zenvevel.projectmanager.http.oa.zboa.OADaily;
import com.zenvevel.projectmanager.http.oa.zboa.OADepartment;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Subscription;

public class FragmentDailyPresenter extends BasePresenter<FragmentDailyView> {

    /**
     * isShow only decides whether the spinner is raised; hideLoading still runs in both callbacks
     * when isShow is false.
     */
    public void getQueryDepartmentOA(boolean isShow){
        if (isShow){
            mView.showLoading();
        }
        // The department body takes no caller input and is always built as (-1,-1,20).
        Subscription subscription = Http.getHttpService()
                .getQueryDepartmentOA(PmApplication.getOaUserid(), new OADepartmentDetailBody(-1,-1,20))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OADepartment<OADepartmentEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OADepartment<OADepartmentEntity> entity) {
                        // The callback fires after the request completes, when the view may
                        // already have been cleared.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Only the department part of the response wrapper reaches the view.
                        mView.setQueryDepartmentOAData(entity.getDepartment());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handler runs before the null check, so it runs whether or not a
                        // view is attached.
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // There is no branch for code 0 here, so code 0 reaches the toast, whereas
                        // the upload check and journal query call showError for it.
                        if (e.getCode() == 2002) {
                            mView.showUnLoginView();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getQueryDepartmentOA", subscription);
    }

    /**
     * The spinner is always shown, and mView must be non-null on entry. did is the only
     * caller-supplied value in the account query body.
     */
    public void getQueryAccountOA(int did) {
        mView.showLoading();
        // The department id is the seventh constructor argument, and every other argument is a
        // fixed -1, empty string, 0 or 20.
        Subscription subscription = Http.getHttpService()
                .getQueryAccountOA(PmApplication.getOaUserid(), new OAAccountDetailBody(-1,-1,"","","",-1,did,-1,-1,-1,"",-1,"","",-1,"",-1,0,-1,-1,"",-1,20))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAAccount<OAAccountEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAAccount<OAAccountEntity> entity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Only the account part of the response is passed on.
                        mView.setQueryAccountOAData(entity.getAccount());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (e.getCode() == 2002) {
                            mView.showUnLoginView();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getQueryAccountOA", subscription);
    }

    /**
     * No loading call happens on any path, so this can run while a department or account query
     * holds the spinner without hiding it.
     */
    public void getDetectUploadOA() {
        // OADetectDailyBody is built with no arguments, so the request differs between calls only
        // by the OA user id.
        Subscription subscription = Http.getHttpService()
                .getDetectUploadOA(PmApplication.getOaUserid(), new OADetectDailyBody())
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OADetectDailyEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OADetectDailyEntity entity) {
                        if (mView == null) {
                            return;
                        }
                        // The whole entity goes to the view, unlike the department and account
                        // queries, which pass one field.
                        mView.setDetectUploadOAData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        // This routing includes code 0, which maps to showError.
                        if (e.getCode() == 2002) {
                            mView.showUnLoginView();
                        } else if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getDetectUploadOA", subscription);
    }

    /**
     * Shows no spinner, like getDetectUploadOA. Account, department id, time range and page come
     * from the caller; every other body value is fixed.
     */
    public void getQueryJournalOA(String account,int did,String startTime, String endTime, int page){
        // The presenter keeps no page counter, so the caller passes page each time. In the body,
        // account and did are arguments two and three, startTime and endTime seven and eight, and
        // page nine, while 9, the two -1 values and 20 stay fixed.
        Subscription subscription = Http.getHttpService()
                .getQueryJournalOA(PmApplication.getOaUserid(), new OADailyDetailBody(-1,account,did,9,-1,-1,startTime,endTime,page,20))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OADaily<OADailyEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OADaily<OADailyEntity> entity) {
                        if (mView == null) {
                            return;
                        }
                        // The whole paged wrapper reaches the view, not just its list.
                        mView.setQueryJournalOAData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        if (e.getCode() == 2002) {
                            mView.showUnLoginView();
                        } else if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        // Registered under the journal query's own call name.
        RxApiManager.get().add("getQueryJournalOA", subscription);
    }
}
