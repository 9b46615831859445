/*
 * Sends an edit of one cost item and fetches the profit summary for FragCostView. getEditProfit
 * always shows loading and forwards its thirteen arguments unchanged to the service. On success it
 * only calls setEditProfitData, without looking at the response body. getProfit issues the same
 * request as CostPresenter.getProfit but reports to FragCostView. In both methods an error hides
 * loading and shows ex.getMessage() as a toast, with no special case for any code.
 */
package com.zenvevel.projectmanager.activitys.cost.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.activitys.cost.view.FragCostView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

public class FragCostPresenter extends BasePresenter<FragCostView> {


    /**
     * 修改数据
     * */
    public void getEditProfit( String uid,
    int flag,
    int id,
       int fixId,
    int pid,
    int workAreaId ,
    String month,
    int weekId,
    int weekNum,
    int smallType,
    String amount,
    String fixAmount,
    String remark) {
            // There is no isShowLoading flag here, so every edit shows the indicator, and the
            // callbacks below hide it.
            mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getEditProfit(uid, flag,id,fixId,pid,workAreaId,month,weekId,weekNum,smallType,amount,fixAmount,remark)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        // With the view gone, the edit result is dropped, and setEditProfitData is
                        // never called.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();

                        mView.setEditProfitData();

                    }


                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();

                            ToastSelfUtils.showToastMeassge(ex.getMessage());
                    }
                });
        // Each edit is registered under the one key "getEditProfit", whatever item it edits.
        RxApiManager.get().add("getEditProfit", subscription);
    }

    /**
     * The request and callback flow match CostPresenter.getProfit line for line, except that
     * results go to FragCostView.
     */
    public void getProfit(String uid, int pid, int workAreaId,String month ,int weekId, int weekNum, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().getProfit(uid,pid,workAreaId,month,weekId,weekNum)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<CostEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(CostEntity costEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();

                        // The CostEntity goes to the view as received, with no null check.
                        mView.setProfitData(costEntity);
                    }


                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();

                            ToastSelfUtils.showToastMeassge(ex.getMessage());
                    }


                });
        // The key "getProfit" is the same string that CostPresenter uses for its profit request.
        RxApiManager.get().add("getProfit", subscription);
    }
}
