/*
 * Holds a download's state as three separate values: total length, amount downloaded and a
 * progress figure. Nothing here derives progress from the two lengths, so callers must keep the
 * three consistent through the constructor or setters.
 */
package com.zenvevel.projectmanager.activitys.homepage.entity;

public class DownStateEntity {
    private long length;
    private long downLength;
    private float progress;

    public DownStateEntity(long length, long downLength, float progress) {
        this.length = length;
        this.downLength = downLength;
        this.progress = progress;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getDownLength() {
        return downLength;
    }

    public void setDownLength(long downLength) {
        this.downLength = downLength;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
