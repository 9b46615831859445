package com.zenvevel.projectmanager.uitls;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact money arithmetic on amount strings.
 */
public class MoneyUtil {

    /**
     * money / divisor rounded half up to scale decimals: ("125000", 10000, 2) gives "12.50".
     * An empty amount counts as 0.
     */
    public static String getDivideMoney(String money, int divisor, int scale) {
        BigDecimal value = TextUtils.isEmpty(money) ? BigDecimal.ZERO : new BigDecimal(money.trim());
        return value.divide(new BigDecimal(divisor), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
