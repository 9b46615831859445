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

/**
 * Drives the bridge daily report: top-level names, the layer code list, and submitting or editing
 * the report. Each request is registered with RxApiManager under its own key.
 */
public class WorkReportBridgePresenter extends BasePresenter<WorkReportBridgeView> {
    /**
     * 获取所有桥梁工程
     *
     * @param projectID 项目ID
     */
    public void getBridgeTopName(String projectID, String parentID, int row) {
        // The view must be attached when this runs, because only the callbacks check mView for
        // null.
        mView.showFirstLoading();
        Subscription subscription = Http.getHttpService().getChildObjectInfo_v2(projectID, parentID, row)
                .compose(new CommDetailTransformer<ReportTopNameEntity>())
                .subscribe(new CommonSubscriber<ReportTopNameEntity>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(ReportTopNameEntity data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        LogUtils.e("我的恩恩恩  = " + (data.getList() == null ? 0 : data.getList().size()) );
                        LogUtils.e("我的恩恩恩1  = " + (data.getList() == null));
                        // With an empty list, the view only gets hideLoading. setBridgeNameData is
                        // called only when at least one item came back.
                        if (data.getList() != null && data.getList().size() > 0) {
                            mView.setBridgeNameData(data);
                        }
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 0 goes to showError, code 3 goes to showNoNet, and any other code
                        // shows the server message text.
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
     * @param projectID 项目ID
     */
    public void getAllBridgeCodeList(String projectID, String layerID, int layer, int isLeaf) {
        // No loading indicator is shown for this request, so neither callback hides one. A null
        // result is dropped without telling the view.
        Subscription subscription = Http.getHttpService().getAllCodeList_v2(projectID, layerID, layer, isLeaf)
                .compose(new CommDetailTransformer<ReportBridgeEntity>())
                .subscribe(new CommonSubscriber<ReportBridgeEntity>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(ReportBridgeEntity data) {
                        if (mView == null) return;
                        if (data != null) {
                            mView.setBridgeData(data);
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
        RxApiManager.get().add("getAllBridgeCodeList", subscription);
    }

    /**
     * 上传日志
     *
     * @param projectId   项目ID
     * @param residencyId 驻地ID
     * @param days        天数
     * @param weather     天气
     * @param remark      备注
     * @param fileIds     文件ID字符串
     */
    public void submitWorkBridge(String projectId, String residencyId, String days, String weather, String childJson, String fileIds, String remark) {
        // The view must be attached when this is called, because only the callbacks check mView.
        mView.showLoading();
        // Each field goes out as its own RequestBody. submitWork takes them by position, so this
        // order is the order the request carries.
        RequestBody proId = RequestBodyUtils.toRequestBody(projectId);
        RequestBody reseId = RequestBodyUtils.toRequestBody(residencyId);
        RequestBody day = RequestBodyUtils.toRequestBody(days);
        RequestBody wea = RequestBodyUtils.toRequestBody(weather);
        RequestBody json = RequestBodyUtils.toRequestBody(childJson);
        RequestBody file = RequestBodyUtils.toRequestBody(fileIds);
        RequestBody remar = RequestBodyUtils.toRequestBody(remark);

        // WorkReportRoadPresenter posts through this same submitWork call with the same seven
        // fields.
        Subscription subscription = Http.getHttpService().submitWork(proId, reseId, day, wea, json, file, remar)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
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
                            // Other codes go to showUploadMessage rather than showMessage, so
                            // upload failures use their own display.
                            mView.showUploadMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("submitWorkBridge", subscription);

    }

    /**
     * 修改日志
     *
     * @param worksId     日志ID
     * @param projectId   项目ID
     * @param residencyId 驻地ID
     * @param days        天数
     * @param weather     天气
     * @param remark      备注
     * @param fileIds     文件ID字符串
     */
    public void editWorkBridge(String worksId, String projectId, String residencyId, String days, String weather, String childJson, String fileIds, String remark) {
        // Same steps as submitWorkBridge, but with worksId added in front of the other fields for
        // editWork.
        mView.showLoading();
        RequestBody workId = RequestBodyUtils.toRequestBody(worksId);
        RequestBody proId = RequestBodyUtils.toRequestBody(projectId);
        RequestBody reseId = RequestBodyUtils.toRequestBody(residencyId);
        RequestBody day = RequestBodyUtils.toRequestBody(days);
        RequestBody wea = RequestBodyUtils.toRequestBody(weather);
        RequestBody json = RequestBodyUtils.toRequestBody(childJson);
        RequestBody file = RequestBodyUtils.toRequestBody(fileIds);
        RequestBody remar = RequestBodyUtils.toRequestBody(remark);

        Subscription subscription = Http.getHttpService().editWork(workId, proId, reseId, day, wea, json, file, remar)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // An edit reports success through uploadBridgeSuccess, the same callback
                        // as a new submission, so the callback alone does not show which of the
                        // two finished.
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
        RxApiManager.get().add("editWorkBridge", subscription);

    }
}
