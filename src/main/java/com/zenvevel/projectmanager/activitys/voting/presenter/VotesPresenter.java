/*
 * Presenter for the vote list screen: it loads project names, pages through votes in a time range,
 * and deletes a vote, passing each result to a VotingFragmentView. Every request goes through a
 * transformer that yields either a payload or an ApiException. It reports back only while the view
 * is non-null and registers its subscription with RxApiManager under a fixed tag.
 */
package com.zenvevel.projectmanager.activitys.voting.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingEntity;
import com.zenvevel.projectmanager.activitys.voting.view.VotingFragmentView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import rx.Subscription;

public class VotesPresenter extends BasePresenter<VotingFragmentView>{
    /**
     * Same project-name request as the add-vote screen, but showDialog is passed through untouched
     * to setPrjName, so the view decides how to use it.
     */
    public void getPrjNameList(String uid, final boolean showDialog) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity entity) {
                        // A detached view drops the result, and loading is left as is.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setPrjName(entity, showDialog);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 3 gets a fixed prompt to check network settings; other codes show
                        // the exception's message.
                        if (e.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("PrjNameList", subscription);
    }

    /**
     * Requests one page of votes for the given user, user type and object between startTime and
     * endTime; page and pageNum are sent as given. Unlike the other methods, it shows no loading
     * indicator and reports failures through the view's error states instead of showMessage.
     */
    public void getVotingList(int uid, int utype, int objectId,
                              String startTime, String endTime,
                              int page, int pageNum) {
        Subscription subscription = Http.getHttpService().getVotingData(uid, utype, objectId, startTime, endTime, page, pageNum)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<VotingEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<VotingEntity> votingEntityExtList) {
                        if (mView != null) {
                            mView.setListData(votingEntityExtList);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Code 0 shows only the error state, code 3 the no-network state, and any
                        // other code the error state plus a short toast with the exception's
                        // message.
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
        RxApiManager.get().add("VotingList", subscription);
    }

    /**
     * Deletes votingId for uid and calls the view's deleteSuccess on success; loading and error
     * handling are the same as in getPrjNameList.
     */
    public void deleteVoting(int uid, int votingId) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().delVoting(uid, votingId)
                .compose(new CommListTransformer2<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.deleteSuccess();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (e.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("DelVoting", subscription);
    }
}
