package com.zenvevel.projectmanager.receiver;

/**
 * Receives one frame as strings, with its key-frame flag and timestamps.
 */
public interface VideoRecevieListener {
    /**
     * - 接受视屏数据
     * @param data      视频数据
     * @param isKeyFrame    是否是关键帧
     */
     void onRecevieVideoData(String data, String pps, String sps, boolean isKeyFrame, int dts, int pts);
}
