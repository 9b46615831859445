// Stand-in for the AndroidUtilCode library's StringUtils (old com.blankj.utilcode.utils API).
package com.blankj.utilcode.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }
}
