/*
 * Sends device maintenance records to the server, uploading attached images first when there are
 * any. add posts a new record: with local images it uploads them, joins the returned server paths
 * into the "pic" entry of params, and then calls addDeviceMaintenance. edit first resolves the
 * picture list through uploadFiles, which combines fresh uploads with the paths of pictures
 * already on the server. It passes that result as the picture argument of editDeviceMaintenance.
 * Each chain ends in one CommonSubscriber that hides the loading indicator and either reports
 * success or routes the error by code to the view.
 */
package com.zenvevel.projectmanager.activitys.device.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.device.entity.FileEntity;
import com.zenvevel.projectmanager.activitys.device.view.AddMaintenanceView;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AddMaintenancePresenter extends BasePresenter<AddMaintenanceView> {
    /**
     * Changes the caller's params map by adding "pic" when images are uploaded. mView must be
     * non-null on entry because showLoading is called without a check.
     */
    public void add(Map<String,Object> params,ArrayList<String> imageList){
        mView.showLoading();
        HttpService api = Http.getHttpService();
        Observable<BaseDetailResult<Object>> observable;
        if (imageList!=null&&!imageList.isEmpty()){
            // The upload runs first, and flatMap starts addDeviceMaintenance only after the upload
            // emits. An upload failure therefore reaches onError without the record being posted.
            observable = api.uploadFile(FileUtil.createFileContentType(imageList)).flatMap(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, Observable<BaseDetailResult<Object>>>() {
                @Override
                public Observable<BaseDetailResult<Object>> call(ResponseEntity<ExtList<FileInfoEntity>> fileInfoEntityResponseEntity) {
                    StringBuilder sb = new StringBuilder();
                    // Each uploaded file adds its server filePath followed by a comma, so returned
                    // paths p1 and p2 build "p1,p2," before the trim below.
                    for (FileInfoEntity fileInfoEntity : fileInfoEntityResponseEntity.getExt().getList()){
                        sb.append(fileInfoEntity.getFilePath());
                        sb.append(",");
                    }
                    // Removes the trailing comma. With an empty returned list no comma was
                    // appended, so nothing is removed and pic stays empty.
                    if (sb.lastIndexOf(",") != -1){
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    params.put("pic",sb);
                    return api.addDeviceMaintenance(params);
                }
            });
        }else {
            // A null or empty imageList skips the upload and posts params unchanged.
            observable = api.addDeviceMaintenance(params);
        }
        observable.compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null)
                            return;
                        mView.hideLoading();

                        mView.addSuccessful();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * newList may mix entries that start with "http" and local file paths. oldList supplies the
     * server paths for the "http" entries, and the result of uploadFiles becomes the record's
     * picture list.
     */
    public void edit(String uid, int mId, String pid, int deviceId, String mName, String amount, String remark, String mTime, List<String> newList, List<FileEntity> oldList){
        mView.showLoading();
        uploadFiles(newList,oldList).flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
            @Override
            public Observable<BaseDetailResult<Object>> call(String s) {
                // s is the comma-joined path list from uploadFiles, empty when there are no
                // pictures. It is passed in the picture position, between remark and mTime.
                return  Http.getHttpService().editDeviceMaintenance(uid, mId, pid, deviceId, mName, amount, remark, s, mTime);
            }
        }).compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null)
                            return;
                        mView.hideLoading();

                        // Unlike add, success here is reported through editSuccessful.
                        mView.editSuccessful();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the comma-joined server path list for edit. Entries starting with "http" count as
     * already uploaded and are mapped back to their filePath through oldList by matching getFile;
     * all other entries that name an existing file are uploaded. Emits "" when newList is null or
     * empty.
     */
    private Observable<String> uploadFiles(List<String> newList, List<FileEntity> oldList) {
        if (newList != null && !newList.isEmpty()){
            List<String> upList = new ArrayList<>();
            final List<String> oldFileList = new ArrayList<>();
            for (String img : newList){
                // An entry that neither starts with "http" nor names an existing regular file
                // lands in neither list, so it is left out of the result.
                if (img.startsWith("http")){
                    oldFileList.add(img);
                }else if (new File(img).isFile()){
                    upList.add(img);
                }
            }

            // With nothing to upload, no request is sent and the result is built only from the old
            // paths.
            if (upList.isEmpty()){
                // Observable.create defers this body until subscription, so oldList and
                // oldFileList are read when edit subscribes, not when uploadFiles returns.
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        StringBuffer sb = new StringBuffer();
                        if (!oldFileList.isEmpty()){
                            for (String fileUrl : oldFileList){
                                // oldList must be non-null whenever an "http" entry exists. Every
                                // oldList entry whose getFile equals the URL adds its filePath. A
                                // duplicate match therefore adds the path twice, and a URL with no
                                // match adds nothing.
                                for (FileEntity fileEntity : oldList){
                                    if (fileUrl.equals(fileEntity.getFile())){
                                        sb.append(fileEntity.getFilePath());
                                        sb.append(",");
                                    }
                                }
                            }
                        }
                        // Removes the final comma, so u1 and u2 mapping to p1 and p2 give "p1,p2".
                        if (sb.length()>0){
                            sb.deleteCharAt(sb.length()-1);
                        }
                        subscriber.onNext(sb.toString());
                        subscriber.onCompleted();
                    }
                });
            }

            for (String img: upList){
                File file = new File(img);
                if (file.exists()){
                    file.isFile();
                }
            }

            // Only the local files are uploaded. The newly uploaded server paths come first in the
            // result and the old paths follow, whatever their order in newList. For example,
            // newList [u1, f1], with u1 matching filePath p1 and f1 uploaded as n1, yields
            // "n1,p1".
            return Http.getHttpService().
                    uploadFile(FileUtil.createFileContentType(upList))
                    .map(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, String>() {
                        @Override
                        public String call(ResponseEntity<ExtList<FileInfoEntity>> fileListResponseEntity) {
                            StringBuffer sb = new StringBuffer();
                            // A failed state or a missing ext ends in an error; an empty list
                            // yields "".
                            if (fileListResponseEntity == null || !fileListResponseEntity.isState()
                                    || fileListResponseEntity.getExt() == null) {
                                throw new IllegalStateException("Upload failed");
                            }
                            if (fileListResponseEntity != null && fileListResponseEntity.isState() && fileListResponseEntity.getExt() != null && !fileListResponseEntity.getExt().getList().isEmpty()){
                                // Returned filePaths are joined with commas in the order the
                                // server lists them.
                                for (FileInfoEntity data : fileListResponseEntity.getExt().getList()){
                                    sb.append(data.getFilePath());
                                    sb.append(",");
                                }
                            }
                            if (sb.length()>0){
                                sb.deleteCharAt(sb.length()-1);
                            }
                            return sb.toString();
                        }
                    })
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            StringBuffer sb = new StringBuffer();
                            // The separator follows s only when s holds paths, so no upload
                            // paths plus old "o1" gives "o1".
                            if (s.length() > 0) {
                                sb.append(s);
                                sb.append(",");
                            }
                            if (!oldFileList.isEmpty()){
                                for (String fileUrl : oldFileList){
                                    for (FileEntity fileEntity : oldList){
                                        if (fileUrl.equals(fileEntity.getFile())){
                                            sb.append(fileEntity.getFilePath());
                                            sb.append(",");
                                        }
                                    }
                                }
                            }
                            if (sb.length()>0){
                                sb.deleteCharAt(sb.length()-1);
                            }
                            return sb.toString();
                        }
                    });
        }else {
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            });
        }
    }
}
