// Stand-in for the AndroidUtilCode library's NetworkUtils (old com.blankj.utilcode.utils API): pings a public DNS server once.
package com.blankj.utilcode.utils;

public class NetworkUtils {

    public static boolean isAvailableByPing() {
        try {
            Process p = Runtime.getRuntime().exec("ping -c 1 -w 1 223.5.5.5");
            return p.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
