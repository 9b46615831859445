/*
 * Sends a feedback form with optional pictures to the server and reports the outcome to an
 * OpinionView. submitOpinion requires non-empty content and contact, then collects images from the
 * RecyclerView's child views as a comma-joined list of base64 JPEG data URIs. It then starts the
 * request with a loading indicator shown. Success and API errors both hide the indicator before
 * the result or message is delivered, and the subscription is stored with RxApiManager under the
 * key "submitOpinion".
 */
package com.zenvevel.projectmanager.activitys.setting.presenter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.view.OpinionView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class OpinionPresenter extends BasePresenter<OpinionView> {

    public void submitOpinion(String user_id, String content, String contact, RecyclerView recyclerView) {
        // Validation stops at the first empty field, so only one message is shown and no request
        // is made.
        if (TextUtils.isEmpty(content)) {
            mView.showMessage("请输入反馈内容");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            mView.showMessage("请输入联系方式");
            return;
        }
        String pictureBase64s = "";
        // With no children, the picture field is sent as an empty string.
        if (recyclerView.getChildCount() > 0) {
            pictureBase64s = getUploadImages(recyclerView);
        }
        mView.showLoading();

        Subscription subscription = Http.getHttpService().submitOpinion(user_id, content, contact, pictureBase64s)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        // If mView is null when the response arrives, the result is dropped
                        // without any view call.
                        if (mView == null) {
                            return;
                        } else {
                            mView.hideLoading();
                            mView.submitSuccess(o);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        } else {
                            mView.hideLoading();
                            mView.showMessage(ex.getMessage());
                        }

                    }
                });
        RxApiManager.get().add("submitOpinion", subscription);
    }

    private String getUploadImages(RecyclerView recyclerView) {
        // below 8 children the last one is the add button and is skipped
        int num;
        // Example: 4 children are 3 pictures plus the add button, so num is 3. Exactly 8 children
        // are all pictures. More than 8 gives 0, and nothing is sent.
        if (recyclerView.getChildCount() < 8) {
            num = recyclerView.getChildCount() - 1;
        } else if (recyclerView.getChildCount() == 8) {
            num = recyclerView.getChildCount();
        } else {
            num = 0;
        }
        if (num == 0) {
            return "";
        }
        StringBuilder pictureBase64 = new StringBuilder();
        for (int i = 0; i < num; i++) {
            ImageView imageView = (ImageView) recyclerView.getChildAt(i).findViewById(R.id.item_image);
            // The drawing cache is switched on only long enough to read the rendered bitmap, which
            // is compressed to JPEG and base64-encoded.
            imageView.setDrawingCacheEnabled(true);
            String imageBase64 = Base64.encodeToString(ConvertUtils.bitmap2Bytes(imageView.getDrawingCache(), Bitmap.CompressFormat.JPEG), Base64.DEFAULT);
            imageView.setDrawingCacheEnabled(false);
            imageBase64 = "data:image/jpeg;base64," + imageBase64;
            pictureBase64.append(imageBase64 + ",");
        }
        String pictureBase64s = pictureBase64.toString();
        // Drops the comma appended after the last image. num is at least 1 here, so the builder is
        // never empty.
        pictureBase64s = pictureBase64s.substring(0, pictureBase64s.length() - 1);
        return pictureBase64s;
    }
}
