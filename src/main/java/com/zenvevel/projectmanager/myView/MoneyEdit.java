/*
 * Restricts input to decimal numbers and reads the amount back either as a cleaned string or as a
 * float.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Decimal-number input for an amount. An empty field counts as 0.
 */
public class MoneyEdit extends AppCompatEditText {

    public MoneyEdit(Context context) {
        this(context, null);
    }

    public MoneyEdit(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MoneyEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public String getMoneyStr() {
        String text = getText().toString().trim();
        // A lone dot has no digits, so it is treated like an empty field.
        if (TextUtils.isEmpty(text) || ".".equals(text)) {
            return "0";
        }
        // A trailing dot is dropped, so "12." gives "12"; a leading one is kept, and
        // Float.parseFloat reads ".5" as 0.5.
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }

    public float getMoney() {
        return Float.parseFloat(getMoneyStr());
    }
}
