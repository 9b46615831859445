/*
 * Shows one state at a time over the layout's own children: state 0 makes the children visible,
 * while ERROR, EMPTY, NO_NETWORK and LOADING show one lazily built panel holding a spinner and a
 * tip. Every public show method ends in showState, and each type number doubles as an index into
 * tips, which setTipText edits.
 */
package com.zenvevel.projectmanager.myView.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content and shows, in its place, one of the states of a request: loading,
 * empty, error or no network. A tap on the error and no-network states asks the refresh listener
 * to try again.
 */
public class StateLayout extends FrameLayout {

    public static final int ERROR = 1;
    public static final int EMPTY = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;

    /**
     * Indexed by the type constants; slot 0 belongs to the content state.
     */
    private final String[] tips = {"", "加载失败，点击重试", "暂无数据", "网络连接失败，点击重试", "加载中..."};
    private LinearLayout stateView;
    private ProgressBar progressBar;
    private TextView tipView;
    private OnViewRefreshListener refreshListener;
    /**
     * Type passed to the last showState, 0 until then; setTipText uses it to refresh the visible
     * tip.
     */
    private int shown;

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Replaces the text that the state of the given type shows, at once if it is showing. */
    public void setTipText(int type, String text) {
        // type must be 0 to 4, the range of tips.
        tips[type] = text;
        if (type == shown) {
            tipView.setText(text);
        }
    }

    public void showContentView() {
        showState(0);
    }

    public void showLoadingView() {
        showState(LOADING);
    }

    public void showLoadingView(String text) {
        setTipText(LOADING, text);
        showState(LOADING);
    }

    public void showEmptyView() {
        showState(EMPTY);
    }

    public void showEmptyView(String text) {
        setTipText(EMPTY, text);
        showState(EMPTY);
    }

    public void showErrorView() {
        showState(ERROR);
    }

    public void showErrorView(String text) {
        setTipText(ERROR, text);
        showState(ERROR);
    }

    public void showNoNetworkView() {
        showState(NO_NETWORK);
    }

    private void showState(final int type) {
        shown = type;
        if (stateView == null) {
            // The panel is built on the first state request, so a layout that only ever shows
            // content never gets one.
            stateView = new LinearLayout(getContext());
            stateView.setOrientation(LinearLayout.VERTICAL);
            stateView.setGravity(Gravity.CENTER);
            stateView.setBackgroundColor(Color.WHITE);
            stateView.setClickable(true);
            progressBar = new ProgressBar(getContext());
            tipView = new TextView(getContext());
            tipView.setTextColor(Color.DKGRAY);
            tipView.setGravity(Gravity.CENTER);
            stateView.addView(progressBar);
            stateView.addView(tipView);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The panel is visible only for a non-zero type and every other child only for type 0,
            // including children added after the panel.
            child.setVisibility(child == stateView ? (type == 0 ? GONE : VISIBLE) : (type == 0 ? VISIBLE : GONE));
        }
        if (type == 0) {
            return;
        }
        // Draws the panel above any child added after it.
        stateView.bringToFront();
        // The spinner shows for LOADING alone.
        progressBar.setVisibility(type == LOADING ? VISIBLE : GONE);
        tipView.setText(tips[type]);
        // Only ERROR and NO_NETWORK get a tap handler; other states clear it so an earlier retry
        // handler cannot fire.
        stateView.setOnClickListener(type == ERROR || type == NO_NETWORK ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing.
                if (refreshListener != null) {
                    refreshListener.refreshClick();
                }
            }
        } : null);
    }
}
