/*
 * Base for dialogs shown as fragments without a frame. onCreate applies the style and passes any
 * arguments to getArgs. onCreateView inflates the subclass layout, binds views with ButterKnife
 * and calls init. onStart then sets the window's animation, size and gravity once the dialog
 * exists. Subclasses supply the layout and init, and may override the style, argument, window,
 * gravity and animation hooks; onDestroyView releases the bindings.
 */
package com.zenvevel.projectmanager.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

/**
 * dialog的统一封装
 **/
public abstract class BaseDialog extends DialogFragment {

    /**
     * Not assigned in this class; any value comes from subclasses or callers.
     */
    public Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built; getStyle lets subclasses swap
        // the default theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, getStyle());

        // getArgs is reached here only with a non-null bundle, so its own null check fires only
        // when a subclass calls it directly.
        if (getArguments() != null) {
            getArgs(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Binding runs before init so subclass code in init can already use the injected views.
        ButterKnife.inject(this, view);
        init(view, savedInstanceState);
        return view;
    }


    /**
     * 获取预定义的样式
     */
    protected int getStyle() {
        return R.style.DialogStyle;
    }

    /**
     * 获取传递的参数
     *
     * @param arguments
     */
    protected void getArgs(Bundle arguments) {
        if (arguments == null) {
            throw new NullPointerException("the params bundle is null");
        }
    }

    /**
     * 获取布局文件
     */
    protected abstract int getLayout();

    /**
     * 初始化控件
     *
     * @param view
     * @param savedInstanceState
     */
    protected abstract void init(View view, Bundle savedInstanceState);

    /**
     * 设置window牵涉的windowmanager-layoutparams
     *
     * @param attributes attributes.height:WindowManager.LayoutParams.WRAP_CONTENT
     *                   attributes.width:WindowManager.LayoutParams.MATCH_PARENT
     */
    protected void setWindow(WindowManager.LayoutParams attributes) {
        // The default is full width and content height; overrides receive the live attributes
        // object, which onStart writes back after this returns.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    }


    /**
     * 设置Window对齐方式,
     * <p>
     * 默认居中
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 设置window动画
     *
     * @return 默认为-1，不设置
     */
    protected int setWindowAnimation() {
        // -1 is the value onStart checks to leave the window's animation untouched.
        return -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window setup waits for onStart because the dialog and its window exist only by then; the
        // attributes are read, changed by setWindow and written back so the changes take effect.
        Window dialogWindow = getDialog().getWindow();
        if (setWindowAnimation() != -1) {
            dialogWindow.setWindowAnimations(setWindowAnimation());
        }
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        setWindow(layoutParams);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(getGravity());
    }

    @Override
    public void onDestroyView() {
        // Clears the ButterKnife bindings before the view is torn down, so the fragment keeps no
        // references to destroyed views.
        ButterKnife.reset(this);
        super.onDestroyView();
    }
}
