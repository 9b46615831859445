/*
 * Drives the screen for filing a new purchase request: it loads the project list and a project's
 * work areas to fill the form, then posts the finished request. Each method shows the view's
 * loading indicator when a view is present, sends one request through Http.getHttpService(), and
 * on reply hides the indicator and hands the result to a matching view method or shows a message.
 * Every callback checks mView for null before touching it. Each subscription is registered with
 * RxApiManager under a fixed string key.
 */
package com.zenvevel.projectmanager.activitys.purchase.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.WorkAreaEntity;
import com.zenvevel.projectmanager.activitys.purchase.view.AddApplyView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import rx.Subscription;

public class AddApplyPresenter extends BasePresenter<AddApplyView> {

    /**
     * Fetches the projects for user uid and hands the whole ProjectEntity reply to setPrjName
     * without unwrapping it.
     */
    public void getProjectLists(String uid){
        if (mView != null)
            mView.showLoading();
        Subscription rxSubscription= Http.getHttpService().getProjectLists(uid,1)
                .compose(new CommDetailTransformer<ProjectEntity>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity o) {
                        // If mView is null here, nothing is hidden or set and the reply is
                        // dropped.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setPrjName(o);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 3 gets a fixed prompt to check the network settings; any other code
                        // shows the exception's own message text.
                        if (ex.getCode()==3){//网络
                            mView.showMessage("请检查网络设置");
                        }else{
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // PrjNameList is the same key that ApplyPresenter and ApprovalPresenter use for their
        // project lookups.
        RxApiManager.get().add("PrjNameList", rxSubscription);
    }

    /**
     * Loads the work areas of project pid for user uid. The reply arrives as an ExtList, and only
     * its inner list is passed to setAreaName.
     */
    public void getAreaNameList(int uid,int pid){
        if (mView != null)
            mView.showLoading();
        // pid is sent as both of the last two arguments.
        Subscription rxSubscription= Http.getHttpService().getWorkAreaInfo(uid,0,0,pid,pid)
                .compose(new CommListTransformer2<ExtList<WorkAreaEntity>>())
                .subscribe(new CommonSubscriber<ExtList<WorkAreaEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<WorkAreaEntity> mDatas) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setAreaName(mDatas.getList());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (ex.getCode()==3){//网络
                            mView.showMessage("请检查网络设置");
                        }else{
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // Registered under AreaNameList, a key separate from the project lookup, so the two loads
        // are tracked independently.
        RxApiManager.get().add("AreaNameList", rxSubscription);
    }

    /**
     * Submits a new purchase request. Every form value after aid arrives as a String and is
     * forwarded unchanged, in parameter order, to addPurchase; nothing is validated or converted
     * here.
     */
    public void addPurchase(int uid,int objectId,int aid,String workArea,String material,
                            String model,String number,String unit,String unitPrice,String total,
                            String use,String cash,String contract,String remark,String declareTime,
                            String enterTime){
        if (mView != null)
            mView.showLoading();
        Subscription rxSubscription= Http.getHttpService().addPurchase(uid,objectId,aid,workArea,material,model,number,unit,unitPrice,total,use,cash,contract,remark,declareTime,enterTime)
                .compose(new CommListTransformer2<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    // The reply body is ignored: any successful emission counts as a saved request
                    // and triggers submitSuccess.
                    @Override
                    public void onNext(Object mDatas) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.submitSuccess();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (ex.getCode()==3){//网络
                            mView.showMessage("请检查网络设置");
                        }else{
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // Registered under AddPurchase once the request has been set up.
        RxApiManager.get().add("AddPurchase", rxSubscription);
    }
}
