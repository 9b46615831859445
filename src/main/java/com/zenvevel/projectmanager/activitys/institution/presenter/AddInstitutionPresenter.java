/*
 * Sends the requests behind the add-institution screen: loading the people list for a uid, and
 * creating an institution record either directly or after uploading attached files. Each method
 * first shows loading on the view if one is attached. It then subscribes to a request from
 * Http.getHttpService() passed through a shared transformer, and each callback hides loading
 * before reporting success or an error. getPersonInfo and addInstitution register their
 * subscriptions with RxApiManager under a fixed key. submit chains the upload and the create into
 * one stream and does not register it.
 */
package com.zenvevel.projectmanager.activitys.institution.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.institution.view.AddInstitutionView;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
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

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class AddInstitutionPresenter extends BasePresenter<AddInstitutionView> {

    public AddInstitutionPresenter() {
    }

    /**
     * Loads the people for the given uid. Loading is shown first, and both the success and error
     * paths hide it again, so any new callback branch must do the same.
     */
    public void getPersonInfo(int uid){
        if (mView != null) {
            mView.showLoading();
        }
        // Composing with CommListTransformer2 makes onNext receive a List of PersonEntity;
        // failures reach onError as an ApiException carrying a code.
        Subscription subscription = Http.getHttpService()
                .getPersonInfo(uid)
                .compose(new CommListTransformer2<List<PersonEntity>>())
                .subscribe(new CommonSubscriber<List<PersonEntity>>(PmApplication.getmContext()){
                    @Override
                    public void onNext(List<PersonEntity> personInfoEntities) {
                        // The view may be gone by the time the reply arrives, so the callback
                        // returns early and never touches a null view; with no view there is no
                        // loading indicator to hide either.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setPersonInfo(personInfoEntities);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // code 3: network error
                        if (ex.getCode() == 3) {
                            // Network failures show a fixed hint asking the user to check network
                            // settings instead of the exception's own text.
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // Keeps the subscription in the shared RxApiManager under the key "PersonInfo".
        RxApiManager.get().add("PersonInfo", subscription);
    }

    /**
     * Creates an institution with file paths and names the caller already has; both go to the
     * server exactly as given. Success calls addSuccess on the view, and failure shows a message,
     * with code 3 replaced by the fixed network hint.
     */
    public void addInstitution(int userId, String title, String source, String type, String filePath, String fileName, String notifyUids, String brief){
        if(mView != null){
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .addInstitution(userId, title, source, type, filePath, fileName, notifyUids, brief)
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null){
                            return;
                        }
                        mView.hideLoading();
                        // code 3: network error
                        if (ex.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.addSuccess();
                    }
                });
        // Registered under "AddInstitution", a key separate from "PersonInfo", so the two requests
        // are tracked apart.
        RxApiManager.get().add("AddInstitution", subscription);
    }

    /**
     * Uploads the files in filePaths, if there are any, then creates the institution with the
     * returned paths and names joined by commas. A null or empty list skips the upload and creates
     * the institution with empty file fields. Both cases end in one subscription, so they share
     * success and error handling.
     */
    public void submit(int userId, String title, String source, String type, List<String> filePaths, String notifyUids, String brief) {
        if (mView != null) {
            mView.showLoading();
        }
        HttpService httpService = Http.getHttpService();
        // Holds whichever request chain the branch below picks, so one compose and subscribe
        // serves both.
        Observable<com.zenvevel.projectmanager.base.BaseDetailResult<Object>> fileNameObb;
        if (filePaths != null && !filePaths.isEmpty()) {
            // upload the files first, then add the institution with their joined paths and names
            fileNameObb = httpService.uploadFile(FileUtil.createFileContentType(filePaths))
                    .flatMap(fileInfoEntityListExtList -> {
                        // Runs only after the upload succeeds. The returned FileInfoEntity list
                        // becomes two comma-joined strings whose entries line up by position:
                        // files named a.pdf and b.doc give fileName "a.pdf,b.doc", and their paths
                        // appear in the same order.
                        StringBuilder fileName = new StringBuilder();
                        StringBuilder filePath = new StringBuilder();
                        for (int i = 0; i < fileInfoEntityListExtList.getExt().getList().size(); i++) {
                            FileInfoEntity fileInfo = fileInfoEntityListExtList.getExt().getList().get(i);
                            filePath.append(fileInfo.getFilePath());
                            filePath.append(",");
                            fileName.append(fileInfo.getFileName());
                            fileName.append(",");
                        }
                        // Every entry adds a trailing comma, so the last character is removed. If
                        // the upload returned no files, both builders are empty, lastIndexOf gives
                        // -1 and both strings stay empty.
                        if (filePath.lastIndexOf(",") != -1) {
                            filePath.deleteCharAt(filePath.length() - 1);
                        }
                        if (fileName.lastIndexOf(",") != -1) {
                            fileName.deleteCharAt(fileName.length() - 1);
                        }
                        // Returning the create request from flatMap makes it start only after the
                        // upload has produced its list, and its result is what onNext below
                        // receives. An upload error ends the chain before this request is made.
                        return httpService.addInstitution(userId, title, source, type, filePath.toString(), fileName.toString(), notifyUids, brief);
                    });
        } else {
            // No files: the same create call, with empty strings for both file fields.
            fileNameObb = httpService.addInstitution(userId, title, source, type, "", "", notifyUids, brief);
        }
        // Unlike the other requests in this class, this subscription is not handed to
        // RxApiManager.
        fileNameObb.compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.addSuccess();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // code 0: unknown error, code 3: network error
                        if (ex.getCode() == 0) {
                            // Here failures use the view's error and no-network states, and any
                            // other code is shown as a short toast through ToastUtils rather than
                            // through the view.
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });

    }
}
