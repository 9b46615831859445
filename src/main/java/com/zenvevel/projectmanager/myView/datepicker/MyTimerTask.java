/*
 * Scrolls a LoopView toward a target item in 10-pixel steps, one per Timer run. Each step changes
 * totalScrollY and sends message 1000 to the view's handler. Once less than a pixel is left, it
 * cancels the timer and sends 2000.
 */
package com.zenvevel.projectmanager.myView.datepicker;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
    final LoopView loopView;
    final int targetIndex;


    final Timer timer;
    float remainingDistance;
    float scrollSpeed;

    MyTimerTask(LoopView loopView, int index, Timer timer) {
        this.loopView = loopView;
        this.targetIndex = index;
        this.timer = timer;

        remainingDistance = 0x7fffffff;
        scrollSpeed = 0.0F;
    }

    @Override
    public final void run() {
        // 0x7fffffff marks the distance as not yet computed. The first run sets it to the index
        // gap × line spacing × text height: 2 items × 2.0 × 20 gives 80 pixels, covered in 8
        // steps.
        if (remainingDistance == 0x7fffffff) {
            remainingDistance = (targetIndex - LoopView.getSelectItem(loopView)) * loopView.lineSpacingMultiplier * loopView.textHeight;
            if (targetIndex > LoopView.getSelectItem(loopView))
                scrollSpeed = -1000F;
            else
                scrollSpeed = 1000F;
        }
        if (Math.abs(remainingDistance) < 1.0F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            int realMoveY = (int)((scrollSpeed * 10F) / 1000F);
            // A final step shorter than 10 moves the exact remainder: 5.6 left gives -5, leaving
            // 0.6, which ends the next run.
            if (Math.abs(remainingDistance) < Math.abs(realMoveY))
                realMoveY = (int)(-remainingDistance);
            loopView.totalScrollY -= realMoveY;
            remainingDistance += realMoveY;
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
