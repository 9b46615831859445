/*
 * Lays out a grid of rounded thumbnails for a list of media paths, with at most max items and
 * lineMax cells per row. addItem stores each path, sorts it into allVideo or allImage by its file
 * type, and appends one child. An image becomes a plain thumbnail loaded by GlideUtils. A video
 * becomes a thumbnail with a centred play icon, whose frame is fetched off the main thread.
 * onMeasure sizes every cell from the parent width and onLayout places the cells row by row; when
 * openScan is on, tapping a cell opens the image gallery or the video player.
 */
package com.zenvevel.projectmanager.myView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.video.VideoFullPlayAty;
import com.zenvevel.projectmanager.activitys.worklog.ShowImagesActivity;
import com.zenvevel.projectmanager.base.AppManager;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ImageShowView extends ViewGroup {
    private int lineMax = 3;
    private int max = 9;
    private int spacing = 20;
    private int itemWidth = 80;
    private int itemHeight = 80;
    private boolean openScan;

    private List<String> imageUrls = new ArrayList<>();
    private ArrayList<String> allImage = new ArrayList<>();
    private ArrayList<String> allVideo = new ArrayList<>();

    public ImageShowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The styled attributes are read by index: 0 is the cell height and 1 is the openScan
        // flag. A height of 0 means the height is later taken from the computed cell width.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageShowView);
        itemHeight = a.getDimensionPixelSize(0, 0);
        openScan = a.getBoolean(1, false);
        a.recycle();
    }

    /**
     * Only items added after this call get the click handler, because the listener is attached
     * when each child view is created.
     */
    public void setOpenScan(boolean openScan) {
        this.openScan = openScan;
    }

    public ArrayList<String> getAllImage() {
        return allImage;
    }

    public ArrayList<String> getAllVideo() {
        return allVideo;
    }

    public void setLineMax(int lineMax) {
        this.lineMax = lineMax;
    }

    /**
     * Lowering max does not remove items already added; addItem just refuses new ones while the
     * count is at or above it.
     */
    public void setMax(int max) {
        this.max = max;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // This holds the measured width. A row wraps once the next x reaches it.
        // For example, with width 1000, spacing 20 and cells of 320, the third cell ends at 960,
        // the next x is 1000 and it wraps.
        int measuredWidth = getMeasuredWidth();
        int childCount = getChildCount();
        int left = 0;
        int top = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int right = left + itemWidth;
            int bottom = top + itemHeight;
            child.layout(left, top, right, bottom);
            left = right + spacing;
            if (left >= measuredWidth) {
                left = 0;
                top = bottom + spacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Cells share the width left after lineMax - 1 gaps; with width 1000, spacing 20 and
        // lineMax 3 this gives (1000 - 40) / 3 = 320.
        itemWidth = (parentWidth - (spacing * (lineMax - 1))) / lineMax;
        // Once set here the height is no longer 0, so it is kept on later passes even if the width
        // changes.
        if (itemHeight == 0) {
            itemHeight = (parentWidth - (spacing * (lineMax - 1))) / lineMax;
        }
        int childCount = getChildCount();
        // Rounds up: 7 children with lineMax 3 make 2 full rows plus 1, so 3 rows and a height of
        // 3 * 320 + 2 * 20 = 1000.
        int lineCount = (childCount / lineMax) + (childCount % lineMax > 0 ? 1 : 0);
        int height = lineCount > 0 ? itemHeight * lineCount + spacing * (lineCount - 1) : 0;
        setMeasuredDimension(parentWidth, height);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are forced to the exact cell size, which overrides the wrap-content params
            // they were added with.
            int widthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            // 测量高度
            int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
            // 测量宽、高
            child.measure(widthSpec, heightSpec);
        }
    }

    private int getItemCount() {
        return imageUrls.size();
    }

    private int getFreeCount() {
        return max - getItemCount();
    }

    private void addItemView(int position) {

        // Each path adds exactly one child at the end, so the child index matches the path's
        // position in imageUrls.
        if (FileUtil.getFileTypeByName(imageUrls.get(position)).equals("video/*")) {
            allVideo.add(imageUrls.get(position));
            addVideoItem(position);
        } else {
            // The gallery index counts images only: for the paths video, image, image, the last
            // image has position 2 but imagePosition 1.
            final int imagePosition = allImage.size();
            allImage.add(imageUrls.get(position));
            // 根据position添加子view
            CornorsImageView imageView = new CornorsImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setRadius(20);
            if (openScan) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = AppManager.getInstance().getCurActivity();
                        if (activity != null) {
                            ArrayList<String> paths = new ArrayList<>();
                            Intent intent = new Intent(activity, ShowImagesActivity.class);
                            intent.putExtra("position", imagePosition);
                            // The live allImage list is passed, so the gallery receives every
                            // image added up to the moment of the tap.
                            intent.putExtra("images", getAllImage());
                            activity.startActivity(intent);
                        }
                    }
                });
            }
            GlideUtils.display(getContext(), imageUrls.get(position), imageView);
            addView(imageView, position, getChildLayoutParams());
        }
    }

    private void addVideoItem(int position) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        CornorsImageView imageView = new CornorsImageView(getContext());
        imageView.setRadius(20);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail fills the frame, and the 80-pixel play icon is added second so it is drawn
        // centred on top.
        relativeLayout.addView(imageView, getImgLayoutParams());
        ImageView play = new ImageView(getContext());
        play.setImageResource(R.mipmap.btn_play2);
        relativeLayout.addView(play, getBtnLayoutParams());
        if (openScan) {
            relativeLayout.setOnClickListener(v -> {
                Activity activity = AppManager.getInstance().getCurActivity();
                if (activity != null) {
                    activity.startActivity(VideoFullPlayAty.getIntent(activity, imageUrls.get(position), ""));
                }
            });
        }
        addView(relativeLayout, position, getChildLayoutParams());
        // The video frame is fetched on an io thread and set on the main thread; if the fetch
        // fails, the thumbnail stays blank.
        GlideUtils.getNetVideoInfo(imageUrls.get(position)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<Bitmap>) imageView::setImageBitmap, (Action1<Throwable>) throwable -> {

                });
    }

    /**
     * Clearing the lists together with the views restarts positions and gallery indexes from 0 for
     * the next items.
     */
    public void clearData() {
        imageUrls.clear();
        allVideo.clear();
        allImage.clear();
        removeAllViews();
    }

    public void addItem(String imageUrl) {

        // 如果满了，则不添加
        if (getFreeCount() <= 0) {
            return;
        }
        // Null or empty paths are skipped and do not count toward max.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // 先将本地的imageUrl数组同步
        imageUrls.add(imageUrl);
        // 添加子view
        addItemView(imageUrls.size() - 1);
    }

    public void addItems(List<String> imageUrls) {

        // Paths beyond the free count are dropped without notice, since each one goes through
        // addItem.
        if (imageUrls == null)
            return;

        for (String path : imageUrls) {
            addItem(path);
        }
    }

    private LayoutParams getChildLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    private RelativeLayout.LayoutParams getBtnLayoutParams() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(80, 80);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }

    private RelativeLayout.LayoutParams getImgLayoutParams() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }
}
