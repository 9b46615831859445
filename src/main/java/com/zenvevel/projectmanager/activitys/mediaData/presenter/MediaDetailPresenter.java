/*
 * Loads one media record by id and shows it on the detail view. The response passes through
 * CommListTransformer2 and arrives as an ExtList, and only its first element is handed to
 * updateDetail. Loading is shown before the request and hidden in both callbacks when a view is
 * present.
 */
package com.zenvevel.projectmanager.activitys.mediaData.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaInfoEntity;
import com.zenvevel.projectmanager.activitys.mediaData.view.MediaDetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

public class MediaDetailPresenter extends BasePresenter<MediaDetailView> {

    public void getData(int id) {
        mView.showLoading();
        Http.getHttpService().getMediaInfo(id)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<MediaInfoEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<MediaInfoEntity> listEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Index 0 is taken without a size check, so the response must hold at
                        // least one entry.
                        mView.updateDetail(listEntity.getList().get(0));
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Only code 0 shows the error screen here; code 1, which the list
                        // presenters treat as an error, ends up as a toast.
                        if (ex.getCode() == 0)
                            mView.showError();
                        else if (ex.getCode() == 3) mView.showNoNet();
                        else
                            ToastUtils.showShortToast(ex.getMessage());
                    }
                });
    }
}
