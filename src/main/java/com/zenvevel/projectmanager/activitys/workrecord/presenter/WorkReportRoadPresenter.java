/*
 * Drives a road work-report screen: it loads top-level road names and the code list for one item,
 * submits and edits reports, and adds or fetches custom second-level subjects. Every request takes
 * the same path: from the HTTP service, through CommDetailTransformer, into a CommonSubscriber
 * whose callbacks return early if mView is null, then on to WorkReportRoadView. Each Subscription
 * is stored in RxApiManager under the method's name. The name and submit requests use the same
 * service calls as the bridge presenter, getChildObjectInfo_v2 and submitWork, and differ only in
 * the view callbacks they drive. The code list uses its own getAllCodeList_v2Road call. Error
 * codes map the same way throughout: 0 to showError, 3 to showNoNet, and anything else to a
 * message.
 */
package com.zenvevel.projectmanager.activitys.workrecord.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workrecord.entity.AddCustomEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.GetCustomEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportRoadEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkReportRoadView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.RequestBodyUtils;

import okhttp3.RequestBody;
import rx.Subscription;

public class WorkReportRoadPresenter extends BasePresenter<WorkReportRoadView> {
    /**
     * 获取所有路面工程
     *
     * @param pid 项目ID
     */
    public void getRoadTopName(String uid, String pid, int type) {
        // showFirstLoading is used for the name request, and both callbacks clear it with
        // hideLoading.
        mView.showFirstLoading();
        Subscription subscription = Http.getHttpService().getChildObjectInfo_v2(uid, pid, type)
                .compose(new CommDetailTransformer<ReportTopNameEntity>())
                .subscribe(new CommonSubscriber<ReportTopNameEntity>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(ReportTopNameEntity data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Only a non-empty list reaches setRoadNameData; an empty or null list
                        // leaves the view with loading hidden and nothing else.
                        if (data.getList() != null && data.getList().size() > 0) {
                            mView.setRoadNameData(data);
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
        RxApiManager.get().add("getRoadTopName", subscription);
    }

    /**
     * 获取所有路面层级清单
     *
     * @param pid 项目ID
     */
    public void getAllRoadCodeList(String uid, String pid, int cid, int type) {
        // No loading is shown or hidden for the code list; cid and type are passed straight to
        // getAllCodeList_v2Road.
        Subscription subscription = Http.getHttpService().getAllCodeList_v2Road(uid, pid, cid, type)
                .compose(new CommDetailTransformer<ReportRoadEntity>())
                .subscribe(new CommonSubscriber<ReportRoadEntity>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(ReportRoadEntity data) {
                        if (mView == null) return;
                        // A null entity means setRoadData is not called and the view receives
                        // nothing.
                        if (data != null) {
                            mView.setRoadData(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError runs before the view mapping in the read and
                        // custom-subject requests, but not in submitWorkRoad or editWorkRoad.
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
        RxApiManager.get().add("getAllRoadCodeList", subscription);
    }


    /**
     * 提交路面日报
     */
    public void submitWorkRoad(String uid, String pid, String phone, String type, String sd, String ql, String lj) {
        // mView is used here before any null check, so the view must be attached when submitting.
        mView.showLoading();
        // Each argument is wrapped as its own RequestBody, and the bodies follow the parameter
        // order uid, pid, phone, type, sd, ql, lj, which is the order submitWork takes them in.
        RequestBody uidBody = RequestBodyUtils.toRequestBody(uid);
        RequestBody pidBody = RequestBodyUtils.toRequestBody(pid);
        RequestBody phoneBody = RequestBodyUtils.toRequestBody(phone);
        RequestBody typeBody = RequestBodyUtils.toRequestBody(type);
        RequestBody sdBody = RequestBodyUtils.toRequestBody(sd);
        RequestBody qlBody = RequestBodyUtils.toRequestBody(ql);
        RequestBody ljBody = RequestBodyUtils.toRequestBody(lj);

        Subscription subscription = Http.getHttpService().submitWork(uidBody, pidBody, phoneBody, typeBody, sdBody, qlBody, ljBody)
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Success passes the emitted object to uploadRoadSuccess as it is;
                        // editWorkRoad below reports through the same callback.
                        mView.uploadRoadSuccess(data);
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
                            // Failures with codes other than 0 and 3 use showUploadMessage, while
                            // the read requests use showMessage.
                            mView.showUploadMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("submitWorkRoad", subscription);

    }

    /**
     * 提交自定义二级名称
     */
    public void getAddRoadNewCustomSubject(String uid, String pid, String subject) {
        // No loading indicator is shown for adding a subject, and the subject string is sent as a
        // plain argument rather than as a RequestBody.
        Subscription subscription = Http.getHttpService().getAddNewCustomSubject_v2(uid, pid, subject)
                .compose(new CommDetailTransformer<AddCustomEntity>())
                .subscribe(new CommonSubscriber<AddCustomEntity>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(AddCustomEntity data) {
                        if (mView == null) return;
                        if (data != null) {
                            // The returned entity goes to setNewCustomData only when it is
                            // non-null; a null result produces no view call.
                            mView.setNewCustomData(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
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
        RxApiManager.get().add("getAddRoadNewCustomSubject", subscription);
    }
    /**
     * 获取自定义项目二级
     *
     * @param pid 项目ID
     */
    public void getRoadCustomSubjectInfo(String uid, String pid) {
        // Unlike the other reads, this request passes no type, only uid and pid, and shows no
        // loading.
        Subscription subscription = Http.getHttpService().getCustomSubjectInfo_v2(uid, pid)
                .compose(new CommDetailTransformer<GetCustomEntity>())
                .subscribe(new CommonSubscriber<GetCustomEntity>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(GetCustomEntity data) {
                        if (mView == null) return;
                        if (data != null) {
                            // The view callback getCustomObjectData receives the fetched entity; a
                            // null entity skips it.
                            mView.getCustomObjectData(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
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
        RxApiManager.get().add("getRoadCustomSubjectInfo", subscription);
    }
    /**
     * 修改路面日志
     */
    public void editWorkRoad(String uid, String id, String pid,String phone,String type,String sd,String ql,String lj) {
        // Loading is shown before the bodies are built, and mView must be non-null at this point.
        mView.showLoading();
        RequestBody uidBody = RequestBodyUtils.toRequestBody(uid);
        // The id body is the only field the edit adds to what submitWorkRoad sends, and it comes
        // second, after uid.
        RequestBody idBody = RequestBodyUtils.toRequestBody(id);
        RequestBody pidBody = RequestBodyUtils.toRequestBody(pid);
        RequestBody phoneBody = RequestBodyUtils.toRequestBody(phone);
        RequestBody typeBody = RequestBodyUtils.toRequestBody(type);
        RequestBody sdBody = RequestBodyUtils.toRequestBody(sd);
        RequestBody qlBody = RequestBodyUtils.toRequestBody(ql);
        RequestBody ljBody = RequestBodyUtils.toRequestBody(lj);

        // editWork matches the eight bodies by position, in the same order as editWorkBridge:
        // uid, id, pid, phone, type, sd, ql, lj.
        Subscription subscription = Http.getHttpService().editWork(uidBody,idBody,pidBody,phoneBody,typeBody,sdBody,qlBody,ljBody)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Edit success reuses uploadRoadSuccess, the same callback as a new
                        // submission.
                        mView.uploadRoadSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // This handler skips super.onError and hides loading before any of the
                        // three error outcomes.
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
        // Edits are registered under their own tag, separate from submitWorkRoad.
        RxApiManager.get().add("editWorkRoad", subscription);

    }


}
