/*
 * Loads the data behind a weekly-target screen from the OA service and pushes each result to a
 * FragmentWeeklyView: the department list, the accounts of one department, a detect check over a
 * list of week values and one page of personal weekly targets. Each method builds a request body
 * from caller arguments plus fixed values and sends it with the current OA user id. It then
 * subscribes with a CommonSubscriber whose onNext calls one view setter. Only the department and
 * account queries show or hide the spinner. All four methods route errors through the same code
 * checks, except that the department and account queries lack the code 0 branch.
 */
package com.zenvevel.projectmanager.activitys.workingplan.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectWeeklyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAWeekDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAWeekEntity;
import com.zenvevel.projectmanager.activitys.workingplan.view.FragmentWeeklyView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.zboa.OAAccount;
import com.zenvevel.projectmanager.http.oa.zboa.OADepartment;
import com.zenvevel.projectmanager.http.oa.zboa.OAWeekly;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import java.util.List;

import rx.Subscription;

public class FragmentWeeklyPresenter extends BasePresenter<FragmentWeeklyView> {
    /**
     * The spinner is raised only when isShow is true, but both callbacks call hideLoading either
     * way.
     */
    public void getQueryDepartmentOA(boolean isShow){
        if (isShow){
            mView.showLoading();
        }
        // The body is the fixed (-1,-1,20), so every call sends the same department query for the
        // current user.
        Subscription subscription = Http.getHttpService()
                .getQueryDepartmentOA(PmApplication.getOaUserid(), new OADepartmentDetailBody(-1,-1,20))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OADepartment<OADepartmentEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OADepartment<OADepartmentEntity> entity) {
                        // The result arrives later, when the view may have been detached, so
                        // nothing is touched without it.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Only the department field of the wrapper is handed on.
                        mView.setQueryDepartmentOAData(entity.getDepartment());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handler runs first, before the null check.
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // With no code 0 branch, a code of 0 here ends in a toast rather than
                        // showError.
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
     * The spinner is always raised with no null check, so a view must be attached. did, the
     * seventh body argument, is the only value that varies between calls.
     */
    public void getQueryAccountOA(int did) {
        mView.showLoading();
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
                        // Only the account field of the response reaches the view.
                        mView.setQueryAccountOAData(entity.getAccount());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 falls through to the toast in this handler as well.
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
     * weekDeltas goes into the request body as given. No spinner is shown or hidden for this
     * request.
     */
    public void getDetectPersonalWeeklyTargetOA(List<Integer> weekDeltas) {
        Subscription subscription = Http.getHttpService()
                .getDetectPersonalWeeklyTargetOA(PmApplication.getOaUserid(), new OADetectDetailBody(weekDeltas))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OADetectWeeklyEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OADetectWeeklyEntity entity) {
                        if (mView == null) {
                            return;
                        }
                        // The full detect entity is passed on, and no spinner call is made on this
                        // path.
                        mView.setDetectPersonalWeeklyTargetOAData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handler runs even when the view has been cleared.
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        // This routing includes code 0, which calls showError.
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
        RxApiManager.get().add("getQueryPersonalWeeklyTargetOA", subscription);
    }

    /**
     * The caller supplies account, department id, time range and page; all other body values are
     * fixed. No spinner is involved.
     */
    public void getQueryPersonalWeeklyTargetOA(String account,int did,String startTime, String endTime, int page){
        // The caller tracks paging and passes page each time. In this body, account and did are
        // arguments two and three, startTime and endTime eight and nine, and page ten, with 9,
        // three -1 values and 20 fixed, one -1 more than the daily journal body.
        Subscription subscription = Http.getHttpService()
                .getQueryPersonalWeeklyTargetOA(PmApplication.getOaUserid(), new OAWeekDetailBody(-1,account,did,9,-1,-1,-1,startTime,endTime,page,20))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAWeekly<OAWeekEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAWeekly<OAWeekEntity> entity) {
                        if (mView == null) {
                            return;
                        }
                        // The whole paged wrapper goes to the view, and no spinner call is made.
                        mView.setQueryPersonalWeeklyTargetOAData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        // Codes are tested in order; any code other than 2002, 0 or 3 shows the
                        // exception message as a toast.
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
        RxApiManager.get().add("getQueryPersonalWeeklyTargetOA", subscription);
    }
}
