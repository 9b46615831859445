/*
 * Shows the user's own institutions in a paged, pull-to-refresh list, filtered by a date range
 * that starts as the last month up to today. SRecyclerView's refresh and load-more callbacks set
 * the page and call the presenter, whose results return through the InstitutionView methods. A
 * long press on any entry asks for confirmation before dialogSure sends the delete. The fragment
 * is registered on the default EventBus from initView until onDestroy, so a refreshMyInstitution
 * event can force a reload.
 */
package com.zenvevel.projectmanager.activitys.institution.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.institution.InstitutionAty;
import com.zenvevel.projectmanager.activitys.institution.InstitutionDetailAty;
import com.zenvevel.projectmanager.activitys.institution.adapter.AllInstitutionAdapter;
import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionEntity;
import com.zenvevel.projectmanager.activitys.institution.presenter.MyPublishPresenter;
import com.zenvevel.projectmanager.activitys.institution.view.InstitutionView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPublishFragment extends LazyLoadFragment<InstitutionView, MyPublishPresenter>
        implements InstitutionView,
        InstitutionAty.OnMsgToFragment,
        BaseQuickAdapter.OnItemClickListener,
        SRecyclerView.OnRefreshCallBack,
        SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemLongClickListener {

    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.list_view)
    SRecyclerView listView;


    /**
     * Formats dates as yyyy-MM-dd for requests. It is created in initView and reused by
     * onActivityResult, so it must exist before a picked range comes back.
     */
    private SimpleDateFormat simpleDateFormat;
    private String sTime = "";
    private String eTime = "";
    /**
     * 1-based page of the last request. onRefresh resets it to 1 and onLoadMore advances it;
     * pageCount stays 0 until the first response.
     */
    private int page;
    private int pageCount;
    /**
     * id and curPosition keep the long-pressed entity until the delete is confirmed and then
     * succeeds.
     */
    private int id;
    private int curPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice
        // without unregistering in between.
        EventBus.getDefault().register(this);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()))
                .setAdapter(new AllInstitutionAdapter(null, true))
                .setOnItemClickListener(this)
                .setOnItemLongClickListener(this)
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .load(true);

        //获取当前日期
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat nowDate = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Calendar calendar1 = Calendar.getInstance();
        // The end date and the display end are taken before calendar1 is moved back a month,
        // because add changes calendar1 in place.
        eTime = simpleDateFormat.format(calendar1.getTime());
        String nowTime = nowDate.format(calendar1.getTime());
        calendar1.add(Calendar.MONTH, -1);
        sTime = simpleDateFormat.format(calendar1.getTime());
        String preTime = nowDate.format(calendar1.getTime());

        tvTime.setText(preTime + " - " + nowTime);
    }

    @Override
    protected MyPublishPresenter initPresenter() {
        return new MyPublishPresenter();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.btn_calendar)
    public void onViewClicked() {
        startActivityForResult(RangeDateActivity.newIntent(getActivity()), 1003);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InstitutionEntity entity = (InstitutionEntity) adapter.getItem(position);
        if (entity != null) {
            startActivity(InstitutionDetailAty.newIntent(getActivity(), entity.getId()));
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int curPosition) {
        InstitutionEntity entity = (InstitutionEntity) adapter.getItem(curPosition);
        if (entity != null) {
            id = entity.getId();
            this.curPosition = curPosition;
            confirmDialog(false, "", "确定删除该制度吗？");
            return true;
        }
        return false;
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        //删除制度
        mPresenter.deleteInstitution(mUidInt, id);
    }

    /**
     * 接收主页搜索消息
     *
     * @param keyWord
     */
    @Override
    public void refreshList(String keyWord) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 matches the request code in onViewClicked; a cancelled picker leaves the current
        // range as it was.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            //日期
            tvTime.setText(data.getStringExtra("range_date"));
            //开始日期
            Date startD = (Date) data.getSerializableExtra("range_start_date");
            sTime = simpleDateFormat.format(startD);
            //结束日期
            eTime = simpleDateFormat.format((Date) data.getSerializableExtra("range_end_date"));
            listView.forceRefresh();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        // With pageCount 3: on page 2, load-more fetches page 3. On page 3, page becomes 4, which
        // exceeds 3, so the list is marked as having no more and no request is sent.
        if (page > pageCount) {
            listView.setNoMore();
        } else {
            getData();
        }
    }

    @Override
    public void showError() {
        // A failed load-more steps page back so that a retry asks for the same page; a failed
        // first page passes null to the list instead.
        if (page > 1) {
            page--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showNoNet() {
        if (page > 1) {
            page--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void updateList(ExtList<InstitutionEntity> entity) {
        pageCount = entity.getPagecount();
        listView.notifyData(entity.getList());
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showShortToast("已成功删除");
        // Deleting the only row reloads the whole list. Otherwise the row at curPosition is
        // removed in place, which relies on the list not having changed since the long press.
        if (listView.getAdapter().getData().size() == 1) {
            listView.forceRefresh();
        } else {
            listView.getAdapter().getData().remove(curPosition);
            listView.getAdapter().notifyItemRemoved(curPosition);
        }
    }

    /**
     * 获取制度数据
     */
    private void getData() {
        // No keyword is sent, so search messages from the host activity do not affect this list.
        mPresenter.getMyInstitution(mUidInt, sTime, eTime, page);
    }

    /**
     * MAIN thread mode delivers on the Android main thread, so the list is touched on the UI
     * thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Only the refreshMyInstitution tag is handled. Its object must be a Boolean, and true
        // forces a refresh of the list.
        if (event.getTag().equals("refreshMyInstitution")) {
            if ((Boolean) event.getObject()) {
                listView.forceRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
