/*
 * Shows a paged list of meter records for one project, which can be filtered by material name and
 * by a date range. The starting project arrives through arguments, and the project names load
 * first; their callback resolves the project id and then loads the material list, which refreshes
 * the list, and each refresh or load-more requests one page with the current filters. objectId,
 * currentPnamePos, currentMaterial and curPage are shared by the click handlers and the presenter
 * callbacks, so they decide which project, material and page each request uses. Project changes
 * are posted on EventBus as "meter_back".
 */
package com.zenvevel.projectmanager.activitys.mixmeter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.adapter.MeterAdapter;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MaterialsEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.presenter.MixMeterPresenter;
import com.zenvevel.projectmanager.activitys.mixmeter.view.MixMeterView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MeterFragment extends BaseFragment<MixMeterView, MixMeterPresenter> implements MixMeterView, SRecyclerView.OnRefreshCallBack,
        SRecyclerView.OnLoadMoreCallBack {

    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.layout_project)
    RelativeLayout layoutProject;
    @InjectView(R.id.tv_spec)
    TextView tvSpec;
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.layout_spec)
    RelativeLayout layoutSpec;
    @InjectView(R.id.layout_state)
    RelativeLayout layoutState;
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
     * Project id sent with every request; it stays -1 until set from the arguments, the name
     * match, or the picker.
     */
    private int objectId=-1;
    /**
     * Index into the project name list; -1 means none chosen yet, and that is the only case in
     * which setProjectNameData looks up the id by name.
     */
    private int currentPnamePos = -1;
    /**
     * Index into listMaterial, where 0 is always the "全部" entry added first.
     */
    private int currentMaterial = -1;
    /**
     * Set when the project row is tapped before any names are loaded, so that setProjectNameData
     * opens the picker once the data arrives.
     */
    private boolean isHasProject = false;
    private String material = "";
    /**
     * Both dates stay empty until a range is picked; afterwards they are in yyyy-MM-dd form.
     */
    private String startTime = "";
    private String endTime = "";
    private int totalPage = 1;
    /**
     * Current page, starting at 1; onRefresh resets it, onLoadMore advances it, and the error
     * callbacks roll it back.
     */
    private int curPage = 1;
    private int pageNum = 10;

    private Bundle bd=null;

    /**
     * The caller's bundle is nested under the key "bd", and initView unwraps it from there.
     */
    public static MeterFragment newInstance(Bundle bd) {
        MeterFragment fragment = new MeterFragment();
        Bundle bundle = new Bundle();
        bundle.putBundle("bd", bd);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Two parallel lists under "listPid" and "listPname"; the same index refers to the same
     * project in both.
     */
    private HashMap<String, List> mapPName = new HashMap<>();

    List<String> listMaterial = new ArrayList<>();

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);


    @Override
    protected void initView() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            bd=bundle.getBundle("bd");
        }

        // initParams must run before getProjectName, because setProjectNameData matches the
        // project name that initParams writes into tvProject.
        initParams();
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new MeterAdapter(null))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .load(true);
        // The false flag here is the opposite of the true flag sent from the project-row tap when
        // no names are loaded yet.
        mPresenter.getProjectName(mUid,false);
    }

    private void getloadometerMaterialGroupData () {
        mPresenter.getloadometerMaterialGroup(mUid, objectId);
    }

    private void getLoadoMeterListData () {
        mPresenter.getLoadoMeterList(mUid, objectId, startTime, endTime, getStrMaterial(), curPage, pageNum);
    }

    /**
     * Hides the state row, gives the project row a weight of 1 so it shares the row's width, and
     * marks ivExpand selected to match layoutTop being visible.
     */
    private void initParams () {
        layoutState.setVisibility(View.GONE);
        layoutSpec.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1);
        layoutProject.setLayoutParams(params);
        ivExpand.setSelected(true);
        layoutTop.setVisibility(View.VISIBLE);

        tvProject.setText("");
        tvSpec.setText("");
        tvDate.setText("");
        tvDate.setHint("请选择时间段");
        tvSpec.setHint("材料名称");

        if(bd!=null){
            // pid must be a numeric string; a missing or non-numeric value makes parseInt throw.
            objectId=Integer.parseInt(bd.getString("pid"));
            tvProject.setText(bd.getString("pname"));
        }
    }

    /**
     * Maps the "全部" entry to an empty material, so the request carries no material filter; it also
     * stores the result in the material field.
     */
    private String getStrMaterial() {
        if (tvSpec.getText().toString().trim().equals("全部"))
            material = "";
        else
            material = tvSpec.getText().toString().trim();
        return material;
    }

    /**
     * Lets other EventBus subscribers learn the currently resolved project id and name.
     */
    private void getEventCallBack() {
        Bundle bd = new Bundle();
        bd.putInt("pid",objectId);
        bd.putString("pname",tvProject.getText().toString().trim());
        EventBus.getDefault().post(new MsgEvent("meter_back", bd));
    }

    @Override
    protected MixMeterPresenter initPresenter() {
        return new MixMeterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meter_info;
    }


    @OnClick({R.id.layout_project, R.id.layout_spec, R.id.layout_date, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_project:
                // If no names are loaded yet, it requests them and sets isHasProject, and the
                // picker opens in setProjectNameData instead of here.
                if (mapPName.size() == 0) {
                    mPresenter.getProjectName(mUid,true);
                    isHasProject = true;
                } else
                    DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapPName.get("listPname"), currentPnamePos, new DataPickerUtils.DataSelectedListener() {
                        @Override
                        public void onDataSelected(int position) {
                            currentPnamePos = position;
                            // The map holds raw List values, so the id needs a cast; the index is
                            // valid because both lists are filled together.
                            objectId= (int) mapPName.get("listPid").get(position);
                            // Materials differ per project, so the filter resets to "全部" before
                            // the material list for the new project reloads, which in turn
                            // refreshes the records.
                            tvSpec.setText("全部");
                            currentMaterial = 0;
                            getloadometerMaterialGroupData();
                            getEventCallBack();
                        }
                    });
                break;
            case R.id.layout_spec:
                DataPickerUtils.showDataDialog(getActivity(), tvSpec, arrow4, listMaterial, currentMaterial, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentMaterial = position;
                        listView.forceRefresh();
                    }
                });
                break;
            case R.id.layout_date:
                // The request code 2001 is what onActivityResult checks for.
                startActivityForResult(RangeDateActivity.newIntent(getActivity(), true), 2001);
                break;
            case R.id.iv_expand:
                // The selected state is set to what layoutTop will be after the toggle: visible
                // now means it will hide, so the icon is deselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }

                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();

                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2001) {
                // The extras must be Date or Number objects for SimpleDateFormat.format; any other
                // type makes it throw IllegalArgumentException.
                startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
                endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
                tvDate.setText(startTime + " 至 " + endTime);
                listView.forceRefresh();
            }
        }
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
    public void showError() {
        // A failed page above 1 rolls curPage back, so the next load-more asks for the same page
        // again: for example, if page 3 fails, curPage goes back to 2 and the next onLoadMore asks
        // for 3. A failure on page 1 passes null to the list instead.
        if (curPage > 1) {
            curPage--;
            listView.loadFail();
        } else
            listView.notifyData(null);
    }

    @Override
    public void showNoNet() {
        if (curPage > 1) {
            curPage--;
            listView.loadFail();
        } else
            listView.notifyData(null);
    }

    @Override
    public void setProjectNameData(ProjectEntity projectEntity) {
        // The lists are rebuilt on every response, so stale entries never mix with new ones.
        mapPName.clear();
        List<Integer> listPid = new ArrayList<>();
        List<String> listPname = new ArrayList<>();

        for (int i = 0; i < projectEntity.getList().size(); i++) {
            // Ids come as strings and are parsed here; a non-numeric id throws.
            listPid.add(Integer.parseInt(projectEntity.getList().get(i).getId()));
            listPname.add(projectEntity.getList().get(i).getName());
        }
        mapPName.put("listPid", listPid);
        mapPName.put("listPname", listPname);

        // Only before any pick is made, this resolves the name passed in through the arguments to
        // its index and id; with no match, currentPnamePos stays -1 and objectId keeps its value
        // from the arguments.
        if (!TextUtils.isEmpty(tvProject.getText().toString().trim()) && currentPnamePos == -1) {
            String name = tvProject.getText().toString();
            for (int i = 0; i < mapPName.get("listPname").size(); i++) {
                if (name.equals(mapPName.get("listPname").get(i))) {
                    currentPnamePos = i;
                    objectId = (int) mapPName.get("listPid").get(i);
                    break;
                }
            }
        }
        // This is the picker deferred from the project-row tap; the flag is cleared first so later
        // loads do not open it again.
        if (isHasProject) {
            isHasProject = false;
            DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapPName.get("listPname"), currentPnamePos, new DataPickerUtils.DataSelectedListener() {
                @Override
                public void onDataSelected(int position) {
                    currentPnamePos = position;
                    objectId= (int) mapPName.get("listPid").get(position);
                    tvSpec.setText("全部");
                    currentMaterial = 0;
                    getloadometerMaterialGroupData();
                    getEventCallBack();
                }
            });
        }
        // Runs on every name load, picker or not, so the materials reload and the event is posted
        // for the resolved project.
        getloadometerMaterialGroupData();
        getEventCallBack();
    }

    @Override
    public void setloadometerMaterialGroupData(MaterialsEntity materialsEntity) {
        // The list is rebuilt with "全部" at index 0, so the picker indices line up with what
        // getStrMaterial sends.
        listMaterial.clear();
        listMaterial.add("全部");
        currentMaterial = 0;
        // With no materials, the filter is forced to "全部" so that the refresh requests every
        // material.
        if (materialsEntity.getList().size() == 0) {
            tvSpec.setText("全部");
            listView.forceRefresh();
            return;
        }
        for (int i = 0; i < materialsEntity.getList().size(); i++) {
            listMaterial.add(materialsEntity.getList().get(i).getMaterial());
        }
        // currentMaterial was just set to 0, so this test depends only on the spec text; it
        // restores the picker index of the material shown if that material is still in the new
        // list.
        if (!TextUtils.isEmpty(tvSpec.getText().toString().trim()) && currentMaterial == 0) {
            String name = tvSpec.getText().toString();
            for (int i = 0; i < listMaterial.size(); i++) {
                if (name.equals(listMaterial.get(i))) {
                    currentMaterial = i;
                    break;
                }
            }
        }
        listView.forceRefresh();
    }

    @Override
    public void setLoadoMeterListData(MeterEntity meterEntity) {
        // Kept for onLoadMore, which stops requesting once curPage passes this value.
        totalPage = meterEntity.getTotalPage();
        listView.notifyData(meterEntity.getList());
    }

    @Override
    public void onLoadMore() {
        // With totalPage 3, a load-more at curPage 3 makes it 4, which is above 3, so setNoMore is
        // called and no request is sent; curPage stays above totalPage until the next refresh sets
        // it back to 1.
        curPage++;
        if (curPage > totalPage)
            listView.setNoMore();
        else
            getLoadoMeterListData();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page with the current project, material and
        // dates.
        curPage = 1;
        getLoadoMeterListData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered under these three tags so their callbacks do not
        // reach a destroyed fragment.
        RxApiManager.get().cancel("getProjectName");
        RxApiManager.get().cancel("getloadometerMaterialGroup");
        RxApiManager.get().cancel("getLoadoMeterList");
    }
}
