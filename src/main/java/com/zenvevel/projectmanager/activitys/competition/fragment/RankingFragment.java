/*
 * Hosts the month, week and day ranking views in one container and switches between them when the
 * host activity calls showFragment with a level string. Each child is created and added the first
 * time it is selected, then only hidden and shown, so children keep their state across switches.
 * An EventBus subscription is registered in initView and released in onDestroy. It records the
 * latest ranking position, which is handed to the week child when that child is first created.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.support.v4.app.FragmentTransaction;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.CompetitionAty;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the CompetitionAty callback, so level changes made in the activity arrive through
 * showFragment.
 */
public class RankingFragment extends BaseFragment implements  CompetitionAty.OnMsgToFragment{

    private MonthFragment monthFragment;
    private WeekFragment weekFragment;
    private DayFragment dayFragment;
    /**
     * Stays -1 until a changePos event arrives, and is read only when the week child is first
     * built.
     */
    private int currentRankPos=-1;


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Month is the level shown on first display.
        showWhichFragment("month");
    }

    /**
     * 根据选中的级别显示对应的fragment
     *
     * @param type（month,week,day）
     */
    private void showWhichFragment(String type) {
        // Uses the activity's fragment manager, so the children are added to the activity's
        // R.id.layout_content container.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Hiding every existing child first leaves at most one visible after commit; a type that
        // matches no branch leaves them all hidden.
        hideAllFragment(ft);
        if (type.equals("month")) {
            if (monthFragment == null) {
                monthFragment = new MonthFragment();
                ft.add(R.id.layout_content, monthFragment);
            } else {
                ft.show(monthFragment);
            }
        } else if (type.equals("week")) {
            if (weekFragment == null) {
                // Later changePos events do not reach a week child that already exists.
                weekFragment = WeekFragment.newInstance(currentRankPos);
                ft.add(R.id.layout_content, weekFragment);
            } else {
                ft.show(weekFragment);
            }
        } else if (type.equals("day")) {
            if (dayFragment == null) {
                dayFragment = new DayFragment();
                ft.add(R.id.layout_content, dayFragment);
            } else {
                ft.show(dayFragment);
            }
        }
        ft.commit();
    }

    /**
     * 隐藏fragment
     */
    private void hideAllFragment(FragmentTransaction ft) {
        if (monthFragment != null) {
            ft.hide(monthFragment);
        }
        if (weekFragment != null) {
            ft.hide(weekFragment);
        }
        if (dayFragment != null) {
            ft.hide(dayFragment);
        }
    }

    @Override
    public void showFragment(String rankLevel) {
        // rankLevel must be month, week or day to show a child; a null value fails on equals.
        showWhichFragment(rankLevel);
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        if (event.getTag().equals("changePos")) {
            // The event object must be an Integer, or the cast fails.
            currentRankPos = (Integer) event.getObject();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition_ranking;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
