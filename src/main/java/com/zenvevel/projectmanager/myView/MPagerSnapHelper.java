/*
 * Hands each snap calculation to a PagerSnapHelper, so flings settle one item at a time, while the
 * base SnapHelper adds the call to onPageChangeListener whenever the list comes to rest.
 */
package com.zenvevel.projectmanager.myView;

import android.support.annotation.NonNull;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps one item at a time, like a pager, and reports each settled page.
 */
public class MPagerSnapHelper extends SnapHelper {

    private final PagerSnapHelper pager = new PagerSnapHelper();

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Returns the x and y distances still needed to bring targetView to the snap point.
        return pager.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return pager.findSnapView(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return pager.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}
