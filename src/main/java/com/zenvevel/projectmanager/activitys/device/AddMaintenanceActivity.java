/*
 * Screen for adding or editing a device maintenance record. initView reads the device, project,
 * record and flag extras that newIntent packs, and when a record is passed it fills the time,
 * person, amount, remark and picture views from it. Tapping submit opens a confirmation, and
 * dialogSure then runs submit, which checks the required fields and hands them to the presenter's
 * edit or add. The presenter reports back through addSuccessful or editSuccessful, which post an
 * event and close the screen, while showLoading and hideLoading share one dialog.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.entity.FileEntity;
import com.zenvevel.projectmanager.activitys.device.entity.Maintain;
import com.zenvevel.projectmanager.activitys.device.presenter.AddMaintenancePresenter;
import com.zenvevel.projectmanager.activitys.device.view.AddMaintenanceView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.MoneyEdit;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.uitls.CharUtil;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddMaintenanceActivity extends BaseActivity<AddMaintenanceView, AddMaintenancePresenter> implements AddMaintenanceView {

    @InjectView(R.id.tv_wb_time)
    TextView tvWbTime;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_wb_person)
    EditText tvWbPerson;
    @InjectView(R.id.tv_purchase)
    MoneyEdit tvPurchase;
    @InjectView(R.id.tv_content)
    EditText tvContent;
    @InjectView(R.id.image_container)
    ImagePickerView imageContainer;

    /**
     * Packs the extras that initView reads back under the same keys; flag decides the title, and
     * the value edit decides the submit path.
     */
    public static Intent newIntent(Activity activity, int deviceId, String prjId, Maintain entity, String flag) {
        Intent intent = new Intent(activity, AddMaintenanceActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("prjId", prjId);
        intent.putExtra("entity", entity);
        intent.putExtra("flag", flag);
        return intent;
    }

    int deviceId;
    Maintain entity;
    String prjId;
    /**
     * Record id copied from entity and sent with edit; it stays 0 when no record is passed.
     */
    int id;
    /**
     * Starts empty so that submit's equals call has a value when the intent carries no flag extra.
     */
    String flag = "";
    String secondStr;
    String timeStr;
    int[] times;
    private boolean isChooseTime;
    private List<String> picPath = null;
    /**
     * Existing pictures of the record being edited, replaced by entity's list when it has any;
     * submit passes it to edit alongside imageContainer.getPictures().
     */
    private List<FileEntity> listPic = new ArrayList<>();

    AlertDialog loading;

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_add_maintenance;
    }

    @Override
    public void showLoading() {
        // Creates the loading dialog on first use and reshows the same instance afterwards, so
        // hideLoading dismisses the one that was shown.
        if (loading == null)
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        else
            loading.show();
    }

    @Override
    public void hideLoading() {
        if (loading != null) loading.dismiss();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceId = getIntent().getIntExtra("deviceId", 0);
        if (getIntent().hasExtra("prjId")) {
            prjId = getIntent().getStringExtra("prjId");
        }
        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getStringExtra("flag");
            // An empty flag gets the add title; any other value gets the edit title.
            if (flag.equals("")) {
                mToolTitle.setText("新增维保记录");
            } else {
                mToolTitle.setText("编辑维保记录");
            }
        }
        if (getIntent().hasExtra("entity")) {
            entity = getIntent().getParcelableExtra("entity");
            if (entity != null) {
                id = entity.getMId();
                // A time longer than ten characters is cut to its first ten; shorter ones are
                // shown as they are.
                if (entity.getMTime().length() > 10) {
                    tvWbTime.setText(entity.getMTime().substring(0, 10));
                } else {
                    tvWbTime.setText(entity.getMTime());
                }
                tvWbPerson.setText(entity.getMName());

                // The raw amount set here is replaced by the scaled value on the next statement,
                // e.g. 25000 becomes 25000 / 10000 = 2.500000 before CharUtil.subZeroAndDot
                // formats it.
                tvPurchase.setText(entity.getAmount());

                // amount is stored in yuan, shown in units of ten thousand
                tvPurchase.setText(CharUtil.subZeroAndDot(new BigDecimal(entity.getAmount()).divide(new BigDecimal("10000"), 6, BigDecimal.ROUND_HALF_UP).toString()));
                tvContent.setText(entity.getRemark());

                // list feeds the picker using each file's getFile value, while picPath collects
                // getFilePath; both stay empty when the record has no pictures.
                List<String> list = new ArrayList<>();
                picPath = new ArrayList<>();
                if (!entity.getPic().isEmpty()) {
                    listPic = entity.getPic();
                    for (FileEntity file : entity.getPic()) {
                        list.add(file.getFile());
                    }
                    // The picker is cleared before the record's pictures are added, so it shows
                    // only those.
                    imageContainer.clearData();
                    imageContainer.addItems(list);
                }

                if (!entity.getPic().isEmpty()) {
                    for (FileEntity file : entity.getPic()) {
                        picPath.add(file.getFilePath());
                    }
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are dropped before the request code is
        // checked; only the image picker's request is forwarded to it.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        if (requestCode == ImagePickerView.REQUEST_CODE) {
            imageContainer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected AddMaintenancePresenter initPresenter() {
        return new AddMaintenancePresenter();
    }

    @Override
    public void addSuccessful() {
        // Add and edit post the same maintain_add event, so any subscriber handles both outcomes
        // the same way.
        EventBus.getDefault().post("maintain_add");
        ToastUtils.showShortToast("新增记录成功");
        finish();
    }

    @Override
    public void editSuccessful() {
        EventBus.getDefault().post("maintain_add");
        ToastUtils.showShortToast("编辑记录成功");
        finish();
    }

    @OnClick({R.id.btn_submit, R.id.tv_wb_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submit only asks for confirmation here; the data is sent from dialogSure.
                confirmDialog(false, "", "是否提交？");
                break;
            case R.id.tv_wb_time: {
                // The date dialog receives tvWbTime and arrow1 directly and its selection callback
                // is empty, so the chosen date reaches submit only through tvWbTime's text.
                TimeDialogUtils.showDateDialog(this, tvWbTime, arrow1, new TimeDialogUtils.DateSelectedListener() {
                    @Override
                    public void onDateSelected() {

                    }
                });
            }
            break;
        }
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        submit();
    }

    private void submit() {
        String wbTime = tvWbTime.getText().toString();
        String wbPerson = tvWbPerson.getText().toString();
        String content = tvContent.getText().toString();
        // Checks run in the order time, person, amount; the first empty one shows its toast and
        // returns, so nothing reaches the presenter. Remark and pictures may be empty.
        if (TextUtils.isEmpty(wbTime)) {
            ToastUtils.showShortToast("请选择维保时间");
            return;
        }
        if (TextUtils.isEmpty(wbPerson)) {
            ToastUtils.showShortToast("请输入维保人");
            return;
        }
        if (TextUtils.isEmpty(tvPurchase.getText().toString())) {
            ToastUtils.showShortToast("请输入维保花费");
            return;
        }
        // Only the flag value edit takes this branch; any other value, including the empty
        // default, builds a new record.
        if (flag.equals("edit")) {
            // The amount converts back from ten-thousands to yuan as a decimal, e.g. 2.5 gives
            // "25000.0". Edit also passes listPic, the record's existing files.
            mPresenter.edit(mUid, id, prjId, deviceId, wbPerson, new BigDecimal(tvPurchase.getMoneyStr()).multiply(BigDecimal.valueOf(10000)).toString(), content, wbTime, imageContainer.getPictures(), listPic);
        } else {
            // A new record goes to the presenter as a key map without an id, together with the
            // picked pictures.
            Map<String, Object> map = new HashMap<>();
            map.put("uid", mUid);
            map.put("pid", prjId);
            map.put("deviceId", deviceId);
            map.put("mName", wbPerson);
            map.put("remark", content);
            map.put("mTime", wbTime);
            // Add stores the amount as a BigDecimal value, not a string.
            map.put("amount", new BigDecimal(tvPurchase.getMoneyStr()).multiply(BigDecimal.valueOf(10000)));
            mPresenter.add(map, imageContainer.getPictures());
        }
    }

}
