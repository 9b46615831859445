/*
 * Shows a project's media entries for a chosen date range in a paged, pull-to-refresh list, and
 * lets the user open, add or delete entries. initView sets a one-month range and starts the first
 * load. The list's refresh and load-more callbacks call getListData, and the presenter answers
 * through updateListData, delSuccess, showError or showNoNet. page, pageCount and loadingMore are
 * shared by these callbacks so that a failed load-more can roll page back. An addMedia event or a
 * new range from the picker forces a reload.
 */
package com.zenvevel.projectmanager.activitys.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.MediaMineActivity;
import com.zenvevel.projectmanager.activitys.homepage.presenter.MediaAllPresenter;
import com.zenvevel.projectmanager.activitys.homepage.view.MediaAllView;
import com.zenvevel.projectmanager.activitys.mediaData.MediaDetailActivity;
import com.zenvevel.projectmanager.activitys.mediaData.adapter.MediaAdapter;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaAllFragment extends BaseFragment<MediaAllView, MediaAllPresenter> implements MediaAllView, SRecyclerView.OnLoadMoreCallBack
        , SRecyclerView.OnRefreshCallBack, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {


    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.time_layout)
    LinearLayout timeLayout;
    @InjectView(R.id.list_view)
    SRecyclerView listView;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * page is the last page requested, starting at 1; pageCount is the total reported by the last
     * response.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * True only while a load-more request is pending, so a failure knows whether to undo the page
     * increment.
     */
    private boolean loadingMore;
    private String prjId;
    private MediaAdapter adapter;
    private String endTime;
    private String startTime;

    public static MediaAllFragment newInstance(String prjId) {
        MediaAllFragment fragment = new MediaAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("prjId", prjId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            prjId = getArguments().getString("prjId");
        }
        // Paired with the unregister in onDestroy so that events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String message) {
        // Other String events on the default bus are ignored.
        if ("addMedia".equals(message)) {
            listView.forceRefresh();
        }
    }

    @Override
    protected MediaAllPresenter initPresenter() {
        return new MediaAllPresenter();
    }


    public void switchUiType(boolean isGrid) {
        // 1 selects the grid layout and 0 the list layout. adapter exists only after initView.
        adapter.setViewType(isGrid ? 1 : 0);
    }

    private void getListData() {
        // Every request sends the current range and page; the other arguments are fixed.
        mPresenter.getData("0", prjId, 0, startTime, endTime, page);
    }


    @Override
    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        // The default range runs from the same day one month back up to today.
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvStartTime.setText(startTime.replace("-", "."));
        tvEndTime.setText(endTime.replace("-", "."));
        adapter = new MediaAdapter(new ArrayList<>());
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(adapter)
                .setOnLoadMoreCallBack(this)
                .setOnRefreshCallBack(this)
                .setOnItemLongClickListener(this)
                .setOnItemClickListener(this)
                .load(true);
    }

    @OnClick({R.id.btn_add, R.id.tv_end_time, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // Either label opens the same range picker, whose result comes back under request
                // code 2001.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.btn_add:
                startActivity(MediaMineActivity.newInstance(getActivity(), prjId));
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            // Both ends come back as serializable extras and are formatted to the request pattern.
            // The labels, fields and list are updated together, and only if both strings are
            // non-empty.
            String s_time = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            String e_time = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            if (!TextUtils.isEmpty(s_time) && !TextUtils.isEmpty(e_time)) {
                tvStartTime.setText(s_time.replace("-", "."));
                tvEndTime.setText(e_time.replace("-", "."));
                startTime = s_time;
                endTime = e_time;
                listView.forceRefresh();
            }
        } else if (requestCode == 2101 && resultCode == Activity.RESULT_OK) {
            // A 2101 result reloads the list without changing the range.
            listView.forceRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is read from the fragment's own adapter at the tapped position.
        int id = this.adapter.getData().get(position).getId();
        Intent intent = new Intent(getActivity(), MediaDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * The entry awaiting delete confirmation, set in onItemLongClick and read in dialogSure.
     */
    int delPosition;
    int delId;

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        delPosition = position;
        delId = this.adapter.getData().get(position).getId();
        confirmDialog(false, "", "是否删除？");
        return true;
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        // The position goes through the presenter and returns in delSuccess, which removes the
        // same row.
        mPresenter.delMedia(mUid, delId, delPosition);
    }

    @Override
    public void showError() {
        // On page 2 a load-more sets page to 3; if that fails, page returns to 2, so the next
        // attempt asks for 3 again.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        listView.loadFail();
    }

    @Override
    public void showNoNet() {
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        listView.loadFail();
    }

    @Override
    public void onLoadMore() {
        // page rises before the check: with pageCount 3, a load-more from page 3 moves page to 4
        // and calls setNoMore.
        page++;
        if (page <= pageCount) {
            loadingMore = true;
            getListData();
        } else {
            listView.setNoMore();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and drops any pending load-more flag.
        page = 1;
        loadingMore = false;
        getListData();
    }

    @Override
    public void updateListData(ExtList<MediaListEntity> list) {
        // Stored from each response so onLoadMore can stop at the last page.
        pageCount = list.getPagecount();
        loadingMore = false;
        listView.notifyData(list.getList());
    }

    @Override
    public void delSuccess(int position) {
        // Removes just that row from the adapter data and animates it out, without reloading the
        // list.
        listView.getAdapter().getData().remove(position);
        listView.getAdapter().notifyItemRemoved(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_all;
    }
}
