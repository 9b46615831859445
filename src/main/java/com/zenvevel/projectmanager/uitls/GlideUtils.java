/*
 * Loads images into ImageViews through Glide and reads a frame of a video through an RxJava
 * Observable. The Observable is cold, so the frame is read on whatever thread subscribes.
 */
package com.zenvevel.projectmanager.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class GlideUtils {

    public static void display(Context context, String url, ImageView imageView) {
        // Glide ties the request to the context's lifecycle and cancels any earlier request on the
        // same view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder shows while loading and when the load fails.
     */
    public static void display(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Emits the first frame of a local or http video; subscribe on a background scheduler.
     */
    public static Observable<Bitmap> getNetVideoInfo(final String videoUrl) {
        // Each subscription runs this body again with its own retriever, and nothing runs until
        // subscribe.
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // Any string starting with http, https included, goes through the overload
                    // that takes request headers, here an empty map. Other strings are read as
                    // local paths. A null videoUrl throws here, inside the try, and so reaches
                    // onError.
                    if (videoUrl.startsWith("http"))
                        retriever.setDataSource(videoUrl, new HashMap<String, String>());
                    else
                        retriever.setDataSource(videoUrl);
                    // Whatever getFrameAtTime returns, null included, is emitted.
                    Bitmap bitmap = retriever.getFrameAtTime();
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    try {
                        // Release runs in finally after both success and error. An exception from
                        // release is dropped and never reaches the subscriber.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }
}
