package com.zenvevel.projectmanager.activitys.mediaData;

import android.view.View;

import com.zenvevel.projectmanager.uitls.GlideUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Success handler for video compression. It stores the compressed path, then loads a preview
 * bitmap on the io scheduler.
 */
class AddMediaActivity$3 implements Action1<String> {
    final AddMediaActivity activity;

    AddMediaActivity$3(AddMediaActivity activity) {
        this.activity = activity;
    }

    public void call(String videoPath) {
        activity.hideLoading();
        activity.videoPath = videoPath;
        // The delete button and thumbnail are set when the preview bitmap arrives; if the
        // preview fails, only the delete button is shown.
        GlideUtils.getNetVideoInfo(activity.videoPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    activity.videoDel.setVisibility(View.VISIBLE);
                    activity.videoImg.setImageBitmap(b);
                }, throwable -> {
                    activity.videoDel.setVisibility(View.VISIBLE);
                });
    }
}
