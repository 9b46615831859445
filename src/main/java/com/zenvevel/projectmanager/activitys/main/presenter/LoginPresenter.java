/*
 * Drives the login screen through two server calls. getMsgCode asks for a verification code for a
 * phone number. userLogin first checks the input, then sends the phone, code, token, app type and
 * the stored umeng_token. Both calls go through Http's service and CommDetailTransformer, and a
 * CommonSubscriber passes the result or error to the ILoginView held in mView. Each subscription
 * is registered with RxApiManager under a fixed key.
 */
package com.zenvevel.projectmanager.activitys.main.presenter;

import android.text.TextUtils;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.view.ILoginView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.LoginEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.PhoneUtils;

import rx.Subscription;

/**
 * @Description   登录页面presenter
 */

public class LoginPresenter extends BasePresenter<ILoginView> {
    /**
     * 获取验证码
     *
     * @param userPhone 用户手机
     */
    public void getMsgCode(String userPhone) {

        // Emits the server's reply as a plain Object, which is handed to the view unchanged.
        Subscription subscription = Http.getHttpService().getMsgCode(userPhone)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object msg) {
                        // Drops the reply when no view is attached.
                        if (mView == null) {
                            return;
                        }
                        mView.setMsgInfo(msg);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // CommonSubscriber's own error handling runs first; the fixed retry
                        // message is shown after it.
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.showMessage("获取验证码出错，请重试");
                    }
                });

        // Registered under the key "checkCode".
        RxApiManager.get().add("checkCode", subscription);
    }

    /**
     * 用户登录
     *
     * @param phone    手机号码
     * @param code     验证码
     * @param showLoading  是否显示加载对话框
     */
    public void userLogin(String phone, String code, String token, String appType, boolean showLoading) {
        // Loading is shown before validation, so both rejection branches below hide it again. The
        // hideLoading calls also run when showLoading is false.
        if (showLoading)
            mView.showLoading();

        // The phone is checked first. If both fields are bad, only the phone message is shown.
        if (!PhoneUtils.isPhoneLegal(phone)) {
            mView.showMessage("请输入正确的手机号码");
            mView.hideLoading();
            return;
        } else if (TextUtils.isEmpty(code)) {
            mView.showMessage("请输入验证码");
            mView.hideLoading();
            return;
        }

        // Falls back to an empty string when no umeng_token has been saved, so login still
        // proceeds without one.
        String umengToken = PmApplication.getSpUtils().getString("umeng_token", "");
        Subscription subscription = Http.getHttpService().userLogin(phone, code, token, appType, umengToken)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<LoginEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        // Loading is hidden even for a null reply, but only a non-null LoginEntity
                        // reaches setLoginInfo.
                        mView.hideLoading();
                        if (loginEntity != null) {
                            mView.setLoginInfo(loginEntity);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.hideLoading();
                        // Shows the ApiException message text as it stands, with no mapping by
                        // error code.
                        mView.showMessage(e.getMessage());
                    }
                });
        // Registered under the key "login".
        RxApiManager.get().add("login", subscription);
    }
}
