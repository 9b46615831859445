package com.zenvevel.projectmanager.activitys.setting.cacheUtil;

import java.io.File;

/**
 * Empties cache folders: every file below the folder is deleted, the folders themselves stay.
 */
public class DataCleanManager {

    public static void cleanCustomCache(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                cleanCustomCache(file);
            }
            file.delete();
        }
    }
}
