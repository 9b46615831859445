/*
 * Backs the invoice fragment with three server calls: the invoice unit list, a filtered and paged
 * invoice approval list, and deletion of one approval. Each method gets a request from
 * Http.getHttpService() and turns the raw result into the entity type with CommDetailTransformer.
 * It then hands the entity to mView from a CommonSubscriber, whose onError receives an
 * ApiException carrying a code. The resulting Subscription is registered with RxApiManager under
 * the method's name. The methods differ only in how they report progress and failure: a toast, an
 * error state or a no-network state.
 */
package com.zenvevel.projectmanager.activitys.invoice.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceListEntity;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.invoice.view.FragInvoiceView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

public class FragInvoicePresenter extends BasePresenter<FragInvoiceView> {

    //项目单位列表
    public void getInvoiceUnitList(String uid, boolean loading) {
        // The loading flag only decides whether the spinner is shown. Both callbacks call
        // hideLoading either way, so a silent refresh with loading false still ends with a
        // hideLoading call.
        if (loading) mView.showLoading();
        Subscription subscription = Http.getHttpService().getInvoiceUnitList(uid)
                .compose(new CommDetailTransformer<InvoiceUnitEntity>())
                .subscribe(new CommonSubscriber<InvoiceUnitEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(InvoiceUnitEntity entity) {
                        // mView can be null by the time the response arrives. In that case the
                        // guard drops the result instead of touching a view that is gone, and
                        // every callback in this file opens with the same guard.
                        if (null == mView) return;
                        mView.hideLoading();
                        mView.setInvoiceUnitListData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        mView.hideLoading();
                        ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        // The Subscription is registered under a string key, and InvoiceAddPresenter uses this
        // same key for its own unit list request.
        RxApiManager.get().add("getInvoiceUnitList", subscription);
    }


    //发票开票审批列表
    public void getInvoiceApprovalList(String uid, String invoiceUnit, String invoiceSpec, int state, int stype, String startTime, String endTime, int page, int pageNum) {

        // No loading indicator here. Errors are shown through showError and showNoNet instead. page
        // and pageNum are passed through unchanged.
        Subscription subscription = Http.getHttpService().getInvoiceApprovalList(uid, invoiceUnit, invoiceSpec, state, stype, startTime, endTime, page, pageNum)
                .compose(new CommDetailTransformer<InvoiceListEntity>())
                .subscribe(new CommonSubscriber<InvoiceListEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(InvoiceListEntity entity) {
                        if (null == mView) return;
                        // A null entity is ignored, so the view keeps its current list and gets no
                        // error state.
                        if (entity != null)
                            mView.setInvoiceApprovalListData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        // Code 0 and any unlisted code both call showError, but only the unlisted
                        // codes also toast the server message. Code 3 calls showNoNet without a
                        // toast.
                        switch (e.getCode()) {

                            case 0:
                                mView.showError();
                                break;
                            case 3:
                                mView.showNoNet();
                                break;
                            default:
                                mView.showError();
                                ToastSelfUtils.showToastMeassge(e.getMessage());
                                break;
                        }
                    }
                });
        RxApiManager.get().add("getInvoiceApprovalList", subscription);
    }

    //删除发票审批列表
    public void getDelInvoiceApproval(String uid, int aid, final int position) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getDelInvoiceApproval(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object entity) {
                        if (null == mView) return;
                        mView.hideLoading();
                        // The response object is ignored on success. The view gets back only the
                        // caller's position, so it can drop that row; position is final so the
                        // anonymous subscriber can read it.
                        mView.setDelInvoiceApprovalData(position);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        mView.hideLoading();
                        // Codes 0 and 1 show the error state and code 3 the no-network state, all
                        // without a toast. Any other code only toasts the message and leaves the
                        // view's state as it was.
                        switch (e.getCode()) {
                            case 0:
                                mView.showError();
                                break;
                            case 1:
                                mView.showError();
                                break;
                            case 3:
                                mView.showNoNet();
                                break;
                            default:
                                ToastSelfUtils.showToastMeassge(e.getMessage());
                                break;
                        }
                    }
                });
        RxApiManager.get().add("getDelInvoiceApproval", subscription);
    }
}
