/*
 * Shows cumulative progress for BIM sub-projects: a horizontally paged row of cards, and below it
 * progress lists for the card on screen over one fixed range. initView hides the time bar, reads
 * type and pid from BimProgressActivity and sets up the adapters. lazyLoad requests the project
 * list, and setProjectData fills the cards and requests progress for currentPosition. A page
 * change updates currentPosition and requests again. setProgressData fills the main list and, only
 * for type 1 with at least two entries in list2, the in and out lists.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.BimProgressActivity;
import com.zenvevel.projectmanager.activitys.bim.BimUnityActivity;
import com.zenvevel.projectmanager.activitys.bim.adapter.CardAdapter;
import com.zenvevel.projectmanager.activitys.bim.adapter.ProgressAdapter;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressAllEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressList2Entity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressListEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.SubProjectEntity;
import com.zenvevel.projectmanager.activitys.bim.presenter.ProgressPresenter;
import com.zenvevel.projectmanager.activitys.bim.view.ProgressView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.MPagerSnapHelper;
import com.zenvevel.projectmanager.myView.SnapHelper;

import java.util.List;

/**
 * 进度对比--累计模块
 */
public class FragmentAccum extends LazyLoadFragment<ProgressView, ProgressPresenter> implements ProgressView {
    private CardAdapter cardAdapter;
    private ProgressAdapter progressAdapter;
    private ProgressAdapter progressOutAdapter;
    private ProgressAdapter progressInAdapter;
    private int mType = 1;
    private String mPid = "";
    private int mCid = 0;
    private int currentPosition = 0;
    /**
     * These bounds are never reassigned, so every progress request covers the same span.
     */
    private String beginTime = "2016-01-01";
    private String endTime = "2160-12-31";

    @InjectView(R.id.project_name)
    TextView projectName;
    @InjectView(R.id.view_line)
    View viewLine;
    @InjectView(R.id.layout_time)
    LinearLayout layoutTime;
    @InjectView(R.id.tan_tan_list)
    RecyclerView mRecyclerView_tantan;
    @InjectView(R.id.progress_list)
    RecyclerView mRecyclerView_progress;
    @InjectView(R.id.tv_progress_in)
    TextView tvProgressIn;
    @InjectView(R.id.recyclerView_in)
    RecyclerView recyclerViewIn;
    @InjectView(R.id.tv_progress_out)
    TextView tvProgressOut;
    @InjectView(R.id.recyclerView_out)
    RecyclerView recyclerViewOut;

    LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_branch_progress;
    }

    @Override
    protected void initView() {
        // The time bar and its divider are hidden; this view has no date choice and always uses
        // the fixed range.
        layoutTime.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        BimProgressActivity activity = (BimProgressActivity) getActivity();
        mType = activity.getType();
        mPid = activity.getPid();
        initCardData();
        initProgressData();
    }

    @Override
    protected ProgressPresenter initPresenter() {
        return new ProgressPresenter();
    }

    @Override
    protected void lazyLoad() {
        // The project list is requested only while the isLoad flag is false.
        if (!isLoad) {
            mPresenter.getBimProjectData(mUid, mPid, mType);
        }
    }

    /**
     * 顶部模型列表初始化
     */
    private void initCardData() {
        cardAdapter = new CardAdapter(getContext());
        cardAdapter.setListener(new CardAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Uses the tapped card's own id, so a card that is not current opens its own
                // model.
                SubProjectEntity entity = cardAdapter.getDataSource().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("cid", entity.getId());
                bundle.putInt("type", mType);
                intent2Activity(BimUnityActivity.class, bundle);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_tantan.setLayoutManager(layoutManager);
        MPagerSnapHelper helper = new MPagerSnapHelper();
        helper.attachToRecyclerView(mRecyclerView_tantan);
        helper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                // Same paging rule as the year view: an unchanged position and NO_POSITION are
                // skipped. A real change requests progress directly, without reloading the cards.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == currentPosition) {
                    return;
                }
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                currentPosition = position;
                getDetailData();
            }
        });
        mRecyclerView_tantan.setHasFixedSize(true);
        mRecyclerView_tantan.setAdapter(cardAdapter);
    }

    private void initProgressData() {
        progressAdapter = new ProgressAdapter(getContext(), mType);
        mRecyclerView_progress.addItemDecoration(getItemDecoration(0, 10));
        mRecyclerView_progress.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView_progress.setAdapter(progressAdapter);
        // The in and out adapters exist only for type 1. setProgressData uses them only when mType
        // is 1 and otherwise just hides their views.
        if (mType == 1) {
            progressInAdapter = new ProgressAdapter(getContext(), mType);
            recyclerViewIn.addItemDecoration(getItemDecoration(0, 10));
            recyclerViewIn.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewIn.setAdapter(progressInAdapter);

            progressOutAdapter = new ProgressAdapter(getContext(), mType);
            recyclerViewOut.addItemDecoration(getItemDecoration(0, 10));
            recyclerViewOut.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewOut.setAdapter(progressOutAdapter);
        }
    }

    private void getDetailData() {
        // mCid is updated before the null check, so a page change after the view is destroyed
        // still records the model but sends no request.
        SubProjectEntity entity = cardAdapter.getDataSource().get(currentPosition);
        mCid = entity.getId();
        if (projectName == null) {
            return;
        }
        projectName.setText(entity.getName());
        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    @Override
    public void setProjectData(List<SubProjectEntity> list) {
        cardAdapter.setData(list);
        // Shows the first card's name at once; getDetailData then sets the name for
        // currentPosition, which is the same card when currentPosition is 0.
        projectName.setText(list.get(0).getName());
        getDetailData();
    }

    @Override
    public void setProgressData(ProgressAllEntity<ProgressListEntity, ProgressList2Entity> allEntity) {
        progressAdapter.setData(allEntity.getList());
        // Needs at least two entries: the first fills the "in" list and the second the "out" list,
        // and a third is ignored. With one entry, or a type other than 1, all four views are
        // hidden.
        if (mType == 1 && allEntity.getList2().size() > 1) {
            tvProgressIn.setVisibility(View.VISIBLE);
            recyclerViewIn.setVisibility(View.VISIBLE);
            tvProgressIn.setText(allEntity.getList2().get(0).getUploadName());
            progressInAdapter.setData(allEntity.getList2().get(0).getData());
            tvProgressOut.setVisibility(View.VISIBLE);
            recyclerViewOut.setVisibility(View.VISIBLE);
            tvProgressOut.setText(allEntity.getList2().get(1).getUploadName());
            progressOutAdapter.setData(allEntity.getList2().get(1).getData());
        } else {
            tvProgressIn.setVisibility(View.GONE);
            recyclerViewIn.setVisibility(View.GONE);
            tvProgressOut.setVisibility(View.GONE);
            recyclerViewOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views after super.onDestroyView, then cancels the two tagged
        // requests.
        ButterKnife.reset(this);
        RxApiManager.get().cancel("bimProject");
        RxApiManager.get().cancel("bimProgress");
    }
}
