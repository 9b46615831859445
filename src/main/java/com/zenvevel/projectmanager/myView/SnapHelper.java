/*
 * Extends the support library's SnapHelper with a scroll listener that calls
 * onPageChangeListener.onPageChange whenever the attached RecyclerView becomes idle, for example
 * after a snap settles. attachToRecyclerView moves that listener along with the helper, and
 * subclasses supply the snap calculations.
 */
package com.zenvevel.projectmanager.myView;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

/**
 * Snap helper that also reports, through onPageChangeListener, each time the list comes to rest.
 */
public abstract class SnapHelper extends android.support.v7.widget.SnapHelper {

    /**
     * Optional; when none is set, idle states are ignored.
     */
    private onPageChangeListener onPageChangeListener;

    private RecyclerView attachedRecyclerView;

    private final RecyclerView.OnScrollListener pageScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the idle state counts, so a drag followed by a settle is reported once, at the
            // end.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && onPageChangeListener != null) {
                onPageChangeListener.onPageChange();
            }
        }
    };

    public interface onPageChangeListener {
        void onPageChange();
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The superclass runs first; if it throws, the listener stays on the previous list.
        super.attachToRecyclerView(recyclerView);
        // Removing the listener from the old list before adding it to the new one keeps one
        // listener per list, even when the same list is attached twice; passing null only detaches
        // it.
        if (attachedRecyclerView != null) {
            attachedRecyclerView.removeOnScrollListener(pageScrollListener);
        }
        attachedRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(pageScrollListener);
        }
    }
}
