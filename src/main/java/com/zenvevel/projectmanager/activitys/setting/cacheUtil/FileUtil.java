/*
 * Sizes a directory tree and turns byte counts into short display strings. getDirSize walks the
 * tree recursively, and formatFileSize picks a unit by 1024-based thresholds.
 */
package com.zenvevel.projectmanager.activitys.setting.cacheUtil;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {

    /**
     * 获得一个目录下所有文件的大小
     */
    public static long getDirSize(File dir) {
        // A null or non-directory argument yields 0 rather than an error.
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long totalSize = 0;

        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                totalSize += file.length();
            } else if (file.isDirectory()) {
                // Each subdirectory adds its own length entry before the recursive call sums its
                // contents.
                totalSize += file.length();
                // 递归调用继续下移
                totalSize += getDirSize(file);
            }
        }
        return totalSize;
    }

    /**
     * 转换文件大小
     */
    public static String formatFileSize(long size) {
        // "#.00" always prints two decimals, so 1536 bytes becomes 1536/1024 = 1.5 and formats as
        // "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        String formatSize = "";
        if (size < 1024) {
            formatSize = df.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            double kbsize = size / 1024.00;
            formatSize = df.format(kbsize) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            double mbsize = size / (1024.0 * 1024.0);
            formatSize = df.format(mbsize) + "MB";
        } else {
            double gbsize = size / (1024.0 * 1024.0 * 1024.0);
            formatSize = df.format(gbsize) + "G";
        }
        return formatSize;
    }
}
