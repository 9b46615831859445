/*
 * Phone and SMS-code login screen. Two text watchers keep isEmptyTel and isEmptyCode in step with
 * the inputs and enable the login button only while both fields are non-empty. login validates the
 * input and hands the phone, code and app token to LoginPresenter, whose results come back through
 * setLoginInfo, setMsgInfo or showMessage. On success the user's profile fields go into mSPUtils
 * and the home page opens after a 500 ms delay; the saved phone number prefills the field the next
 * time this screen opens. A 60-second TimerCount drives the code button, and onDestroy cancels it
 * along with pending requests.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.InjectView;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.HomePageActivity;
import com.zenvevel.projectmanager.activitys.main.presenter.LoginPresenter;
import com.zenvevel.projectmanager.activitys.main.view.ILoginView;
import com.zenvevel.projectmanager.activitys.setting.AboutUsActivity;
import com.zenvevel.projectmanager.base.AppManager;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.entity.LoginEntity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.SuperTextView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.PhoneUtils;

public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView, View.OnClickListener {
    /**
     * Both flags start true, matching empty inputs; they change only in the text watchers and
     * together gate the login button.
     */
    private boolean isEmptyTel = true;
    private boolean isEmptyCode = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setInputListener registers the watchers before it prefills the saved phone number, so
        // the prefill runs the phone watcher and shows the delete icon.
        setInputListener();
        // LinkMovementMethod is needed for the ClickableSpan in the agreement text to receive
        // taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        String name = "登录即表示同意《用户隐私协议》";
        tvProtocol.setText(getStr(name));
        // 60000 ms in total with a 1000 ms tick gives the code button a 60-second countdown that
        // updates once per second.
        mTimerCount = new TimerCount(60000, 1000);
    }

    /**
     * Makes only the text from index 7 to the end clickable, which in the login sentence is the
     * bracketed agreement title; tapping it opens AboutUsActivity with the privacy page address in
     * the "url" extra.
     */
    private SpannableString getStr(String name) {
        SpannableString string = new SpannableString(name);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, AboutUsActivity.class);
                intent.putExtra("url", "https://portal.example/web/privacy.html");
                startActivity(intent);
            }
        }, 7, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this turns the toolbar off and applies the translucent
        // status bar, so both happen whenever the base class asks for the layout id.
        isUseToolBar = false;
        setTranslucentStatusBar();
        return R.layout.activity_login;
    }

    private Toast loginToast;

    /**
     * Creates the centered toast once and afterwards only swaps its text, so quick successive
     * messages update one toast instead of queuing several.
     */
    private void showLoginToast(String message) {
        if (loginToast == null) {
            loginToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            loginToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            loginToast.setText(message);
        }
        loginToast.show();
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    private void setInputListener() {
        ivDelPhone.setOnClickListener(this);
        ivDelCode.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        phoneNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断输入框是否为空
                if (!TextUtils.isEmpty(s.toString())) {
                    //将删除手机号的图标显示
                    ivDelPhone.setVisibility(View.VISIBLE);
                    // The code watcher reads this flag, so typing the code first leaves login
                    // disabled until the phone is entered, at which point the branch below enables
                    // it.
                    isEmptyTel = false;
                    setCodeBtnStatus(true);
                    //判断验证码输入框是否为空
                    if (!isEmptyCode) {
                        //将登陆按钮设置为可用状态
                        setLoginBtnStatus(true);
                    }
                } else {
                    //如果输入框为空则隐藏手机号输入框后面的图标
                    ivDelPhone.setVisibility(View.GONE);
                    isEmptyTel = true;
                    setCodeBtnStatus(false);
                    //将登陆按钮设置为不可用状态
                    setLoginBtnStatus(false);
                }
            }
        });

        msgCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher: a non-empty code enables login only if the phone
                // field is also non-empty, and an empty code always disables it.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivDelCode.setVisibility(View.VISIBLE);
                    isEmptyCode = false;
                    if (!isEmptyTel) {
                        setLoginBtnStatus(true);
                    }
                } else {
                    ivDelCode.setVisibility(View.GONE);
                    isEmptyCode = true;
                    setLoginBtnStatus(false);
                }
            }
        });

        msgCodeET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //从SP中获取用户保存的手机号
        phoneNumET.setText(mSPUtils.getString("userTel"));
    }

    /**
     * Sets clickable and enabled from the same flag, so the button is either fully active or fully
     * inactive.
     */
    private void setLoginBtnStatus(boolean isClick) {
        //设置登录按钮是否可用
        loginBtn.setClickable(isClick);
        if (isClick) {
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setEnabled(false);
        }
    }

    /**
     * Sends a code request only for a number PhoneUtils accepts; the countdown starts before the
     * request, so the code button is blocked even if the request then fails.
     */
    public void getCode(View view) {
        String phoneNum = phoneNumET.getText().toString();
        //判断手机号是否符合要求
        if (isPhoneNum(phoneNum)) {
            //开始计时
            mTimerCount.start();
            //发送请求获取验证码
            mPresenter.getMsgCode(phoneNum);
        } else {
            showLoginToast("请输入正确的手机号码");
        }
    }

    private TimerCount mTimerCount;

    /**
     * Each tick blocks the code button and shows whole seconds left: 59999 ms remaining shows
     * "59s" by integer division. onFinish restores the button with the retry label.
     */
    class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            codeBtn.setClickable(false);
            codeBtn.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            codeBtn.setText("重新验证");
            codeBtn.setClickable(true);
        }
    }

    private void setCodeBtnStatus(boolean isClick) {

    }

    private boolean isPhoneNum(String phoneNum) {
        return PhoneUtils.isPhoneLegal(phoneNum);
    }

    /**
     * Checks run in order: a number PhoneUtils rejects, then an empty code, each of which only
     * shows a toast. Otherwise the button is disabled before userLogin is sent, so a second tap
     * cannot resend until showMessage turns it back on.
     */
    public void login() {
        String phoneNum = phoneNumET.getText().toString();
        String msgCode = msgCodeET.getText().toString();

        if (!isPhoneNum(phoneNum)) {
            showLoginToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(msgCode)) {
            showLoginToast("请输入验证码");
        } else {
            //发送登录请求
            setLoginBtnStatus(false);
            mPresenter.userLogin(phoneNum, msgCode,PmApplication.getmToken(), "1", true);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored; clearing a field with setText("") also fires its
        // watcher, which hides the icon and disables login as well.
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.iv_del_phone:
                phoneNumET.setText("");
                ivDelPhone.setVisibility(View.GONE);
                break;
            case R.id.iv_del_code:
                msgCodeET.setText("");
                ivDelCode.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Disables login again and shows the custom centered toast layout, then waits 500 ms before
     * storing the session data and leaving.
     */
    @Override
    public void setLoginInfo(Object data) {
        //登录成功后响应---进行跳转
        setLoginBtnStatus(false);
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_login_toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The result is cast to LoginEntity only here, after the delay; any other type
                // throws ClassCastException at this point.
                LoginEntity loginEntity = (LoginEntity) data;
                LogUtils.e("我的oid = " + loginEntity.getOid());
                //保存登录用户的名字
                mSPUtils.putString("userName", loginEntity.getTruename());
                //保存用户的手机号
                mSPUtils.putString("userTel", loginEntity.getTelnum());
                //保存用户的权限
                mSPUtils.putInt("userAuth", loginEntity.getAuth());
                //保存所有权限
                mSPUtils.putAuths("userAuths", loginEntity.getAuths());
                //保存用户的id
                mSPUtils.putInt("userUid", loginEntity.getUid());
                //保存用户头像
                mSPUtils.putString("pic", loginEntity.getPic());
                //保存用户的orgid
                mSPUtils.putInt("oid", loginEntity.getOid());
                // The home page opens only after every field is written to mSPUtils, and finish
                // removes this screen from the back stack.
                intent2Activity(HomePageActivity.class);
                finish();
            }
        }, 500L);
    }

    @Override
    public void setMsgInfo(Object data) {
        showLoginToast("验证码已发送请注意查收");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String msg) {
        // Any message from the presenter re-enables login, undoing the disable in login() so the
        // user can retry.
        setLoginBtnStatus(true);
        showLoginToast(msg);
    }


    @InjectView(R.id.get_code_btn)
    SuperTextView codeBtn;
    @InjectView(R.id.phone_num_et)
    TextInputEditText phoneNumET;
    @InjectView(R.id.msg_code_et)
    TextInputEditText msgCodeET;
    @InjectView(R.id.login_btn)
    Button loginBtn;
    @InjectView(R.id.iv_del_phone)
    ImageView ivDelPhone;
    @InjectView(R.id.iv_del_code)
    ImageView ivDelCode;

    private AlertDialog dialog;

    @Override
    public void showLoading() {
        // Keeps the returned dialog so hideLoading can dismiss it; a later showLoading replaces
        // the reference.
        dialog = CommDialogUtil.showLoadingDialog(this,
                "登录中···");
    }

    @Override
    public void hideLoading() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoNet() {

    }

    /**
     * exitTime starts at 0, so the first press always takes the toast branch. A second press
     * within 2000 ms exits through AppManager, and a slower one just restarts the window.
     */
    @Override
    public void onBackPressed() {
        //结束程序
        if (System.currentTimeMillis() - exitTime > 2 * 1000) {  //判断当前点击返回键与第一次点击返回键时间间隔是否大于两秒
            showLoginToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().AppExit(this);
            finish();
        }
    }

    private long exitTime = 0;

    @InjectView(R.id.tvProtocol)
    TextView tvProtocol;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops requests still registered with RxApiManager under the "checkCode" and "login" tags
        // when the screen goes away.
        RxApiManager.get().cancel("checkCode");
        RxApiManager.get().cancel("login");
        // mTimerCount is created in initView; the null check covers a destroy before that ran.
        if (mTimerCount != null) {
            mTimerCount.cancel();
        }
    }

    protected int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.0 gives round(20.0) = 20 px.
        return Math.round(dpValue * scale);
    }

}
