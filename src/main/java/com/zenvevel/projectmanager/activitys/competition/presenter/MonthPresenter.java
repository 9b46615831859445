/*
 * Loads the month view's ranking summary, plan-versus-actual completion data between two times,
 * and the RingGameTongList data for a month and week selection. Each method shows loading if a
 * view is attached and requests through the shared HTTP service. It then hands a non-empty result
 * to the view's setter or shows the empty state. Errors are split by code: 0 shows the error
 * state, 3 the no-network state, and any other code a message. Each request key matches the one
 * WeekPresenter, and for completion data DayPresenter, uses for the same call.
 */
package com.zenvevel.projectmanager.activitys.competition.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.activitys.competition.view.MonthView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

public class MonthPresenter extends BasePresenter<MonthView> {


    /**
     * 获取周汇总
     * @param uid
     * @param type
     */
    public void getRingGameSummary(int uid, int type, String month, String month2) {
        // Loading is shown only while a view is attached; the callbacks check again because the
        // view can detach in between.
        if (mView != null) mView.showLoading();

        // The third and fourth arguments are fixed at 0 here, and month2 is passed through as
        // given. WeekPresenter sends a week in the fourth place instead.
        Subscription subscription = Http.getHttpService().getRingGameSummary(uid, type, 0, 0, month, month2)
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<CompetitionEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<CompetitionEntity> list) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Only a non-null list with at least one entry reaches setData.
                        if (list != null && list.size() > 0) {
                            mView.setData(list);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Code 0 goes to showError, code 3 to showNoNet, and any other code to
                        // showMessage with the exception text.
                        switch (e.getCode()) {
                            case 0:
                                mView.showError();
                                break;
                            case 3:
                                mView.showNoNet();
                                break;
                            default:
                                mView.showMessage(e.getMessage());
                                break;
                        }
                    }
                });

        // WeekPresenter.getRingGameSummary uses the same key.
        RxApiManager.get().add("getRingGameSummary", subscription);
    }




    /**
     * 获取每周计划完成率和实际完成率
     *
     * @param uid
     * @param startTime
     * @param endTime
     */
    public void getRingGamePlanAndProcess(String uid,String startTime,String endTime) {
        if (mView != null) mView.showLoading();
        // Same request and result handling as getRingGamePlanAndProcess in DayPresenter and
        // WeekPresenter; uid and both times are strings passed straight through.
        Subscription subscription = Http.getHttpService().getRingGamePlanAndProcess(uid,startTime,endTime)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<DegreeEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DegreeEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The entity's list must hold at least one item to reach the data setter;
                        // a null or empty list shows the empty state.
                        if (entity.getList() != null && entity.getList().size() > 0) {
                            mView.setRingGamePlanAndProcessData(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Same code mapping as the summary request: 0 is the error state, 3 the
                        // no-network state, anything else a message.
                        switch (e.getCode()) {
                            case 0:
                                mView.showError();
                                break;
                            case 3:
                                mView.showNoNet();
                                break;
                            default:
                                mView.showMessage(e.getMessage());
                                break;
                        }
                    }
                });

        RxApiManager.get().add("getRingGamePlanAndProcess", subscription);
    }

    /**
     * 获取（混凝土）
     *
     * @param uid
     * @param month
     * @param month_2
     */
    public void getRingGameTongList(String uid,String month,String month_2, String weekId, String weekNum) {
        // weekId and weekNum arrive as strings and are passed through unchanged. WeekPresenter
        // converts ints at the same call.
        if (mView != null) mView.showLoading();
        // month and month_2 go unchanged into the second and third places.
        Subscription subscription = Http.getHttpService().getRingGameTongList(uid,month,month_2, weekId, weekNum)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<PenHunEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(PenHunEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // A list with entries goes to setRingGameTongListData, and anything else
                        // to showEmpty.
                        if (entity.getList() != null && entity.getList().size() > 0) {
                            mView.setRingGameTongListData(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Code 0 shows the error state, 3 the no-network state, and any other code
                        // the exception message.
                        switch (e.getCode()) {
                            case 0:
                                mView.showError();
                                break;
                            case 3:
                                mView.showNoNet();
                                break;
                            default:
                                mView.showMessage(e.getMessage());
                                break;
                        }
                    }
                });

        // WeekPresenter.getRingGameTongList uses the same key.
        RxApiManager.get().add("getRingGameTongList", subscription);
    }


}
