/*
 * Drives the screen for creating or re-submitting a payment application. It loads project names,
 * invoice payer units, bank cards and an earlier application's details, and it submits a new
 * application with attachments. Each public method shows the view's loading state (optionally, in
 * the two lookup calls) and builds an Rx request from the shared HTTP service. It unwraps the
 * reply with a transformer, delivers the payload or a toast through a CommonSubscriber, and
 * registers the Subscription with RxApiManager under a string key. For submission,
 * getAddPayApprovalNew first runs dealFile, which turns the attachment list into one
 * comma-separated path string, and then sends that string with the form fields as multipart text
 * parts.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.BankCardEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.view.UseMoneyAddView;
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
import com.zenvevel.projectmanager.transformer.CommListTransformer2;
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

/**
 * Holds no state of its own: the attached view in mView comes from BasePresenter, and every
 * callback here returns early when it is null, so a response that arrives after the view is gone
 * changes nothing on screen.
 */
public class UseMoneyAddPresenter extends BasePresenter<UseMoneyAddView> {

    public UseMoneyAddPresenter() {
    }

    /**
     * 获取项目名称
     */
    public void getProjectName(String uid, boolean isShowLoading) {
        // The flag lets the caller refresh without a loading indicator, while hideLoading is still
        // called in both callbacks either way.
        if (isShowLoading) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity entities) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // An empty project list is not pushed to the view, so the screen keeps
                        // whatever it showed before and only the loading indicator is cleared.
                        if (null != entities && entities.getList().size() > 0) {
                            mView.setProjectNameData(entities);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        //判断code
                        if (e.getCode() != 3) {
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        } else {
                            ToastSelfUtils.showToastMeassge("网络错误");
                        }
                    }
                });
        RxApiManager.get().add("getProjectName", subscription);
    }

    /**
     * 获取发票主体
     */
    public void getInvoiceUnitList(String uid, boolean isShowLoading, TextView tvPayCompany) {
        if (isShowLoading) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .getInvoiceUnitList(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<InvoiceUnitEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(InvoiceUnitEntity entities) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setInvoiceUnitListData(entities, tvPayCompany);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        RxApiManager.get().add("getInvoiceUnitList", subscription);
    }

    /**
     * 增加付款申请
     */
    public void getAddPayApprovalNew(String uid, int aid, int objectId, String cause,
                                     String payCompany, String payAmount, String payTime,
                                     int atype_c, int type_1, String remark, List<String> files,
                                     String payData, String principal, List<UseMoneyDetailEntity.PicBean> picBeans) {
        mView.showLoading();
        HttpService service = Http.getHttpService();
        // dealFile must emit the joined attachment string before flatMap sends the application, so
        // a failed upload stops the submission. Numeric fields become text by string concatenation
        // because every part is a RequestBody, and the attachment string goes in the part between
        // remark and payData.
        Subscription subscription = dealFile(files, picBeans)
                .flatMap(result -> service.getAddPayApproval(RequestBodyUtils.toRequestBody(uid),
                        RequestBodyUtils.toRequestBody(aid + ""),
                        RequestBodyUtils.toRequestBody(objectId + ""),
                        RequestBodyUtils.toRequestBody(cause),
                        RequestBodyUtils.toRequestBody(payCompany),
                        RequestBodyUtils.toRequestBody(payAmount),
                        RequestBodyUtils.toRequestBody(payTime),
                        RequestBodyUtils.toRequestBody("" + atype_c),
                        RequestBodyUtils.toRequestBody("" + type_1),
                        RequestBodyUtils.toRequestBody(remark),
                        RequestBodyUtils.toRequestBody(result),
                        RequestBodyUtils.toRequestBody(payData),
                        RequestBodyUtils.toRequestBody(principal)))
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object object) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setAddPayApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Error code 0 maps to a fixed connection-failure text and code 3 to a
                        // network-error text. Any other code shows the server's message.
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        // Uses the same key as getAddPayApproval, so both submission paths are registered under
        // one name in RxApiManager.
        RxApiManager.get().add("getAddPayApproval", subscription);
    }

    /**
     * 上传本地文件，并与已有网络文件的路径拼接为逗号分隔的字符串
     */
    private Observable<String> dealFile(List<String> files, List<UseMoneyDetailEntity.PicBean> picBeans) {
        // There are three outcomes. With no files, it emits an empty string. With only http
        // entries, it emits their server paths without uploading. Otherwise it uploads the local
        // entries and appends the paths of the http entries after them.
        if (files == null || files.isEmpty()) {
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            });
        } else {
            List<String> localFiles = new ArrayList<>();
            List<String> netFiles = new ArrayList<>();
            // An entry counts as already on the server when it starts with http, and every other
            // entry is treated as a local path to upload; list order is kept within each group.
            for (String file : files) {
                if (file.startsWith("http")) {
                    netFiles.add(file);
                } else {
                    localFiles.add(file);
                }
            }
            if (localFiles.isEmpty()) {
                // Observable.create defers the joining until subscription. Each network entry is
                // looked up in picBeans by its file value and replaced by that bean's filePath, so
                // an entry with no matching bean is dropped and one matching several beans
                // contributes each of their paths.
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        StringBuffer sb = new StringBuffer();
                        if (!netFiles.isEmpty()) {
                            for (String file : netFiles) {
                                for (UseMoneyDetailEntity.PicBean bean : picBeans) {
                                    if (file.equals(bean.getFile())) {
                                        sb.append(bean.getFilePath());
                                        sb.append(",");
                                    }
                                }
                            }
                        }
                        // Removes the trailing comma; when nothing matched, the result stays an
                        // empty string.
                        if (sb.length() > 0)
                            sb.deleteCharAt(sb.length() - 1);
                        subscriber.onNext(sb.toString());
                        subscriber.onCompleted();
                    }
                });
            }
            for (String file : localFiles) {
                File file1 = new File(file);
                if (file1.exists() && file1.isFile()) {
                }
            }
            // createFileContentType builds the upload parts from the local paths only, so network
            // entries are never uploaded again.
            return Http.getHttpService()
                    .uploadFile(FileUtil.createFileContentType(localFiles))
                    .map(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, String>() {
                        @Override
                        public String call(ResponseEntity<ExtList<FileInfoEntity>> result) {
                            StringBuffer sb = new StringBuffer();
                            // A failed or empty upload response ends the chain with an error, so
                            // no application is sent.
                            if (result != null && result.isState() && result.getExt() != null
                                    && !result.getExt().getList().isEmpty()) {
                                List<FileInfoEntity> fileArrays = result.getExt().getList();
                                // Joins the returned file paths in response order; for example,
                                // returned paths a and b give a,b once the trailing comma is
                                // removed.
                                for (FileInfoEntity bean : fileArrays) {
                                    sb.append(bean.getFilePath());
                                    sb.append(",");
                                }
                            } else {
                                throw new IllegalStateException("upload failed");
                            }
                            if (sb.length() > 0)
                                sb.deleteCharAt(sb.length() - 1);
                            return sb.toString();
                        }
                    })
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            // A comma is always appended after the uploaded paths and the last
                            // character is dropped at the end, so the separator survives only when
                            // a network path follows. Uploaded a,b plus a network file whose bean
                            // path is c gives a,b,c, which becomes a,b,c; with no matching network
                            // file, a,b, becomes a,b.
                            StringBuffer sb = new StringBuffer();
                            sb.append(s);
                            sb.append(",");
                            if (!netFiles.isEmpty()) {
                                for (String file : netFiles) {
                                    for (UseMoneyDetailEntity.PicBean bean : picBeans) {
                                        if (file.equals(bean.getFile())) {
                                            sb.append(bean.getFilePath());
                                            sb.append(",");
                                        }
                                    }
                                }
                            }
                            if (sb.length() > 0)
                                sb.deleteCharAt(sb.length() - 1);
                            return sb.toString();
                        }
                    });
        }
    }

    /**
     * 增加付款申请
     */
    public void getAddPayApproval(String uid, int aid, int objectId, String cause,
                                  String payCompany, String payAmount, String payTime,
                                  int atype_c, int type_1, String remark, List<String> files,
                                  String payData, String principal) {
        // This is the older submission path. Every entry in files is uploaded with no http check,
        // and the joined returned paths are sent as the attachment. With no files, the attachment
        // part is an empty string and only one request is made.
        mView.showLoading();
        HttpService service = Http.getHttpService();
        Observable<com.zenvevel.projectmanager.base.BaseDetailResult<Object>> observable1;
        if (files != null && !files.isEmpty()) {
            Observable<String> observable = service.uploadFile(FileUtil.createFileContentType(files))
                    .flatMap(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, Observable<String>>() {
                        @Override
                        public Observable<String> call(ResponseEntity<ExtList<FileInfoEntity>> entity) {
                            StringBuilder sb = new StringBuilder();
                            ExtList<FileInfoEntity> extList = entity.getExt();
                            for (FileInfoEntity fileInfoEntity : extList.getList()) {
                                sb.append(fileInfoEntity.getFilePath());
                                sb.append(",");
                            }
                            // The guard skips trimming when the upload returned no paths, which
                            // leaves an empty attachment string.
                            if (sb.lastIndexOf(",") != -1) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            return Observable.just(sb.toString());
                        }
                    });
            // The second flatMap sends the application only after the upload result has arrived,
            // so the two requests always run in sequence.
            observable1 = observable.flatMap(new Func1<String, Observable<com.zenvevel.projectmanager.base.BaseDetailResult<Object>>>() {
                @Override
                public Observable<com.zenvevel.projectmanager.base.BaseDetailResult<Object>> call(String s) {
                    return service.getAddPayApproval(RequestBodyUtils.toRequestBody(uid),
                            RequestBodyUtils.toRequestBody(aid + ""),
                            RequestBodyUtils.toRequestBody(objectId + ""),
                            RequestBodyUtils.toRequestBody(cause),
                            RequestBodyUtils.toRequestBody(payCompany),
                            RequestBodyUtils.toRequestBody(payAmount),
                            RequestBodyUtils.toRequestBody(payTime),
                            RequestBodyUtils.toRequestBody("" + atype_c),
                            RequestBodyUtils.toRequestBody("" + type_1),
                            RequestBodyUtils.toRequestBody(remark),
                            RequestBodyUtils.toRequestBody(s),
                            RequestBodyUtils.toRequestBody(payData),
                            RequestBodyUtils.toRequestBody(principal));
                }
            });
        }
        else {
            observable1 = service.getAddPayApproval(RequestBodyUtils.toRequestBody(uid),
                    RequestBodyUtils.toRequestBody(aid + ""),
                    RequestBodyUtils.toRequestBody(objectId + ""),
                    RequestBodyUtils.toRequestBody(cause),
                    RequestBodyUtils.toRequestBody(payCompany),
                    RequestBodyUtils.toRequestBody(payAmount),
                    RequestBodyUtils.toRequestBody(payTime),
                    RequestBodyUtils.toRequestBody("" + atype_c),
                    RequestBodyUtils.toRequestBody("" + type_1),
                    RequestBodyUtils.toRequestBody(remark),
                    RequestBodyUtils.toRequestBody(""),
                    RequestBodyUtils.toRequestBody(payData),
                    RequestBodyUtils.toRequestBody(principal));
        }
        Subscription subscription = observable1
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(Object object) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setAddPayApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Uses the same error-code mapping as getAddPayApprovalNew, but shows it
                        // through ToastUtils rather than ToastSelfUtils.
                        if (e.getCode() == 0) {
                            ToastUtils.showShortToast("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastUtils.showShortToast("网络异常");
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getAddPayApproval", subscription);
    }

    /**
     * 重新获取付款申请数据
     */
    public void getReapplyPayApprovalInfo(String uid, int aid) {
        // Loads an existing application by aid so the view can prefill the form for re-applying.
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getPayApprovalInfo(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<UseMoneyDetailEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(UseMoneyDetailEntity entities) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setReapplyPayApprovalInfoData(entities);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        //判断code
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getReapplyPayApprovalInfo", subscription);
    }

    /**
     * 搜索银行卡
     */
    public void getBankInfo(String uid) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getPayApprovalAutoInfo(uid)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<BankCardEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<BankCardEntity> entities) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setBankCardInfo(entities.getList());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        //判断code
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        // The registration key is named after the service call, not after this method.
        RxApiManager.get().add("getPayApprovalAutoInfo", subscription);
    }

}
