/*
 * Drives the tunnel page of the work-site report by sending HTTP calls through
 * Http.getHttpService() and passing results or failures to the attached WorkReportTunnelView held
 * in mView. Two methods fetch data: the parent and tunnel names, and the most recent tunnel
 * report. Two send the report fields sd, ql and lj, either as a new record or as an edit of an
 * existing id. Every request is composed with CommDetailTransformer, and every error handler
 * splits failures by error code. Each subscription is registered with RxApiManager under the
 * method's own name.
 */
package com.zenvevel.projectmanager.activitys.workrecord.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTunnelEntity;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkReportTunnelView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.RequestBodyUtils;

import rx.Subscription;

/**
 * 工点报  表   隧道页
 */
public class WorkReportTunnelPresenter extends BasePresenter<WorkReportTunnelView> {


    /**
     * 获取工点的父项目名称和隧道名称
     */
    public void getTunnelTopName(String uid, String pid, int type) {
        // Shows the first-load indicator rather than showLoading; onNext and onError below both
        // call hideLoading to end it.
        mView.showFirstLoading();
        // uid, pid and type go straight to the child-object query, composed with
        // CommDetailTransformer so the subscriber receives a ReportTopNameEntity.
        Subscription subscription = Http.getHttpService().getChildObjectInfo_v2(uid, pid, type)
                .compose(new CommDetailTransformer<ReportTopNameEntity>())
                .subscribe(new CommonSubscriber<ReportTopNameEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ReportTopNameEntity data) {
                        // The response arrives asynchronously, so mView is checked again before
                        // any view call; with no view the result is dropped silently.
                        if (mView == null) return;
                        mView.hideLoading();
                        // An empty or null list hides the loading indicator but leaves the view's
                        // tunnel name untouched.
                        if (data.getList() != null && data.getList().size() > 0) {
                            mView.setTunnelNameData(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // super.onError runs before the view check, so it still runs when the view
                        // is gone.
                        super.onError(ex);
                        if (mView == null) return;
                        mView.hideLoading();
                        // Errors are split three ways: code 0 goes to showError, code 3 to
                        // showNoNet, and any other code shows the exception's message text.
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // The subscription is stored with RxApiManager under this method's name as its key; each
        // method in this class uses a distinct key.
        RxApiManager.get().add("getTunnelTopName", subscription);
    }


    /**
     * 获取 前一天 隧道的报表数据
     */
    public void getBeforeTunnelRecentInfo(String uid, String cid) {
        // No loading indicator is shown before this request; cid is passed with uid to fetch the
        // most recent tunnel report as a ReportTunnelEntity.
        Subscription subscription = Http.getHttpService().getRecentTunnelInfo_v2(uid, cid)
                .compose(new CommDetailTransformer<ReportTunnelEntity>())
                .subscribe(new CommonSubscriber<ReportTunnelEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ReportTunnelEntity data) {
                        if (mView == null) return;
                        // hideLoading and setBeforeTunnelData are only reached for a non-null
                        // payload; a null one changes nothing in the view.
                        if (data != null) {
                            mView.hideLoading();
                            mView.setBeforeTunnelData(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Same super.onError call and code split as getTunnelTopName.
                        super.onError(ex);
                        if (mView == null) return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getBeforeTunnelRecentInfo", subscription);
    }


    /**
     * 提交 下部分布 sd 所填写的报表数据
     */
    public void submitWorkTunnel(String uid, String pid, String phone, String type, String sd, String ql, String lj) {
        mView.showLoading();
        // Each argument becomes its own request body via RequestBodyUtils, in the order uid, pid,
        // phone, type, sd, ql, lj; the transformer's type is inferred as Object to match the
        // subscriber.
        Subscription subscription = Http.getHttpService().submitWork(
                RequestBodyUtils.toRequestBody(uid),
                RequestBodyUtils.toRequestBody(pid),
                RequestBodyUtils.toRequestBody(phone),
                RequestBodyUtils.toRequestBody(type),
                RequestBodyUtils.toRequestBody(sd),
                RequestBodyUtils.toRequestBody(ql),
                RequestBodyUtils.toRequestBody(lj))
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The raw response object is handed to the view unchanged; editWorkTunnel
                        // reports success through this same callback.
                        mView.uploadTunnelSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // This handler does not call super.onError, and codes other than 0 and 3
                        // go to showUploadMessage instead of showMessage.
                        if (mView == null) return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showUploadMessage(ex.getMessage());
                        }
                    }
                });
        // Registered under its own key, separate from editWorkTunnel's.
        RxApiManager.get().add("submitWorkTunnel", subscription);
    }


    /**
     * 编辑之前 已经 填写过的 报表数据 隧道  上部分布 下部分布
     */
    public void editWorkTunnel(String uid, String id, String pid, String phone, String type, String sd, String ql, String lj) {
        mView.showLoading();
        // Same fields as submitWorkTunnel, with id after uid to identify the record being edited.
        Subscription subscription = Http.getHttpService().editWork(
                RequestBodyUtils.toRequestBody(uid),
                RequestBodyUtils.toRequestBody(id),
                RequestBodyUtils.toRequestBody(pid),
                RequestBodyUtils.toRequestBody(phone),
                RequestBodyUtils.toRequestBody(type),
                RequestBodyUtils.toRequestBody(sd),
                RequestBodyUtils.toRequestBody(ql),
                RequestBodyUtils.toRequestBody(lj))
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Success lands in the same uploadTunnelSuccess callback as a new
                        // submission, so the callback alone does not tell the view which call
                        // finished.
                        mView.uploadTunnelSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Error handling matches submitWorkTunnel: no super.onError call, and
                        // other codes go to showUploadMessage.
                        if (mView == null) return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showUploadMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("editWorkTunnel", subscription);
    }


}
