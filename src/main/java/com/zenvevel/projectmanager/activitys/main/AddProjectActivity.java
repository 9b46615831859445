/*
 * Add-project form screen. Five inputs are bound by Butter Knife, and the add button checks that
 * they are filled in field order, stopping at the first empty one with a toast. Tapping the
 * address view calls startLocation. An activity result with request code 1001 and result code 100
 * fills the address view and stores the coordinates. No presenter is attached.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

/**
 * 添加项目
 */
public class AddProjectActivity extends BaseActivity {

    /**
     * Coordinates stay empty strings until a matching activity result arrives; nothing else in
     * this class writes them.
     */
    private String currentLat = "";
    private String currentLon = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_project;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mToolTitle.setText("添加项目");

    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    /**
     * 开始定位
     */
    @OnClick(R.id.project_addr_et)
    public void startLocation() {
    }


    /**
     * 添加项目
     */
    @OnClick(R.id.project_add_btn)
    public void addProjectMethod() {

        String name = projectNameEt.getText().toString();
        String addr = projectAddrEt.getText().toString();
        String manager = projectManagerEt.getText().toString();
        String tel = projectTelEt.getText().toString();
        String desc = projectDescEt.getText().toString();

        // Checks run in field order: for example, a filled name with an empty address shows
        // "请选择项目地址" and returns before the manager, phone or description is looked at.
        if (TextUtils.isEmpty(name)) {
            showToastMeassge("请输入项目名称");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            showToastMeassge("请选择项目地址");
            return;
        }
        if (TextUtils.isEmpty(manager)) {
            showToastMeassge("请输入项目经理名称");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            showToastMeassge("请输入项目联系电话");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            showToastMeassge("请输入项目描述");
            return;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //定位
        if (requestCode == 1001 && resultCode == 100) {

            // Only the pair request 1001 / result 100 reaches here; the address text goes into the
            // view, while latitude and longitude are kept as strings in the fields.
            String address = data.getStringExtra("address");
            currentLat = data.getStringExtra("latitude");
            currentLon = data.getStringExtra("longitude");

            projectAddrEt.setText(address);

        }
    }

    @InjectView(R.id.project_name_et)
    EditText projectNameEt;
    @InjectView(R.id.project_addr_et)
    TextView projectAddrEt;
    @InjectView(R.id.project_manager_et)
    EditText projectManagerEt;
    @InjectView(R.id.project_tel_et)
    EditText projectTelEt;
    @InjectView(R.id.project_desc_et)
    EditText projectDescEt;
    @InjectView(R.id.project_add_btn)
    Button projectAddBtn;
}
