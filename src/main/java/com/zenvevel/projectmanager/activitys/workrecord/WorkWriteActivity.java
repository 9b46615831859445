/*
 * Screen for entering or editing a work record: two text boxes plus a grid of up to four images.
 * initView reads the project id, type, diary id and any existing texts and image paths from the
 * intent, then initSelectedImg fills the grid. Picking images goes through the image selector and
 * comes back in onActivityResult. listImages and the adapter's data are kept in step by index,
 * ending with an "addImage" marker tile while fewer than four images are held. The submit button
 * only opens a confirmation dialog, and submitPictureData runs from the dialogSure hook: it
 * creates a record when diaryId is 0 and edits one when it is positive.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportUploadImageAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportUploadImageEntity;
import com.zenvevel.projectmanager.activitys.workrecord.presenter.WorkWritePresenter;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkWriteView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.decoration.GridSpacingItemDecoration;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

public class WorkWriteActivity extends BaseActivity<WorkWriteView, WorkWritePresenter> implements WorkWriteView {
    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.edit_case_record)
    EditText editCaseRecord;
    @InjectView(R.id.edit_case_quality)
    EditText editCaseQuality;
    @InjectView(R.id.recycler_image)
    RecyclerView recyclerImage;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    private int mType;
    private String mPid;
    private String mPhone;
    /**
     * Image paths shown in the grid, with the literal "addImage" marking the add tile. It must
     * stay index-aligned with the adapter's data, because deletions remove the same position from
     * both.
     */
    private List<String> listImages;
    private ReportUploadImageAdapter uploadImageAdapter;
    /**
     * Passed to the image selector in choosePhoto and checked in onActivityResult to recognise its
     * result.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * 0 means a new record is being reported and a positive value is the id of the record being
     * edited. A negative value leads to neither a title nor a submit call.
     */
    private int diaryId;
    /**
     * Existing record texts, filled into the two boxes only in edit mode. They stay empty when the
     * extras lack them.
     */
    private String productStr = "";
    private String technologyStr = "";
    /**
     * Used by the image selector to draw thumbnails; it loads each path through Glide with the
     * application context rather than the activity.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(getApplicationContext()).load(path).into(imageView);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_write;
    }

    @Override
    protected WorkWritePresenter initPresenter() {
        return new WorkWritePresenter();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.GONE);
        // Without extras every field keeps its default, so diaryId stays 0 and the screen acts as
        // a new report with no title and no images.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPid = getIntent().getExtras().getString("pid");
            mPhone = mSPUtils.getString("userTel");
            mType = getIntent().getExtras().getInt("type");
            diaryId = getIntent().getExtras().getInt("diaryId");
            if (bundle.containsKey("productStr")) {
                productStr = bundle.getString("productStr");
            }
            if (bundle.containsKey("technologyStr")) {
                technologyStr = bundle.getString("technologyStr");
            }
            // May be null when the extra is missing; initSelectedImg replaces null with an empty
            // list.
            listImages = (List<String>) getIntent().getExtras().getSerializable("listImages");
            if (diaryId > 0) {
                mToolTitle.setText("生产记录、技术质量修改");
                editCaseRecord.setText(productStr);
                editCaseQuality.setText(technologyStr);
            } else if (diaryId == 0) {
                mToolTitle.setText("生产记录、技术质量上报");
            }
        }
        // Must run after the extras are read, because it builds the grid from listImages.
        initSelectedImg();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Submission runs only through this override. The button click itself only opens the confirm
     * dialog.
     */
    @Override
    protected void dialogSure() {
        submitPictureData();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoNet() {

    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                confirmDialog("提示", "所填内容确认提交？");
                break;
        }
    }

    private void initSelectedImg() {
        // Four columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(WorkWriteActivity.this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerImage.setLayoutManager(layoutManager);
        uploadImageAdapter = new ReportUploadImageAdapter(WorkWriteActivity.this);
        recyclerImage.setAdapter(uploadImageAdapter);
        recyclerImage.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(10), true));

        if (listImages == null) {
            listImages = new ArrayList<>();
        }
        // With one to three existing images an add tile is appended; with four or more none is,
        // which caps the grid at four images. For example, two paths become [p1, p2, "addImage"].
        if (listImages.size() > 0 && listImages.size() < 4) {
            listImages.add("addImage");
        }
        // An empty list gets only the add tile, so the grid is never blank.
        if (listImages.isEmpty() || listImages == null || listImages.size() == 0) {
            listImages.add("addImage");
        }
        uploadImageAdapter.setData(wrapImageModle(listImages));
        uploadImageAdapter.setRecItemClick(new RecyclerItemCallback<ReportUploadImageEntity, ReportUploadImageAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ReportUploadImageEntity model, int tag, ReportUploadImageAdapter.ViewHolder holder) {
                // Tag 0 comes from the add tile; tag 1 is a delete request for the image at
                // position.
                if (tag == 0) {//选择图片
                    choosePhoto();
                } else if (tag == 1) {//删除
                    // Removes the same index from both lists so they stay aligned. changStatus
                    // then restores an add tile if the deletion left none, as when one of four
                    // images is deleted.
                    listImages.remove(position);
                    uploadImageAdapter.removeElement(position);
                    changStatus();
                }
            }
        });
    }

    /**
     * Turns each path into an entity and flags the "addImage" marker as the add tile, so the
     * adapter can render it differently.
     */
    private List<ReportUploadImageEntity> wrapImageModle(List<String> listImageStr) {
        List<ReportUploadImageEntity> lists = new ArrayList<>();
        for (String s : listImageStr) {
            if (s.equals("addImage")) {
                lists.add(new ReportUploadImageEntity(true, s));
            } else {
                lists.add(new ReportUploadImageEntity(false, s));
            }
        }
        return lists;
    }

    private void choosePhoto() {
        // The limit counts the add tile held in listImages: n images plus the tile give size n+1,
        // so maxNum is 4-n and the grid can reach four images. For example, one image gives size 2
        // and a limit of 3.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(WorkWriteActivity.this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(WorkWriteActivity.this, R.color.main_color))
                .backResId(R.mipmap.btn_back)
                .title("请选择图片")
                .needCamera(true)
                .maxNum(5 - listImages.size())
                .build();
        ImgSelActivity.startActivity(WorkWriteActivity.this, config, REQUEST_CODE);
    }


    /**
     * Scans the adapter's entities, not listImages, for an add tile. If there is none, it appends
     * one to the end of both lists so they stay aligned.
     */
    private void changStatus() {
        boolean hasAddTile = false;
        List<ReportUploadImageEntity> dataList = uploadImageAdapter.getDataSource();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isAddEnable()) {
                hasAddTile = true;
                break;
            }
        }
        if (!hasAddTile) {
            uploadImageAdapter.addElement(new ReportUploadImageEntity(true, "addImage"));
            listImages.add("addImage");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this selector request when it returns a successful result with data; a
        // cancelled pick leaves the grid untouched.
        if (REQUEST_CODE == requestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            // Drops the last entry, which is the add tile when the selector was opened from it.
            // The picked paths are then appended, so the tile can end up last again.
            listImages.remove(listImages.size() - 1);
            for (String path : pathList) {
                listImages.add(path);
            }
            // Re-adds the tile only while under four images. For example, 1 existing plus 2 picked
            // gives 3 images and the tile is appended; 4 images get no tile.
            if (listImages.size() < 4) {
                listImages.add("addImage");
            }
            // Rebuilds the whole adapter list from listImages rather than inserting items, which
            // keeps both lists aligned.
            uploadImageAdapter.setData(wrapImageModle(listImages));
        }
    }

    @Override
    public void submitWriteSuccess(Object o) {
        ToastSelfUtils.showShortSucInCenter(this, "记录情况上报成功");
        // Distinct result codes, 1201 here and 1251 after an edit, let the caller tell a new
        // record from an edited one.
        setResult(1201);
        finish();
    }

    @Override
    public void editWriteSuccess(Object o) {
        ToastSelfUtils.showShortSucInCenter(this, "记录情况修改成功");
        setResult(1251);
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    private void submitPictureData() {
        String contentRecord = editCaseRecord.getText().toString().trim();
        String contentQuality = editCaseQuality.getText().toString().trim();
        // Rejected only when both texts are blank and listImages holds at most one entry, meaning
        // just the add tile. listImages goes to the presenter as held, so it may still contain the
        // "addImage" marker.
        if (TextUtils.isEmpty(contentRecord) && TextUtils.isEmpty(contentQuality) && listImages.size() <= 1) {
            ToastUtils.showShortToast("请至少提交一项内容");
            return;
        }
        // diaryId picks the call: 0 creates a record, and a positive value edits the record with
        // that id passed as a string.
        if (diaryId == 0) {
            mPresenter.submitWorkWrite(mUid, mPid, mPhone, mType, 0, listImages, contentRecord, contentQuality);
        } else if (diaryId > 0) {
            mPresenter.editWorkWrite(mUid, String.valueOf(diaryId), mPid, mPhone, mType,
                    0, listImages, "", contentRecord, contentQuality);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxApiManager.get().cancel("submitWorkWrite");
        RxApiManager.get().cancel("editWorkWrite");
    }
}
