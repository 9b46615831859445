/*
 * Drives a bridge work-report screen through four requests: loading top-level bridge names,
 * loading the code list for one item, submitting a new report and editing an existing one. Each
 * request is subscribed with a CommonSubscriber whose callbacks return early if mView is null,
 * then pass data or an error state to WorkReportBridgeView. Each Subscription is stored in
 * RxApiManager under the method's own name. getAllBridgeCodeList takes a cid along with the same
 * uid, pid and type that getBridgeTopName uses. Submit and edit send every field as a RequestBody
 * built by RequestBodyUtils, and both report success through uploadBridgeSuccess.
 */
package com.zenvevel.projectmanager.activitys.workrecord.presenter;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportBridgeEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkReportBridgeView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.RequestBodyUtils;

import okhttp3.RequestBody;
import rx.Subscription;

public class WorkReportBridgePresenter extends BasePresenter<WorkReportBridgeView> {
    /**
     * 获取所有桥梁工程
     *
     * @param pid 项目ID
     */
    public void getBridgeTopName(String uid, String pid, int type) {
        // showFirstLoading is used here instead of showLoading, and both onNext and onError end it
        // with hideLoading.
        mView.showFirstLoading();
        Subscription subscription = Http.getHttpService().getChildObjectInfo_v2(uid, pid, type)
                .compose(new CommDetailTransformer<ReportTopNameEntity>())
                .subscribe(new CommonSubscriber<ReportTopNameEntity>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(ReportTopNameEntity data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The two log lines record the list size, counting a null list as 0, and
                        // whether the list is null; for example, a response with three entries
                        // logs 3 and then false.
                        LogUtils.e("我的恩恩恩  = " + (data.getList() == null ? 0 : data.getList().size()) );
                        LogUtils.e("我的恩恩恩1  = " + (data.getList() == null));
                        // A null or empty list hides loading but calls nothing else on the view,
                        // so neither name data nor an empty state reaches it.
                        if (data.getList() != null && data.getList().size() > 0) {
                            mView.setBridgeNameData(data);
                        }
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0){
                            mView.showError();
                        }else if(e.getCode() == 3){
                            mView.showNoNet();
                        }else {
                            mView.showMessage(e.getMessage());
                        }
                    }

                });
        RxApiManager.get().add("getBridgeTopName", subscription);
    }

    /**
     * 获取所有桥梁层级清单
     *
     * @param pid 项目ID
     */
    public void getAllBridgeCodeList(String uid, String pid, int cid, int type) {
        // No loading indicator is shown for this request, and none is hidden in its callbacks; cid
        // is passed along with the same uid, pid and type arguments.
        Subscription subscription = Http.getHttpService().getAllCodeList_v2(uid, pid, cid, type)
                .compose(new CommDetailTransformer<ReportBridgeEntity>())
                .subscribe(new CommonSubscriber<ReportBridgeEntity>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(ReportBridgeEntity data) {
                        if (mView == null) return;
                        // A null entity is dropped without any call on the view.
                        if (data != null) {
                            mView.setBridgeData(data);
                        }
                    }
                    @Override
                    protected void onError(ApiException e) {
                        // The read requests call super.onError before their own mapping; the
                        // submit and edit handlers below do not.
                        super.onError(e);
                        if (mView == null) return;
                        if (e.getCode() == 0){
                            mView.showError();
                        }else if(e.getCode() == 3){
                            mView.showNoNet();
                        }else {
                            mView.showMessage(e.getMessage());
                        }
                    }

                });
        RxApiManager.get().add("getAllBridgeCodeList", subscription);
    }

    /**
     * 上传日志
     *
     * @param uid   用户ID
     * @param pid   项目ID
     * @param phone 手机号
     * @param type  类型
     * @param sd    隧道数据
     * @param ql    桥梁数据
     * @param lj    路基数据
     */
    public void submitWorkBridge(String uid, String pid, String phone, String type, String sd, String ql, String lj) {
        // mView is used here before any null check, so the view must be attached; the loading
        // shown here is cleared in both onNext and onError.
        mView.showLoading();
        // Each string argument becomes its own RequestBody, and the seven bodies go to submitWork
        // in parameter order: uid, pid, phone, type, sd, ql, lj.
        RequestBody uidBody = RequestBodyUtils.toRequestBody(uid);
        RequestBody pidBody = RequestBodyUtils.toRequestBody(pid);
        RequestBody phoneBody = RequestBodyUtils.toRequestBody(phone);
        RequestBody typeBody = RequestBodyUtils.toRequestBody(type);
        RequestBody sdBody = RequestBodyUtils.toRequestBody(sd);
        RequestBody qlBody = RequestBodyUtils.toRequestBody(ql);
        RequestBody ljBody = RequestBodyUtils.toRequestBody(lj);

        Subscription subscription = Http.getHttpService().submitWork(uidBody, pidBody, phoneBody, typeBody, sdBody, qlBody, ljBody)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The object emitted by the transformer is passed to the view as it is,
                        // with no null check.
                        mView.uploadBridgeSuccess(data);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0){
                            mView.showError();
                        }else if(e.getCode() == 3){
                            mView.showNoNet();
                        }else {
                            // Codes other than 0 and 3 go to showUploadMessage rather than
                            // showMessage, so upload failures reach a different view callback than
                            // read failures.
                            mView.showUploadMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("submitWorkBridge", subscription);

    }

    /**
     * 修改日志
     *
     * @param uid   用户ID
     * @param id    日志ID
     * @param pid   项目ID
     * @param phone 手机号
     * @param type  类型
     * @param sd    隧道数据
     * @param ql    桥梁数据
     * @param lj    路基数据
     */
    public void editWorkBridge(String uid, String id, String pid, String phone, String type, String sd, String ql, String lj) {
        // Same steps as submitWorkBridge, but with id added after uid for editWork.
        mView.showLoading();
        RequestBody uidBody = RequestBodyUtils.toRequestBody(uid);
        RequestBody idBody = RequestBodyUtils.toRequestBody(id);
        RequestBody pidBody = RequestBodyUtils.toRequestBody(pid);
        RequestBody phoneBody = RequestBodyUtils.toRequestBody(phone);
        RequestBody typeBody = RequestBodyUtils.toRequestBody(type);
        RequestBody sdBody = RequestBodyUtils.toRequestBody(sd);
        RequestBody qlBody = RequestBodyUtils.toRequestBody(ql);
        RequestBody ljBody = RequestBodyUtils.toRequestBody(lj);

        Subscription subscription = Http.getHttpService().editWork(uidBody, idBody, pidBody, phoneBody, typeBody, sdBody, qlBody, ljBody)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Success also calls uploadBridgeSuccess, so the callback alone does not
                        // tell the view whether this was an edit or a new submission.
                        mView.uploadBridgeSuccess(data);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0){
                            mView.showError();
                        }else if(e.getCode() == 3){
                            mView.showNoNet();
                        }else {
                            mView.showUploadMessage(e.getMessage());
                        }
                    }
                });
        // Edits are registered under their own tag, separate from submitWorkBridge.
        RxApiManager.get().add("editWorkBridge", subscription);

    }
}
