/*
 * Opens the soft keyboard on an EditText after a delay.
 */
package com.zenvevel.projectmanager.uitls;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputSelfUtils {

    /**
     * Focuses the field and opens the keyboard after delay milliseconds.
     */
    public static void showSoftInputByView(final EditText editText, long delay) {
        // All of this runs later on the field's UI thread through its message queue. requestFocus
        // only succeeds on a focusable view, which is why the two setters come first.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delay);
    }
}
