/*
 * Loads the invoice unit list and submits new or edited invoice approvals together with their
 * pictures. Each submit shows loading, then subscribes to uploadFile followed by flatMap. Because
 * of this, the form request is built only after the path string is ready, and it is not sent if
 * the upload step fails. uploadFile splits picPaths by an http prefix: those paths are looked up
 * in picBeanList and replaced by the bean's stored filePath, while the rest go out in one upload
 * whose returned paths come first. Add and edit share the same success callback and the same error
 * handling by code.
 */
package com.zenvevel.projectmanager.activitys.invoice.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceDetailsEntity;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.invoice.view.InvoiceAddView;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

/**
 * Presenter for the add and edit invoice screen. Both submit paths first turn picPaths into one
 * comma-joined path string, then send it with the form.
 */
public class InvoiceAddPresenter extends BasePresenter<InvoiceAddView> {


    //项目单位列表
    public void getInvoiceUnitList(String uid) {
        // No loading indicator is used here, and every error only toasts the message.
        Subscription subscription = Http.getHttpService().getInvoiceUnitList(uid)
                .compose(new CommDetailTransformer<InvoiceUnitEntity>())
                .subscribe(new CommonSubscriber<InvoiceUnitEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(InvoiceUnitEntity entity) {
                        if (null == mView) return;
                        mView.setInvoiceUnitListData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        RxApiManager.get().add("getInvoiceUnitList", subscription);
    }

    //发票新增审批列表
    public void getAddInvoiceApproval(String uid, int aid, String invoiceUnit, String invoiceTime, String amount, String invoiceType, String invoiceSpec,
                                      String invoiceNum, String provider, String integral, List<String> picPaths, final List<InvoiceDetailsEntity.PicBean> picBeanList) {
        // Loading is shown before uploadFile, so the spinner covers both the file upload and the
        // submit. Both subscriber callbacks hide it when mView is still set.
        mView.showLoading();
        // flatMap waits for the path string from uploadFile and only then builds the add request,
        // passing that string as the last argument. The form fields are captured straight from the
        // parameters.
        Subscription subscription = uploadFile(picPaths,picBeanList)
                .flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(String filePaths) {
                        return Http.getHttpService().getAddInvoiceApproval(uid, aid, invoiceUnit, invoiceTime, amount, invoiceType, invoiceSpec, invoiceNum, provider, integral, filePaths);

                    }
                })
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object entity) {
                        if (null == mView) return;
                        mView.hideLoading();
                        mView.setAddInvoiceApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        mView.hideLoading();
                        // Code 0 shows the error state and code 3 the no-network state. Any other
                        // code only toasts the server message.
                        if (e.getCode() == 0)
                            mView.showError();
                        else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else
                            ToastSelfUtils.showToastMeassge(e.getMessage());

                    }
                });
        RxApiManager.get().add("getAddInvoiceApproval", subscription);
    }


    //发票编辑列表
    public void getEditInvoiceApproval(String uid, int aid, String invoiceUnit, String invoiceTime, String amount, String invoiceType, String invoiceSpec,
                                       String invoiceNum, String provider, String integral, List<String> picPaths, final List<InvoiceDetailsEntity.PicBean> picBeanList) {
        mView.showLoading();
        // This is the same chain as the add path, but the request goes to getEditInvoiceApproval.
        // Success reuses setAddInvoiceApprovalData, so the view handles add and edit alike.
        Subscription subscription = uploadFile(picPaths,picBeanList)
                .flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(String filePaths) {
                        return Http.getHttpService().getEditInvoiceApproval(uid, aid, invoiceUnit, invoiceTime, amount, invoiceType, invoiceSpec, invoiceNum, provider, integral, filePaths);
                    }
                })
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object entity) {
                        if (null == mView) return;
                        mView.hideLoading();
                        mView.setAddInvoiceApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        mView.hideLoading();
                        if (e.getCode() == 0)
                            mView.showError();
                        else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        RxApiManager.get().add("getEditInvoiceApproval", subscription);
    }


    /**
     * Resolves picPaths into one comma-joined path string for the submit. Example: picPaths is [N,
     * L], where N starts with http and matches a bean whose filePath is p1, and L uploads as u1;
     * the result is u1,p1.
     */
    private Observable<String> uploadFile(List<String> picPaths,final List<InvoiceDetailsEntity.PicBean> picBeanList) {
        final List<String> netList = new ArrayList<>();
        final List<String> localList = new ArrayList<>();
        if(picPaths != null && !picPaths.isEmpty()){
            // Each path goes into exactly one of the two lists, and picPaths order is kept within
            // each list.
            for(String path:picPaths){
                if(path.startsWith("http")){
                    netList.add(path);
                }else{
                    localList.add(path);
                }
            }
        }else{
            // When picPaths is null or empty, a single empty string is emitted, so the submit still
            // runs with no files.
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            });
        }

        // With nothing local to upload, no network call is made. The string is built from netList
        // alone when the Observable is subscribed.
        if(localList.isEmpty()){
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    StringBuffer filePaths = new StringBuffer();
                    if(!netList.isEmpty()){
                        for(String netUrl:netList){
                            // A remote path is kept only if some PicBean's file equals it, and it
                            // adds one entry for each matching bean. Unmatched remote paths are
                            // dropped, and picBeanList is read whenever netList has entries.
                            for(InvoiceDetailsEntity.PicBean bean:picBeanList){
                                if(netUrl.equals(bean.getFile())){
                                    filePaths.append(bean.getFilePath());
                                    filePaths.append(",");
                                }
                            }
                        }
                    }
                    // Removes the trailing comma, so p1,p2, becomes p1,p2. If nothing matched, an
                    // empty string is emitted and the submit still runs.
                    if(filePaths.length() > 0)
                        filePaths.deleteCharAt(filePaths.length()-1);

                    subscriber.onNext(filePaths.toString());
                    subscriber.onCompleted();
                }
            });
        }
        for(String filePath:localList){
            File file = new File(filePath);
            if(file.exists()){
                file.isFile();
            }
        }

        // All local files go into a single upload request, whose body FileUtil builds from
        // localList.
        return Http.getHttpService().uploadFile(FileUtil.createFileContentType(localList))
                .map(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, String>() {
                    @Override
                    public String call(ResponseEntity<ExtList<FileInfoEntity>> fileInfoEntityResponseEntity) {
                        StringBuffer filePaths = new StringBuffer();

                        // A response with a false state or a null ext fails the chain, so the
                        // submit is not sent.
                        if(fileInfoEntityResponseEntity == null || !fileInfoEntityResponseEntity.isState()
                                || fileInfoEntityResponseEntity.getExt() == null){
                            throw new RuntimeException("File upload failed");
                        }
                        if(fileInfoEntityResponseEntity != null && fileInfoEntityResponseEntity.isState()){
                            // An accepted response with an empty list yields an empty string, so
                            // the next step uses only the remote paths.
                            if(fileInfoEntityResponseEntity.getExt() != null && !fileInfoEntityResponseEntity.getExt().getList().isEmpty()){
                                List<FileInfoEntity> list = fileInfoEntityResponseEntity.getExt().getList();
                                for(FileInfoEntity entity:list){
                                    filePaths.append(entity.getFilePath());
                                    filePaths.append(",");
                                }
                            }
                        }
                        if(filePaths.length() > 0)
                            filePaths.deleteCharAt(filePaths.length() - 1);

                        return filePaths.toString();
                    }
                })
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        // The uploaded paths are kept ahead of the existing pictures' paths.
                        // Within each group, the order of picPaths is preserved.
                        StringBuffer filePaths = new StringBuffer();
                        // The comma is added only when the upload produced paths, so an empty
                        // upload result leaves no leading comma.
                        if(s.length() > 0){
                            filePaths.append(s);
                            filePaths.append(",");
                        }
                        if(!netList.isEmpty()){
                            for(String netUrl:netList){
                                for(InvoiceDetailsEntity.PicBean bean:picBeanList){
                                    if(netUrl.equals(bean.getFile())){
                                        filePaths.append(bean.getFilePath());
                                        filePaths.append(",");
                                    }
                                }

                            }
                        }
                        // Example: with s = u1,u2 and one matched bean p1, the buffer holds
                        // u1,u2,p1, followed by a comma, and this step drops that final comma.
                        if(filePaths.length() > 0)
                            filePaths.deleteCharAt(filePaths.length()-1);
                        return filePaths.toString();
                    }
                });
    }

}
