/*
 * Sends the text-record part of the work-site report, either as a new record or as an edit of an
 * existing id. Both public methods turn the list of image file paths into one comma-joined string
 * of Base64 encodings via imageToBase64 and replace empty text fields with "". They then wrap
 * every field as a request body and post it. Success reaches WorkWriteView through
 * submitWriteSuccess or editWriteSuccess, failures are split by error code, and each subscription
 * is stored with RxApiManager under the method's name.
 */
package com.zenvevel.projectmanager.activitys.workrecord.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkWriteView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.RequestBodyUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 工点报  文字记录
 */
public class WorkWritePresenter extends BasePresenter<WorkWriteView> {


    /**
     * 提交 文字记录
     */
    public void submitWorkWrite(String uid, String pid, String phone, int type, int emergency, List<String> list, String prodrecord, String technical) {
        // imageKey stays "" and is sent that way when no image is encoded.
        String imageKey = "";
        List<String> listImage = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        // Walks the paths in order and stops at the first "addImage" entry, so nothing after that
        // marker is encoded; each encoding is followed by a comma.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).equals("addImage")) {
                // imageToBase64 reads the whole file into memory; it returns null for an empty
                // path or a failed read.
                String string = imageToBase64(list.get(i));
                buffer.append(string);
                buffer.append(",");
                listImage.add(string);
            } else {
                break;//删除最后一个加号
            }
        }
        // Drops the trailing comma: for paths ["/a.jpg", "/b.jpg", "addImage"] the buffer holds
        // "A,B," and becomes "A,B", where A and B are the encodings. An empty list, or one that
        // starts with "addImage", leaves the buffer empty and imageKey as "".
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
            imageKey = buffer.toString();
        }
        // Null or empty text fields are replaced with "" before being wrapped as request bodies.
        if (TextUtils.isEmpty(prodrecord)) {
            prodrecord = "";
        }
        if (TextUtils.isEmpty(technical)) {
            technical = "";
        }
        // Loading is shown only after every image has been encoded on the calling thread, so large
        // images delay the indicator.
        mView.showLoading();
        // type and emergency are sent as decimal strings via String.valueOf; the field order is
        // uid, pid, phone, type, emergency, images, prodrecord, technical.
        Subscription subscription = Http.getHttpService()
                .submitWorkWrite(RequestBodyUtils.toRequestBody(uid),
                        RequestBodyUtils.toRequestBody(pid),
                        RequestBodyUtils.toRequestBody(phone),
                        RequestBodyUtils.toRequestBody(String.valueOf(type)),
                        RequestBodyUtils.toRequestBody(String.valueOf(emergency)),
                        RequestBodyUtils.toRequestBody(imageKey),
                        RequestBodyUtils.toRequestBody(prodrecord),
                        RequestBodyUtils.toRequestBody(technical)
                )
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.submitWriteSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Acts only on a non-null view: code 0 goes to showError, 3 to showNoNet
                        // and any other code to showMessage; super.onError is not called.
                        if (mView == null) return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // Stored with RxApiManager under this method's name as its key.
        RxApiManager.get().add("submitWorkWrite", subscription);
    }


    /**
     * 根据path 图片转base64
     */
    public static String imageToBase64(String path) {
        // A null or empty path yields null without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            // Sizes the buffer from available(), an estimate of the bytes remaining in the file
            // stream, and fills it with a single read call.
            data = new byte[is.available()];
            is.read(data);
            // Base64.DEFAULT inserts line breaks into long output, so the encoded string can
            // contain newlines.
            result = Base64.encodeToString(data, Base64.DEFAULT);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream whether or not an IOException occurred; after
            // the close in the try block, this second close has no further effect.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // result stays null if opening or reading the file threw, because it is only assigned
        // after the read.
        return result;
    }


    /**
     * 编辑拟提交  文字记录
     */
    public void editWorkWrite(String uid, String id, String pid, String phone, int type, int emergency, List<String> list, String pic_old, String prodrecord, String technical) {
        // Image paths are encoded and joined as in submitWorkWrite: encoding stops at the first
        // "addImage" entry, commas go between encodings, and the value is "" when there are none.
        String imageKey = "";
        List<String> listImage = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).equals("addImage")) {
                String string = imageToBase64(list.get(i));
                buffer.append(string);
                buffer.append(",");
                listImage.add(string);
            } else {
                break;//删除最后一个加号
            }
        }
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
            imageKey = buffer.toString();
        }
        // Null or empty prodrecord and technical are sent as "".
        if (TextUtils.isEmpty(prodrecord)) {
            prodrecord = "";
        }
        if (TextUtils.isEmpty(technical)) {
            technical = "";
        }
        mView.showLoading();
        // id follows uid; otherwise the order matches submitWorkWrite, with pic_old
        // added before prodrecord.
        Subscription subscription = Http.getHttpService()
                .editWorkWrite(RequestBodyUtils.toRequestBody(uid),
                        RequestBodyUtils.toRequestBody(id),
                        RequestBodyUtils.toRequestBody(pid),
                        RequestBodyUtils.toRequestBody(phone),
                        RequestBodyUtils.toRequestBody(String.valueOf(type)),
                        RequestBodyUtils.toRequestBody(String.valueOf(emergency)),
                        RequestBodyUtils.toRequestBody(imageKey),
                        RequestBodyUtils.toRequestBody(pic_old),
                        RequestBodyUtils.toRequestBody(prodrecord),
                        RequestBodyUtils.toRequestBody(technical)
                )
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object data) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Success goes to editWriteSuccess, separate from the submitWriteSuccess
                        // callback used for new records.
                        mView.editWriteSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Same error split as submitWorkWrite.
                        if (mView == null) return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // Kept under its own key, distinct from submitWorkWrite's.
        RxApiManager.get().add("editWorkWrite", subscription);
    }

}
