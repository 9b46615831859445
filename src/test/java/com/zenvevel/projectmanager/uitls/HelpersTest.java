/*
 * Runs under Robolectric and checks the static helpers behind the forms. It covers month lengths
 * and month bounds in DateTimeUtils and StringSelfUtils, and yuan-to-ten-thousand conversion in
 * MoneyUtil and StringSelfUtils. It also checks mobile number validation in PhoneUtils and the
 * list dialog of DataPickerUtils, which runs on a real activity and is driven through Robolectric
 * shadows.
 */
package com.zenvevel.projectmanager.uitls;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The date, money and phone rules and the list picker that the screens' forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void datesKnowMonthLengthsAndMonthBounds() {
        // These cases cover the leap-year rule: 2024 is divisible by 4, 1900 is a century not
        // divisible by 400 and so has 28 days, and 2000 is divisible by 400 and so has 29.
        assertEquals(29, DateTimeUtils.getMonthOfDay(2024, 2));
        assertEquals(28, DateTimeUtils.getMonthOfDay(2023, 2));
        assertEquals(29, DateTimeUtils.getMonthOfDay(2000, 2));
        assertEquals(28, DateTimeUtils.getMonthOfDay(1900, 2));
        assertEquals(30, DateTimeUtils.getMonthOfDay(2023, 4));
        // The bounds come back as zero-padded yyyy-MM-dd text, and February of a leap year ends on
        // the 29th.
        assertEquals("2024-02-29", StringSelfUtils.getLastDayOfMonth(2024, 2));
        assertEquals("2024-03-01", StringSelfUtils.getFisrtDayOfMonth(2024, 3));
    }

    @Test
    public void moneyIsShownInTenThousandYuan() {
        // Example: 125000 / 10000 = 12.5, printed with two decimals as "12.50". An empty amount is
        // expected to read as zero rather than fail.
        assertEquals("12.50", MoneyUtil.getDivideMoney("125000", 10000, 2));
        assertEquals("0.00", MoneyUtil.getDivideMoney("", 10000, 2));
        // Example: 1234567 / 10000 = 123.4567, and the expected "123.45" means digits past the
        // second decimal are dropped, not rounded up.
        assertEquals("123.45", StringSelfUtils.converYuanToTenThousand("1234567"));
    }

    @Test
    public void onlyElevenDigitMobileNumbersAreAccepted() {
        assertTrue(PhoneUtils.isPhoneLegal("13800138000"));
        // This number has eleven digits but a second digit of 2, so length alone is not what is
        // checked. The next cases reject ten digits, twelve digits and empty text.
        assertFalse(PhoneUtils.isPhoneLegal("12800138000"));
        assertFalse(PhoneUtils.isPhoneLegal("1380013800"));
        assertFalse(PhoneUtils.isPhoneLegal("138001380001"));
        assertFalse(PhoneUtils.isPhoneLegal(""));
    }

    @Test
    public void theListPickerShowsAndReportsTheChosenEntry() {
        // setupActivity gives a created and resumed activity whose window the dialog can attach
        // to.
        Activity activity = Robolectric.setupActivity(Activity.class);
        TextView text = new TextView(activity);
        ImageView arrow = new ImageView(activity);
        List<String> states = Arrays.asList("全部", "审批中", "已通过");
        final int[] picked = {-1};
        // Passes index 2 and records the position reported back. The test expects 2 after finish
        // is pressed without choosing another entry.
        DataPickerUtils.showDataDialog(activity, text, arrow, states, 2, position -> picked[0] = position);
        // Runs the pending main-thread work so the dialog is showing and the arrow state is set
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(arrow.isSelected());

        // The latest dialog is the one the helper just opened. tx_finish is the control that
        // confirms the choice, fills the TextView and clears the arrow's selected state.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tx_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, picked[0]);
        assertEquals("已通过", text.getText().toString());
        assertFalse(arrow.isSelected());
    }
}
