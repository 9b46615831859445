// Stand-in for the AndroidUtilCode library's SizeUtils (old com.blankj.utilcode.utils API).
package com.blankj.utilcode.utils;

public class SizeUtils {

    public static int dp2px(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
