/*
 * Builds and shows AlertDialogs in three styles: a single-choice list bound to the generic item
 * type, a loading box with a progress bar and optional message, and dialogs that host a view
 * supplied by the caller. Each path shows the dialog first and only then reshapes its window
 * through one of the private setters, so the settings land on the dialog already on screen. The
 * setters make the background transparent and copy width, height, gravity, alpha, dim amount and
 * animation style into the window attributes. Only the custom-view setters add FLAG_DIM_BEHIND.
 * The static show methods return the visible dialog so callers can dismiss it.
 */
package com.zenvevel.projectmanager.uitls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.utils.ScreenUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.adapter.SingleSelectAdapter;
import com.zenvevel.projectmanager.listener.DialogItemClickListener;
import com.zenvevel.projectmanager.myView.MyDialogListView;

import java.util.List;

/**
 * T is the item type used only by showDialog; the static methods ignore it.
 */
public class CommDialogUtil<T> {
    /**
     * A tap passes datas.get(position) to the listener and then dismisses, so the listener runs
     * while the dialog is still showing. The position indexes datas directly, so the adapter must
     * keep the same order and size as datas.
     */
    public void showDialog(Context context, List<T> datas, final DialogItemClickListener<T> itemClickListener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // show() comes before setContentView so the inflated layout replaces the content of a
        // window that already exists.
        alertDialog.show();

        Window window = alertDialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_dialog, null);
        window.setContentView(view);
        MyDialogListView selectList = (MyDialogListView) view.findViewById(R.id.select_list);
        SingleSelectAdapter adapter = new SingleSelectAdapter(context, datas);
        selectList.setAdapter(adapter);
        selectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClickListener.onItemClick(datas.get(position));
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sizes a square box at 30% of the screen width in portrait and 30% of the screen height in
     * landscape; a 1080-pixel-wide portrait screen gives 324 by 324. Dim is 0, cancel is off and
     * style 0 is passed for animations.
     */
    public static AlertDialog showLoadingDialog(Context context, String msg) {
        return ScreenUtils.isPortrait()
                ? showProgressLoadingDialog(context, msg, false, (int) (ScreenUtils.getScreenWidth() * 0.3), (int) (ScreenUtils.getScreenWidth() * 0.3), Gravity.CENTER, 1f, 0f, 0)
                : showProgressLoadingDialog(context, msg, false, (int) (ScreenUtils.getScreenHeight() * 0.3), (int) (ScreenUtils.getScreenHeight() * 0.3), Gravity.CENTER, 1f, 0f, 0);
    }

    /**
     * context is cast to Activity, so a plain Context throws ClassCastException.
     * cancelTouchOutside goes to setCancelable. The dialog from create() is not kept; the one from
     * show() is configured and returned.
     */
    public static AlertDialog showProgressLoadingDialog(Context context, String msg, boolean cancelTouchOutside, int width, int height, int gravity, float alpha, float darkenBgRatio, int styleRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setCancelable(cancelTouchOutside).create();
        AlertDialog alertDialog = builder.show();
        setLoadingDialogWindow((Activity) context, alertDialog, msg, width, height, gravity, alpha, darkenBgRatio, styleRes);
        return alertDialog;
    }

    private static void setLoadingDialogWindow(Activity activity, AlertDialog dialog, String msg, int width, int height, int gravity, float alpha, float darkenBgRatio, int styleRes) {
        final Window window = dialog.getWindow();
        // Transparent background so only the inflated layout is visible, not the theme's dialog
        // frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_loading, null, false);
        window.setContentView(view);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_dialog_loading);
        progressBar.setVisibility(View.VISIBLE);
        // A null or empty msg hides the text, leaving only the progress bar.
        if (TextUtils.isEmpty(msg)) {
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setText(msg);
        }
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.alpha = alpha;
        // No FLAG_DIM_BEHIND is added here, unlike the custom-view setters.
        params.dimAmount = darkenBgRatio;
        window.setWindowAnimations(styleRes);
        window.setAttributes(params);
    }

    /**
     * Wraps content, centres it, lets an outside touch cancel and dims the background by half.
     */
    public static AlertDialog showCenterCustomDialog(Context context, View contentView) {
        return showBasicCustomDialog(context, contentView, true, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 1f, 0.5f);
    }

    /**
     * Spans the full screen width and sits at the bottom, sized in height by its content.
     */
    public static AlertDialog showBottomCustomDialog(Context context, View contentView) {
        return showBasicCustomDialog(context, contentView, true, ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 1f, 0.5f);
    }

    /**
     * Content comes from builder.setView, which is why the window setter used here does not set a
     * content view.
     */
    public static AlertDialog showBasicCustomDialog(Context context, View contentView, boolean cancelTouchOutside, int width, int height, int gravity, float alpha, float darkenBgRatio) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setView(contentView).create().setCanceledOnTouchOutside(cancelTouchOutside);
        AlertDialog alertDialog = builder.show();
        // Applied again because the earlier call configures the create() dialog, which is never
        // shown or returned.
        alertDialog.setCanceledOnTouchOutside(cancelTouchOutside);
        setBasicDialogWindow(alertDialog, width, height, gravity, alpha, darkenBgRatio, 0);
        return alertDialog;
    }

    /**
     * Also controls back-key cancellation through cancelable. The content view is put in by the
     * window setter after show().
     */
    public static AlertDialog showBasicCustomDialog(Context context, View contentView, boolean cancelable, boolean cancelTouchOutside, int width, int height, int gravity, float alpha, float darkenBgRatio, int styleRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setCancelable(cancelable).create().setCanceledOnTouchOutside(cancelTouchOutside);
        AlertDialog alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(cancelTouchOutside);
        setBasicDialogWindow(alertDialog, contentView, width, height, gravity, alpha, darkenBgRatio, styleRes);
        return alertDialog;
    }

    /**
     * Same as the previous overload, but it never calls setCancelable, so the builder's default
     * applies.
     */
    public static AlertDialog showBasicCustomDialog(Context context, View contentView, boolean cancelTouchOutside, int width, int height, int gravity, float alpha, float darkenBgRatio, int styleRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.create().setCanceledOnTouchOutside(cancelTouchOutside);
        AlertDialog alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(cancelTouchOutside);
        setBasicDialogWindow(alertDialog, contentView, width, height, gravity, alpha, darkenBgRatio, styleRes);
        return alertDialog;
    }

    private static void setBasicDialogWindow(AlertDialog dialog, View contentView, int width, int height, int gravity, float alpha, float darkenBgRatio, int styleRes) {
        final Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.alpha = alpha;
        params.dimAmount = darkenBgRatio;
        window.setWindowAnimations(styleRes);
        window.setAttributes(params);
        // dimAmount only darkens what is behind the window while FLAG_DIM_BEHIND is set; without
        // it, darkenBgRatio has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Set last, after the attributes, and replaces whatever the shown dialog held.
        window.setContentView(contentView);
    }

    /**
     * Leaves the content alone because the caller already gave it to the builder; styleRes is 0
     * from its one caller.
     */
    private static void setBasicDialogWindow(AlertDialog dialog, int width, int height, int gravity, float alpha, float darkenBgRatio, int styleRes) {
        final Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.alpha = alpha;
        params.dimAmount = darkenBgRatio;
        window.setWindowAnimations(styleRes);
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
