/*
 * Loads the data behind a weekly work-plan screen: project names, the users of a project, a user's
 * week-plan completion report, and a paged list of week plans. Each method follows the same steps
 * as FragmentDayPresenter: one request from Http.getHttpService(), a list or detail transformer, a
 * CommonSubscriber on the application context, then registration with RxApiManager under a string
 * key. The keys "getProjectNameList" and "getSelectUser" are the same strings the day presenter
 * uses. Here most load failures are reported through ToastUtils with fixed texts rather than
 * through the view. Every callback first returns if FragmentWeekView is null.
 */
package com.zenvevel.projectmanager.activitys.workplan.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.ReportWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectUserEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.view.FragmentWeekView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

public class FragmentWeekPresenter extends BasePresenter<FragmentWeekView> {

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
                        // A null or empty list is ignored, so the view receives nothing and shows
                        // no empty state.
                        if (list != null && list.size() > 0) {
                            mView.setProjectNameData(list);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Only code 3 goes through the view, as a fixed check-network prompt;
                        // every other code gets a fixed toast, and the server message is dropped.
                        if (e.getCode() != 3) {
                            // The toast is raised directly by ToastUtils, yet the null-view return
                            // above still suppresses it once the view is gone.
                            ToastUtils.showShortToast("项目名称加载失败");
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
                        // The entity is forwarded as received, even if null.
                        mView.setSelectUserData(getSelectUserEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // The error code is not consulted; every failure shows the same fixed
                        // toast.
                        ToastUtils.showShortToast("项目人员加载失败");
                    }
                });
        RxApiManager.get().add("getSelectUser", subscription);

    }

    //周计划完成情况 的上报问题
    public void getSelectWeekWrite(String uid) {
        // This call shows no loading indicator, so it can run alongside getSelectWorkWeek2 without
        // touching its loading state.
        Subscription subscription = Http.getHttpService().getSelectWeekWrite(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ReportWeekEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ReportWeekEntity reportWeekEntity) {
                        if (mView == null) {
                            return;
                        }
                        // A null report is dropped silently and the view keeps whatever it already
                        // shows.
                        if (reportWeekEntity != null) {
                            mView.setSelectWeekWriteData(reportWeekEntity);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Any failure, including a lost network, ends in this one fixed toast.
                        ToastUtils.showShortToast("周计划的上报情况获取失败");
                    }
                });
        RxApiManager.get().add("getSelectWeekWrite", subscription);

    }


    //选择周计划

    public void getSelectWorkWeek2(int uid, String puid, String remark, int pid, int page, boolean showLoading) {
        // There is no null check on mView here, so a view must be attached when showLoading is
        // true.
        if (showLoading) {
            mView.showLoading();
        }
        // page moves to second place in the service call: getSelectWorkWeek2(3, "u", "", 4, 2,
        // false) sends uid 3, page 2, puid "u", remark "", pid 4.
        Subscription subscription = Http.getHttpService().getSelectWorkWeek2(uid, page, puid, remark, pid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<SelectWorkWeekEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(SelectWorkWeekEntity getSelectWorkWeekEntity) {
                        if (mView == null) {
                            return;
                        }
                        // The indicator is hidden first, so it clears whether the list or the
                        // empty state is shown next.
                        mView.hideLoading();
                        // The view gets the plans when the entity and a non-empty list are both
                        // present. Otherwise it shows the empty state instead of the old list.
                        if (getSelectWorkWeekEntity != null && getSelectWorkWeekEntity.getList() != null && !getSelectWorkWeekEntity.getList().isEmpty()) {
                            mView.setSelectWorkWeek2Data(getSelectWorkWeekEntity);
                        } else {
                            // page is not checked, so an empty later page also triggers showEmpty.
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 shows the error state, 3 the no-network state, and any other code
                        // the exception message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        // The key "getSelectWorkWeek2" identifies this request's Subscription in RxApiManager.
        RxApiManager.get().add("getSelectWorkWeek2", subscription);

    }
}
