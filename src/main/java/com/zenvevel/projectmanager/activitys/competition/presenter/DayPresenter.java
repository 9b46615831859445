/*
 * Requests, for the day view, week information for a month value and plan-versus-actual completion
 * data between two times. Each method shows the loading state and starts a request through the
 * shared HTTP service. It unwraps the response with CommDetailTransformer and forwards the result
 * or the error to the view. Every callback checks mView first, because the response can arrive
 * after the view has gone, and each subscription is registered with RxApiManager under a fixed
 * key.
 */
package com.zenvevel.projectmanager.activitys.competition.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.view.DayView;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class DayPresenter extends BasePresenter<DayView> {

    /**
     * 获取某天是哪周
     *
     * @param uid
     * @param month
     */
    public void getWeek(int uid, String month) {

        // Loading is shown only while a view is attached.
        if (mView != null) mView.showLoading();

        // The subscriber's type means onNext receives a single WeekInfoEntity once the detail
        // transformer has run.
        Subscription subscription = Http.getHttpService().getWeekInfo(uid, month)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<WeekInfoEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WeekInfoEntity weekInfoEntity) {

                        if (mView == null) return;

                        mView.hideLoading();
                        // The entity is forwarded as received, with no empty check.
                        mView.setWeek(weekInfoEntity);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Code 3 gets a fixed network-settings message; any other code shows the
                        // exception's own message.
                        if (e.getCode() == 3) {//请检查网络设置
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        // WeekPresenter.getWeek uses the same key.
        RxApiManager.get().add("WeekData", subscription);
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
        Subscription subscription = Http.getHttpService().getRingGamePlanAndProcess(uid,startTime,endTime)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<DegreeEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DegreeEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // A null or zero-length list goes to showEmpty instead of the data setter.
                        if (entity.getList() != null && entity.getList().size() > 0) {
                            mView.setRingGamePlanAndProcessData(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Code 0 shows the error state, code 3 the no-network state, and every
                        // other code a message with the exception text.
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

        // MonthPresenter and WeekPresenter use this key for their request of the same name.
        RxApiManager.get().add("getRingGamePlanAndProcess", subscription);
    }



}
