/*
 * Hosts a two-page pager, week plan and then work log, switched by tapping the left or middle tab
 * or by swiping. An end icon is used to add a week plan. resetTextViewColor puts both tabs and all
 * three icons into the unselected state, and then the selected page restyles its own tab. Whether
 * the end icon shows depends on mOid, the user id from the last "SelectWorkWeekEntity" event, and
 * whether that user's week is already written.
 */
package com.zenvevel.projectmanager.activitys.workplan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.fragment.FragmentDay;
import com.zenvevel.projectmanager.activitys.workplan.fragment.FragmentWeek;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.MsgEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作计划页
 */
public class WorkPlanActivity extends BaseActivity {

    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.lin_left)
    LinearLayout linLeft;
    @InjectView(R.id.tv_middle)
    TextView tvMiddle;
    @InjectView(R.id.iv_middle)
    ImageView ivMiddle;
    @InjectView(R.id.lin_middle)
    LinearLayout linMiddle;
    @InjectView(R.id.iv_end)
    ImageView ivEnd;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Set from the latest "SelectWorkWeekEntity" event: true when its first entry has editor 1 and
     * a positive id. It is false before any event arrives.
     */
    private boolean isWrite = false;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * User id from the latest event. The end icon can show only while this equals mUidInt. It
     * starts at 0.
     */
    private int selectUid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        initViewData();
        initFragments();
        initViewPager();
        // Resetting hides every icon, so ivEnd stays hidden until an event or a left-tab tap
        // decides it. The lines below then mark the left tab as selected, because page 0 shows
        // first.
        resetTextViewColor();

        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_5));
        ivLeft.setVisibility(View.VISIBLE);

        // Registered after the views are set up, because the subscriber writes to ivEnd and reads
        // the pager's current item.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    private void initViewData() {
        tvLeft.setText("周计划");
        linLeft.setVisibility(View.VISIBLE);
        tvMiddle.setText("工作日志");
        linMiddle.setVisibility(View.VISIBLE);
        ivEnd.setImageResource(R.mipmap.approval_01);
        LogUtils.e("我的mOid = " + mOid);
        // While mOid is 1, no path in this class makes the end icon visible, and every visibility
        // decision checks mOid first.
        if (mOid == 1) {
            ivEnd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.lin_left, R.id.lin_middle, R.id.iv_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_left:
                ivLeft.setVisibility(View.VISIBLE);
                // When the pager is already on page 0, onPageSelected does not fire, so the icon
                // rule is applied here as well.
                viewPager.setCurrentItem(0);

                if (mOid == 1) {
                    ivEnd.setVisibility(View.GONE);
                } else {
                    // Example: with mOid 2, selectUid equal to mUidInt and isWrite false, the icon
                    // shows. If isWrite is true, or selectUid belongs to another user, the icon is
                    // hidden.
                    if (selectUid == mUidInt) {
                        if (isWrite) {
                            ivEnd.setVisibility(View.GONE);
                        } else {
                            ivEnd.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivEnd.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.lin_middle:
                ivMiddle.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                ivEnd.setVisibility(View.GONE);
                break;
            case R.id.iv_end:
                // When a plan is already written, a toast replaces the add screen. Unlike
                // WPlanActivity's menu, no wtype is passed.
                if (isWrite) {
                    ToastUtils.showShortToast("您已经添加了本周计划");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "add");
                    intent2Activity(AddWeekPlanActivity.class, bundle);
                }
                break;
        }
    }

    //初始化Fragment的数据
    private void initFragments() {
        FragmentWeek fragmentWeek = new FragmentWeek();
        FragmentDay fragmentDay = new FragmentDay();
        fragments.add(fragmentWeek);
        fragments.add(fragmentDay);
    }

    //初始化ViewPager的设置
    private void initViewPager() {
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change starts from the unselected look, so only the new page's tab
                // ends up at 20 sp in base_color_5 with its icon shown.
                resetTextViewColor();
                switch (position) {
                    case 0:
                        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvLeft.setTextColor(ContextCompat.getColor(WorkPlanActivity.this, R.color.base_color_5));
                        ivLeft.setVisibility(View.VISIBLE);

                        // Same rule as the left-tab tap in onClick, so swiping and tapping leave
                        // the icon in the same state.
                        if (mOid == 1) {
                            ivEnd.setVisibility(View.GONE);
                        } else {
                            if (selectUid == mUidInt) {
                                if (isWrite) {
                                    ivEnd.setVisibility(View.GONE);
                                } else {
                                    ivEnd.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ivEnd.setVisibility(View.GONE);
                            }
                        }

                        break;
                    case 1:
                        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvMiddle.setTextColor(ContextCompat.getColor(WorkPlanActivity.this, R.color.base_color_5));
                        ivMiddle.setVisibility(View.VISIBLE);
                        ivEnd.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //恢复默认View的显示
    private void resetTextViewColor() {
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        tvMiddle.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ivLeft.setVisibility(View.GONE);
        ivMiddle.setVisibility(View.GONE);
        ivEnd.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        if (event.getTag().equals("SelectWorkWeekEntity")) {
            Bundle bundle = (Bundle) event.getObject();
            // selectUid is stored before the mOid check, so a later tab tap uses the newest user
            // even when the icon is hidden now.
            selectUid = bundle.getInt("selectUid");
            SelectWorkWeekEntity entity = (SelectWorkWeekEntity) bundle.getSerializable("entity");
            LogUtils.e("我的哈哈哈哈mUidInt = " + mUidInt);
            LogUtils.e("我的哈哈哈哈 = " + selectUid);
            if (mOid == 1) {
                ivEnd.setVisibility(View.GONE);
            } else {
                if (selectUid == mUidInt) {
                    // Only the first list entry is checked: editor 1 with an id above 0 counts as
                    // already written. Example: editor 1 with id 5 sets isWrite and hides the
                    // icon, while editor 1 with id 0 leaves isWrite false.
                    if (entity.getList().get(0).getEditor() == 1 && entity.getList().get(0).getId() > 0) {
                        isWrite = true;
                        ivEnd.setVisibility(View.GONE);
                    } else {
                        isWrite = false;
                        // The icon shows only if the week page is current. On the log page, it
                        // waits for onPageSelected or a left-tab tap.
                        ivEnd.setVisibility(viewPager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // For another user's week, isWrite keeps its previous value, but the icon is
                    // hidden.
                    ivEnd.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
