/*
 * Serves the week view. It fetches week information for a month, the week's ranking summary,
 * plan-versus-actual completion data and the RingGameTongList data, and it submits one edited tong
 * value. The read methods show the main loading state and clear it on both success and failure.
 * The submit uses a separate sub-loading indicator and reports errors in a toast. Week selections
 * arrive as ints and are sent as decimal strings where the service takes strings. Each
 * subscription is registered with RxApiManager, sharing its key with the matching Month or Day
 * presenter call where there is one.
 */
package com.zenvevel.projectmanager.activitys.competition.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.activitys.competition.view.WeekView;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

public class WeekPresenter extends BasePresenter<WeekView> {

    /**
     * 获取某天是哪周
     *
     * @param uid
     * @param month
     */
    public void getWeek(int uid, String month) {

        // Shown only while a view is attached; both callbacks hide it again.
        if (mView != null) mView.showLoading();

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
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 3 gets a fixed network-settings message; other codes show the
                        // exception text.
                        if (e.getCode() == 3) {//请检查网络设置
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        // DayPresenter.getWeek uses the same key.
        RxApiManager.get().add("WeekData", subscription);
    }

    /**
     * 获取周汇总
     * @param uid
     * @param type
     */
    public void getRingGameSummary(int uid, int type, int weekNum, String month) {
        if (mView != null) mView.showLoading();

        // The third argument is fixed at 0 and month2 is sent as an empty string, so weekNum
        // carries the selection.
        Subscription subscription = Http.getHttpService().getRingGameSummary(uid, type, 0, weekNum, month, "")
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<CompetitionEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<CompetitionEntity> list) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // A null or empty list shows the empty state; otherwise setData receives
                        // the list.
                        if (list != null && list.size() > 0) {
                            mView.setData(list);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Loading is cleared before the error code is inspected.
                        mView.hideLoading();
                        // Code 0 shows the error state, code 3 the no-network state, and any other
                        // code a message.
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

        // MonthPresenter.getRingGameSummary uses the same key.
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
        // uid and both times are strings passed straight through.
        Subscription subscription = Http.getHttpService().getRingGamePlanAndProcess(uid,startTime,endTime)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<DegreeEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DegreeEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // A null or empty list inside the entity shows the empty state.
                        if (entity.getList() != null && entity.getList().size() > 0) {
                            mView.setRingGamePlanAndProcessData(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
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
     * @param month
     * @param month_2
     */
    public void getRingGameTongList(String uid,String month,String month_2, int weekId, int weekNum) {
        // Loading is cleared again in both callbacks.
        if (mView != null) mView.showLoading();
        // weekId and weekNum are sent as decimal strings, e.g. weekNum 5 becomes "5".
        Subscription subscription = Http.getHttpService().getRingGameTongList(uid,month,month_2
                , weekId+"", weekNum+"")
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<PenHunEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(PenHunEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // As with the other reads, a list with entries goes to
                        // setRingGameTongListData and a null or empty one to showEmpty.
                        if (entity.getList() != null && entity.getList().size() > 0) {
                            mView.setRingGameTongListData(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 0 shows the error state, 3 the no-network state, and any other code
                        // a message.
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

        // MonthPresenter.getRingGameTongList uses the same key.
        RxApiManager.get().add("getRingGameTongList", subscription);
    }

    /**
     * 设置桶数据(提交）
     */
    public void getSubmitRingGameTong(int id,String uid,int objectId,int unitId,String month,int weekId,int weekNum,String vType,String value) {
        // The sub-loading indicator is separate from showLoading, so a submit leaves the main
        // loading state alone.
        if (mView != null) mView.showSubLoading();

        // weekId and weekNum are converted to decimal strings, e.g. weekNum 12 becomes "12". The
        // other arguments are passed through unchanged.
        Subscription subscription = Http.getHttpService().getSubmitRingGameTong(id, uid, objectId, unitId, month, weekId + "", weekNum + "", vType, value)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object message) {
                        // With no view attached there is no indicator to clear and no toast is
                        // shown.
                        if (mView == null) return;

                        mView.hideSubLoading();
                        // The response payload is ignored; setSubmitRingGameTongData takes no
                        // arguments and signals success.
                        mView.setSubmitRingGameTongData();

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;

                        mView.hideSubLoading();
                        // Errors go straight to a short toast rather than through the view,
                        // whatever the error code.
                        ToastUtils.showShortToast(e.getMessage());

                    }
                });

        // This key is used only by the submit request.
        RxApiManager.get().add("getSubmitRingGameTong", subscription);
    }

}
