/*
 * Shows one institution record, loaded through InstitutionDetailPresenter for the id carried in
 * the launching Intent. The record holds a name, source, type, summary, an attached file and a
 * comment list. initView calls scan, sets up the comment RecyclerView over mData and then requests
 * the detail. The presenter answers through setData, which fills the views and replaces the
 * comments. Sending a comment calls publishComment, and publishSuccess clears the input and
 * requests the detail again so the new comment and count appear.
 */
package com.zenvevel.projectmanager.activitys.institution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.FileDownAty;
import com.zenvevel.projectmanager.activitys.institution.adapter.CommentAdapter;
import com.zenvevel.projectmanager.activitys.institution.dialog.DetailDialog;
import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionDetailEntity;
import com.zenvevel.projectmanager.activitys.institution.presenter.InstitutionDetailPresenter;
import com.zenvevel.projectmanager.activitys.institution.view.InstitutionDetailView;
import com.zenvevel.projectmanager.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InstitutionDetailAty extends BaseActivity<InstitutionDetailView, InstitutionDetailPresenter> implements InstitutionDetailView {
    @InjectView(R.id.base_title)
    TextView baseTitle;

    @InjectView(R.id.tv_name)
    TextView tvName;

    @InjectView(R.id.tv_resource)
    TextView tvResource;

    @InjectView(R.id.tv_type)
    TextView tvType;

    @InjectView(R.id.tv_summary)
    TextView tvSummary;

    @InjectView(R.id.tv_comment_number)
    TextView tvCommentNumber;

    @InjectView(R.id.et_comment)
    EditText etComment;

    @InjectView(R.id.tv_file_name)
    TextView tvFileName;

    @InjectView(R.id.layout_file)
    LinearLayout layoutFile;

    @InjectView(R.id.list_view)
    RecyclerView listView;

    /**
     * Institution id read from the Intent; 0 means no id was passed.
     */
    private int id;
    /**
     * Copied from the most recent setData so the click handlers can open the file and fill the
     * detail dialog.
     */
    private String fileUrl, fileName, seeCount, downCount;

    /**
     * setData clears and refills this same list rather than replacing it, then notifies the
     * adapter that was given it in initView.
     */
    private List<InstitutionDetailEntity.CommBean> mData = new ArrayList<>();

    /**
     * An id of 0 cannot be told apart from a missing extra, so initView would skip scan for it.
     */
    public static Intent newIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, InstitutionDetailAty.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        baseTitle.setText(R.string.institution_detail);
        id = getIntent().getIntExtra("id", 0);
        // scan runs only for a nonzero id, while getData below runs either way, so a missing id
        // still requests the detail for id 0.
        if (id != 0) {
            mPresenter.scan(mUid, id);
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(new CommentAdapter(this, mData));
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_institution_detail;
    }

    @Override
    protected InstitutionDetailPresenter initPresenter() {
        return new InstitutionDetailPresenter();
    }

    @OnClick({R.id.btn_detail, R.id.btn_send, R.id.tv_file_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_detail:
                DetailDialog detailDialog = new DetailDialog();
                // Passes the view and download counts from the last loaded detail; the third
                // argument is left empty.
                detailDialog.setData(seeCount, downCount, "");
                detailDialog.show(getSupportFragmentManager(), "DetailDialog");
                break;
            case R.id.btn_send:
                String comment = etComment.getText().toString();
                // A blank comment is rejected with a toast before any request is made.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShortToast(R.string.please_input_comment);
                    return;
                }
                mPresenter.publishComment(mUidInt, id, comment);
                break;
            case R.id.tv_file_name:
                // Opens the download screen with the stored file url and name, this record's id
                // and the "institution" tag.
                startActivity(FileDownAty.newIntent(this, fileUrl, fileName,id,"institution"));
                break;
        }
    }

    @Override
    public void setData(InstitutionDetailEntity entity) {
        tvName.setText(entity.getName());
        tvResource.setText(entity.getSource());
        tvType.setText(entity.getActype());
        tvSummary.setText(entity.getBrief());
        tvFileName.setText(entity.getFileName());
        // For a comm_count of 5 the label reads "(共5条)".
        tvCommentNumber.setText("(共" + entity.getComm_count() + "条)");
        fileUrl = entity.getFileUrl();
        fileName = entity.getFileName();
        this.seeCount = entity.getSeeCount();
        this.downCount = entity.getDownCount();
        // A missing or empty file url hides the file row.
        if (TextUtils.isEmpty(fileUrl)) {
            layoutFile.setVisibility(View.GONE);
        }
        // Clearing and refilling the list, then notifying the adapter, redraws all comments with
        // the ones just received.
        mData.clear();
        mData.addAll(entity.getComm());
        listView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void publishSuccess() {
        etComment.setText("");
        ToastUtils.showShortToast("已成功提交评论");
        // Reloads the detail so the new comment and the updated count come back from the server.
        getData();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Used by both initView and publishSuccess; the presenter delivers the result through setData.
     */
    private void getData() {
        mPresenter.getInstitutionDetail(mUidInt, id);
    }
}
