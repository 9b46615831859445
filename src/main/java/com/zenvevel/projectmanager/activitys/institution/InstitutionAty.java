/*
 * Hosts the institution screen: a two-page ViewPager holding AllInstitutionFragment and
 * MyPublishFragment, kept in step with a sliding tab bar, plus a search bar that can take the tab
 * bar's place. The operate button opens search on page 0 and the add screen on page 1. A keyword
 * entered in the search bar reaches the first page's fragment through the OnMsgToFragment callback
 * captured in onAttachFragment. keyword remembers the last applied search, so cancel asks for a
 * reload only when a filter was actually in effect.
 */
package com.zenvevel.projectmanager.activitys.institution;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.institution.fragment.AllInstitutionFragment;
import com.zenvevel.projectmanager.activitys.institution.fragment.MyPublishFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.FragmentAdapter;
import com.zenvevel.projectmanager.uitls.KeyBoardUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class InstitutionAty extends BaseActivity {
    @InjectView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @InjectView(R.id.btn_operate)
    ImageView btnOperate;

    @InjectView(R.id.et_keyword)
    EditText etKeyword;

    @InjectView(R.id.layout_search)
    LinearLayout layoutSearch;

    @InjectView(R.id.layout_tab)
    LinearLayout layoutTab;

    /**
     * Last keyword sent to the first page; empty means no filter is applied, and cancel checks
     * this before asking for an unfiltered reload.
     */
    private String keyword = "";

    /**
     * Assigned in onAttachFragment by matching the attaching fragment's type, so each stays null
     * until its fragment attaches.
     */
    private OnMsgToFragment onMsgToFragment1;//给Fragment发送消息的回调接口
    private OnMsgToFragment onMsgToFragment2;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);

        String[] titles = getResources().getStringArray(R.array.institution_title);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AllInstitutionFragment());
        fragments.add(new MyPublishFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                if (position == 1) {
                    if (layoutTab.getVisibility() == View.GONE) {
                        layoutSearch.setVisibility(View.GONE);
                        layoutTab.setVisibility(View.VISIBLE);
                    }
                    btnOperate.setImageResource(R.mipmap.approval_01);
                } else {
                    btnOperate.setImageResource(R.mipmap.btn_rule_search);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setViewPager(viewPager);

        // Tapping a tab moves the pager, and the pager's listener then updates the tab, so both
        // directions stay in sync.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or an Enter key event; event can be null
                // for plain editor actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String input = etKeyword.getText().toString();
                    // Empty input shows a toast and still returns true, so the action counts as
                    // handled and the current filter is kept unchanged.
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showShortToast("搜索内容不能为空");
                        return true;
                    }
                    keyword = input;
                    // The keyword is pushed to the first page's fragment, and the keyboard is
                    // hidden once the search is submitted.
                    onMsgToFragment1.refreshList(keyword);
                    KeyBoardUtils.hideSoftKeyboard(etKeyword);
                    return true;
                }
                // Any other action or key falls through to the editor's default handling.
                return false;
            }
        });
    }


    @OnClick({R.id.btn_cancel, R.id.btn_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_operate:
                // On page 0 the operate button swaps the tab bar for the search bar; on any other
                // page it opens the add-institution screen.
                if (viewPager.getCurrentItem() == 0) {
                    layoutTab.setVisibility(View.GONE);
                    layoutSearch.setVisibility(View.VISIBLE);
                } else {
                    startActivity(AddInstitutionAty.newIntent(this));
                }
                break;
            case R.id.btn_cancel:
                etKeyword.setText("");
                layoutSearch.setVisibility(View.GONE);
                layoutTab.setVisibility(View.VISIBLE);
                // Cancel always clears the field and restores the tab bar, but reloads the list
                // with an empty keyword only when a keyword had been applied. This avoids a
                // needless refresh after an empty or unsubmitted search.
                if (!TextUtils.isEmpty(keyword)) {
                    onMsgToFragment1.refreshList("");
                    keyword = "";
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_institution;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AllInstitutionFragment) {
            onMsgToFragment1 = (OnMsgToFragment) fragment;
        } else if (fragment instanceof MyPublishFragment) {
            onMsgToFragment2 = (OnMsgToFragment) fragment;
        }
    }

    /**
     * Implemented by the page fragments; refreshList receives the search keyword, or an empty
     * string to drop the filter.
     */
    public interface OnMsgToFragment {
        void refreshList(String keyword);
    }
}
