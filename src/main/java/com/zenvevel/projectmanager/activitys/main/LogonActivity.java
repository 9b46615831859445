/*
 * Runs the phone-number and SMS-code login screen. Text watchers on the two inputs keep the
 * emptiness flags up to date, show or hide the clear icons, and enable the login button only while
 * both fields hold text. getCode checks the number, starts a 60-second countdown on the code
 * button and asks the presenter for a code. login checks both inputs and hands them to the
 * presenter. The presenter answers through setMsgInfo and setLoginInfo; setLoginInfo saves the
 * user fields to preferences and opens the home screen. onDestroy cancels the requests tagged
 * "checkCode" and "login" and stops the timer.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.blankj.utilcode.utils.RegexUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.home.HomeActivity;
import com.zenvevel.projectmanager.activitys.main.presenter.LoginPresenter;
import com.zenvevel.projectmanager.activitys.main.view.ILoginView;
import com.zenvevel.projectmanager.base.AppManager;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.entity.LoginEntity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.SuperTextView;

public class LogonActivity extends BaseActivity<ILoginView,LoginPresenter> implements ILoginView,View.OnClickListener{

    @InjectView(R.id.get_code_btn) SuperTextView codeBtn;

    @InjectView(R.id.phone_num_et) TextInputEditText phoneNumET;
    @InjectView(R.id.msg_code_et) TextInputEditText msgCodeET;

    @InjectView(R.id.login_btn) Button loginBtn;   //登录按钮

    @InjectView(R.id.iv_del_phone) ImageView ivDelPhone;
    @InjectView(R.id.iv_del_code) ImageView ivDelCode;

    @InjectView(R.id.code_line) View codeLine;

    /**
     * Each watcher reads the other field's flag, so the login button turns on only when both flags
     * are false.
     */
    private boolean isEmptyTel = true; //电话号码是否为空
    private boolean isEmptyCode = true; //短信验证码是否为空

    private Toast loginToast;

    /**
     * Because it starts at 0, the first back press always gives a gap above 2000 ms and shows the
     * hint instead of exiting.
     */
    private long exitTime = 0;  //回退键退出时间

    private TimerCount mTimerCount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setInputListener();
        // The timer runs 60000 ms in steps of 1000 ms. onTick divides by 1000 with integer
        // division, so 59990 ms left is shown as 59.
        mTimerCount = new TimerCount(60000,1000);
    }

    @Override
    protected int getLayoutId() {
        isUseToolBar = false;
        setFullScreen();
        return R.layout.activity_logon;
    }

    //登录页居中显示的toast
    private void showLoginToast(String content){
        // A single toast is reused, so a new message replaces the text of the one already showing
        // instead of queuing another toast.
        if(loginToast == null){
            loginToast = Toast.makeText(this, content,Toast.LENGTH_SHORT);
            loginToast.setGravity(Gravity.CENTER, 0, 0);
        }
        else{
            loginToast.setText(content);
        }
        loginToast.show();
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    private void setInputListener() {
        /**
         * 获取存储的手机号
         */
        phoneNumET.setText(mSPUtils.getString("userTel"));
        ivDelPhone.setOnClickListener(this);
        ivDelCode.setOnClickListener(this);
        //监听手机号输入框是否为空
        phoneNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty number enables login only if the code flag already says the code is
                // present. An empty number always disables login, whatever the code field holds.
                if(!TextUtils.isEmpty(editable.toString())){
                    ivDelPhone.setVisibility(View.VISIBLE);
                    isEmptyTel = false;
                    setCodeBtnStatus(true);
                    if(!isEmptyCode){
                        setLoginBtnStatus(true);
                    }
                }else {
                    ivDelPhone.setVisibility(View.GONE);
                    isEmptyTel = true;
                    setCodeBtnStatus(false);
                    setLoginBtnStatus(false);
                }
            }
        });
        msgCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This mirrors the phone watcher. The code field can enable login only when
                // isEmptyTel is false.
                if(!TextUtils.isEmpty(editable.toString())){
                    ivDelCode.setVisibility(View.VISIBLE);
                    isEmptyCode = false;
                    if(!isEmptyTel){
                        setLoginBtnStatus(true);
                    }
                }else {
                    ivDelCode.setVisibility(View.GONE);
                    isEmptyCode = true;
                    setLoginBtnStatus(false);
                }
            }
        });
        // On focus the underline switches to the main colour and 2 dp width; without focus it goes
        // back to black70 and 1 dp. Both cases convert dp to pixels with dip2px.
        msgCodeET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    codeLine.setBackgroundResource(R.color.main_color);
                    ViewGroup.LayoutParams layoutParams = codeLine.getLayoutParams();
                    layoutParams.width = dip2px(2);
                    codeLine.setLayoutParams(layoutParams);

                }else {
                    codeLine.setBackgroundResource(R.color.black70);
                    ViewGroup.LayoutParams layoutParams = codeLine.getLayoutParams();
                    layoutParams.width = dip2px(1);
                    codeLine.setLayoutParams(layoutParams);

                }
            }
        });
    }

    //获取验证码按钮的状态，目前不做处理
    private void setCodeBtnStatus(boolean clickable) {

    }

    //登录按钮
    private void setLoginBtnStatus(boolean clickable) {
        // Clickable and enabled are always set together from the same flag, so the button never
        // ends up enabled but unclickable.
        loginBtn.setClickable(clickable);
        if (clickable) {
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setEnabled(false);
        }
    }

    /**
     * 获取验证码按钮的点击事件，开始倒计时
     * @param view
     */
    public void getCode(View view){
        String userTel = phoneNumET.getText().toString();
        // The countdown starts as soon as the number passes the check, before the presenter's
        // request has any result.
        if (isPhoneNum(userTel)) {
            mTimerCount.start();
            mPresenter.getMsgCode(userTel);
        }else {
            showLoginToast("请输入正确的手机号码");
        }
    }

    /**
     * 检查手机号是否合法
     * @param userTel 手机号
     * @return true(电话号码正确)，false(电话号码不正确)
     */
    private boolean isPhoneNum(String userTel){
        // The whole check rests on RegexUtils.isMobileSimple; any string it rejects, including an
        // empty one, counts as invalid.
        if(!RegexUtils.isMobileSimple(userTel)){
            return false;
        }
        return true;
    }


    public void login(View view){
        String phoneNum = phoneNumET.getText().toString();
        String msgCode = msgCodeET.getText().toString();
        // The number is checked first, so an invalid number shows its message even when the code
        // is also empty.
        if(isPhoneNum(phoneNum)){
            if(!TextUtils.isEmpty(msgCode)){
                mPresenter.userLogin(phoneNum,msgCode,PmApplication.getmToken(),"1",true);
            }else {
                showLoginToast("请输入验证码");
            }
        }else {
            showLoginToast("请输入正确的手机号码");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_del_phone:
                // Setting empty text also runs the watcher's empty branch, which sets the flag and
                // disables the login button.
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
    public void setLoginInfo(final Object data) {
        // The success toast uses its own inflated layout rather than the shared loginToast, so it
        // does not replace the centred text messages.
        Toast toast = new Toast(this);
        toast.setView(LayoutInflater.from(this).inflate(R.layout.layout_login_toast,null));
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // Saving and navigating wait 1500 ms after the toast is shown. The cast assumes the
        // presenter passes a LoginEntity; any other object would throw at that point.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginEntity loginEntity = (LoginEntity) data;
                mSPUtils.putString("userName",loginEntity.getTruename());
                mSPUtils.putString("userTel",loginEntity.getTelnum());
                mSPUtils.putInt("userAuth",loginEntity.getAuth());
                mSPUtils.putInt("userUid",loginEntity.getUid());
                intent2Activity(HomeActivity.class);
                // finish takes the login screen off the back stack once HomeActivity has been
                // started.
                finish();
            }
        },1500);
    }

    @Override
    public void setMsgInfo(Object data) {
        // data is not read; every successful code request shows the same fixed message.
        showLoginToast("验证码已发送请注意查收");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String msg) {
        showLoginToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onBackPressed() {
        // Worked example: the first press at t=10000 ms stores exitTime=10000. A press at 11500
        // gives a 1500 ms gap, which is not over 2000, so the app exits. A press at 12500 instead
        // gives 2500 ms, so the hint shows again and exitTime resets.
        if(System.currentTimeMillis()-exitTime>2000){
            showLoginToast("再按一次退出程序");
            exitTime=System.currentTimeMillis();
        }else{
            AppManager.getInstance().AppExit(this);
            finish();
        }
    }


    class TimerCount extends CountDownTimer {


        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * The button is made unclickable on every tick, so a tap during the countdown cannot start
         * the timer again.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            codeBtn.setClickable(false);
            codeBtn.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            // Only here does the code button become clickable again, with new text asking for
            // another code.
            codeBtn.setText("重新验证");
            codeBtn.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tags must match the ones the requests were registered under for the cancellation to
        // find them. Cancelling the timer stops onTick and onFinish from touching codeBtn after
        // the screen is gone.
        RxApiManager.get().cancel("checkCode");
        RxApiManager.get().cancel("login");
        mTimerCount.cancel();
    }

    protected int dip2px(float dpValue) {
        // Example: 1dp at density 3.0 gives 3.0, which rounds to 3.
        final float scale = this.getResources().getDisplayMetrics().density;
        // Math.round on a float rounds half up. For example, 1 dp at density 2.5 gives 2.5, which
        // rounds to 3.
        return Math.round(dpValue * scale);
    }
}
