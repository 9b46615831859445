/*
 * Drives the video list screen through IVideoListView. It has two independent requests: one loads
 * the project's video list for a project and user id, and the other fetches a playback access
 * token. Each request is built from the HTTP service, passed through CommDetailTransformer and
 * subscribed with CommonSubscriber. Each is registered with RxApiManager under its own key.
 * Results go to setListItem or setData, and failures are mapped by error code onto the view's
 * error, no-network or message states. Both callbacks return early if mView is null, so a late
 * response after the view has gone is dropped.
 */
package com.zenvevel.projectmanager.activitys.monitor.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.monitor.entity.EZPlayTokenEntity;
import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.activitys.monitor.view.IVideoListView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class VideoListPresenter extends BasePresenter<IVideoListView> {


    /**
     * 获取视频列表信息
     *
     * blongOrgUids 项目Id
     * cuid 用户Id
     */

    public void getVideoList(String blongOrgUids,String cuid,boolean isRefresh) {
        // A refresh keeps the current content on screen instead of switching to the loading view.
        // A first load shows the loading view.
        if (!isRefresh) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .getProjectVideoList(blongOrgUids,cuid)
                .compose(new CommDetailTransformer<VideoListEntity>())
                .subscribe(new CommonSubscriber<VideoListEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(VideoListEntity model) {
                        if (mView == null) {
                            return;
                        }
                        // Content is shown only for a non-null model whose list has at least one
                        // item. A null model, a null list or an empty list all lead to showEmpty.
                        if (model != null && model.getList() != null
                                && model.getList().size() > 0) {
                            mView.hideLoading();
                            mView.setListItem(model);
                        } else {
                            mView.showEmpty();
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {

                        if (mView == null) {
                            return;
                        }
                        // Code 0 shows the error page, code 3 shows the no-network page, and any
                        // other code shows the message text.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }

                    }
                });
        // The key "videoList" identifies this request to RxApiManager.
        RxApiManager.get().add("videoList", subscription);
    }

    /**
     * 获取萤石云播放AccessToken
     * */

    public  void getEZPlayAccessToken(){
        // This has the same flow as EZPlayerPresenter.getEZPlayAccessToken, but results go to an
        // IVideoListView.
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getEZUIPlayToken()
                .compose(new CommDetailTransformer<EZPlayTokenEntity>())
                .subscribe(new CommonSubscriber<EZPlayTokenEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(EZPlayTokenEntity ezPlayTokenEntity) {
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
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }

                    }
                });
        // Uses the key "ezplayToken", which is shared with EZPlayerPresenter.
        RxApiManager.get().add("ezplayToken", subscription);
    }
}
