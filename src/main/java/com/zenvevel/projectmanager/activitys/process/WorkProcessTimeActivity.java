/*
 * Shows four WorkProcessTimeFragment pages, one per process index from 0 to 3, in a ViewPager that
 * is kept in step with a RadioGroup of four buttons. initView reads cid and pointer from the
 * intent extras, builds the pages with that cid, attaches the adapter and the page listener, and
 * then checks the starting button. Checking a button moves the pager and enlarges that button's
 * text. Swiping the pager checks the matching button, which leads back into onCheckedChanged.
 * onResume and onPause send KZT_IN and KZT_OUT through WebSocketService, and onDestroy cancels the
 * workControl tag in RxApiManager.
 */
package com.zenvevel.projectmanager.activitys.process;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.process.frag.WorkProcessTimeFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkProcessTimeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    //开挖
    @InjectView(R.id.btn_kaiwa)
    RadioButton btnKaiwa;
    //初渣
    @InjectView(R.id.btn_chuzha)
    RadioButton btnChuzha;

    //离架
    @InjectView(R.id.btn_lijia)
    RadioButton btnLijia;
    //喷浆
    @InjectView(R.id.btn_penjiang)
    RadioButton btnPenjiang;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;

    @InjectView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Holds the pages in index order, and the adapter reads this list directly. Its order must
     * match the button-to-page mapping used in onCheckedChanged and onPageSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();

    //当前的cid
    public int relationCid = 0;
    //默认显示的工序position
    public int ponter = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_process_time;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns no presenter; this screen does all of its wiring in this class.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置设状态栏颜色
        this.setStatusBar(R.color.white, 0, true);

        // The listener is set before initRadioButtons checks the starting button, so that first
        // check goes through onCheckedChanged and moves the pager to the pointer page.
        radioGroup.setOnCheckedChangeListener(this);

        //数据处理
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the intent carries no extras, so callers must supply them. A
        // missing key reads as 0, which gives cid 0 and the first tab.
        relationCid = bundle.getInt("cid");
        ponter = bundle.getInt("pointer");

        // Order matters here. The fragments must exist before the adapter serves them, and the
        // adapter must be set before a button is checked, because checking a button calls
        // setCurrentItem.
        initFragments();
        initViewPager();
        initRadioButtons(ponter);

        // Only logs parts of the current time; nothing reads the result.
        getMonth(System.currentTimeMillis());
    }

    /**
     * 毫秒数换算成周、月、日、时并打印
     *
     * @param timesamp 毫秒数
     */
    private void getMonth(long timesamp) {
        // Calendar counts DAY_OF_WEEK from 1 for Sunday and MONTH from 0, which is why the month
        // gets +1: a MONTH value of 2 is logged as 3.
        Date date = new Date(timesamp);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        LogUtils.e("周=" + c.get(Calendar.DAY_OF_WEEK));
        LogUtils.e("月=" + (c.get(Calendar.MONTH) + 1));
        LogUtils.e("日=" + c.get(Calendar.DAY_OF_MONTH));
        LogUtils.e("时=" + c.get(Calendar.HOUR_OF_DAY));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each case moves the pager only when it shows another page, which ends the loop when
        // onPageSelected checks the same button. The chosen button gets text size 20 and the
        // others 16. For example, a swipe to page 2 checks btn_lijia; getCurrentItem is already 2,
        // so only the text sizes change.
        switch (checkedId) {
            case R.id.btn_kaiwa:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                btnKaiwa.setTextSize(20);
                btnChuzha.setTextSize(16);
                btnLijia.setTextSize(16);
                btnPenjiang.setTextSize(16);
                break;
            case R.id.btn_chuzha:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                btnKaiwa.setTextSize(16);
                btnChuzha.setTextSize(20);
                btnLijia.setTextSize(16);
                btnPenjiang.setTextSize(16);
                break;
            case R.id.btn_lijia:
                if (viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2);
                }
                btnKaiwa.setTextSize(16);
                btnChuzha.setTextSize(16);
                btnLijia.setTextSize(20);
                btnPenjiang.setTextSize(16);
                break;
            case R.id.btn_penjiang:
                if (viewPager.getCurrentItem() != 3) {
                    viewPager.setCurrentItem(3);
                }
                btnKaiwa.setTextSize(16);
                btnChuzha.setTextSize(16);
                btnLijia.setTextSize(16);
                btnPenjiang.setTextSize(20);
                break;
        }
    }

    private void initFragments() {
        // The second argument is the process index and equals the page position, so page n shows
        // process n for the same cid.
        fragments.add(WorkProcessTimeFragment.newInstance(relationCid, 0));
        fragments.add(WorkProcessTimeFragment.newInstance(relationCid, 1));
        fragments.add(WorkProcessTimeFragment.newInstance(relationCid, 2));
        fragments.add(WorkProcessTimeFragment.newInstance(relationCid, 3));
    }

    private void initViewPager() {
        // A limit of 4 covers the most neighbours a page can have, which is 3, so no page is
        // destroyed and recreated while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built in initFragments instead of creating a new one, so
                // each page keeps the cid and index it was given.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);

        //监听viewpager滑动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position 当前滑动到的页面
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.btn_kaiwa);
                        break;
                    case 1:
                        radioGroup.check(R.id.btn_chuzha);
                        break;
                    case 2:
                        radioGroup.check(R.id.btn_lijia);
                        break;
                    case 3:
                        radioGroup.check(R.id.btn_penjiang);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 初始化顶部按钮选中状态
     *
     * @param tabPosition 默认选中的位置
     */
    private void initRadioButtons(int tabPosition) {
        // A value outside 0 to 3 checks nothing, so no button is enlarged and the pager stays on
        // its first page.
        if (tabPosition == 0) {
            btnKaiwa.setChecked(true);
        } else if (tabPosition == 1) {
            btnChuzha.setChecked(true);
        } else if (tabPosition == 2) {
            btnLijia.setChecked(true);
        } else if (tabPosition == 3) {
            btnPenjiang.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every return to the foreground and paired with KZT_OUT in onPause, so each
        // KZT_IN is followed by a KZT_OUT when the screen leaves the foreground.
        WebSocketService.sendMessage(Constant.KZT_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.KZT_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whatever RxApiManager holds under the tag workControl once the activity is gone.
        RxApiManager.get().cancel("workControl");
    }
}
