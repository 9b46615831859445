package com.zenvevel.projectmanager.uitls;

public class CharUtil {

    /**
     * 去除指定字符串右侧的空格（半角空格、全角空格、制表符、换页符、其它Unicode空白）
     *
     * @param str
     */
    public static CharSequence trimFrom(CharSequence str) {
        int end;
        for (end = str.length() - 1; end >= 0 && matches(str.charAt(end)); end--) ;
        return str.subSequence(0, end + 1);
    }

    /**
     * 去掉数字字符串尾部多余的零和小数点
     *
     * @param value
     * @return
     */
    public static String subZeroAndDot(String value) {
        if (value.indexOf(".") > 0) {
            value = value.replaceAll("0+?$", "");//去掉多余的0
            value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return value;
    }

    public static String subZeroAndDot(float value) {
        String s = value + "";
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    private static boolean matches(char c) {
        switch (c) {
            case '\u2007': // 数字空格（不换行），不算空白
                return false;
            case ' ': // 半角空格
            case '\t': // 制表符
            case '\n': // 换行符
            case '\u000b': // 垂直制表符
            case '\f': // 换页符
            case '\r': // 回车符
            case '\u2028': // Unicode行分隔符
            case '\u2029': // Unicode段落分隔符
            case '\u1680': // 欧甘语空格符
            case '\u205f': // 中等数学空格
            case '\u3000': // 表意字符空格，用于中文，日文和韩文
            case '\u0085': // 下一行符
                return true;
        }
        if (c >= '\u2000' && c <= '\u200a') { // 空格宽度变量，Spaces with various widths (EN SPACE, EM SPACE, THIN SPACE, etc.)
            return true;
        }

        return false;
    }

}
