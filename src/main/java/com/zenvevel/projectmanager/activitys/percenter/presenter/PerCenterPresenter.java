/*
 * Runs two personal-centre requests for a PerCenterView. getUploadUserPic posts a local image file
 * as multipart form data together with the user id. It shows loading while the upload runs and
 * reports either the returned picture entity or a fixed failure message. getIntegral loads the
 * user's points without any loading state, and a failure there only raises a toast. Both
 * subscriptions are registered with RxApiManager under their method names, and both callbacks
 * ignore responses once mView is null.
 */
package com.zenvevel.projectmanager.activitys.percenter.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.percenter.entity.IntegralEntity;
import com.zenvevel.projectmanager.activitys.percenter.entity.PersonPicEntity;
import com.zenvevel.projectmanager.activitys.percenter.view.PerCenterView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.RequestBodyUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class PerCenterPresenter extends BasePresenter<PerCenterView> {

    /**
     * 修改个人头像
     */
    public void getUploadUserPic(String uid,String filePath) {
        // filePath must name a readable file, because the request body is built from it before the
        // request is sent.
        mView.showLoading();
        File file=new File(filePath);
        // The part is labelled image/png and sent in the form field "file" under the file's own
        // name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The uid travels as a separate multipart body next to the file part.
        Subscription subscription = Http.getHttpService()
                .getUploadUserPic(RequestBodyUtils.toRequestBody(uid), body)
                .compose(new CommDetailTransformer<PersonPicEntity>())
                .subscribe(new CommonSubscriber<PersonPicEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(PersonPicEntity personPicEntity) {
                        if (mView == null) {
                            return;
                        }
                        // Loading is cleared before the new picture data is handed over, so the
                        // screen leaves its loading state on success.
                        mView.hideLoading();
                        mView.setPersonPicData(personPicEntity);
                    }


                    @Override
                    protected void onError(ApiException e) {
                        // The base subscriber's error handling runs first. getIntegral does not
                        // call it.
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        // Hides loading so a failed upload does not leave the screen stuck in the
                        // loading state.
                        mView.hideLoading();
                        mView.showMessage("图片更新失败,请重试");
                    }


                });
        RxApiManager.get().add("getUploadUserPic", subscription);
    }




    /**
     * 获取个人积分
     */

    public void getIntegral(String userID) {
        // No loading state is shown, so this can run alongside other requests without changing the
        // screen state.
        Subscription subscription = Http.getHttpService()
                .getIntegral(userID)
                .compose(new CommDetailTransformer<IntegralEntity>())
                .subscribe(new CommonSubscriber<IntegralEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(IntegralEntity integralEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.setIntegralData(integralEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // A failure only raises a toast and leaves the view state untouched.
                        ToastSelfUtils.showToastMeassge("积分获取失败");
                    }
                });
        RxApiManager.get().add("getIntegral", subscription);
    }
}
