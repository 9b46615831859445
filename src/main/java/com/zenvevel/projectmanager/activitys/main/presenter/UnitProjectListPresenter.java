/*
 * Fetches the unit projects for a project and user, filtered by a type, and reports them to an
 * IUnitProjectListView. CommListTransformer is used here, so the subscriber receives a List. Each
 * outcome moves the view into a list, empty, error, no-network or message state, and the
 * subscription is registered with RxApiManager under "unitProject".
 */
package com.zenvevel.projectmanager.activitys.main.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.main.view.IUnitProjectListView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

/**
 * @Description 单位工程列表
 */

public class UnitProjectListPresenter extends BasePresenter<IUnitProjectListView> {
    /**
     * 查询单位工程
     * @param pid
     * @param uid
     */
    public void getUnitProjectDatas(String pid, String uid, int type){

        // Called before any null check, so a view must be attached when this method is called.
        mView.showLoading();

        // The int type is sent as text. For example, 2 becomes "2".
        Subscription subscription = Http.getHttpService().getUnitProjects(pid,uid,type+"")
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<UnitProjectEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<UnitProjectEntity> unitProjectEntities) {
                        if (mView == null) {
                            return;
                        }
                        // Both null and zero-size lists are treated as no data and go to
                        // showEmpty.
                        if (unitProjectEntities != null && unitProjectEntities.size() >0) {
                            mView.hideLoading();
                            mView.setListItem(unitProjectEntities);
                        } else {
                            mView.showEmpty();//没有获取到数据
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Code 0 goes to showError, code 3 goes to showNoNet, and any other code
                        // shows the exception's message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        // Registered under the key "unitProject".
        RxApiManager.get().add("unitProject", subscription);


    }
}
