/*
 * Shows the user's media entries for one project in a paged list, filtered by a date range that
 * defaults to the month up to today. SRecyclerView drives paging through onRefresh and onLoadMore,
 * which ask the presenter for data. The presenter answers through updateListData, showError or
 * showNoNet, which keep page, pageCount and loadingMore consistent. The time labels open
 * RangeDateActivity under request 2001, and its result replaces the range and forces a refresh. A
 * long press stores the item in delPosition and delId, dialogSure sends the delete, and delSuccess
 * removes the row.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.presenter.MediaMinePresenter;
import com.zenvevel.projectmanager.activitys.homepage.view.MediaMineView;
import com.zenvevel.projectmanager.activitys.mediaData.AddMediaActivity;
import com.zenvevel.projectmanager.activitys.mediaData.MediaDetailActivity;
import com.zenvevel.projectmanager.activitys.mediaData.adapter.MediaAdapter;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 描述：多媒体数据（我的）
 */
public class MediaMineActivity extends BaseActivity<MediaMineView, MediaMinePresenter> implements MediaMineView, SRecyclerView.OnLoadMoreCallBack, SRecyclerView.OnRefreshCallBack, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {

    @InjectView(R.id.btn_mode)
    ImageView btnMode;
    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    /**
     * Formats the range bounds as yyyy-MM-dd for requests; the labels show the same text with
     * dots.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String startTime, endTime;
    String prjId;
    /**
     * page is the last page requested, starting at 1; pageCount comes from the latest response and
     * bounds load-more.
     */
    private int page = 1, pageCount = 1;
    /**
     * True only while a load-more request is in flight, so that a failure knows to roll page back.
     */
    private boolean loadingMore;
    private MediaAdapter adapter;
    boolean isGrid;


    @Override
    protected int getLayoutId() {
        // Also styles the status bar each time the layout id is asked for.
        setStatusBar(R.color.white,0,true);
        return R.layout.activity_media_mine;
    }

    public static Intent newInstance(Activity activity,String prjId){
        Intent intent = new Intent(activity, MediaMineActivity.class);
        intent.putExtra("prjId",prjId);
        return intent;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without the extra, prjId stays null and is sent that way.
        if(this.getIntent().hasExtra("prjId")){
            prjId=this.getIntent().getStringExtra("prjId");
        }

        Calendar calendar = Calendar.getInstance();
        endTime=simpleDateFormat.format(calendar.getTime());
        // End is today and start is the same day one month back; Calendar clamps the day, so a
        // 31st end gives the last day of a shorter previous month.
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvStartTime.setText(startTime.replace("-", "."));
        tvEndTime.setText(endTime.replace("-", "."));

        //适配器-------------------------------------------------------------------------------------
        adapter = new MediaAdapter(new ArrayList<>());
        // Each setter returns the view for chaining, and the callbacks are attached before
        // load(true) so they are in place when it runs.
        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()))
                .setAdapter(adapter)
                .setOnLoadMoreCallBack(this)
                .setOnRefreshCallBack(this)
                .setOnItemLongClickListener(this)
                .setOnItemClickListener(this)
                .load(true);
    }

    @Override
    protected MediaMinePresenter initPresenter() {
        return new MediaMinePresenter();
    }

    private void getListData() {
        mPresenter.getData(mUid, prjId,0, startTime, endTime, page);
    }

    @OnClick({R.id.btn_mode, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                intent2Activity(AddMediaActivity.class);
                break;
            case R.id.btn_mode:
                // Clicks are ignored while the list is empty; otherwise isGrid flips, the icon
                // changes and the adapter gets view type 1 for grid or 0 for list.
                if (adapter.getData().isEmpty()) return;
                if (isGrid){
                    isGrid=false;
                    btnMode.setImageResource(R.mipmap.icon_img_photo);
                }else {
                    isGrid=true;
                    btnMode.setImageResource(R.mipmap.icon_list_photo);
                }
                adapter.setViewType(isGrid?1:0);
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // Both labels open the same picker, which sets start and end together.
                startActivityForResult(RangeDateActivity.newIntent(this), 2001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            // The extras must be Date or Number values, since SimpleDateFormat.format(Object)
            // throws for anything else.
            String startTime1 = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            String endTime1 = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            if (TextUtils.isEmpty(startTime1) && TextUtils.isEmpty(endTime1)) return;
            tvStartTime.setText(startTime1.replace("-", "."));
            tvEndTime.setText(endTime1.replace("-", "."));
            startTime = startTime1;
            endTime = endTime1;
            // The new range is stored before forceRefresh, so any request it leads to carries that
            // range.
            listView.forceRefresh();
        }else if (requestCode == 2101 && resultCode == RESULT_OK) {
            listView.forceRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the entry through this activity's adapter field, not the parameter of the same
        // name.
        int id=this.adapter.getData().get(position).getId();
        Intent intent=new Intent(this, MediaDetailActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        delPosition=position;
        delId=this.adapter.getData().get(position).getId();
        confirmDialog(false,"","是否删除？");
        return true;
    }

    /**
     * Set by the last long press and read when the dialog is confirmed; delPosition is passed
     * along so that delSuccess can remove the same row.
     */
    int delPosition,delId;
    @Override
    protected void dialogSure() {
        super.dialogSure();
        mPresenter.delMedia(mUid,delId,delPosition);
    }

    @Override
    public void showError() {
        // A failed load-more undoes its page++, so the next attempt asks for the same page: a
        // failure on page 2 puts page back to 1, and the next load-more requests 2 again.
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
        // page is raised before the check: with pageCount 3 and page 3, page becomes 4, exceeds
        // the count, and the list is marked as having no more.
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
        // Refresh restarts at page 1 and clears loadingMore, so a later failure does not roll page
        // below 1.
        page = 1;
        loadingMore = false;
        getListData();
    }

    @Override
    public void updateListData(ExtList<MediaListEntity> extList) {
        // Stores the server's page count for the next onLoadMore check and ends the load-more
        // state before handing the rows to the list.
        pageCount = extList.getPagecount();
        loadingMore = false;
        listView.notifyData(extList.getList());
    }

    @Override
    public void delSuccess(int delPosition) {
        // Removes the row at the position the presenter passed back and animates that single
        // removal.
        listView.getAdapter().getData().remove(delPosition);
        listView.getAdapter().notifyItemRemoved(delPosition);
    }

}
