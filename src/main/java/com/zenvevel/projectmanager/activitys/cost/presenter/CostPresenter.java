/*
 * Loads the data for a cost screen through four independent requests: the project list, a
 * project's work areas, the week info for a month, and the profit summary. Each method can show
 * the loading indicator, subscribes to an Http service call composed with a response transformer,
 * and registers the Subscription with RxApiManager under a fixed key. Its subscriber hides loading
 * and hands the result to CostView, or shows a toast built from the ApiException. The methods
 * share no state, so any order between them, such as choosing a project before asking for its work
 * areas, rests with the caller, which passes in the ids.
 */
package com.zenvevel.projectmanager.activitys.cost.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.activitys.cost.view.CostView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.WorkAreaEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

/**
 * The view is reached only through the inherited mView.
 */
public class CostPresenter extends BasePresenter<CostView> {


    /**
     * 首页获取项目列表
     * */
    public void getProjectName(String uid, boolean isShowLoading) {
        // Loading is shown only on request, but each callback calls hideLoading either way, so a
        // silent refresh still hides any indicator already showing.
        if (isShowLoading) {
            mView.showLoading();
        }
        // The second argument of getProjectLists is always 1 here, and uid is passed as a String,
        // unlike the int uid of the next two methods.
        Subscription subscription = Http.getHttpService()
                .getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity commEntity) {
                        // The callbacks return early when mView is null, so a response that
                        // arrives with no view attached does nothing, not even hide the indicator.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // An empty project list hides the indicator but leaves the view's project
                        // data as it was.
                        if (commEntity!=null&&commEntity.getList().size()>0){
                            mView.setProjectNameData(commEntity);
                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Error code 3 gets the fixed "网络错误" text, and every other code shows the
                        // exception's own message.
                        if (ex.getCode() != 3) {
                            ToastSelfUtils.showToastMeassge(ex.getMessage());
                        } else {
                            ToastSelfUtils.showToastMeassge("网络错误");
                        }
                    }
                });
        // The key is "getProjectNameList", not the method name that the other three methods use as
        // their key.
        RxApiManager.get().add("getProjectNameList", subscription);
    }

    /**
     * 首页获取工区
     * */
    public void getWorkAreaInfo(int uid, int pid, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading();
        }
        // The work-area call sends 0 and 0 as fixed arguments and pid twice, and uses
        // CommListTransformer2 because the payload is an ExtList.
        Subscription subscription = Http.getHttpService()
                .getWorkAreaInfo(uid, 0, 0, pid, pid)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<WorkAreaEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<WorkAreaEntity> workAreaEntityExtList) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // valueRever runs before the data is set and also runs on error, so the
                        // view gets it on either outcome.
                        mView.valueRever();
                        mView.setWorkAreaInfoData(workAreaEntityExtList.getList());

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.valueRever();

                        // Here code 3 toasts "请检查网络设置", different text from the other methods'
                        // network message.
                        if (ex.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("请检查网络设置");
                        } else {
                            ToastSelfUtils.showToastMeassge(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getWorkAreaInfo", subscription);
    }

    /**
     * 首页获取周数信息
     * */
    public void getWeekInfo(int uid , String month, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading();
        }
        // The month string is passed through unchanged; its format is whatever the caller
        // supplies.
        Subscription subscription = Http.getHttpService().getWeekInfo(uid,month)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<WeekInfoEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WeekInfoEntity weekInfoEntity) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();

                // The entity is passed on without a null or content check.
                mView.setWeekInfoData(weekInfoEntity);
            }
            @Override
            protected void onError(ApiException ex) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();

                // Code 3 is treated as in getProjectName.
                if (ex.getCode() == 3) {
                    ToastSelfUtils.showToastMeassge("网络错误");
                } else {
                    ToastSelfUtils.showToastMeassge(ex.getMessage());
                }
            }
        });
        RxApiManager.get().add("getWeekInfo", subscription);
    }
    /**
     * 首页获取各种信息（主界面按钮信息）
     * */
    public void getProfit(String uid, int pid, int workAreaId,String month ,int weekId, int weekNum, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading();
        }
        // These are the same six arguments that FragCostPresenter.getProfit sends.
        Subscription subscription = Http.getHttpService().getProfit(uid,pid,workAreaId,month,weekId,weekNum)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<CostEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(CostEntity costEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();

                        mView.setProfitData(costEntity);
                    }


                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();

                        // Unlike the other three methods, there is no special case for code 3;
                        // every error shows ex.getMessage().
                        ToastSelfUtils.showToastMeassge(ex.getMessage());
                    }


                });
        // FragCostPresenter registers its profit request under this same "getProfit" key.
        RxApiManager.get().add("getProfit", subscription);
    }
}
