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

/**
 * Serves the month ranking view with the summary, weekly plan/actual completion rates and the
 * concrete list. Every callback checks mView first because the view may have detached.
 */
public class MonthPresenter extends BasePresenter<MonthView> {


    /**
     * 获取周汇总
     * @param year
     * @param month
     */
    public void getRingGameSummary(int year, int month, String code, String dateType) {
        if (mView != null) mView.showLoading();

        // The third and fourth arguments are fixed at 0 here, and dateType is passed through as
        // given. WeekPresenter sends a week in the fourth place instead.
        Subscription subscription = Http.getHttpService().getRingGameSummary(year, month, 0, 0, code, dateType)
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<CompetitionEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<CompetitionEntity> list) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // A null or empty list shows the empty state.
                        if (list != null && list.size() > 0) {
                            mView.setData(list);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Code 0 shows the error state and 3 the no-network state. Other codes
                        // show the exception message.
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

        RxApiManager.get().add("getRingGameSummary", subscription);
    }




    /**
     * 获取每周计划完成率和实际完成率
     *
     * @param code
     * @param startTime
     * @param endTime
     */
    public void getRingGamePlanAndProcess(String code,String startTime,String endTime) {
        if (mView != null) mView.showLoading();
        Subscription subscription = Http.getHttpService().getRingGamePlanAndProcess(code,startTime,endTime)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<DegreeEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DegreeEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Emptiness is judged by entity.getList() alone. A null or empty list
                        // shows the empty state.
                        if (entity.getList() != null && entity.getList().size() > 0) {
                            mView.setRingGamePlanAndProcessData(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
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
     * @param code
     * @param startTime
     * @param endTime
     */
    public void getRingGameTongList(String code,String startTime,String endTime, String year, String week) {
        // year and week arrive as strings and are passed through unchanged. WeekPresenter converts
        // ints at the same call.
        if (mView != null) mView.showLoading();
        Subscription subscription = Http.getHttpService().getRingGameTongList(code,startTime,endTime, year, week)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<PenHunEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(PenHunEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (entity.getList() != null && entity.getList().size() > 0) {
                            mView.setRingGameTongListData(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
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

        // Same tag as getRingGameTongList in WeekPresenter.
        RxApiManager.get().add("getRingGameTongList", subscription);
    }


}
