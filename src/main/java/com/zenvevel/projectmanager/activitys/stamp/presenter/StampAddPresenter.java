/*
 * Backs the stamp-use request form: it loads project names, loads an existing request to refill
 * the form, loads invoice units, submits a new request with attachments, or edits an existing
 * request. A new submission first goes through dealFile, which turns the attachment list into one
 * comma-joined string of server file paths and uploads any local files first. That string is then
 * flatMapped into a multipart getAddStampApproval call. Every callback returns early when mView is
 * null, and each Subscription is registered with RxApiManager under a fixed key.
 */
package com.zenvevel.projectmanager.activitys.stamp.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampDetailsEntity;
import com.zenvevel.projectmanager.activitys.stamp.view.StampAddView;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.RequestBodyUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class StampAddPresenter extends BasePresenter<StampAddView> {
    /**
     * No loading indicator is shown for this call; results go to setProjectNameData only when the
     * list is non-empty.
     */
    public void getProjectName(String uid) {
        Subscription subscription = Http.getHttpService()
                .getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity entity) {
                        if (mView == null) return;
                        if (entity != null && entity.getList().size() > 0) {
                            mView.setProjectNameData(entity);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Code 3 gets a fixed "check network settings" message; every other code,
                        // including 0, shows the server message through the view.
                        if (e.getCode() != 3){
                            mView.showMessage(e.getMessage());
                        }else{
                            mView.showMessage("请检查网络设置");
                        }
                    }
                });
        RxApiManager.get().add("getProjectNameList", subscription);
    }

    /**
     * uploadFilePath can mix remote paths starting with "http" and local file paths. getPic
     * supplies, for each remote file, the server-side path to send back in its place.
     */
    public void getAddStampApproval(String uid, int aid, int objectId, int atype_c, String sName, String fileType, String stampType,
                                    String fileNum, String stampUser, String stampCompany, String stampUnit, String remark, String useTime, List<String> uploadFilePath, List<StampDetailsEntity.PicInfoBean> getPic) {
        mView.showLoading();
        // The service is fetched once and then used inside flatMap, so the submit call is built
        // only after dealFile has emitted.
        HttpService httpService = Http.getHttpService();
        //处理图片上传，而且最终返回所有文件路径
        Subscription subscription = dealFile(uploadFilePath,getPic)
                .flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(String filePath) {
                        // Every field goes out as a multipart text part. Int values are sent as
                        // text, so aid 12 becomes "12".
                        return httpService.getAddStampApproval(
                                RequestBodyUtils.toRequestBody(uid),
                                RequestBodyUtils.toRequestBody(aid + ""),
                                RequestBodyUtils.toRequestBody(objectId + ""),
                                RequestBodyUtils.toRequestBody(atype_c + ""),
                                RequestBodyUtils.toRequestBody(sName),
                                RequestBodyUtils.toRequestBody(fileType),
                                RequestBodyUtils.toRequestBody(stampType),
                                RequestBodyUtils.toRequestBody(fileNum),
                                RequestBodyUtils.toRequestBody(stampUser),
                                RequestBodyUtils.toRequestBody(stampCompany),
                                RequestBodyUtils.toRequestBody(stampUnit),
                                RequestBodyUtils.toRequestBody(remark),
                                RequestBodyUtils.toRequestBody(useTime),
                                RequestBodyUtils.toRequestBody(filePath));
                    }
                })
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The edit flow calls this same setAddStampApprovalData on success.
                        mView.setAddStampApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Codes 0 and 3 show fixed toasts, while any other code sends the server
                        // message to the view through showMessage.
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getAddStampApproval", subscription);
    }

    /**
     * Emits one comma-joined string of server paths and handles three cases. With no attachments
     * it emits "". When every attachment is remote it emits their mapped server paths. When any
     * attachment is local it uploads the local files and puts their new paths in front of the
     * mapped remote ones.
     */
    private Observable<String> dealFile(List<String> uploadFilePath, List<StampDetailsEntity.PicInfoBean> getPic) {
        //先判断是否需要上传文件,如果全是网络path，就直接返回网络文件字符串，否则就上传文件成功后返回文件path
            if (uploadFilePath == null || uploadFilePath.isEmpty()) {
                // Emitting "" and then completing means the flatMap in getAddStampApproval still
                // runs once, so the request is sent without files.
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext("");
                        subscriber.onCompleted();
                    }
                });
            } else {

                final List<String> localPaths = new ArrayList<>();
                final List<String> netPaths = new ArrayList<>();
                // Paths are sorted by prefix only. A path beginning "https:" counts as remote and
                // is never uploaded, while a path such as "/sdcard/a.jpg" goes to the upload list.
                for (String path : uploadFilePath) {
                    if (path.startsWith("http")) {
                        netPaths.add(path);
                    } else {
                        localPaths.add(path);
                    }
                }

                // When nothing is local, no upload happens and only the getPic lookup below is
                // emitted.
                if (localPaths.isEmpty()) {
                    //没有需要上传的图片,将所有路径映射成网络路径
                    return Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            StringBuffer sb = new StringBuffer();
                            if (!netPaths.isEmpty()) {
                                for (String netP : netPaths) {
                                    // Each remote path is matched against getPic by getFile(), and
                                    // every match adds that item's getFilePath(). An unmatched
                                    // path adds nothing, and a path matched by two items is added
                                    // twice. For example, remote u1 and u2 mapping to "a/1.jpg"
                                    // and "a/2.jpg" give "a/1.jpg,a/2.jpg".
                                    for (StampDetailsEntity.PicInfoBean item : getPic) {
                                        if (netP.equals(item.getFile())) {
                                            sb.append(item.getFilePath());
                                            sb.append(",");
                                        }
                                    }
                                }
                            }
                            // This strips the trailing comma. If nothing matched, sb stays empty
                            // and "" is emitted.
                            if (sb.length() >0){
                                sb.deleteCharAt(sb.length()-1);
                            }
                            subscriber.onNext(sb.toString());
                            subscriber.onCompleted();
                        }
                    });
                }
                for (String path : localPaths) {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        //不做处理
                    }
                }
                // All local files go up in one uploadFile request, and two map steps then turn the
                // reply into the final string.
                return Http.getHttpService().uploadFile(FileUtil.createFileContentType(localPaths))
                        .map(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, String>() {
                            @Override
                            public String call(ResponseEntity<ExtList<FileInfoEntity>> entity) {
                                StringBuffer sb = new StringBuffer();
                                // A failed or empty upload reply ends the chain with an error, so
                                // the form is not posted without the new files.
                                if (entity != null && entity.isState() && entity.getExt() != null && !entity.getExt().getList().isEmpty()) {
                                    // Each returned file's server path is joined with commas in
                                    // the order the reply lists them.
                                    for (FileInfoEntity fileInfoEntity : entity.getExt().getList()) {
                                        sb.append(fileInfoEntity.getFilePath());
                                        sb.append(",");
                                    }
                                } else {
                                    throw new IllegalStateException("upload failed");
                                }
                                // This strips the trailing comma, for example "n1,n2," becomes
                                // "n1,n2".
                                if (sb.length() >0){
                                    sb.deleteCharAt(sb.length()-1);
                                }
                                return sb.toString();

                            }
                        })
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String newPaths) {
                                // Uploaded paths come first, then a separator, then the matched
                                // remote paths, so new files always come before existing ones. For
                                // example, newPaths "n1,n2" with one remote match "r1" gives
                                // "n1,n2,r1,", which becomes "n1,n2,r1".
                                StringBuffer sb = new StringBuffer();
                                sb.append(newPaths);
                                sb.append(",");
                                if (!netPaths.isEmpty()) {
                                    for (String netP : netPaths) {
                                        for (StampDetailsEntity.PicInfoBean item : getPic) {
                                            if (netP.equals(item.getFile())) {
                                                sb.append(item.getFilePath());
                                                sb.append(",");
                                            }
                                        }
                                    }
                                }
                                // sb always holds at least the separator comma here, so the last
                                // character is always cut; with no remote match, "n1,n2," becomes
                                // "n1,n2".
                                if (sb.length() >0){
                                    sb.deleteCharAt(sb.length()-1);
                                }
                                return sb.toString();
                            }
                        });
            }
        }



    /**
     * 获取用章申请内容
     */
    public void getStampApprovalInfo(String uid, int id) {
        // Loads an existing request to refill the form through setReapplyStampApprovalInfoData,
        // rather than the details view used in StampApplyDetailsPresenter.
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getStampApprovalInfo(uid, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<StampDetailsEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(StampDetailsEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (entity != null) {
                            mView.setReapplyStampApprovalInfoData(entity);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 3 gets the fixed network message; every other code shows the server
                        // message.
                        if (e.getCode() != 3){
                            mView.showMessage(e.getMessage());
                        }else{
                            mView.showMessage("请检查网络设置");
                        }
                    }
                });
        RxApiManager.get().add("getStampApprovalInfo", subscription);
    }

    /**
     * Unlike getAddStampApproval, this sends plain parameters with no attachments and no
     * stampCompany. The loading indicator is optional, but both callbacks call hideLoading.
     */
    public void getEditStampApproval(String uid, int objectId, int aid, String sName, String fileType, String stampType,
                                     String fileNum, String stampUser, String stampUnit, String remark, String useTime, boolean isShowLoading) {
        if (isShowLoading){
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .getEditStampApproval(uid, objectId, aid, sName, fileType, stampType, fileNum, stampUser, stampUnit, remark, useTime)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setAddStampApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 0 shows the error state, code 3 shows the no-network state, and any
                        // other code shows the server message.
                        if (e.getCode() == 0){
                            mView.showError();
                        }else if (e.getCode() == 3) {
                            mView.showNoNet();
                        }else{
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getEditStampApproval", subscription);
    }

    /**
     * 印章发票单位
     */
    public void getInvoiceUnitList(String uid) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getInvoiceUnitList(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<InvoiceUnitEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(InvoiceUnitEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The entity is passed on without a null check, unlike the other onNext
                        // handlers here.
                        mView.setInvoiceUnitListData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                            // Every error code, including 0 and 3, toasts the server message.
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        RxApiManager.get().add("getInvoiceUnitList", subscription);
    }
}
