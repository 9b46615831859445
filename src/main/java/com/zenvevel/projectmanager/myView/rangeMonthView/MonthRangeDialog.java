/*
 * Shows a dialog with a scrolling list of years, each year holding twelve months, and lets the
 * user tap one month or a start-and-end pair. initMonthData builds the model once, and YearAdapter
 * displays it with a grid of MonthAdapter cells per year. Each tap calls back into onDateClick,
 * which updates selMonths and the header labels. updateData then rewrites every month's flags and
 * refreshes the list. Confirming passes selMonths to the listener and dismisses the dialog.
 * setRangeYear and setSelMode are meant to be called before the dialog's view is created.
 */
package com.zenvevel.projectmanager.myView.rangeMonthView;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthRangeDialog extends BaseDialog implements YearAdapter.OnDateClickListner {
    public enum SelMode {Single, Range}

    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.tv_end)
    TextView tvEnd;
    @InjectView(R.id.month_list_view)
    RecyclerView monthListView;
    private List<YearEntity> data;
    private YearAdapter adapter;

    /**
     * Numbers of years shown after and before the current year. They are read only by
     * initMonthData, so changing them after init has no effect on the list.
     */
    private int afterRange = 5;
    private int beforeRange = 5;

    /**
     * Key 0 holds the start (or only) month and key 1 holds the end month. Size 2 always means a
     * complete range.
     */
    private SparseArray<SelMonthEntity> selMonths = new SparseArray<>();

    private SelMode selMode = SelMode.Range;

    private OnMonthSelectListener onMonthSelectListener;

    public void setRangeYear(int before, int after) {
        this.beforeRange = before;
        this.afterRange = after;
    }

    public void setOnMonthSelectListener(OnMonthSelectListener onMonthSelectListener) {
        this.onMonthSelectListener = onMonthSelectListener;
    }

    public void setSelMode(SelMode mode) {
        this.selMode = mode;
        // The views exist only after injection; before that, init applies the mode instead.
        if (tvEndTime != null) {
            if (mode == SelMode.Single) {
                tvEndTime.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            } else {
                tvEndTime.setVisibility(View.VISIBLE);
                tvEnd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_month_range_layout;
    }

    @Override
    protected void setWindow(WindowManager.LayoutParams params) {
        // Sizes the dialog to 80% of the screen width and height.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.8f);
    }

    @Override
    protected void init(View viewRoot, Bundle savedInstanceState) {
        if (selMode == SelMode.Single) {
            tvEndTime.setVisibility(View.GONE);
            tvEnd.setVisibility(View.GONE);
        } else {
            tvEndTime.setVisibility(View.VISIBLE);
            tvEnd.setVisibility(View.VISIBLE);
        }
        initMonthData();
        adapter = new YearAdapter(data);
        adapter.setOnDateClickListner(this);
        monthListView.setLayoutManager(new LinearLayoutManager(getContext()));
        monthListView.setHasFixedSize(true);

        monthListView.setAdapter(adapter);
        // The list starts at curYear - beforeRange, so index beforeRange is the current year. With
        // the default 5, row 5 is shown first.
        monthListView.scrollToPosition(beforeRange);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // In Range mode a single month with no end passes this check, and the listener receives
        // only key 0.
        if (selMonths.size() < 1) {
            ToastUtils.showShortToast("请选择时间");
            return;
        }
        if (onMonthSelectListener != null) {
            onMonthSelectListener.onSelected(selMonths);
        }
        dismiss();
    }

    /**
     * Builds a contiguous span of years from curYear - beforeRange to curYear + afterRange
     * inclusive, twelve months each. With the defaults that is 11 years and 132 months. Row order
     * therefore matches year order, which onDateClick relies on when it compares positions.
     */
    private void initMonthData() {
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        selMonths.clear();
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int startYear = curYear - beforeRange;
        int endYear = curYear + afterRange;
        for (int i = startYear; i <= endYear; i++) {
            YearEntity yearEntity = new YearEntity(i);
            List<MonthEntity> months = new ArrayList<>();
            for (int j = 1; j <= 12; j++) {
                months.add(new MonthEntity(i, j));
            }
            yearEntity.setMonths(months);
            data.add(yearEntity);
        }
    }

    @Override
    public void onDateClick(int position, int childPosition) {
        // Single mode always replaces key 0, so at most one month is held.
        if (selMode == SelMode.Single) {
            selMonths.clear();
            selMonths.put(0, new SelMonthEntity(position, childPosition, data.get(position).getMonths().get(childPosition)));
        } else {
            // A tap after a complete range discards it and starts a new range with this month.
            if (selMonths.size() >= 2) {
                selMonths.clear();
            }
            if (selMonths.size() == 0) {
                selMonths.put(0, new SelMonthEntity(position, childPosition, data.get(position).getMonths().get(childPosition)));
            } else if (selMonths.size() == 1) {
                int sp = selMonths.get(0).getParentPosition();
                int sc = selMonths.get(0).getChildPosition();
                // A tap before the start moves the start, and a tap after it sets the end. For
                // example, with the start at May 2024, tapping Feb 2024 makes Feb the start, and
                // then tapping Aug 2024 makes Aug the end. Tapping the start month again keeps it
                // as the only pick.
                if (sp > position) {
                    selMonths.put(0, new SelMonthEntity(position, childPosition, data.get(position).getMonths().get(childPosition)));
                } else if (sp == position) {
                    if (sc >= childPosition) {
                        selMonths.put(0, new SelMonthEntity(position, childPosition, data.get(position).getMonths().get(childPosition)));
                    } else {
                        selMonths.put(1, new SelMonthEntity(position, childPosition, data.get(position).getMonths().get(childPosition)));
                    }
                } else {
                    selMonths.put(1, new SelMonthEntity(position, childPosition, data.get(position).getMonths().get(childPosition)));
                }
            }
        }
        if (selMonths.get(0) != null) {
            tvStartTime.setText(selMonths.get(0).getMonthEntity().getDateStr1());
        } else {
            tvStartTime.setText("");
        }
        if (selMonths.get(1) != null) {
            tvEndTime.setText(selMonths.get(1).getMonthEntity().getDateStr1());
        } else {
            tvEndTime.setText("");
        }
        updateData();
    }

    /**
     * First clears the start, end and single flags on every month. It then marks a month sel if it
     * equals the lone pick, or if it falls between the start and end inclusive by compare. Finally
     * it sets start and end for a pair, or single for one pick, and redraws the list.
     */
    private void updateData() {
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getMonths().size(); j++) {
                data.get(i).getMonths().get(j).setStart(false);
                data.get(i).getMonths().get(j).setEnd(false);
                data.get(i).getMonths().get(j).setSingle(false);
                if (selMonths.get(0) == null) {
                    data.get(i).getMonths().get(j).setSel(false);
                } else {
                    if (selMonths.size() == 1) {
                        int cp1 = data.get(i).getMonths().get(j).compare(selMonths.get(0).getMonthEntity());
                        if (cp1 == 0) {
                            data.get(i).getMonths().get(j).setSel(true);
                        } else {
                            data.get(i).getMonths().get(j).setSel(false);
                        }
                    } else {
                        int cp1 = data.get(i).getMonths().get(j).compare(selMonths.get(0).getMonthEntity());
                        int cp2 = data.get(i).getMonths().get(j).compare(selMonths.get(1).getMonthEntity());
                        if (cp1 >= 0 && cp2 <= 0) {
                            data.get(i).getMonths().get(j).setSel(true);
                        } else {
                            data.get(i).getMonths().get(j).setSel(false);
                        }
                    }
                }
            }
        }
        //设置起点
        if (selMonths.size() == 1) {
            data.get(selMonths.get(0).getParentPosition()).getMonths().get(selMonths.get(0).getChildPosition()).setSingle(true);
        }
        if (selMonths.size() == 2) {
            data.get(selMonths.get(0).getParentPosition()).getMonths().get(selMonths.get(0).getChildPosition()).setStart(true);
            data.get(selMonths.get(1).getParentPosition()).getMonths().get(selMonths.get(1).getChildPosition()).setEnd(true);
        }
        // Rebinding every year row creates a fresh MonthAdapter per grid, which then reads the new
        // flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the dialog's own SparseArray, with key 0 and possibly key 1, just before the dialog
     * dismisses.
     */
    public interface OnMonthSelectListener {
        void onSelected(SparseArray<SelMonthEntity> selMonths);
    }
}
