/*
 * Shows a comparison list for a chosen project, part and unit over a date range, through a chain
 * of presenter requests whose callbacks feed the next step. initView resets the filters and asks
 * for project names. setProjectNameData builds the project lists and requests child units, and
 * setChildProjectTypeData picks a default unit and requests comparison data.
 * setDesignFactCompare_pcData then rebuilds the grid. Picks in onViewClicked and the date-range
 * result re-enter this chain at the matching step, and all steps read and write one shared set of
 * selection fields.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.adapter.MixCompareAdapter;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixUnitEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.presenter.MixPresenter;
import com.zenvevel.projectmanager.activitys.mixmeter.view.MixView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MixFragment extends BaseFragment<MixView, MixPresenter> implements MixView {
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.layout_project)
    RelativeLayout layoutProject;
    @InjectView(R.id.tv_part)
    TextView tvPart;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.layout_part)
    RelativeLayout layoutPart;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.layout_unit)
    RelativeLayout layoutUnit;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.layout_date)
    RelativeLayout layoutDate;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    @InjectView(R.id.tv_compare)
    TextView tvCompare;
    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Formats both ends of the date range as yyyy-MM-dd strings, used both in the request and in
     * the tvDate label.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);

    /**
     * objectId is the selected project's id. The three positions index into the picker lists, and
     * -1 means nothing is selected yet.
     */
    private int objectId = -1;
    private int currentPnamePos = -1;
    private int currentPartPos = -1;
    private int currentUnitPos = -1;

    /**
     * Becomes the entry count of the last non-empty response, so all entries sit in one grid row.
     */
    private int spanCount = 0;
    /**
     * type is 1 when part index 0 is chosen (Sd maps) and 2 otherwise (Ql maps). type2 is 1 when a
     * unit is selected and 0 when the request falls back to the project id.
     */
    private int type = 1;
    private int type2 = 0;

    /**
     * The subject of the comparison request: a unit id, or objectId when the current type has no
     * units.
     */
    private int id = -1;
    private String beginTime = "";
    private String endTime = "";

    private MixCompareAdapter adapter;

    /**
     * Set when the project row is tapped before any names have loaded, so that setProjectNameData
     * opens the project picker once and then clears the flag.
     */
    private boolean isHasProject = false;

    private Bundle bd = null;

    private List<String> listPart = null;

    /**
     * Each map holds two parallel lists under fixed keys, ids and names, where index i of one
     * matches index i of the other. The unit maps get keys only when the response has entries, so
     * size 0 means no units and otherwise size is 2.
     */
    private HashMap<String, List> mapPName = new HashMap<>();
    private HashMap<String, List> mapUnitSd = new HashMap<>();
    private HashMap<String, List> mapUnitQl = new HashMap<>();

    /**
     * Wraps the caller's bundle under "bd". initView reads it back, and initParams expects string
     * entries "pid" and "pname" in it.
     */
    public static MixFragment newInstance(Bundle b) {
        MixFragment contentFragment = new MixFragment();
        Bundle bundle = new Bundle();
        bundle.putBundle("bd", b);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initView() {
        // listPart has to be loaded before initParams runs, because initParams shows its first
        // entry.
        listPart = Arrays.asList(getResources().getStringArray(R.array.arr_mix_part));
        bd = getArguments() != null ? getArguments().getBundle("bd") : null;
        initParams();
        // Passes false here, while the project-row click passes true when no names are loaded yet.
        mPresenter.getProjectName(mUid, false);

    }


    private void getChildProjectTypeData() {
        mPresenter.getChildProjectType(mUid, objectId, false);
    }

    /**
     * Sends the current id, date strings, type and type2, and is called after each change to these
     * values.
     */
    private void getDesignFactCompare_pcData() {
        mPresenter.getDesignFactCompare_pc(mUid, id, beginTime, endTime, type, type2);
    }

    private void initParams() {
        ivExpand.setSelected(true);
        layoutTop.setVisibility(View.VISIBLE);
        tvProject.setText("");
        tvPart.setText(listPart.get(0));
        currentPartPos = 0;
        tvUnit.setText("");
        tvUnit.setHint("请选择单位工程");
        tvDate.setText("");
        tvDate.setHint("请选择时间段");
        // The default range ends today and starts one calendar month earlier. Calendar clamps the
        // day, so from the 31st the start lands on the last day of a shorter previous month.
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        beginTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(beginTime + " 至 " + endTime);

        // Derives type from currentPartPos, which was just set to 0, so the first load uses type 1
        // and its tvCompare label.
        getTypeSdQl();
        // When launched with a project, objectId and the name are preset. setProjectNameData later
        // matches this name to find currentPnamePos.
        if (null != bd) {
            objectId = Integer.parseInt(bd.getString("pid"));
            tvProject.setText(bd.getString("pname"));
        }

    }

    private void initAdapter() {
        // The adapter takes the type in effect when the response arrives, so a new adapter and
        // layout manager are built for every response.
        adapter = new MixCompareAdapter(getActivity(), type);
        // GridLayoutManager rejects a span count below 1
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), Math.max(1, spanCount)) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(adapter);
    }

    /**
     * Maps part index 0 to type 1 with the Sd label, and any other index to type 2 with the Ql
     * label; it returns the same type value.
     */
    private int  getTypeSdQl(){
        if (currentPartPos==0) {
            tvCompare.setText(getResources().getString(R.string.mix_data_plan_fact_sd));
            type = 1;
            return 1;
        }else{
            tvCompare.setText(getResources().getString(R.string.mix_data_plan_fact_ql));
            type = 2;
            return 2;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mix_info;
    }

    @Override
    protected MixPresenter initPresenter() {
        return new MixPresenter();
    }


    /**
     * One handler serves the five clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_expand, R.id.layout_unit, R.id.layout_part, R.id.layout_date, R.id.layout_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // Sets ivExpand to the state the panel will have after the toggle: a visible panel
                // is about to collapse, so the icon is deselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
                break;
            case R.id.layout_unit:
                // Checks the unit map of the current type. An empty map means the last
                // child-project response had no units of that kind, so no picker is shown.
                if (type==1){
                    if (mapUnitSd.size() == 0) {
                        ToastUtils.showShortToast("该隧道无单位工程");
                        return;
                    }
                }else{
                    if (mapUnitQl.size() == 0) {
                        ToastUtils.showShortToast("该桥梁无单位工程");
                        return;
                    }
                }

                if (type==1) {//隧道
                    DataPickerUtils.showDataDialog(getActivity(), tvUnit, arrow3, mapUnitSd.get("listSdname"),
                            currentUnitPos, new DataPickerUtils.DataSelectedListener() {
                                @Override
                                public void onDataSelected(int index) {
                                    currentUnitPos = index;
                                    // Picker indexes line up with the id list, so the chosen
                                    // name's index gives the unit id for the next request.
                                    id = (Integer) mapUnitSd.get("listSdid").get(index);
                                    getDesignFactCompare_pcData();
                                }
                            });
                } else {//桥梁
                    DataPickerUtils.showDataDialog(getActivity(), tvUnit, arrow3, mapUnitQl.get("listQlname"),
                            currentUnitPos, new DataPickerUtils.DataSelectedListener() {
                                @Override
                                public void onDataSelected(int index) {
                                    currentUnitPos = index;
                                    id = (Integer) mapUnitQl.get("listQlid").get(index);
                                    getDesignFactCompare_pcData();
                                }
                            });
                }
                break;
            case R.id.layout_part:
                DataPickerUtils.showDataDialog(getActivity(), tvPart, arrow2, listPart, currentPartPos,
                        new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int index) {
                                // Changing the part switches type. The unit selection is therefore
                                // reset to the first unit of the new kind, or to the project
                                // itself when there is none, before reloading.
                                currentPartPos = index;
                                getTypeSdQl();
                                if (type==1) {//隧道
                                    if (mapUnitSd.size() == 0) {
                                        tvUnit.setText("无单位工程");
                                        currentUnitPos = -1;
                                        id = objectId;
                                        type2 = 0;
                                    } else {
                                        tvUnit.setText((String) mapUnitSd.get("listSdname").get(0));
                                        currentUnitPos = 0;
                                        id = (Integer) mapUnitSd.get("listSdid").get(0);
                                        type2 = 1;
                                    }
                                } else {//桥梁
                                    if (mapUnitQl.size() == 0) {
                                        tvUnit.setText("无单位工程");
                                        currentUnitPos = -1;
                                        id = objectId;
                                        type2 = 0;
                                    } else {
                                        tvUnit.setText((String) mapUnitQl.get("listQlname").get(0));
                                        currentUnitPos = 0;
                                        id = (Integer) mapUnitQl.get("listQlid").get(0);
                                        type2 = 1;
                                    }
                                }
                                getDesignFactCompare_pcData();
                            }
                        });
                break;
            case R.id.layout_date:
                // Request code 2001 is the one matched in onActivityResult.
                startActivityForResult(RangeDateActivity.newIntent(getActivity(), true), 2001);
                break;
            case R.id.layout_project:
                // With no names loaded yet, requests them with the flag true and marks
                // isHasProject, so the picker opens once setProjectNameData runs.
                if (mapPName.size() == 0) {
                    mPresenter.getProjectName(mUid, true);
                    isHasProject = true;
                    return;
                }

                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapPName.get("listPname"),
                        currentPnamePos, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int index) {
                                currentPnamePos = index;
                                objectId = (Integer) mapPName.get("listPid").get(index);
                                // A new project clears the unit; setChildProjectTypeData then
                                // picks a default unit for it.
                                tvUnit.setText("");
                                currentUnitPos = -1;
                                getChildProjectTypeData();
                            }
                        });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the date-range request updates the range. The extras are
        // read as Date objects and reformatted as strings.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            Date st = (Date) data.getSerializableExtra("range_start_date");
            Date et = (Date) data.getSerializableExtra("range_end_date");
            beginTime = simpleDateFormat.format(st).toString();
            endTime = simpleDateFormat.format(et).toString();
            tvDate.setText(beginTime + " 至 " + endTime);
            getDesignFactCompare_pcData();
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
    public void setProjectNameData(ProjectEntity entity) {
        // Rebuilds both project lists from scratch so positions match the latest response. Ids
        // arrive as strings and are parsed to Integer.
        mapPName.clear();
        List<Integer> pidlist = new ArrayList<>();
        List<String> pnamelist = new ArrayList<>();
        for (int i = 0; i < entity.getList().size(); i++) {
            pidlist.add(Integer.parseInt(entity.getList().get(i).getId()));
            pnamelist.add(entity.getList().get(i).getName());
        }
        mapPName.put("listPid", pidlist);
        mapPName.put("listPname", pnamelist);
        // Runs only when a name is already shown but no position is known, as after a name preset
        // from bd. The first exact name match sets currentPnamePos and objectId; if nothing
        // matches, both keep their values.
        if (!TextUtils.isEmpty(tvProject.getText().toString().trim()) && currentPnamePos == -1){
            String pname = tvProject.getText().toString();
            for (int i = 0; i < mapPName.get("listPname").size(); i++) {
                if (pname.equals(mapPName.get("listPname").get(i))) {
                    currentPnamePos = i;
                    objectId = (Integer) mapPName.get("listPid").get(i);
                    break;
                }
            }
        }

        // Opens the picker once, serving the click that found no names loaded.
        if (isHasProject) {
            isHasProject = false;

            DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapPName.get("listPname"),
                    currentPnamePos, new DataPickerUtils.DataSelectedListener() {
                        @Override
                        public void onDataSelected(int index) {
                            currentPnamePos = index;
                            objectId = (Integer) mapPName.get("listPid").get(index);
                            tvUnit.setText("");
                            currentUnitPos = -1;
                            getChildProjectTypeData();
                        }
                    });
        }

        // Requests units for whatever objectId now holds: the preset id, the matched id, or the
        // previous selection.
        getChildProjectTypeData();
    }

    @Override
    public void setChildProjectTypeData(MixUnitEntity entity) {

        // Both unit maps are rebuilt on each response, and a kind with no entries leaves its map
        // empty.
        mapUnitSd.clear();
        mapUnitQl.clear();
        List<Integer> sdListId = new ArrayList<>();
        List<String> sdListName = new ArrayList<>();
        List<Integer> qlListId = new ArrayList<>();
        List<String> qlListName = new ArrayList<>();
        if (entity.getList().getSd().size() > 0) {
            for (int i = 0; i < entity.getList().getSd().size(); i++) {
                sdListId.add(entity.getList().getSd().get(i).getId());
                sdListName.add(entity.getList().getSd().get(i).getName());
            }
            mapUnitSd.put("listSdid", sdListId);
            mapUnitSd.put("listSdname", sdListName);
        }

        if (entity.getList().getQl().size() > 0) {
            for (int i = 0; i < entity.getList().getQl().size(); i++) {
                qlListId.add(entity.getList().getQl().get(i).getId());
                qlListName.add(entity.getList().getQl().get(i).getName());
            }
            mapUnitQl.put("listQlid", qlListId);
            mapUnitQl.put("listQlname", qlListName);
        }

        // Applies the same default as the part picker. It takes the first unit of the current type
        // with type2 1, or objectId with type2 0 when there are no units.
        if (type==1) {//隧道
            if (mapUnitSd.size() == 0) {
                tvUnit.setText("无单位工程");
                currentUnitPos = -1;
                id = objectId;
                type2 = 0;
            } else {
                tvUnit.setText((String) mapUnitSd.get("listSdname").get(0));
                currentUnitPos = 0;
                id = (Integer) mapUnitSd.get("listSdid").get(0);
                type2 = 1;
            }

        } else {//桥梁
            if (mapUnitQl.size() == 0) {
                tvUnit.setText("无单位工程");
                currentUnitPos = -1;
                id = objectId;
                type2 = 0;
            } else {
                tvUnit.setText((String) mapUnitQl.get("listQlname").get(0));
                currentUnitPos = 0;
                id = (Integer) mapUnitQl.get("listQlid").get(0);
                type2 = 1;
            }
        }
        getDesignFactCompare_pcData();
    }

    @Override
    public void setDesignFactCompare_pcData(MixEntity entity) {
        // On an empty list, spanCount keeps its previous value and the empty state is shown. The
        // adapter is still rebuilt and given the empty list.
        if (entity.getList().size() == 0) {
            showEmpty();
        } else {
            // For example, a response with three entries gives a grid of three columns, so all
            // three sit side by side in one row.
            spanCount = entity.getList().size();
            stateLayout.showContentView();
        }
        initAdapter();
        adapter.setData(entity.getList());

    }
}
