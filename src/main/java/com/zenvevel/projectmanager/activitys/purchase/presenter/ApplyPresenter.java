/*
 * Backs the list of the user's own purchase requests: it loads project names for a filter, pages
 * through the requests and deletes one on demand. The project lookup reports through setPrjName
 * and plain messages. The list load and the delete map error codes to the view's error state,
 * no-network state or a message. getMyApply shows no loading indicator, while the other two
 * methods do.
 */
package com.zenvevel.projectmanager.activitys.purchase.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseEntity;
import com.zenvevel.projectmanager.activitys.purchase.view.ApplyView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import rx.Subscription;

public class ApplyPresenter  extends BasePresenter<ApplyView>{
    /**
     * Fetches the projects for uid and passes the ProjectEntity to setPrjName. The request and key
     * match AddApplyPresenter.getProjectLists.
     */
    public void getPrjNameList(String uid){

        if (mView != null)
            mView.showLoading();

        Subscription rxSubscription = Http.getHttpService().getProjectLists(uid,1)
                .compose(new CommDetailTransformer<ProjectEntity>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity o) {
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
                        if (ex.getCode() == 3) {//网络
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("PrjNameList", rxSubscription);
    }
    /**
     * Loads one page of purchase requests filtered by project, state and time range. The fourth
     * argument to getPurchaseList is 0 here, while ApprovalPresenter.getMyApproval sends 1 to the
     * same call.
     */
    public void getMyApply(int uid, int objectId, int state, String startTime, String endTime, int page){
      Subscription rxSubscription = Http.getHttpService().getPurchaseList(uid,objectId,state,0,startTime,endTime,page)
              .compose(new CommListTransformer2<ExtList<PurchaseEntity>>())
              .subscribe(new CommonSubscriber<ExtList<PurchaseEntity>>(PmApplication.getmContext()) {
                  @Override
                  public void onNext(ExtList<PurchaseEntity> mDatas) {
                      if (mView == null) {
                          return;
                      }
                      // The whole ExtList, not just its inner list, goes to updateList, so the
                      // view reads the list and any paging data itself.
                      mView.updateList(mDatas);
                  }

                  @Override
                  protected void onError(ApiException ex) {
                      if (mView == null) {
                          return;
                      }
                      // Codes 0 and 1 show the view's error state and code 3 its no-network state.
                      // Any other code pops a short toast straight from ToastUtils rather than
                      // going through the view.
                      if (ex.getCode()==0||ex.getCode()==1){
                          mView.showError();
                      }else if(ex.getCode()==3){
                          mView.showNoNet();
                      }else{
                          ToastUtils.showShortToast(ex.getMessage());
                      }


                  }
              });
        // Registered under PurchaseMyApply, distinct from ApprovalPresenter's PurchaseMyApproval.
        RxApiManager.get().add("PurchaseMyApply", rxSubscription);

    }

    /**
     * Deletes request id for uid through delMaterial. On success the view is only told delSuccess;
     * this presenter does not reload the list itself.
     */
    public void del(String uid,int id){
        mView.showLoading();
        Http.getHttpService().delMaterial(uid,id)
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.delSuccess();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Same code mapping as getMyApply, except that other codes go through
                        // showMessage instead of a direct toast.
                        if (ex.getCode()==0||ex.getCode()==1){
                            mView.showError();
                        }else if(ex.getCode()==3){
                            mView.showNoNet();
                        }else{
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });


    }

}
