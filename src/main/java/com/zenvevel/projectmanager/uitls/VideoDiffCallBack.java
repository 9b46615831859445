/*
 * Tells DiffUtil how an old and a new list of video entries differ, so a RecyclerView adapter can
 * update only the changed rows. DiffUtil first asks for both sizes, then pairs items with
 * areItemsTheSame and checks the paired items with areContentsTheSame. For pairs whose contents
 * differ it asks getChangePayload for a Bundle naming the changed fields. Both lists are kept by
 * reference from the constructor, so they must not change while the diff runs.
 */
package com.zenvevel.projectmanager.uitls;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.util.Log;

import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;

import java.util.List;

/**
 * DiffUtil callback for VideoListEntity.SubList. Items match by id, and their contents match by
 * oname, cname, cam_id and pid.
 */
public class VideoDiffCallBack extends DiffUtil.Callback {

    /**
     * Either list may be null; the size methods then report 0, so DiffUtil never asks for a
     * position in a null list.
     */
    private List<VideoListEntity.SubList> mOldDatas;
    private List<VideoListEntity.SubList> mNewDatas;

    public VideoDiffCallBack(List<VideoListEntity.SubList> mOldDatas, List<VideoListEntity.SubList> mNewDatas) {
        this.mOldDatas = mOldDatas;
        this.mNewDatas = mNewDatas;
    }

    // 旧数据项数目
    @Override
    public int getOldListSize() {
        return mOldDatas != null ? mOldDatas.size() : 0;
    }

    // 新数据项数目
    @Override
    public int getNewListSize() {
        return mNewDatas != null ? mNewDatas.size() : 0;
    }

    // 用户来判定两个Object是否代表同一个Item
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the id alone, so an entry that keeps its id but moves or changes fields is
        // reported as a move or change, not as a removal plus an insertion.
        return (mOldDatas.get(oldItemPosition).getId() == (mNewDatas.get(newItemPosition).getId()));
    }

    // 当areItemsTheSame()返回true时会调用，用来判定Item的UI数据是否相同
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        VideoListEntity.SubList oldDatas = mOldDatas.get(oldItemPosition);
        VideoListEntity.SubList newDatas = mNewDatas.get(newItemPosition);
        // Only oname, cname, cam_id and pid are compared here. getChangePayload runs only when this
        // returns false.
        if (!oldDatas.getOname().equals(newDatas.getOname())) {
            return false;
        }
        if (!oldDatas.getCname().equals(newDatas.getCname())) {
            return false;
        }
        if (!oldDatas.getCam_id().equals(newDatas.getCam_id())) {
            return false;
        }
        // pid counts toward content equality but has no payload key, so a change in pid alone
        // yields a null payload.
        return oldDatas.getPid() == newDatas.getPid();
    }

    // areItemsTheSame返回true且areContentsTheSame返回false时，getChangePayload才会执行
    @Override
    @Nullable
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        VideoListEntity.SubList oldData = mOldDatas.get(oldItemPosition);
        VideoListEntity.SubList newData = mNewDatas.get(newItemPosition);

        Log.i("tag","getChangePayload");

        // Keys are added only for fields that differ: CAMERA_NUM for cam_id, CAMERA_NAME for cname
        // and CAMERA_POS for oname. If only cname changes, the Bundle holds just CAMERA_NAME with
        // the new cname.
        Bundle payload = new Bundle();
        if (!oldData.getCam_id().equals(newData.getCam_id())) {
            payload.putString("CAMERA_NUM", newData.getCam_id());
        }
        if (!oldData.getCname().equals(newData.getCname())) {
            payload.putString("CAMERA_NAME", newData.getCname());
            Log.i("tag","CAMERA_NUM2");
        }
        if (!oldData.getOname().equals(newData.getOname())) {
            payload.putString("CAMERA_POS", newData.getOname());
        }
        // An empty Bundle becomes null, which DiffUtil passes on as a change with no payload, so
        // the adapter rebinds the whole row.
        if (payload.size() == 0) {
            return null;
        }
        return payload;
    }
}
