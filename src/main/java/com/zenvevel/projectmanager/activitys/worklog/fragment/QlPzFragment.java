/*
 * Shows the pz section as editable rows, each with a start value, an end value and a completion
 * figure, and converts them to PartsFloatEntity items. The host stores saved rows with
 * setModifyList and a direction with setDirection, which also passes both to the adapter. lazyLoad
 * builds the adapter once, with the saved rows or one blank row. getReportData classifies the
 * attached rows, shows a toast and returns null when they are partly filled, and otherwise returns
 * the parsed rows or an empty list.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.adapter.QlPZAdapter;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;

import java.util.ArrayList;
import java.util.List;

public class QlPzFragment extends LazyLoadFragment {
    @InjectView(R.id.tv_parts_title)
    TextView tvTitle;
    @InjectView(R.id.iv_add_parts)
    ImageView ivAddParts;
    @InjectView(R.id.parts_rv)
    RecyclerView recyclerView;
    private QlPZAdapter adapter;
    /**
     * Copied to the adapter both in init and in setDirection.
     */
    private int direction = 0;
    private boolean isInit = false;
    private List<PartsFloatEntity> datas = new ArrayList<>();
    private PartsFloatEntity secondSub = new PartsFloatEntity();
    private List<PartsFloatEntity> dataList;


    @Override
    protected int getLayoutId() {
        return R.layout.worklog_fragment_qlpz_parts;
    }

    @Override
    protected void initView() {
        ivAddParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.addElement(secondSub);
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        if (!isInit) {
            init();
            isInit = true;
        }
    }


    /**
     * Does not refresh the adapter. The stored rows reach it only through a later setDirection
     * call or through init.
     */
    public void setModifyList(List<PartsFloatEntity> dataList) {
        this.dataList = dataList;
        datas = dataList;
    }

    /**
     * Needs the adapter built by init, and resends datas so that saved rows appear.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        adapter.setDirection(direction);
        adapter.setData(datas);
    }

    private void init() {
        if (dataList != null && dataList.size() > 0) {
            datas = dataList;
        } else {
            // Same blank-row rule as the parts section: with no saved rows there is one row,
            // holding the shared secondSub instance.
            datas.add(secondSub);
        }
        adapter = new QlPZAdapter(getContext());
        adapter.setDirection(direction);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setData(datas);
        adapter.setRecItemClick(new RecyclerItemCallback<PartsFloatEntity, QlPZAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PartsFloatEntity model, int tag, QlPZAdapter.ViewHolder holder) {
                // Only tag 3, the delete control, is acted on; the other tags do nothing.
                switch (tag) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        adapter.removeElement(position);
                        break;

                }

            }
        });
    }

    public List<PartsFloatEntity> getReportData() {
        // Without a view there are no rows to read, so the saved rows or an empty list are
        // returned as they are.
        if (recyclerView == null) {
            if (dataList != null) {
                return dataList;
            } else {
                return new ArrayList<>();
            }
        }
        // Status to outcome: 0 gives the parsed rows, or a toast and null if a row still has an
        // empty raw field. 1 or 3 give a toast and null. 2 gives an empty list.
        int resStatus = checkDatasIsReport(recyclerView);
        if (resStatus == 0) {//全部有数据
            if (getReportDataLists() != null) {
                return getReportDataLists();
            } else {
                showToastMeassge("铺装上报数据不完整");
            }
        } else if (resStatus == 1) {
            showToastMeassge("铺装编号不能为空");
        } else if (resStatus == 2) {//全部为空

            return new ArrayList<>();

        } else if (resStatus == 3) {
            showToastMeassge("铺装米数不能为空");
        }
        return null;
    }

    /**
     * Reads the raw, untrimmed texts, and any empty field aborts the whole read with null. bhdata
     * joins start and end with a hyphen, so "12" and "30.5" give "12-30.5". num is the completion
     * text parsed by Float.parseFloat.
     */
    private List<PartsFloatEntity> getReportDataLists() {
        int rvCount = recyclerView.getChildCount();
        List<PartsFloatEntity> entityList = new ArrayList<>();
        for (int i = 0; i < rvCount; i++) {
            View view = recyclerView.getChildAt(i);
            EditText etStart = (EditText) view.findViewById(R.id.et_yk_start);
            EditText etEnd = (EditText) view.findViewById(R.id.et_yk_end);
            TextView tvComplete = (TextView) view.findViewById(R.id.tv_part_complete);
            String startText = etStart.getText().toString();
            String endText = etEnd.getText().toString();
            String completeText = tvComplete.getText().toString();
            if (TextUtils.isEmpty(startText) || TextUtils.isEmpty(endText) || TextUtils.isEmpty(completeText)) {
                return null;
            }
            PartsFloatEntity entity = new PartsFloatEntity();
            entity.setBhdata(startText + "-" + endText);
            entity.setNum(Float.parseFloat(completeText));
            entityList.add(entity);
        }
        return entityList;
    }

    /**
     * 检测输入的值是否为空
     *
     * @param rv
     * @return 0-编号全部有值, 1-编号有空, 2-全为空,3-米数为空
     */
    private int checkDatasIsReport(RecyclerView rv) {
        // A start or end of "." counts as blank, but the completion field counts as blank only
        // when it is empty after trimming.
        int count = rv.getChildCount();
        int emptyStart = 0, emptyEnd = 0, emptyComplete = 0;
        for (int i = 0; i < count; i++) {
            View view = rv.getChildAt(i);
            EditText etStart = (EditText) view.findViewById(R.id.et_yk_start);
            EditText etEnd = (EditText) view.findViewById(R.id.et_yk_end);
            TextView tvComplete = (TextView) view.findViewById(R.id.tv_part_complete);
            String startText = etStart.getText().toString().trim();
            String endText = etEnd.getText().toString().trim();
            String completeText = tvComplete.getText().toString().trim();
            if (TextUtils.isEmpty(startText) || TextUtils.equals(startText, "."))
                emptyStart++;
            if (TextUtils.isEmpty(endText) || TextUtils.equals(endText, "."))
                emptyEnd++;
            if (TextUtils.isEmpty(completeText))
                emptyComplete++;
        }
        int resStatus = 0;
        // Any blank start or end gives 1, unless every row has both blank. In that case the result
        // is 2 only if every completion is blank too, otherwise 1. With 2 rows: one full row and
        // one with a blank start give 1; two blank rows with one completion filled give 1; two
        // wholly blank rows give 2.
        if (emptyStart != 0 || emptyEnd != 0) {
            if (emptyStart < count || emptyEnd < count) {
                resStatus = 1;//有部分为空，直接提示
            } else {
                if (emptyStart == count && emptyEnd == count) {
                    resStatus = 2;
                    if (emptyComplete >= count) {
                        return resStatus;
                    }
                }
                resStatus = 1;
            }
        } else {
            // With every start and end filled, the result is 3 if any completion is blank, else 0.
            // Zero rows also give 0, which leads to an empty list.
            if (emptyComplete > 0) {
                resStatus = 3;
            }
        }
        return resStatus;
    }
}
