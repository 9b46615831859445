/*
 * Collects touch points into one Path drawn with round black strokes 3 dp wide; lifting the finger
 * and touching again starts a new stroke in the same path. clearPath empties the path, and
 * isHasSign reports whether any drag has been drawn. saveSignToGallery renders the path onto a
 * bitmap the size of the view, writes it as a PNG under Pictures/sign, asks the media scanner to
 * index it and stores its path for getPicPath.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handwritten-signature pad: draws the finger strokes in black. saveSignToGallery writes them as
 * a transparent PNG into the public Pictures folder and adds it to the gallery; getPicPath then
 * returns that file's path.
 */
public class SignGraphView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Set only by a move, so a bare tap adds a point but does not count as a signature.
     */
    private boolean hasSign;
    /**
     * Null until a save succeeds, and null again after a failed save.
     */
    private String picPath;

    public SignGraphView(Context context) {
        this(context, null);
    }

    public SignGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture, so vertical strokes draw
                // instead of scrolling the parent.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                hasSign = true;
                break;
            default:
                break;
        }
        // Every event, including up and cancel, triggers a redraw, and returning true keeps the
        // rest of the gesture coming to this view.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void clearPath() {
        path.reset();
        hasSign = false;
        invalidate();
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public String getPicPath() {
        return picPath;
    }

    public void saveSignToGallery(Context context) {
        // Needs a laid-out view, because a zero width or height makes createBitmap throw. The
        // bitmap starts transparent and receives only the strokes.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sign");
        dir.mkdirs();
        // The millisecond timestamp in the name gives each save its own file.
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            picPath = file.getAbsolutePath();
            // The scan broadcast lets the gallery list the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (IOException e) {
            picPath = null;
            e.printStackTrace();
        }
        // The pixels are no longer needed once written, so the bitmap is freed after both success
        // and failure.
        bitmap.recycle();
    }
}
