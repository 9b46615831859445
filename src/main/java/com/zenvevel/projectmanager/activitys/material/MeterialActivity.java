/*
 * Hosts a two-tab screen that switches between a material page and a device page, each a
 * MeterialFragment inside a pager, and opens RecordAssessActivity from the toolbar's right text.
 * initView reads the project id and start time from the launching intent, then builds the tabs and
 * the pager. The tab listener keeps isMeterial in step with the shown page, and the click handler
 * reads that flag to choose the type it sends. Public getters expose the pid, start time, unit id
 * and flag.
 */
package com.zenvevel.projectmanager.activitys.material;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assessment.RecordAssessActivity;
import com.zenvevel.projectmanager.activitys.material.fragments.MeterialFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.myView.MyViewPager;
import com.zenvevel.projectmanager.myView.tabswitcher.SwitchMultiButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeterialActivity extends BaseActivity {


    @InjectView(R.id.switch_buttom_btn)
    SwitchMultiButton switchButton;

    @InjectView(R.id.toolbar_tv_right)
    TextView tvRight;

    @InjectView(R.id.view_pager)
    MyViewPager mViewPager;


    protected String mPid = "";
    protected long starTime = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private boolean isMeterial = true;//材料或者设备  默认材料
    private int unitId = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_meterial;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The launching intent must carry extras with "pid" and "time". The views must already be
        // bound here, because initTab and initViewPager use them.
        mPid = getIntent().getExtras().getString("pid");
        starTime = getIntent().getExtras().getLong("time");
        initTab();
        initViewPager();
    }

    public String getPid() {
        return mPid;
    }

    public long getStarTime() {
        return starTime;
    }

    public void setUnitId(int unitId) {
        LogUtils.d("Activity_id"+unitId);
        this.unitId = unitId;
    }

    /**
     * Returns the id as text, e.g. 0 becomes "0".
     */
    public String getUnitId() {
        return unitId + "";
    }

    public boolean getIfMeterial() {
        return isMeterial;
    }

    private void initTab() {
        // Tab position 0 is materials and 1 is devices, matching the fragment order in
        // initViewPager, so the position also serves as the page index.
        switchButton.setText(Arrays.asList("材料", "设备")).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                if (position == 0) {
                    isMeterial = true;
                } else {
                    isMeterial = false;
                }
                mViewPager.setCurrentItem(position);
            }
        });
    }

    private void initViewPager() {
        fragments.add(new MeterialFragment());
        fragments.add(new MeterialFragment());

        // A limit of 2 covers the one other page, so neither page is torn down when switching.
        mViewPager.setOffscreenPageLimit(2);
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


    @OnClick(R.id.toolbar_tv_right)
    public void onViewClicked() {
        // Type "1" is sent while the material tab is active and "2" for devices, together with the
        // same pid this screen received.
        Intent intent = new Intent(this, RecordAssessActivity.class);
        if (isMeterial) {
            intent.putExtra("type", "1");
        } else {
            intent.putExtra("type", "2");
        }
        intent.putExtra("pid", mPid);

        startActivity(intent);
    }


}
