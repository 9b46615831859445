/*
 * Shows short toasts through one shared static Toast, so repeated text messages reuse a single
 * Toast object. Text calls only change the text of that Toast while it is a text toast. The two
 * centred custom-layout calls always build a fresh Toast and clear isTextToast, which makes the
 * next text call build a new text Toast instead of calling setText on a custom-view one.
 */
package com.zenvevel.projectmanager.uitls;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;

public class ToastSelfUtils {

    private static Toast toast;

    /**
     * True only while toast was created by Toast.makeText; setText is called on toast only in that
     * state.
     */
    private static boolean isTextToast;

    /**
     * When a new Toast is needed it uses the context from PmApplication.getmContext().
     */
    public static void showToastMeassge(String msg) {
        if (toast == null || !isTextToast) {
            toast= Toast.makeText(PmApplication.getmContext(), msg, Toast.LENGTH_SHORT);
            isTextToast = true;
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
    /**
     * The application context of mContext is used only when no text Toast exists yet. Otherwise the
     * existing text Toast is reused with its original context.
     */
    public static void showToastMeassge(Context mContext, String msg) {
        if (toast == null || !isTextToast) {
            toast= Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            isTextToast = true;
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Centred toast inflated from layout_login_toast; it replaces the shared Toast with a
     * custom-view one.
     */
    public static void showShortSucInCenter(Context context, String trim) {
        toast = new Toast(context.getApplicationContext());
        isTextToast = false;
        View v = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_login_toast, null);
        TextView tvTipToast = (TextView) v.findViewById(R.id.tv_tip_toast);
        tvTipToast.setText(trim);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same as showShortSucInCenter but inflates layout_toast_show.
     */
    public static void showShortTextCenter(Context context, String trim) {
        toast = new Toast(context.getApplicationContext());
        isTextToast = false;
        View v = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast_show, null);
        TextView tvTipToast = (TextView) v.findViewById(R.id.tv_tip_toast);
        tvTipToast.setText(trim);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
