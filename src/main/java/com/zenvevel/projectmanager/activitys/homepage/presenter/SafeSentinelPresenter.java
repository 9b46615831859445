/*
 * Requests a project's video list and passes the result to a SafeSentinelView, handing the
 * request's Subscription to RxApiManager under the key "videoList". Error code 0 leads to
 * showError and code 3 to showNoNet. Any other code goes to the view's showMessage with the error
 * text rather than to a toast.
 */
package com.zenvevel.projectmanager.activitys.homepage.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.homepage.view.SafeSentinelView;
import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class SafeSentinelPresenter extends BasePresenter<SafeSentinelView> {
    /**
     * uid is passed to the service together with pid. No loading indicator is shown for
     * this request.
     */
    public void getVideoList(String pid,String uid) {
        // The entity reaches setListItem as delivered, with no null or emptiness check, so the
        // view has to handle an empty or missing result itself.
        Subscription subscribe = Http.getHttpService().getProjectVideoList(pid,uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<VideoListEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(VideoListEntity videoListEntity) {
                        if (mView == null)
                            return;
                        mView.setListItem(videoListEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        // Neither callback calls hideLoading, which matches the absence of
                        // showLoading in this request.
                        if (ex.getCode() == 0) {
                            mView.showError();

                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }

                    }

                });
        RxApiManager.get().add("videoList", subscribe);
    }
}
