/*
 * Shows a dialog anchored to the bottom of the window, where the user types a chainage and taps
 * save to hand it to a DialogCallBack. The listener comes from the attaching context or from
 * setDialogCallBack. Layout, cancelability, gravity and animation come from overridden BaseDialog
 * methods. Every dismiss, including the one after a successful save, empties the end field and
 * hides the keyboard.
 */
package com.zenvevel.projectmanager.activitys.workrecord.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseDialog;
import com.yuyh.library.imgsel.utils.LogUtils;

/**
 * 桩号输入
 */
public class CommentDialog extends BaseDialog {

    @InjectView(R.id.edit_start)
    EditText editStart;
    @InjectView(R.id.edit_end)
    EditText editEnd;
    /**
     * Receives the saved text and must be non-null by the time save is tapped, or sendComment
     * throws a NullPointerException.
     */
    private DialogCallBack dialogCallBack;

    public void setDialogCallBack(DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the context implements DialogCallBack, this overwrites any listener set earlier
        // through setDialogCallBack; otherwise the cast fails, the error is logged and the earlier
        // value stays.
        try {
            dialogCallBack = (DialogCallBack) context;
        } catch (Exception e) {
            LogUtils.e("没有实现接口回调");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_station;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        setCancelable(true);
    }

    @Override
    protected void setWindow(WindowManager.LayoutParams params) {
        super.setWindow(params);
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    protected int setWindowAnimation() {
        return R.style.DialogAnimalBottom;
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Only the end field is read; empty text shows a toast and returns, so the dialog
                // stays open and no callback runs.
                String msg = editEnd.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), "请输入具体桩号", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialogCallBack.sendComment(msg);
                dismiss();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing runs after super.dismiss, so the field text is reset whether the dialog closes
        // by save or by another dismiss call.
        editEnd.setText("");
        hideSoftKeyboard(getContext(), editEnd);
    }


    public void hideSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active, using the
        // window token of the given view.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public interface DialogCallBack {
        void sendComment(String station);
    }
}
