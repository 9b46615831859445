// Stand-in for the wevey selector library's DialogOnClickListener: the two buttons of NormalAlertDialog.
package com.wevey.selector.dialog;

import android.view.View;

public interface DialogOnClickListener {

    void clickLeftButton(View view);

    void clickRightButton(View view);
}
