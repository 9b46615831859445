/*
 * Presenter for the screen that creates a vote: it loads the user's project names and person list
 * for the view, and submits a new vote with its option items and attachments. Each request shows
 * the view's loading state and runs through a transformer that turns the raw response into a
 * payload or an ApiException. Results reach the view only while it is still attached. Submission
 * is one Rx chain: it uploads each option's pictures in order, builds a JSON array of options,
 * uploads the vote's own files and pictures, then calls addVoting with the resulting paths. The
 * isClick flag blocks a second submission until that chain reports success or error.
 */
package com.zenvevel.projectmanager.activitys.voting.presenter;

import android.util.Log;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.ItemEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingItemEntity;
import com.zenvevel.projectmanager.activitys.voting.view.AddVotingView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.exception.ServerException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;
import com.zenvevel.projectmanager.transformer.ErrorListTransformer2;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class AddVotingPresenter extends BasePresenter<AddVotingView> {

    /**
     * Set while addVoting's chain is running and cleared in its onNext and onError. While it is
     * true, further addVoting calls return at once, without showing loading or sending anything.
     */
    private boolean isClick;

    /**
     * Fetches the project list for uid, with the second argument fixed at 1, and hands the single
     * ProjectEntity to the view's setPrjName.
     */
    public void getPrjNameList(String uid) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity entity) {
                        // The view may have been detached while the request ran; a null view means
                        // the result is dropped and loading is not hidden.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setPrjName(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Error code 3 gets a fixed prompt asking the user to check network
                        // settings; any other code shows the exception's own message.
                        if (e.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        // Registered under the "PrjNameList" tag, the same tag VotesPresenter uses for its
        // project-name request.
        RxApiManager.get().add("PrjNameList", subscription);
    }

    /**
     * Loads the people for id and passes the list unchanged to setPersonInfo; loading and error
     * handling match getPrjNameList.
     */
    public void getPersonInfo(int id) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().getPersonInfo(id)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<List<PersonEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<PersonEntity> entities) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setPersonInfo(entities);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (e.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("PersonInfo", subscription);
    }

    /**
     * itemList must not be null, and each item's text is later copied by index, so the list must
     * stay unchanged while the chain runs. pictures and files may be null; when both are null or
     * empty, no second upload is made and empty path strings are sent.
     */
    public void addVoting(final int uid, final int objectId,
                          final int mode, final String title,
                          final String choose, final String message,
                          final List<String> pictures, final List<String> files,
                          final String endTime, final List<ItemEntity> itemList) {
        if (isClick) {
            return;
        }
        if (mView != null) {
            mView.showLoading();
        }
        isClick = true;
        // concatMap, unlike flatMap, subscribes to one item's upload at a time and keeps emission
        // order, so the n-th result belongs to the n-th item; the index-based copy of item text
        // further down depends on this.
        Observable.from(itemList)
                .concatMap(new Func1<ItemEntity, Observable<ResponseEntity<ExtList<FileInfoEntity>>>>() {
                    @Override
                    public Observable<ResponseEntity<ExtList<FileInfoEntity>>> call(ItemEntity entity) {
                        // An item with a null or empty picture list gets a locally built
                        // ResponseEntity with only its state set true, so it still yields one
                        // element, in order, without a network call.
                        if (entity.getPicList() == null || entity.getPicList().isEmpty()) {
                            return Observable.create(new Observable.OnSubscribe<ResponseEntity<ExtList<FileInfoEntity>>>() {
                                @Override
                                public void call(Subscriber<? super ResponseEntity<ExtList<FileInfoEntity>>> subscriber) {
                                    ResponseEntity<ExtList<FileInfoEntity>> entity = new ResponseEntity<ExtList<FileInfoEntity>>();
                                    entity.setState(true);
                                    subscriber.onNext(entity);
                                    subscriber.onCompleted();
                                }
                            });
                        } else {
                            return Http.getHttpService().uploadFile(FileUtil.createFileContentType(entity.getPicList()));
                        }

                    }
                })
                .compose(ErrorListTransformer2.<ExtList<FileInfoEntity>>getInstance())
                .map(new Func1<ExtList<FileInfoEntity>, VotingItemEntity>() {
                    @Override
                    public VotingItemEntity call(ExtList<FileInfoEntity> fileInfoEntityExtList) {
                        VotingItemEntity votingItemEntity = new VotingItemEntity();
                        // A null payload gives this option an empty pic string.
                        if (fileInfoEntityExtList == null) {
                            votingItemEntity.setPic("");
                        } else {
                            // Joins the returned file paths with commas, e.g. paths p1 and p2
                            // become "p1,p2". For an empty list nothing is appended, lastIndexOf
                            // finds no comma, and the result is "".
                            StringBuilder stringBuilder = new StringBuilder();
                            for (FileInfoEntity pic : fileInfoEntityExtList.getList()) {
                                stringBuilder.append(pic.getFilePath()).append(",");
                            }
                            if (stringBuilder.lastIndexOf(",") != -1) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            votingItemEntity.setPic(String.valueOf(stringBuilder));
                        }
                        return votingItemEntity;
                    }
                })
                .toList()
                .map(new Func1<List<VotingItemEntity>, String>() {
                    @Override
                    public String call(List<VotingItemEntity> list) {
                        // toList gathers one VotingItemEntity per item in the same order, so index
                        // i here is item i in itemList. Only the item text is copied over; the pic
                        // value stays as set in the upload step.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setItem(itemList.get(i).getItem());
                        }
                        String result;
                        // If Gson fails, the options are sent as an empty string and the error is
                        // logged, instead of the chain ending.
                        try {
                            result = new Gson().toJson(list);
                        } catch (Exception e) {
                            result = "";
                            Log.e("tag", e.getMessage());
                        }
                        return result;
                    }
                })
                .flatMap(new Func1<String, Observable<ResponseEntity<Object>>>() {
                    @Override
                    public Observable<ResponseEntity<Object>> call(final String s) {
                        // Files are added before pictures so that the server's returned paths
                        // follow this order; the list is built fresh for each emission.
                        final List<String> uploadList = new ArrayList<>();
                        if (files != null) {
                            uploadList.addAll(files);
                        }
                        if (pictures != null) {
                            uploadList.addAll(pictures);
                        }
                        // With nothing to upload, the vote is created directly with empty file and
                        // picture paths and the options JSON s.
                        if (uploadList.isEmpty()) {
                            return Http.getHttpService().addVoting(uid, objectId, mode, title,
                                    choose, message, "", "", endTime, s);
                        } else {
                            return Http.getHttpService().uploadFile(FileUtil.createFileContentType(uploadList))
                                    .map(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, List<String>>() {
                                        @Override
                                        public List<String> call(ResponseEntity<ExtList<FileInfoEntity>> listResponseEntity) {
                                            // A false state ends the chain with the server's
                                            // message. A missing response and an empty or absent
                                            // list map to null.
                                            if (listResponseEntity == null) {
                                                return null;
                                            } else if (!listResponseEntity.isState()) {
                                                throw new ServerException(1, listResponseEntity.getMsg());
                                            } else if (listResponseEntity.getExt() == null || listResponseEntity.getExt().getList() == null || listResponseEntity.getExt().getList().isEmpty()) {
                                                return null;
                                            } else {
                                                List<String> list = new ArrayList<String>();
                                                for (FileInfoEntity infoEntity : listResponseEntity.getExt().getList()) {
                                                    list.add(infoEntity.getFilePath());
                                                }
                                                return list;
                                            }
                                        }
                                    })
                                    .flatMap(new Func1<List<String>, Observable<ResponseEntity<Object>>>() {
                                        @Override
                                        public Observable<ResponseEntity<Object>> call(List<String> list) {
                                            // A null list becomes a ResponseEntity with state
                                            // false, which flows to the same transformer as a real
                                            // addVoting reply; addVoting itself is not called.
                                            if (list == null) {
                                                ResponseEntity<Object> failed = new ResponseEntity<Object>();
                                                failed.setState(false);
                                                return Observable.just(failed);
                                            }
                                            String filePath;
                                            String picPath;
                                            // files are uploaded first, so the first returned path belongs to the file
                                            if (files == null || files.isEmpty()) {
                                                filePath = "";
                                            } else {
                                                filePath = list.get(0);
                                                list.remove(0);
                                            }
                                            // The remaining paths are pictures. For example,
                                            // returned paths [f, a, b] with files present give
                                            // filePath f and picPath "a,b"; with no files, every
                                            // path is a picture.
                                            if (list.isEmpty()) {
                                                picPath = "";
                                            } else {
                                                StringBuffer stringBuffer = new StringBuffer();
                                                for (String path : list) {
                                                    stringBuffer.append(path).append(",");
                                                }
                                                if (stringBuffer.length() > 0) {
                                                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                                                }
                                                picPath = stringBuffer.toString();
                                            }
                                            return Http.getHttpService().addVoting(uid, objectId, mode, title,
                                                    choose, message, filePath, picPath, endTime, s);
                                        }
                                    });
                        }

                    }
                })
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        // isClick is cleared before the view check, so a detached view cannot
                        // leave submission blocked.
                        isClick = false;
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.addSuccess();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Cleared on failure as well, so the user can submit again after an error.
                        isClick = false;
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (e.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds an options JSON array from itemList. Items without pictures are added right away;
     * items with pictures are added only when their upload's onNext runs. The JSON is built as
     * soon as the loop ends, without waiting for those uploads, and these upload subscriptions are
     * not registered with RxApiManager.
     */
    public String getData(List<ItemEntity> itemList) {
        final List<VotingItemEntity> data = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            final VotingItemEntity entity = new VotingItemEntity();
            entity.setItem(itemList.get(i).getItem());
            if (!itemList.get(i).getPicList().isEmpty()) {
                Http.getHttpService().uploadFile(FileUtil.createFileContentType(itemList.get(i).getPicList()))
                        .compose(new CommListTransformer2<>())
                        .subscribe(new CommonSubscriber<ExtList<FileInfoEntity>>(PmApplication.getmContext()) {
                            @Override
                            public void onNext(ExtList<FileInfoEntity> fileInfoEntityExtList) {
                                StringBuilder stringBuilder = new StringBuilder();
                                // Same comma join as in addVoting; the entity goes into data only
                                // after its pic value is set.
                                for (FileInfoEntity infoEntity : fileInfoEntityExtList.getList()) {
                                    stringBuilder.append(infoEntity.getFilePath()).append(",");
                                }
                                if (stringBuilder.lastIndexOf(",") != -1) {
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                }
                                entity.setPic(String.valueOf(stringBuilder));
                                data.add(entity);
                            }
                        });
            } else {
                data.add(entity);
            }
        }
        return new Gson().toJson(data);
    }
}
