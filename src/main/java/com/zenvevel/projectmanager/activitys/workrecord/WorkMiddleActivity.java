/*
 * Base activity that gives subclasses two list helpers: a dropdown picker of
 * ReportTopNameEntity.ListBean items shown below an anchor view, and a LinearLayoutManager that
 * caps the list height at a number of rows. The caller supplies the picker's window and adapter. A
 * null window is built fresh, while a non-null one is reused. On every call the adapter's selected
 * position and click listener are set again, so a row click first reaches the caller's callback
 * and then closes the window.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportTopNameAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.callback.ItemDoClickCallBack;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;

import java.util.List;

public abstract class WorkMiddleActivity<V, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    /**
     * Shows the picker under anchor, offset by x and y, and marks position selectPosition as
     * selected. Passing null for namePopwindow builds a new window; a passed window is reused as
     * is, and its adapter data is not reset here.
     */
    public void showNamePopwindow(List<ReportTopNameEntity.ListBean> listBeans, PopupWindow namePopwindow, ReportTopNameAdapter reportTopNameAdapter, int selectPosition, View anchor, int x, int y, ItemDoClickCallBack callBack) {

        //项目名称选择
        if (null == listBeans || listBeans.size() == 0) {
            ToastUtils.showShortToastSafe("暂无单位工程");
            return;
        }
        final PopupWindow popupWindow;
        if (namePopwindow == null) {

            View conentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_name, null, true);
            // 获取锚点视图下方的位置
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // realY is the screen y of the anchor's bottom edge, where the dropdown starts.
            int realY = location[1] + anchor.getMeasuredHeight();
            // 这里的高度是要让我们的popupwinow在屏幕内，所以用屏幕高度-现在所在位置的y轴坐标
            int popWindowHeight = ScreenUtils.getScreenHeight() - realY;
            // The window is as wide as the anchor and fills the screen below it, less 20 pixels.
            // For example, a 1920-pixel screen with the anchor's bottom at y 400 gives a height of
            // 1520 - 20 = 1500.
            popupWindow = new PopupWindow(conentView, anchor.getMeasuredWidth(), popWindowHeight - 20, true);
            LinearLayout linearLayout = (LinearLayout) conentView.findViewById(R.id.ll_bottom);
            RecyclerView recyclerView = (RecyclerView) conentView.findViewById(R.id.recycler_name);
            reportTopNameAdapter.setData(listBeans);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(reportTopNameAdapter);
            // A tap on the ll_bottom area closes the picker without picking anything.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        } else {
            popupWindow = namePopwindow;
        }

        // The selection and the listener below are set even on a reused window, so the latest
        // call's selectPosition and callBack are the ones in force.
        reportTopNameAdapter.setSelectPosition(selectPosition);
        reportTopNameAdapter.setRecItemClick(new RecyclerItemCallback<ReportTopNameEntity.ListBean, ReportTopNameAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ReportTopNameEntity.ListBean model, int tag, ReportTopNameAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The caller's callback runs before the window is dismissed, so it sees the click
                // while the picker is still on screen.
                callBack.doItemClick(position, model, tag, holder);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor, x, y);
    }

    /**
     * A vertical list whose height is that of at most maxCount rows.
     */
    public LinearLayoutManager getLayoutManager(final int maxCount) {
        return new LinearLayoutManager(this) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // For example, 10 items with maxCount 5 give count 5; with 80-pixel rows the list
                // measures 400 pixels high.
                int count = Math.min(state.getItemCount(), maxCount);
                // An empty list falls back to the default measuring, since there would be no row 0
                // to fetch below.
                if (count == 0) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                    return;
                }
                // Only the first row is measured, and its height is used for every row, so rows of
                // other heights are sized wrongly.
                View child = recycler.getViewForPosition(0);
                // The UNSPECIFIED height lets the row report its natural height, whatever height
                // limit the parent passes.
                child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), child.getMeasuredHeight() * count);
            }
        };
    }
}
