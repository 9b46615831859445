/*
 * Deletes single media entries and loads pages of media lists for the attached MediaAllView. Both
 * requests sort an ApiException by its code: codes 0 and 1 lead to showError, 3 leads to
 * showNoNet, and any other code shows a toast with the exception's message. Both callbacks return
 * early when the view has gone.
 */
package com.zenvevel.projectmanager.activitys.homepage.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.homepage.view.MediaAllView;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

public class MediaAllPresenter extends BasePresenter<MediaAllView> {

    /**
     * index is never sent to the server; it is passed back unchanged to delSuccess, so the view
     * receives the position along with the success.
     */
    public void delMedia(String uid, int id, int index) {
        mView.showLoading();
        Http.getHttpService().delMediaInfo(uid, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object obj) {
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        ToastUtils.showShortToast("删除成功");
                        mView.delSuccess(index);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        // For codes 0 and 1 the message is shown as a toast only when it is
                        // non-empty, and showError follows either way; for example, code 1 with an
                        // empty message shows the error state with no toast.
                        if (e.getCode() == 0 || e.getCode() == 1) {
                            if (null != e && !TextUtils.isEmpty(e.getMessage()))
                                ToastUtils.showShortToast(e.getMessage());
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * The arguments are reordered for the service, which takes page before mType. No loading state
     * is shown, and on success the whole ExtList from CommListTransformer2 goes to updateListData.
     */
    public void getData(String uid, String pid, int mType, String startTime, String endTime, int page) {
        Http.getHttpService().getMediaListData(uid, pid, page, mType, startTime, endTime)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<MediaListEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<MediaListEntity> list) {
                        if (null == mView)
                            return;
                        mView.updateListData(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView)
                            return;
                        // Same code mapping as delMedia, except that codes 0 and 1 go straight to
                        // showError without any toast.
                        if (e.getCode() == 0 || e.getCode() == 1) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }
}
