/*
 * Shows a paged list of material summary rows for one project, filtered by project, material text
 * and month. initView reads the starting project id and name from the intent, wires the filter
 * widgets and the list, and asks the presenter for the project list. setProjectNameData stores
 * that list as parallel id and name lists, matches the starting name to an index and refreshes.
 * Each refresh or load-more sends the shared fields objectId, query, month, curPage and pageNum to
 * the presenter. Results come back through setLoodometerMaterialSummaryData, and on failure the
 * error callbacks step curPage back.
 */
package com.zenvevel.projectmanager.activitys.mixmeter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.adapter.MeterSummaryAdapter;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterSummaryEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.presenter.MeterSummaryPresenter;
import com.zenvevel.projectmanager.activitys.mixmeter.view.MeterSummaryView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.KeyBoardUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeterSummaryActivity extends BaseActivity<MeterSummaryView, MeterSummaryPresenter> implements MeterSummaryView, SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack {
    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.layout_project)
    RelativeLayout layoutProject;
    @InjectView(R.id.tv_spec)
    EditText etSpec;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.layout_spec)
    RelativeLayout layoutSpec;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.layout_date)
    RelativeLayout layoutDate;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    /**
     * Holds two parallel lists under the keys listPid (Integer ids) and listPname (names), where
     * index i in one matches index i in the other; it stays empty until setProjectNameData runs.
     */
    private HashMap<String, List> mapPName = new HashMap<>();
    /**
     * Starts at -1; when the intent has extras but no pid, Bundle.getInt yields 0 instead.
     */
    private int objectId = -1;
    /**
     * Index into the project name lists of the chosen project, with -1 meaning none; it is passed
     * to the picker as the preselected row.
     */
    private int currentPnamePos = -1;
    /**
     * Set when the user taps the project row before the list has loaded, so that
     * setProjectNameData opens the picker once the list arrives.
     */
    private boolean isHasProject = false;
    private String query = "", month = "";
    /**
     * totalPage is taken from each response, curPage is the page being requested, and pageNum is
     * the page size.
     */
    private int totalPage = 1, curPage = 1, pageNum = 10;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.GONE);
        mToolTitle.setText("地磅数据汇总");

        // The filter panel starts expanded, and ivExpand's selected state mirrors that.
        ivExpand.setSelected(true);
        layoutTop.setVisibility(View.VISIBLE);
        tvProject.setText("");
        etSpec.setText("");
        tvDate.setText("");
        etSpec.setHint("材料筛选");
        tvDate.setHint("请选择时间段");

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            objectId = bundle.getInt("pid");
            tvProject.setText(bundle.getString("pname"));
        }

        // Keeps query in step with the field as the user types, trimmed, so a refresh started from
        // the picker, date dialog or arrow2 uses the current text.
        etSpec.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                query = etSpec.getText().toString().trim();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSpec.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on either the IME search action or a hardware Enter key; event can be
                // null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    query = etSpec.getText().toString();
                    KeyBoardUtils.hideSoftKeyboard(etSpec);
                    listView.forceRefresh();//搜索
                    return true;
                }
                return false;
            }
        });

        // The adapter starts with no data, and this activity is both the refresh and the load-more
        // callback, so paging runs through onRefresh and onLoadMore.
        listView.setLayoutManager(new LinearLayoutManager(this)).setAdapter(new MeterSummaryAdapter(null))
                .setOnRefreshCallBack(this).setOnLoadMoreCallBack(this).load(true);
        mPresenter.getProjectName(mUid, false);
    }

    /**
     * Sends the current filters and page to the presenter; results arrive in
     * setLoodometerMaterialSummaryData and failures in showError or showNoNet.
     */
    private void getLoodometerMaterialSummaryData() {
        mPresenter.getLoodometerMaterialSummary(mUid, objectId, query, month, curPage, pageNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meter_summary;
    }

    @Override
    protected MeterSummaryPresenter initPresenter() {
        return new MeterSummaryPresenter();
    }

    @OnClick({R.id.layout_project, R.id.arrow2, R.id.layout_date, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_project:
                // An empty map means the project list has not arrived yet, so it is fetched, and
                // isHasProject makes setProjectNameData open the picker when it does.
                if (mapPName.size() == 0) {
                    mPresenter.getProjectName(mUid, true);
                    isHasProject = true;
                } else
                    DataPickerUtils.showDataDialog(this, tvProject, arrow1, mapPName.get("listPname"), currentPnamePos
                            , new DataPickerUtils.DataSelectedListener() {
                                @Override
                                public void onDataSelected(int pos) {
                                    // Choosing a project clears the material filter; setText fires
                                    // the text watcher, which empties query before the refresh.
                                    currentPnamePos = pos;
                                    objectId = (Integer) mapPName.get("listPid").get(pos);
                                    etSpec.setText("");
                                    listView.forceRefresh();
                                }
                            });
                break;
            case R.id.arrow2:
                // arrow2 acts as the search button, using whatever query the text watcher last
                // stored.
                KeyBoardUtils.hideSoftKeyboard(etSpec);
                listView.forceRefresh();//搜索
                break;
            case R.id.layout_date:
                TimeDialogUtils.showMonthDialogChn1(MeterSummaryActivity.this, tvDate, arrow3
                        , new TimeDialogUtils.DateSelectedListener1() {
                            @Override
                            public void onDateSelected(int[] date) {
                                // Builds year-month with a zero-padded month: month 7 gives "Y-07"
                                // for year Y, while 11 stays "Y-11".
                                month = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]);
                                listView.forceRefresh();//搜索
                            }
                        });
                break;
            case R.id.iv_expand:
                // The selected state is read from visibility before the toggle, so a visible panel
                // that is about to hide ends unselected.
                if (layoutTop.getVisibility() == View.VISIBLE)
                    ivExpand.setSelected(false);
                else
                    ivExpand.setSelected(true);
                HiddenAnimUtils.newInstance(MeterSummaryActivity.this, layoutTop).toggle();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialogNoMsg();
    }

    @Override
    public void hideLoading() {
        // Also stops the list's pull-to-refresh indicator, on both success and failure paths.
        if (listView.isRefreshing())
            listView.setRefreshing(false);
        hideLoadingDialog();
    }

    @Override
    public void showError() {
        // A failed later page steps curPage back so the next load-more asks for the same page
        // again: failing page 3 leaves curPage at 2, and the next onLoadMore retries 3. A failed
        // first page shows an empty list.
        if (curPage > 1) {
            listView.loadFail();
            curPage--;
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showNoNet() {
        // Handles a missing network the same way as showError.
        if (curPage > 1) {
            listView.loadFail();
            curPage--;
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void setProjectNameData(ProjectEntity mResult) {
        mapPName.clear();
        List listPid = new ArrayList();
        List listPname = new ArrayList();

        for (int i = 0; i < mResult.getList().size(); i++) {
            // Project ids arrive as strings and are parsed to Integer here; a non-numeric id
            // throws NumberFormatException.
            listPid.add(Integer.parseInt(mResult.getList().get(i).getId()));
            listPname.add(mResult.getList().get(i).getName());
        }
        mapPName.put("listPid", listPid);
        mapPName.put("listPname", listPname);

        // The name shown from the intent is looked up only while nothing has been chosen, setting
        // currentPnamePos and objectId on the first match; if no name matches, both keep their
        // earlier values.
        if (!TextUtils.isEmpty(tvProject.getText().toString().trim()) && currentPnamePos == -1) {
            String pName = tvProject.getText().toString();
            for (int i = 0; i < mapPName.get("listPname").size(); i++) {
                if (pName.equals(mapPName.get("listPname").get(i))) {
                    currentPnamePos = i;
                    objectId = (Integer) mapPName.get("listPid").get(i);
                    break;
                }
            }
        }

        // The flag is cleared before the dialog opens, so a later arrival of the list does not
        // reopen it.
        if (isHasProject) {
            isHasProject = false;
            DataPickerUtils.showDataDialog(MeterSummaryActivity.this, tvProject, arrow1, mapPName.get("listPname"), currentPnamePos
                    , new DataPickerUtils.DataSelectedListener() {
                        @Override
                        public void onDataSelected(int pos) {
                            currentPnamePos = pos;
                            objectId = (Integer) mapPName.get("listPid").get(pos);
                            etSpec.setText("");
                            listView.forceRefresh();
                        }
                    });
        }
        // Refreshes each time the project list arrives, so the data reflects the objectId just
        // matched.
        listView.forceRefresh();
    }

    @Override
    public void setLoodometerMaterialSummaryData(MeterSummaryEntity mResult) {
        totalPage = mResult.getTotalPage();
        // Existing rows are cleared on page 1, so later pages are added after the earlier rows.
        if (curPage == 1)
            listView.getAdapter().getData().clear();
        listView.notifyData(mResult.getList());
    }

    @Override
    public void onLoadMore() {
        // curPage is advanced first and compared afterward: with totalPage 3, a load-more at
        // curPage 3 moves it to 4 and shows no-more instead of fetching.
        curPage++;
        if (curPage > totalPage) {
            listView.setNoMore();
        } else {
            getLoodometerMaterialSummaryData();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, which also makes setLoodometerMaterialSummaryData
        // clear the old rows.
        curPage = 1;
        getLoodometerMaterialSummaryData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both requests by their tag names when the screen is torn down.
        RxApiManager.get().cancel("getProjectName");
        RxApiManager.get().cancel("getLoodometerMaterialSummary");
    }
}
