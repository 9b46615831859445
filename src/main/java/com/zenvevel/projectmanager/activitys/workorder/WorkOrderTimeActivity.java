/*
 * Shows four process stages as fixed pages of a pager, switched by a radio-button tab bar.
 * initView reads a project cid and a starting tab index from the intent, builds the four
 * fragments, attaches the adapter, and then checks the starting tab. Checking a tab fires
 * onCheckedChanged, which moves the pager to the matching page. Tab index and page index share one
 * mapping: 0 kaiwa, 1 chuzha, 2 lijia, 3 penjiang. Resume and pause send enter and leave messages
 * over the web socket.
 */
package com.zenvevel.projectmanager.activitys.workorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workorder.fragments.ChuZhaFragment;
import com.zenvevel.projectmanager.activitys.workorder.fragments.KaiWaFragment;
import com.zenvevel.projectmanager.activitys.workorder.fragments.LiJiaFragment;
import com.zenvevel.projectmanager.activitys.workorder.fragments.PenJiangFragment;
import com.zenvevel.projectmanager.activitys.workorder.presenter.WorkOrderTimePresenter;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.MyViewPager;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkOrderTimeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.view_pager)
    MyViewPager mViewPager;
    @InjectView(R.id.tab_kaiwa)
    RadioButton tabKaiwa;
    @InjectView(R.id.tab_chuzha)
    RadioButton tabChuzha;
    @InjectView(R.id.tab_lijia)
    RadioButton tabLiJia;
    @InjectView(R.id.tab_penjiang)
    RadioButton tabPenJiang;
    @InjectView(R.id.tab_group)
    RadioGroup tabGroup;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * This is static, so it can be read without this instance, and each launch overwrites it with
     * that intent's cid.
     */
    public static int relationCid;//当前工程的cid

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("工序时间");
        // The listener is set before initTabs, so the initial check also moves the pager.
        tabGroup.setOnCheckedChangeListener(this);
        Bundle bundle = this.getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing "pointer" selects the first
        // tab.
        relationCid = bundle.getInt("cid");
        int selectedPointer = bundle.getInt("pointer");
        // The steps run in this order (fragments, adapter, tabs) because setCurrentItem needs the
        // adapter already in place.
        initFragments();
        initViewPager();
        initTabs(selectedPointer);

        // Only writes the current weekday, month, day and hour to the log.
        getMonth(System.currentTimeMillis());
    }

    private void getMonth(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Log.i("tag", "周=" + calendar.get(Calendar.DAY_OF_WEEK));
        // Calendar months start at 0, hence the +1: March is 2 and logs as 3.
        Log.i("tag", "月=" + (calendar.get(Calendar.MONTH) + 1));
        Log.i("tag", "日=" + calendar.get(Calendar.DAY_OF_MONTH));
        Log.i("tag", "时=" + calendar.get(Calendar.HOUR_OF_DAY));
    }

    private void initTabs(int selectedPointer) {
        // An index outside 0–3 checks no tab, so the pager stays on page 0.
        if (selectedPointer == 0)
            tabKaiwa.setChecked(true);
        else if (selectedPointer == 1)
            tabChuzha.setChecked(true);
        else if (selectedPointer == 2)
            tabLiJia.setChecked(true);
        else if (selectedPointer == 3)
            tabPenJiang.setChecked(true);
    }

    private void initFragments() {
        // The add order fixes page positions and must match the tab mapping in onCheckedChanged.
        KaiWaFragment kaiWaFragment = new KaiWaFragment();
        ChuZhaFragment chuZhaFragment = new ChuZhaFragment();
        LiJiaFragment liJiaFragment = new LiJiaFragment();
        PenJiangFragment penJiangFragment = new PenJiangFragment();
        fragments.add(kaiWaFragment);
        fragments.add(chuZhaFragment);
        fragments.add(liJiaFragment);
        fragments.add(penJiangFragment);
    }

    private void initViewPager() {
        // A limit of 4 keeps all four pages alive, so switching tabs never recreates a fragment.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @Override
    protected WorkOrderTimePresenter initPresenter() {
        return new WorkOrderTimePresenter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other id falls through with no page change.
        switch (checkedId) {
            case R.id.tab_kaiwa:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tab_chuzha:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tab_lijia:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.tab_penjiang:
                mViewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebSocketService.sendMessage(Constant.KZT_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the enter message sent in onResume.
        WebSocketService.sendMessage(Constant.KZT_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under the "workControl" tag when the screen is destroyed.
        RxApiManager.get().cancel("workControl");
    }
}
