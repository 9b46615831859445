/*
 * Requests BIM unity entries for a uid, cid, time range and type, and hands a non-empty result to
 * BimUnityView. Loading is shown first, the response runs through CommDetailTransformer, and both
 * callbacks do nothing once mView is null. The subscription is registered with RxApiManager under
 * the key "getBimUnity".
 */
package com.zenvevel.projectmanager.activitys.bim.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.bim.entity.BimUnityEntity;
import com.zenvevel.projectmanager.activitys.bim.view.BimUnityView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import java.util.List;

import rx.Subscription;

public class BimUnityPresenter extends BasePresenter<BimUnityView> {

    /**
     * Both times pass through as given strings, and type stays an int here, while the other
     * presenters send their type codes as text.
     */
    public void getBimUnity(String uid, String cid, String beginTime, String endTime, int type) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getBimUnity(uid, cid, beginTime, endTime, type)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<List<BimUnityEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<BimUnityEntity> bimUnityEntities) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // A null or zero-size list hides loading but leaves the view's data as it
                        // was; only a list with at least one entry reaches setBimUnityData.
                        if (bimUnityEntities != null && bimUnityEntities.size() > 0)
                            mView.setBimUnityData(bimUnityEntities);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.showMessage("进度数据加载失败");
                    }
                });
        RxApiManager.get().add("getBimUnity", subscription);
    }
}
