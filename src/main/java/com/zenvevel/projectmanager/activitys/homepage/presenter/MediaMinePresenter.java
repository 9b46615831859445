/*
 * Loads pages of media items and deletes single items for a MediaMineView, through the shared HTTP
 * service. Each call builds an Rx chain, passes it through a response transformer and subscribes
 * with a CommonSubscriber. The callbacks read mView and return early once it is null, so replies
 * that arrive after the view is gone are dropped. Error code 0 or 1 leads to showError, code 3 to
 * showNoNet, and any other code to a short toast with the exception message.
 */
package com.zenvevel.projectmanager.activitys.homepage.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.homepage.view.MediaMineView;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

public class MediaMinePresenter extends BasePresenter<MediaMineView> {

    /**
     * Fetches one page of media between start and end. The service takes page before type,
     * the reverse of this method's parameter order.
     */
    public void getData(String uid, String pid, int type, String start, String end, int page) {
        // The arguments follow the service signature, with page third and type fourth.
        // CommListTransformer2 yields an ExtList, and that ExtList reaches updateListData as
        // delivered.
        Http.getHttpService().getMediaListData(uid, pid,
                page, type,
                start, end)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<MediaListEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<MediaListEntity> mediaListEntity) {
                        if (mView == null) return;
                        mView.updateListData(mediaListEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        if (ex.getCode() == 0
                                || ex.getCode() == 1) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }

                    }


                });
    }

    /**
     * Deletes the item identified by id. position is passed back unchanged to delSuccess so
     * the view can drop that row.
     */
    public void delMedia(String uid, int id, int position) {
        // showLoading runs without a null check, so the view must be attached when delMedia is
        // called. Every later outcome that still finds a view hides the loading state again.
        mView.showLoading();
        Http.getHttpService().delMediaInfo(uid, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {


                    @Override
                    public void onNext(Object object) {
                        if (mView == null) return;
                        mView.hideLoading();
                        ToastUtils.showShortToast("删除成功");
                        // position is the captured method argument, so for example delMedia(uid,
                        // 42, 3) ends with delSuccess(3).
                        mView.delSuccess(position);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (ex.getCode() == 0
                                || ex.getCode() == 1) {
                            // For codes 0 and 1 a non-empty server message is toasted before the
                            // error state shows, whereas getData shows only the error state for
                            // these codes.
                            if (ex != null && !TextUtils.isEmpty(ex.getMessage()))
                                ToastUtils.showShortToast(ex.getMessage());
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }

                    }

                });
    }
}
