/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and drives pull-to-refresh and paged load-more
 * through a BaseQuickAdapter. Callers chain the setters: setLayoutManager must come before
 * setAdapter, because setAdapter builds the empty view, and the adapter must be set before the
 * other setters that call checkAdaper. load attaches the adapter to the list and can start a first
 * refresh. Results come back through notifyData or loadFail, which tell a refresh result from a
 * page result by whether the refresh spinner is showing.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;

import java.util.List;

public class SRecyclerView extends SwipeRefreshLayout {
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private OnRefreshCallBack onRefreshCallBack;
    /**
     * Empty view inflated once by setDefaultEmptyView(boolean) and kept; later calls only toggle
     * its text.
     */
    View view = null;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public SRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(context.getResources().getColor(R.color.base_color_1));
        initListView();
    }

    public SRecyclerView addItemDecoration(@NonNull RecyclerView.ItemDecoration decor) {
        checkAdaper();
        // Without a layout manager the decoration is silently dropped, not queued.
        if (recyclerView.getLayoutManager() != null)
            recyclerView.addItemDecoration(decor);
        return this;
    }

    public void initListView() {
        recyclerView = new RecyclerView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the list behind the refresh spinner as the swipe layout's content child.
        addView(recyclerView, 0, lp);
        // Pull-to-refresh stays off until setOnRefreshCallBack supplies something to run.
        setEnabled(false);
    }

    public SRecyclerView setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
        return this;
    }

    public void checkAdaper() {
        if (adapter == null) {
            throw new NullPointerException("adapter is null, must set adapter at first");
        }
    }

    public SRecyclerView setAdapter(@NonNull BaseQuickAdapter a) {
        adapter = a;
        // Passes the list so the adapter can stop load-more when the first page does not fill the
        // screen.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        // Installs the default empty view with its text hidden; this throws NullPointerException
        // if no layout manager has been set yet.
        setDefaultEmptyView(false);
        return this;
    }

    public SRecyclerView setOnRefreshCallBack(@NonNull OnRefreshCallBack onRefreshCallBack) {
        setEnabled(true);
        this.onRefreshCallBack = onRefreshCallBack;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While an empty list refreshes, the empty text is hidden again so it does not
                // show under the spinner.
                if (adapter.getData().size() <= 0) {
                    setDefaultEmptyView(false);
                }
                onRefreshCallBack.onRefresh();
            }
        });
        return this;
    }


    public SRecyclerView setOnLoadMoreCallBack(@NonNull OnLoadMoreCallBack onLoadMoreCallBack) {
        checkAdaper();
        adapter.setOnLoadMoreListener(onLoadMoreCallBack::onLoadMore, recyclerView);
        return this;
    }

    public SRecyclerView setLayoutManager(@NonNull RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
        return this;
    }

    public SRecyclerView setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener onItemClickListener) {
        checkAdaper();
        adapter.setOnItemChildClickListener(onItemClickListener);
        return this;
    }

    public SRecyclerView setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        checkAdaper();
        adapter.setOnItemClickListener(onItemClickListener);
        return this;
    }

    public SRecyclerView setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener listener) {
        checkAdaper();
        adapter.setOnItemLongClickListener(listener);
        return this;
    }

    public SRecyclerView addHeaderView(View header) {
        checkAdaper();
        adapter.addHeaderView(header);
        return this;
    }

    /**
     * must have a recycleView to provide context;
     */
    public SRecyclerView setEmptyView(@LayoutRes int layoutResId) {
        checkAdaper();
        adapter.setEmptyView(layoutResId, recyclerView);
        return this;
    }

    /**
     * must have a recycleView to provide context;
     */
    public SRecyclerView setDefaultEmptyView() {
        checkAdaper();
        if (recyclerView.getLayoutManager() == null) {
            throw new NullPointerException("LayoutManager is null, must set LayoutManager at first");
        }
        // The adapter inflates this layout itself, so the cached view field is neither set nor
        // used here.
        adapter.setEmptyView(R.layout.empty_list_layout, recyclerView);
        return this;
    }

    /**
     * must have a recycleView to provide context;
     */
    public SRecyclerView setDefaultEmptyView(boolean isRefresh) {
        checkAdaper();
        if (recyclerView.getLayoutManager() == null) {
            throw new NullPointerException("LayoutManager is null, must set LayoutManager at first");
        }
        // The first call inflates without attaching, since the adapter adds the view itself. Later
        // calls read the text through the adapter's current empty view, which may not be the
        // cached one if another setEmptyView replaced it.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, recyclerView, false);
            TextView textView = view.findViewById(R.id.tv_empty);
            if (isRefresh) {
                textView.setVisibility(VISIBLE);
            } else {
                textView.setVisibility(INVISIBLE);
            }
            adapter.setEmptyView(view);
        } else {
            TextView textView = getEmptyView().findViewById(R.id.tv_empty);
            if (isRefresh) {
                textView.setVisibility(VISIBLE);
            } else {
                textView.setVisibility(INVISIBLE);
            }
        }

        return this;
    }

    public View getEmptyView() {
        return adapter.getEmptyView();
    }

    public void load(boolean forceRefresh) {
        // Attaching here, not in setAdapter, lets all configuration finish before the list first
        // binds.
        recyclerView.setAdapter(adapter);
        if (forceRefresh) {
            forceRefresh();
        }
    }

    public void forceRefresh() {
        // Posting waits for the view's message queue, so the spinner can show. Setting refreshing
        // before the callback makes the later notifyData treat the result as a refresh.
        post(() -> {
            setRefreshing(true);
            if (onRefreshCallBack != null)
                onRefreshCallBack.onRefresh();
        });
    }

    public <T> void notifyData(@Nullable List<T> data) {
        checkAdaper();
        // A refresh replaces the data, while any other call is taken as a load-more page. For
        // example, a refresh with an empty list shows the empty text and clears the list. A page
        // of 10 items is appended and load-more is marked complete. A null or empty page marks
        // load-more failed, not ended. Use setNoMore for the end. A refresh with null only stops
        // the spinner and keeps the old data.
        if (this.isRefreshing()) {
            this.setRefreshing(false);
            if (data != null) {
                if (data.size() == 0) {
                    setDefaultEmptyView(true);
                }
                adapter.setNewData(data);
            }
        } else if (data != null && !data.isEmpty()) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreFail();
        }
    }

    public void setNoMore() {
        // Tells the adapter there are no further pages, so load-more stops.
        adapter.loadMoreEnd();
    }

    public void loadFail() {
        // Same split as notifyData: a failed refresh only stops the spinner and keeps the shown
        // data, while a failed page goes to the adapter's load-more failure state.
        if (isRefreshing()) {
            this.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Run on a pull gesture and by forceRefresh; the implementer must end with notifyData or
     * loadFail to stop the spinner.
     */
    public interface OnRefreshCallBack {
        void onRefresh();
    }

    /**
     * Run by the adapter when the list nears its end; answer with notifyData, setNoMore or
     * loadFail.
     */
    public interface OnLoadMoreCallBack {
        void onLoadMore();
    }

}
