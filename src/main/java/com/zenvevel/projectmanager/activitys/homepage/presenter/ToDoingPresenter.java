package com.zenvevel.projectmanager.activitys.homepage.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.homepage.entity.MsgNum;
import com.zenvevel.projectmanager.activitys.homepage.view.ToDoingView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

public class ToDoingPresenter extends BasePresenter<ToDoingView> {

    public void getMsgNum(String uid) {

        Http.getHttpService().getMsgNum(uid)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<MsgNum>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<MsgNum> bean) {

                        if (mView == null)
                            return;

                        // A null wrapper, a null list or an empty list leaves the view untouched,
                        // so it keeps whatever counts it showed before.
                        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {

                            mView.updateMsgNum(bean.getList());

                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Errors are left to CommonSubscriber's own handling, and this presenter
                        // makes no view-state change for them.
                        super.onError(ex);
                    }


                });
    }
}
