/*
 * Drives the screen that creates a contract application: it loads projects, an existing contract's
 * detail and the people and units for a project, and submits the application, uploading
 * attachments first when any are given. Each public method calls showLoading on mView, sends one
 * HttpService request through a transformer, and answers on the same view. On success it hides
 * loading and passes the result on; onError maps code 0 (and in getProgects also 1) to showError,
 * code 3 to showNoNet, and anything else to a toast. add sends uploaded paths as the twelfth
 * argument of addContractApply, while addContract sends uploadFile's merged string as the
 * thirteenth.
 */
package com.zenvevel.projectmanager.activitys.contract.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.entity.AddManUnitEntity;
import com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.contract.view.AddApplyView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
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
import java.util.stream.Collectors;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AddApplyPresenter extends BasePresenter<AddApplyView> {

    /**
     * Fetches the projects for uid. The second argument is always 1 here. Error codes 0
     * and 1 both show the error view, while the other methods in this class map only 0.
     */
    public void getProgects(String uid) {
        // mView is used here without a null check, so a view must be attached before calling; only
        // the asynchronous callbacks below guard against it being null.
        mView.showLoading();
        HttpService httpService = Http.getHttpService();
        // The raw Observable makes compose and subscribe unchecked; only the ProjectEntity type
        // argument on the transformer and subscriber ties the response to updateProjects.
        Observable mObservable = httpService.getProjectLists(uid, 1);
        mObservable.compose(new CommDetailTransformer<ProjectEntity>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity projectEntity) {
                        // Returning early also skips hideLoading, so a result that arrives with no
                        // view attached changes nothing on screen.
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.updateProjects(projectEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (e.getCode() == 0 || e.getCode() == 1) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            // Code 3 goes to showNoNet in every handler of this class; any code
                            // not matched above ends up as a short toast of the exception message.
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }


    /**
     * Submits an application without the oldFiles merge that addContract does. With a non-empty
     * files list the upload runs first and its returned paths go into addContractApply's twelfth
     * argument; with null or empty files both path arguments are empty strings. Entries of files
     * go to FileUtil.createFileContentType as they are, with none of the http or existence
     * filtering that uploadFile applies.
     */
    public void add(String uid, String pid, String id, String num, String cName, String unitOur, String manOur, String unitOther, String manOther, String remark, final int type, List<String> files) {
        mView.showLoading();
        Observable mObservable;
        final HttpService httpService = Http.getHttpService();
        if (files != null && !files.isEmpty()) {
            // flatMap builds the addContractApply request from the upload response, so the
            // application is sent only after the upload emits; an upload error skips the
            // submission and ends the stream in an error instead.
            mObservable = ((Observable) httpService.uploadFile(FileUtil.createFileContentType(files)))
                    .flatMap(new Func1<ResponseEntity, Observable>() {
                        @Override
                        public Observable call(ResponseEntity responseEntity) {
                            StringBuilder fileList = new StringBuilder();
                            // The ext of the upload response is cast to ExtList<FileInfoEntity>; a
                            // null ext or list makes this call throw, which ends the stream in an
                            // error rather than sending the application.
                            List<FileInfoEntity> fileInfoEntities = ((ExtList<FileInfoEntity>) responseEntity.getExt()).getList();
                            for (FileInfoEntity entity : fileInfoEntities) {
                                fileList.append(entity.getFilePath());
                                fileList.append(",");
                            }
                            // Each path is followed by a comma, so any comma means the last
                            // character is one: paths a and b build "a,b," and become "a,b". An
                            // empty list leaves "" untouched.
                            if (fileList.lastIndexOf(",") != -1) {
                                fileList.deleteCharAt(fileList.length() - 1);
                            }

                            return httpService.addContractApply(uid, pid, id, num, cName, unitOur, manOur, unitOther, manOther, remark, type, fileList.toString(), "");
                        }
                    });
        } else {
            // Without files no upload is made and the request is created directly, so the chain
            // below is the same for both branches.
            mObservable = httpService.addContractApply(uid, pid, id, num, cName, unitOur, manOur, unitOther, manOther, remark, type, "", "");
        }
        // The response body is not read; onNext only signals that the submission succeeded, hence
        // Object as the type.
        mObservable.compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.addSuc();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Unlike getProgects, code 1 is not grouped with 0 here, so it falls
                        // through to the toast.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Submits an application whose attachment paths come from uploadFile: new local files are
     * uploaded and kept remote ones are resolved through oldFiles, all joined into one
     * comma-separated string sent as addContractApply's thirteenth argument, with the twelfth left
     * empty.
     */
    public void addContract(String uid, String pid, String id, String num, String cName, String unitOur, String manOur, String unitOther, String manOther, String remark, final int type, List<String> pics, List<String> files, final List<DetailEntity.FileBean> oldFiles) {
        mView.showLoading();
        final HttpService httpService = Http.getHttpService();
        // flatMap turns each string uploadFile emits into one addContractApply request; the
        // no-file branch emits "", so a submission is still made with an empty path string. The
        // diamond transformer below takes its type from that BaseDetailResult<Object>.
        uploadFile(files, oldFiles)
                .flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(String fileList) {
                        return httpService.addContractApply(uid, pid, id, num, cName, unitOur, manOur, unitOther, manOther, remark, type, "", fileList);
                    }
                })
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.addSuc();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the detail of contract id and passes it to updateInfo; errors follow the same code
     * mapping as add.
     */
    public void getDetail(String uid, int id) {
        mView.showLoading();
        Http.getHttpService().getContractDetail(uid, id)
                .compose(new CommDetailTransformer<DetailEntity>())
                .subscribe(new CommonSubscriber<DetailEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DetailEntity detailEntity) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.updateInfo(detailEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the AddManUnitEntity for objectId and atype_c, both forwarded unchanged to
     * getManUnit, and hands it to setManUnit.
     */
    public void getManUnit(String uid, String objectId, int atype_c) {
        mView.showLoading();
        Http.getHttpService().getManUnit(uid, objectId, atype_c)
                .compose(new CommDetailTransformer<AddManUnitEntity>())
                .subscribe(new CommonSubscriber<AddManUnitEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(AddManUnitEntity addManUnitEntity) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.setManUnit(addManUnitEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the comma-joined path string for addContract. An entry starting with "http" counts as
     * already stored: it is matched against oldFiles by getFile(), and that entry's getFilePath()
     * is used. Every other entry that names an existing file is uploaded as a local file. A URL
     * with no match in oldFiles, or a local entry that is not an existing file, adds nothing.
     */
    private Observable<String> uploadFile(final List<String> files, final List<DetailEntity.FileBean> oldFiles) {
        // Null or empty input emits a single "" and completes without any request, so addContract
        // still submits, with an empty path string.
        if (files == null || files.isEmpty()) {
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            });
        }

        final List<String> uploads = new ArrayList<>();
        final List<String> netFiles = new ArrayList<>();
        for (String file : files) {
            if (file.startsWith("http")) {
                netFiles.add(file);
            } else if (new File(file).isFile()) {
                uploads.add(file);
            }
        }

        // No local file is left to upload, so no upload is sent. oldFiles must be non-null
        // whenever netFiles is non-empty, because it is iterated. For netFiles [u1] and an
        // oldFiles entry with file u1 and filePath p1, the result is "p1".
        if (uploads.isEmpty()) {
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    StringBuffer fileList = new StringBuffer();
                    if (!netFiles.isEmpty()) {
                        for (String netUrl : netFiles) {
                            // Every oldFiles entry whose file equals the URL contributes its path,
                            // so a URL listed twice in oldFiles adds two paths, and a URL given
                            // twice in files is also added twice.
                            for (DetailEntity.FileBean bean : oldFiles) {
                                if (netUrl.equals(bean.getFile())) {
                                    fileList.append(bean.getFilePath());
                                    fileList.append(",");
                                }
                            }
                        }
                    }
                    // Every appended path ends in a comma, so removing the last character trims
                    // only that separator; with no match the buffer stays empty and "" is emitted.
                    if (fileList.length() > 0) {
                        fileList.deleteCharAt(fileList.length() - 1);
                    }
                    subscriber.onNext(fileList.toString());
                    subscriber.onCompleted();

                }
            });
        }

        for (int i = 0; i < uploads.size(); i++) {
            File file = new File(uploads.get(i));
            if (!file.exists() || !file.isFile())
                continue;
        }

        // Only the entries kept in uploads are sent; remote entries never go to the upload call.
        return Http.getHttpService().uploadFile(FileUtil.createFileContentType(uploads))
                .map(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, String>() {
                    @Override
                    public String call(ResponseEntity<ExtList<FileInfoEntity>> listResponseEntity) {
                        StringBuffer fileList = new StringBuffer();
                        // A null response, state false or null ext ends in an error; an empty list
                        // yields "".
                        if (listResponseEntity == null || !listResponseEntity.isState()
                                || listResponseEntity.getExt() == null) {
                            throw new IllegalStateException("Upload failed");
                        }
                        if (listResponseEntity != null && listResponseEntity.isState()
                                && listResponseEntity.getExt() != null && !listResponseEntity.getExt().getList().isEmpty()) {
                            for (FileInfoEntity entity : listResponseEntity.getExt().getList()) {
                                fileList.append(entity.getFilePath());
                                fileList.append(",");
                            }
                        }
                        if (fileList.length() > 0) {
                            fileList.deleteCharAt(fileList.length() - 1);
                        }
                        return fileList.toString();
                    }
                })
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        StringBuffer fileList = new StringBuffer();
                        // An empty upload result adds nothing, so no leading comma appears when
                        // only reused paths remain.
                        if (s.length() > 0) {
                            fileList.append(s);
                            fileList.append(",");
                        }
                        if (!netFiles.isEmpty()) {
                            for (String netUrl : netFiles) {
                                for (DetailEntity.FileBean bean : oldFiles) {
                                    if (netUrl.equals(bean.getFile())) {
                                        fileList.append(bean.getFilePath());
                                        fileList.append(",");
                                    }
                                }
                            }
                        }
                        if (fileList.length() > 0) {
                            fileList.deleteCharAt(fileList.length() - 1);
                        }
                        return fileList.toString();
                    }
                });
    }

    /**
     * A Func1 that holds an HttpService, ten strings and an int. Each call forwards them together
     * with the paths uploaded in the incoming ResponseEntity to addContractApply, as add does.
     */
    private static final class AddApplyFunc implements Func1 {
        private final HttpService service;
        private final String uid;
        private final String remark;
        private final int type;
        private final String pid;
        private final String id;
        private final String num;
        private final String cName;
        private final String unitOur;
        private final String manOur;
        private final String unitOther;
        private final String manOther;

        /**
         * The constructor fixes the mapping: each argument goes to the field of its name. call
         * passes them in addContractApply's order, whatever order the fields are declared in.
         */
        AddApplyFunc(HttpService service, String uid, String pid, String id, String num, String cName, String unitOur, String manOur, String unitOther, String manOther, String remark, int type) {
            this.service = service;
            this.uid = uid;
            this.pid = pid;
            this.id = id;
            this.num = num;
            this.cName = cName;
            this.unitOur = unitOur;
            this.manOur = manOur;
            this.unitOther = unitOther;
            this.manOther = manOther;
            this.remark = remark;
            this.type = type;
        }

        @Override
        public final Object call(Object obj) {
            // Collectors.joining puts commas only between paths, so [a, b] gives "a,b" and an
            // empty list gives "" with no trimming step; a null ext or list throws here instead.
            return this.service.addContractApply(this.uid, this.pid, this.id, this.num, this.cName, this.unitOur, this.manOur, this.unitOther, this.manOther, this.remark, this.type, ((ExtList<FileInfoEntity>) ((ResponseEntity) obj).getExt()).getList().stream().map(FileInfoEntity::getFilePath).collect(Collectors.joining(",")), "");
        }
    }
}
