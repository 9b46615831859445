/*
 * Backs the chat screen: it loads a person's details, loads chat messages, sends a text message
 * and posts a chat-room entry that may carry uploaded pictures. Each method calls
 * Http.getHttpService(), unwraps the reply with CommListTransformer2 or CommDetailTransformer, and
 * reports to TalkView through a CommonSubscriber that returns early when mView is null. Only
 * getPersonInfo shows loading and registers its subscription with RxApiManager; the other methods
 * just subscribe. Sending and posting both report through sendMsgSul and sendMsgFail, so the view
 * cannot tell which of the two finished.
 */
package com.zenvevel.projectmanager.activitys.freetalk.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.freetalk.entity.MsgEntity;
import com.zenvevel.projectmanager.activitys.freetalk.view.TalkView;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class TalkPresenter extends BasePresenter<TalkView> {

    /**
     * Fetches the PersonEntity list for id and hands it to setPersonInfo as CommListTransformer2
     * unwraps it.
     */
    public void getPersonInfo(int id){
        if (mView != null) mView.showLoading();
        Subscription subscription = Http.getHttpService().getPersonInfo(id)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<List<PersonEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<PersonEntity> entityList) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setPersonInfo(entityList);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 3 gets a fixed message. Every other code, including 0, shows the
                        // exception text.
                        if (e.getCode() == 3) mView.showMessage("请检查网络设置");
                        else mView.showMessage(e.getMessage());
                    }
                });
        RxApiManager.get().add("PersonInfo", subscription);
    }

    /**
     * The num value goes back to updateMsg unchanged, so the view can tell which request a list
     * answers. This call shows no loading and is not registered with RxApiManager.
     */
    public void getMsg(String uuid, int id, int num){
        Http.getHttpService().getChatList(uuid, id, num)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<MsgEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<MsgEntity> entityList) {
                        if (mView == null) return;
                        mView.updateMsg(entityList.getList(), num);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handling in CommonSubscriber runs before the view checks, so it
                        // runs even when mView is null.
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0) mView.showError();
                        else if (e.getCode() == 3) mView.showNoNet();
                        else {
                            mView.showError();
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends msg with notice to toUuid. The reply is unwrapped with CommListTransformer2, but its
     * content is ignored.
     */
    public void sendMsg(String toUuid, String msg, String notice){
        // The service takes notice before msg, which is the reverse of this method's parameter
        // order.
        Http.getHttpService().sendMsg(toUuid, notice, msg)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        // Neither callback carries data, so the view learns only whether the send
                        // went through.
                        mView.sendMsgSul();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.sendMsgFail();
                    }
                });
    }

    /**
     * Posts map to getAddChatRoom. When path is non-empty, it first uploads the single file at
     * path. With no path the map is sent unchanged. Otherwise the post waits on the upload through
     * flatMap, so an upload error ends the chain before any post is made.
     */
    public void getAddChatRoom(Map<String, Object> map, String path){
        HttpService httpService = Http.getHttpService();
        Observable<com.zenvevel.projectmanager.base.BaseDetailResult<Object>> observable = null;

        if (path == null || path.isEmpty()){
            observable = httpService.getAddChatRoom(map);
        }else {
            // upload first, then pass the uploaded paths as a comma-separated "pic"
            observable = httpService.uploadFile1(FileUtil.createFileContentType(path))
                    .flatMap((ResponseEntity<ExtList<FileInfoEntity>> response)->{
                        // Joins every returned file path with commas, so paths a.jpg and b.jpg
                        // become "a.jpg,b.jpg". The trailing comma is removed only if one was
                        // added, so an empty list leaves an empty builder.
                        StringBuilder sb = new StringBuilder();
                        for (FileInfoEntity fileInfoEntity: response.getExt().getList()) {
                            sb.append(fileInfoEntity.getFilePath());
                            sb.append(",");
                        }
                        if (sb.lastIndexOf(",") != -1){
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        // The caller's map is changed in place, and the stored value is the
                        // StringBuilder itself, not a String.
                        map.put("pic", sb);
                        return httpService.getAddChatRoom(map);
                    });
        }
        // Both branches share one subscriber, so a plain post and an upload-then-post report
        // through the same sendMsgSul or sendMsgFail.
        observable.compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.sendMsgSul();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.sendMsgFail();
                    }
                });
    }

    /**
     * Follows the same flow as getAddChatRoom but uploads every file in paths in a single
     * uploadFile call. A null or empty list skips the upload.
     */
    public void getAddChatRoom1(Map<String, Object> map, ArrayList<String> paths){
        HttpService httpService = Http.getHttpService();
        Observable<com.zenvevel.projectmanager.base.BaseDetailResult<Object>> observable = null;

        if (paths == null || paths.isEmpty()){
            observable = httpService.getAddChatRoom(map);
        }else {
            // upload first, then pass the uploaded paths as a comma-separated "pic"
            observable = httpService.uploadFile(FileUtil.createFileContentType(paths))
                    .flatMap((ResponseEntity<ExtList<FileInfoEntity>> response)->{
                        StringBuilder sb = new StringBuilder();
                        for (FileInfoEntity fileInfoEntity: response.getExt().getList()) {
                            sb.append(fileInfoEntity.getFilePath());
                            sb.append(",");
                        }
                        if (sb.lastIndexOf(",") != -1){
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        // Overwrites any pic value the caller already put in map.
                        map.put("pic", sb);
                        return httpService.getAddChatRoom(map);
                    });
        }
        observable.compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.sendMsgSul();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.sendMsgFail();
                    }
                });
    }
}
