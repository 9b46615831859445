/*
 * Drives the live broadcast screen. It loads the project name list, the progress and production
 * broadcast for a project and time, and a page of likes and comments, and it submits new comments.
 * Each method builds a request from the shared HTTP service, unwraps it with a list transformer
 * and reports to the view, skipping the view if it has gone. getProjectName and getComments show
 * no loading state. The other two show it before the request and hide it on both success and
 * failure.
 */
package com.zenvevel.projectmanager.activitys.competition.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.competition.entity.CommentEntity;
import com.zenvevel.projectmanager.activitys.competition.view.LiveBroadcastView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import java.util.List;

import rx.Subscription;

public class LiveBroadcastPresenter extends BasePresenter<LiveBroadcastView> {


    public void getProjectName(){
        // No loading indicator is shown for this request.
        Subscription subscription = Http.getHttpService().getProjectNameList()
                    .compose(new CommListTransformer<>())
                    .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                        @Override
                        public void onNext(List<ProjectNameEntity> entityList) {
                            if (mView == null) return;

                            // A null or empty list leaves the view untouched, because project
                            // names have no empty state.
                            if(entityList != null&&entityList.size()>0){
                                mView.setPrjNameData(entityList);
                            }

                        }

                        @Override
                        protected void onError(ApiException e) {
                            if (mView == null) {
                                return;
                            }
                            if (e.getCode() == 3) {//请检查网络设置
                                mView.showMessage("请检查网络设置");
                            } else {
                                mView.showMessage(e.getMessage());
                            }
                        }
                    });

            RxApiManager.get().add("getProjectNameList", subscription);
    }


    /**
     * 获取播报数据，进度播报和生产播报
     */
    public void getProgressSummary_v2(String uid, int pid,String gtime) {

        if (mView != null) mView.showLoading();
        // The response is a single WorkRecordEntity, yet it passes through CommListTransformer
        // like the list requests.
        Subscription subscription = Http.getHttpService().getProgressSummary_v2(uid, pid,gtime)
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<WorkRecordEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WorkRecordEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Both the entity and its diary data must be present for
                        // setProgressSummaryData; otherwise the empty state shows.
                        if (entity != null&&entity.getDiaryData()!=null) {
                            mView.setProgressSummaryData(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base CommonSubscriber handling runs before the view is touched, and
                        // it runs even when no view is attached.
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 0 maps to showError, code 3 to showNoNet, and anything else to a
                        // message.
                        if(e.getCode() == 0){
                            mView.showError();
                        }else if (e.getCode() == 3) {
                            mView.showNoNet();
                        }else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getProgressSummary_v2", subscription);
    }

    /**
     * 获取点赞评论信息
     */
    public void getComments(int uid, int pid, int page) {
        // The third argument is always 12. Only uid, pid and page vary between calls.
        Subscription subscription = Http.getHttpService().getCompetitionComments(uid, pid, 12, page)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<CommentEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<CommentEntity> list) {
                        if (mView == null) return;
                        // The page is passed on whole, so an empty page still reaches setComments.
                        mView.setComments(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handler runs first here too; there is no loading state to
                        // clear.
                        super.onError(e);
                        if (mView == null) return;
                        if (e.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getCompetitionComments", subscription);
    }

    /**
     * 提交评论
     */
    public void submitComment(int uid, int pid,  String comment, String pic, String file) {
        if (mView != null) mView.showLoading();
        // Sends the same fixed third argument as getComments; pic and file go through unchanged.
        Subscription subscription = Http.getHttpService().submitCompetitionComment(uid, pid, 12, comment, pic, file)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The response body is ignored, and reaching onNext counts as success.
                        mView.submitSuccess();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        // Registered under its own key, separate from the comment-list key.
        RxApiManager.get().add("submitCompetitionComment", subscription);
    }
}
