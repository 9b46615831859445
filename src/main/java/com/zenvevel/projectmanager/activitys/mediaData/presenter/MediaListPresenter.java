/*
 * Backs the media list screen with three independent requests: the project-name list, deleting one
 * media record, and fetching one page of media records filtered by project, type and time range.
 * Each result goes to a matching MediaListView method, and every callback returns early when mView
 * is null. Project loading and deletion show and hide the loading indicator, while paging does
 * not. ApiException codes 0 and 1 lead to the error screen, code 3 to the no-network screen, and
 * any other code to a toast of the message.
 */
package com.zenvevel.projectmanager.activitys.mediaData.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.activitys.mediaData.view.MediaListView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import java.util.List;

public class MediaListPresenter extends BasePresenter<MediaListView> {

    /**
     * Takes no uid, unlike the add screen's project request; CommListTransformer delivers the
     * result as a plain List.
     */
    public void getProgects() {
        mView.showLoading();
        Http.getHttpService().getProjectNameList()
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> listEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.updateProjects(listEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (ex.getCode() == 0 || ex.getCode() == 1)
                            mView.showError();
                        else if (ex.getCode() == 3) mView.showNoNet();
                        else
                            ToastUtils.showShortToast(ex.getMessage());
                    }
                });
    }

    /**
     * position is not sent to the server; it is only passed back to delSuccess once the delete
     * succeeds.
     */
    public void delMedia(String uid, int id, int position) {
        mView.showLoading();
        Http.getHttpService().delMediaInfo(uid, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object obj) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The success toast is shown before the view is told which position was
                        // deleted.
                        ToastUtils.showShortToast("删除成功");
                        mView.delSuccess(position);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // For codes 0 and 1 a non-empty server message is toasted first, and then
                        // the error screen is shown.
                        if (ex.getCode() == 0 || ex.getCode() == 1) {
                            if (ex != null && !TextUtils.isEmpty(ex.getMessage()))
                                ToastUtils.showShortToast(ex.getMessage());
                            mView.showError();
                        } else if (ex.getCode() == 3) mView.showNoNet();
                        else
                            ToastUtils.showShortToast(ex.getMessage());
                    }
                });
    }

    /**
     * No loading indicator is shown for paging, so onError does not hide one. The service takes
     * page before type, the reverse of this method's parameter order.
     */
    public void getData(String uid, String projectId, int type, String startTime, String endTime, int page) {
        Http.getHttpService().getMediaListData(uid, projectId, page, type, startTime, endTime)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<MediaListEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<MediaListEntity> listEntity) {
                        if (mView == null) return;
                        // The whole ExtList is passed on, not just its inner list.
                        mView.updateListData(listEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        if (ex.getCode() == 0 || ex.getCode() == 1)
                            mView.showError();
                        else if (ex.getCode() == 3) mView.showNoNet();
                        else
                            ToastUtils.showShortToast(ex.getMessage());
                    }
                });
    }
}
