/*
 * Loads the data behind a daily work-plan screen: project names, the users of a chosen project,
 * and a paged list of daily work entries filtered by user, remark and project. Each method starts
 * one request from Http.getHttpService(), composes it with a list or detail transformer, and
 * subscribes a CommonSubscriber built on the application context. It then registers the
 * Subscription with RxApiManager under a fixed string key. Results and errors go to the attached
 * FragmentDayView, and every callback first returns if that view is null.
 */
package com.zenvevel.projectmanager.activitys.workplan.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectUserEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkDayEntity;
import com.zenvevel.projectmanager.activitys.workplan.view.FragmentDayView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

public class FragmentDayPresenter extends BasePresenter<FragmentDayView> {

    //项目名称
    public void getProjectName() {
        Subscription subscription = Http.getHttpService().getProjectNameList()
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> list) {
                        if (mView == null) {
                            return;
                        }
                        // A null or empty list leaves the view untouched; no empty state is shown
                        // for project names.
                        if (list != null && list.size() > 0) {
                            mView.setProjectNameData(list);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Code 3 replaces the server text with a fixed prompt to check network
                        // settings; any other code shows e.getMessage().
                        if (e.getCode() != 3) {
                            mView.showMessage(e.getMessage());
                        } else {
                            mView.showMessage("请检查网络设置");
                        }
                    }
                });
        RxApiManager.get().add("getProjectNameList", subscription);
    }


    //选择项目人员  获取人员名称
    public void getSelectUser(int pid) {
        Subscription subscription = Http.getHttpService().getSelectUser(pid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<SelectUserEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(SelectUserEntity getSelectUserEntity) {
                        if (mView == null) {
                            return;
                        }
                        // Unlike the other handlers, the entity goes to the view with no null or
                        // empty check.
                        mView.setSelectUserData(getSelectUserEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Every error code, 3 included, is shown as the exception message.
                        mView.showMessage(e.getMessage());
                    }
                });
        RxApiManager.get().add("getSelectUser", subscription);

    }


    //选择日工作任务

    public void getSelectWorkDay2(int uid, String puid, String remark, int pid, int page, boolean showLoading) {
        // mView is called without a null check here, so the view must be attached when showLoading
        // is true.
        if (showLoading) {
            mView.showLoading();
        }
        // The service takes page second, so the arguments are reordered: for example
        // getSelectWorkDay2(7, "a", "r", 2, 1, true) sends uid 7, page 1, puid "a", remark "r",
        // pid 2.
        Subscription subscription = Http.getHttpService().getSelectWorkDay2(uid, page, puid, remark, pid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<SelectWorkDayEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(SelectWorkDayEntity getSelectWorkDayEntity) {
                        if (mView == null) {
                            return;
                        }
                        // Hiding the indicator before the branch clears it whether data or the
                        // empty state follows.
                        mView.hideLoading();
                        // The entity, its list and at least one item are all required. Otherwise
                        // the view shows the empty state instead of the old list.
                        if (getSelectWorkDayEntity != null && getSelectWorkDayEntity.getList() != null && !getSelectWorkDayEntity.getList().isEmpty()) {
                            mView.setSelectWorkDay2Data(getSelectWorkDayEntity);
                        } else {
                            // This branch ignores page, so an empty result for page 3 triggers
                            // showEmpty just as one for page 1 does.
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 maps to showError, 3 to showNoNet, and anything else to a message
                        // with the exception text.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        // The Subscription is registered under "getSelectWorkDay2", a key distinct from those of
        // the other two methods.
        RxApiManager.get().add("getSelectWorkDay2", subscription);
    }

}
