/*
 * Lets the user draw a signature, clear it, or submit it. On submit the signature is saved and its
 * file path is returned to the caller under "picPath" with RESULT_OK. Storage permissions are
 * requested when the screen opens, but both callbacks are empty, so the screen behaves the same
 * whether they are granted or denied. No presenter is used, since initPresenter returns null.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.myView.RotationTextView;
import com.zenvevel.projectmanager.myView.SignGraphView;

import java.util.ArrayList;

public class StampSignActivity extends BaseActivity {

    @InjectView(R.id.sign_view)
    SignGraphView signView;
    @InjectView(R.id.tv_clear)
    TextView tvClear;
    @InjectView(R.id.tv_submit)
    RotationTextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_sign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("电子签名");
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        requestPermission(permissionList, true, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_clear, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Clearing the drawing resets the view, so a later submit asks for a signature
                // again.
                signView.clearPath();
                break;
            case R.id.tv_submit:
                // Submit needs a drawn signature. Without one, a toast asks for it and the screen
                // stays open.
                if (signView.isHasSign()) {
                    signView.saveSignToGallery(this);
                    Intent intent = new Intent();
                    // The path is read only after saveSignToGallery has run, and it is returned
                    // before finish closes the screen.
                    intent.putExtra("picPath" , signView.getPicPath());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showShortToast("请签名");
                }
                break;
        }
    }
}
