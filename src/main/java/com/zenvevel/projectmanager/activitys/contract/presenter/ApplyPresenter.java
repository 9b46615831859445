/*
 * Backs the contract application list: it loads the project list, fetches pages of applications
 * and deletes one entry. Each request goes through HttpService with a transformer and reports to
 * mView, whose callbacks return early when it is null; getProgects and del show and hide the
 * loading state, getData does not. Code 0 leads to showError and code 3 to showNoNet, with code 1
 * also counted as an error in getProgects and del.
 */
package com.zenvevel.projectmanager.activitys.contract.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyEntity;
import com.zenvevel.projectmanager.activitys.contract.view.ApplyView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import rx.Observable;

public class ApplyPresenter extends BasePresenter<ApplyView> {

    /**
     * Same request and handling as getProgects in AddApplyPresenter: the second argument is fixed
     * at 1, and codes 0 and 1 both show the error view.
     */
    public void getProgects(String uid) {
        mView.showLoading();
        HttpService httpService = Http.getHttpService();
        Observable mObservable = httpService.getProjectLists(uid, 1);
        mObservable.compose(new CommDetailTransformer<ProjectEntity>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity projectEntity) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.updateProjects(projectEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (e.getCode() == 0 || e.getCode() == 1) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads one page of the contract list. Unlike the other calls here, it neither shows nor hides
     * the loading indicator. getContractList takes stype before state, the reverse of this
     * method's parameter order.
     */
    public void getData(String uid, String proid, String state, int stype, String start, String end, int page) {
        // CommListTransformer2 is given the whole ExtList page type, so updateData receives the
        // page wrapper rather than a bare list.
        Http.getHttpService().
                getContractList(uid, proid, stype, state, page, start, end)
                .compose(new CommListTransformer2<ExtList<ApplyEntity>>())
                .subscribe(new CommonSubscriber<ExtList<ApplyEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<ApplyEntity> applyEntityExtList) {
                        if (mView == null)
                            return;
                        mView.updateData(applyEntityExtList);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        // Every failure shows the error view here; codes other than 0 and 3 also
                        // toast the message, unlike the other handlers, which toast instead of
                        // showing it.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showError();
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes contract id on the server; position is never sent and is only handed back through
     * delSuc so the view knows which row it concerned.
     */
    public void del(String uid, int id, final int position) {
        mView.showLoading();
        Http.getHttpService().delContract(uid, id)
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.delSuc(position);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Codes 0 and 1 are both treated as errors, as in getProgects.
                        if (e.getCode() == 0 || e.getCode() == 1) {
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
