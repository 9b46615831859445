/*
 * Turns each string into a single-line, ellipsized TextView child of a ViewFlipper. The flipper
 * shows one child at a time and, once setMarqueeData has started it, advances every 3000 ms with
 * the slide animations built in the constructor.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

/**
 * Shows messages one line at a time; with more than one message each scrolls up and is replaced
 * by the next every three seconds.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // The incoming line starts one full view height below (y ratio 1) and slides into place;
        // the outgoing one moves from its place to one height above (-1), so the text appears to
        // scroll upward.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        // A 500 ms slide within the 3000 ms interval leaves each line still for about 2.5 seconds.
        in.setDuration(500);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setMarqueeData(ArrayList<String> data) {
        // Flipping stops and old lines are removed first, so repeated calls replace rather than
        // add lines, and a new list of one line does not keep flipping.
        stopFlipping();
        removeAllViews();
        for (String text : data) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // One line stays still and an empty list shows nothing; data must not be null, since the
        // loop reads it.
        if (data.size() > 1) {
            startFlipping();
        }
    }
}
