/*
 * Loads the list of project names for the view: it shows loading, runs getProjectNameList through
 * CommListTransformer, and hands the list to updateProjects. On failure it hides loading, then
 * picks the error view, the no-network view or a toast according to the error code.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.usemoney.view.VisibleView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

public class  VisiblePresenter extends BasePresenter<VisibleView> {
    public void getProgects() {
        // mView is used here without a null check, so the view must be attached when getProgects
        // is called. The callbacks check it because the view may detach before the reply arrives.
        mView.showLoading();

        Http.getHttpService()
                .getProjectNameList()
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()){

                    @Override
                    public void onNext(List<ProjectNameEntity> projectEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.updateProjects(projectEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Codes 0 and 1 both show the error view and 3 shows the no-network view.
                        // Any other code only shows a toast, leaving the current content in place.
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
