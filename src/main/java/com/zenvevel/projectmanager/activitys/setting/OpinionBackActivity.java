/*
 * Runs the feedback screen: the user types an opinion and a contact, picks images shown in a
 * four-column grid, and submits everything through OpinionPresenter. The string list datas and the
 * adapter's ImageEntity list are kept in step, position for position. The "addImage" string is a
 * placeholder tile that opens the picker. Picker results arrive in onActivityResult and rebuild
 * the adapter from datas, while deletions edit both lists and restore the placeholder. Lifecycle
 * hooks report entering and leaving the screen over WebSocketService and cancel the pending submit
 * request.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.adapter.OpinitonAdapter;
import com.zenvevel.projectmanager.activitys.setting.entity.ImageEntity;
import com.zenvevel.projectmanager.activitys.setting.presenter.OpinionPresenter;
import com.zenvevel.projectmanager.activitys.setting.view.OpinionView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.charts.MyUtils;
import com.zenvevel.projectmanager.myView.decoration.GridSpacingItemDecoration;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

public class OpinionBackActivity extends BaseActivity<OpinionView, OpinionPresenter> implements OpinionView {

    @InjectView(R.id.opinion_content)
    EditText content;
    @InjectView(R.id.opinion_contact)
    EditText contact;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.image_list)
    RecyclerView mRecyclerView;

    private OpinitonAdapter adapter;
    /**
     * Paths of the chosen images in display order. When the placeholder is present it is the last
     * entry, which onActivityResult relies on when it removes the last element.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Request code used to recognise picker results in onActivityResult.
     */
    private int REQUEST_CODE = 1003;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_back;
    }

    /**
     * The picker loads its thumbnails through Glide, bound to the application context.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(getApplicationContext()).load(path).into(imageView);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("意见反馈");
        initSelectedImg();
    }

    /**
     * 初始化选择图片
     *
     */
    private void initSelectedImg() {
        adapter = new OpinitonAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, MyUtils.dip2px(this, 10), true));
        // The list starts with only the placeholder, so the grid first shows a single add tile.
        datas.add("addImage");
        adapter.setData(wrapImageModle(datas));
        adapter.setRecItemClick(new RecyclerItemCallback<ImageEntity, OpinitonAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageEntity model, int tag, OpinitonAdapter.ViewHolder holder) {
                // The adapter reports which control was tapped through tag: the add tile opens the
                // picker, and a delete control removes the image at that position.
                if (tag == OpinitonAdapter.ADD_TAG) {
                    choosePhoto();
                } else if (tag == OpinitonAdapter.DELETE_TAG) {
                    // Removing from datas and from the adapter at the same position keeps the two
                    // lists aligned. changStatus then puts the add tile back if it is gone.
                    datas.remove(position);
                    adapter.removeElement(position);
                    changStatus();
                }
            }
        });
    }

    /**
     * Scans the adapter items for an add-enabled entry. If none is found, it appends a placeholder
     * to both lists, so the placeholder lands at the end as onActivityResult expects.
     */
    private void changStatus() {
        List<ImageEntity> imageEntities = adapter.getDataSource();
        boolean isAdd = false;
        for (int i = 0; i < imageEntities.size(); i++) {
            if (imageEntities.get(i).isAddEnable()) {
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            adapter.addElement(new ImageEntity(true, "addImage"));
            datas.add("addImage");
        }
    }

    @Override
    protected OpinionPresenter initPresenter() {
        return new OpinionPresenter();
    }


    /**
     * 选择图片
     */
    private void choosePhoto() {
        // The limit counts the placeholder held in datas. With only the placeholder, 9 - 1 = 8
        // images may be picked; with three images plus the placeholder, 9 - 4 = 5.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                .backResId(R.mipmap.btn_back)
                .title("请选择图片")
                .needCamera(true)
                .maxNum(9 - datas.size())
                .build();
        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying this request code, RESULT_OK and an intent are handled. The chosen
        // paths come in the "result" extra.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            // Drops the trailing entry, expected to be the placeholder, before the picks are
            // appended.
            datas.remove(datas.size() - 1);
            datas.addAll(pathList);
            // The add tile returns only while fewer than 8 entries exist. From the placeholder
            // alone, picking 3 gives 3 paths plus the tile (4 items); picking 8 gives 8 items and
            // no tile.
            if (datas.size() < 8) {
                datas.add("addImage");
            }
            adapter.setData(wrapImageModle(datas));
        }
    }


    /**
     * Maps each path to an ImageEntity, flagging as the add tile exactly those entries equal to
     * "addImage".
     */
    private List<ImageEntity> wrapImageModle(List<String> paths) {
        List<ImageEntity> imageEntities = new ArrayList<>();
        for (String path : paths) {
            ImageEntity entity;
            if (path.equals("addImage")) {
                entity = new ImageEntity(true, path);
            } else {
                entity = new ImageEntity(false, path);
            }
            imageEntities.add(entity);
        }
        return imageEntities;
    }

    public void submitOpinion(View view) {
        // Passes the user id, the untrimmed text of both fields and the image grid view to the
        // presenter.
        mPresenter.submitOpinion(mUid, content.getText().toString(), contact.getText().toString(), mRecyclerView);
    }

    @Override
    public void submitSuccess(Object o) {
        // On success a toast is shown and the screen closes.
        showMessage("提交成功");
        finish();
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showMessage(String msg) {
        showToastMeassge(msg);
    }

    @Override
    public void showLoading() {
        // The loading view covers the content until hideLoading switches back to it.
        stateLayout.showLoadingView("数据提交中...");
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Announces this screen as active over WebSocketService; onPause sends the matching leave
        // message.
        WebSocketService.sendMessage(Constant.OPTION_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.OPTION_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag must match the one the submit request was registered under, or this cancel has
        // nothing to act on.
        RxApiManager.get().cancel("submitOpinion");
    }
}
