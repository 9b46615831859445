package com.zenvevel.projectmanager.uitls;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers: 11 digits, starting with 13 to 19.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneLegal(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
