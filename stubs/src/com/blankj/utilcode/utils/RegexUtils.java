// Stand-in for the AndroidUtilCode library's RegexUtils (old com.blankj.utilcode.utils API).
package com.blankj.utilcode.utils;

public class RegexUtils {

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.toString().matches("^[1]\\d{10}$");
    }
}
