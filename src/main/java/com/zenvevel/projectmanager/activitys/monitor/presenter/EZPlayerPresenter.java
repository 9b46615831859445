/*
 * Fetches a playback access token from the HTTP service and passes it to an EZPlayerView. The
 * loading state is shown first. A successful response goes to setData, and a failure is turned
 * into an error page, a no-network page or a text message. The subscription is registered with
 * RxApiManager under a fixed key.
 */
package com.zenvevel.projectmanager.activitys.monitor.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.monitor.entity.EZPlayTokenEntity;
import com.zenvevel.projectmanager.activitys.monitor.view.EZPlayerView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class EZPlayerPresenter extends BasePresenter<EZPlayerView> {



    /**
     * 获取萤石云播放AccessToken
     * */

    public  void getEZPlayAccessToken(){
        // Only the failure paths switch the view away from loading. The success path calls setData
        // and nothing else.
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getEZUIPlayToken()
                .compose(new CommDetailTransformer<EZPlayTokenEntity>())
                .subscribe(new CommonSubscriber<EZPlayTokenEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(EZPlayTokenEntity ezPlayTokenEntity) {
                        // The response can arrive after the view has been detached, so each
                        // callback returns early when mView is null.
                        if (mView == null) {
                            return;
                        }
                        mView.setData(ezPlayTokenEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {

                        if (mView == null) {
                            return;
                        }
                        // Code 0 shows the error page and code 3 shows the no-network page. Any
                        // other code shows the exception's message as text.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }

                    }
                });
        // Registered under "ezplayToken", the same key VideoListPresenter uses for its own token
        // request.
        RxApiManager.get().add("ezplayToken", subscription);
    }

}
