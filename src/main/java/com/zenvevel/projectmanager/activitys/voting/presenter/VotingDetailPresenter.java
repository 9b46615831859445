/*
 * Presenter for a single vote's detail screen: it loads the detail, casts a vote for an item, and
 * withdraws a vote, reporting each result to a VotingDetailView. Each request shows loading, hides
 * it on the result, and ignores the result once the view is null. Every call runs through
 * CommListTransformer2 and registers its subscription with RxApiManager under its own tag. Errors
 * with code 3 show a fixed network-settings prompt; others show the exception's message.
 */
package com.zenvevel.projectmanager.activitys.voting.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingDetailEntity;
import com.zenvevel.projectmanager.activitys.voting.view.VotingDetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import rx.Subscription;

public class VotingDetailPresenter extends BasePresenter<VotingDetailView>{

    /**
     * Loads the detail for votingId and hands it to setData; type only chooses an extra message
     * shown afterwards.
     */
    public void getData(int uid, int votingId, final int type) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().getVotingDetail(uid, votingId)
                .compose(new CommListTransformer2<VotingDetailEntity>())
                .subscribe(new CommonSubscriber<VotingDetailEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(VotingDetailEntity detailEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setData(detailEntity);
                        // type 1 adds a message saying the vote succeeded, and type 2 one saying
                        // the vote was cancelled; any other value shows no extra message.
                        if (type == 1) {
                            mView.showMessage("投票成功");
                        } else if (type == 2) {
                            mView.showMessage("已取消投票");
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
        RxApiManager.get().add("VotingDetail", subscription);
    }

    /**
     * Casts uid's vote for itemId in votingId. Success only calls votingSuccess; the updated
     * detail is not fetched here.
     */
    public void voting(int uid, int votingId, int itemId) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().voting(uid, votingId, itemId)
                .compose(new CommListTransformer2<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        // A detached view drops the result without hiding loading.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.votingSuccess();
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
        RxApiManager.get().add("voting", subscription);
    }

    /**
     * Withdraws uid's vote for itemId in votingId and calls cancelSuccess on success; loading and
     * error handling are the same as in voting.
     */
    public void cancelVote(int uid, int votingId, int itemId) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().cancelVote(uid, votingId, itemId)
                .compose(new CommListTransformer2<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.cancelSuccess();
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
        // Tagged "CancelVote", separate from the "voting" and "VotingDetail" tags used by the
        // other two requests.
        RxApiManager.get().add("CancelVote", subscription);
    }
}
