/*
 * A read-only list of SignBean entries, each holding a file string and a filePath string. The list
 * is null unless it is filled from outside.
 */
package com.zenvevel.projectmanager.entity;

import java.util.List;

public class SignEntity {

    private List<SignBean> sign;

    public List<SignBean> getSign() {
        return sign;
    }

    public static class SignBean {

        private String file;
        private String filePath;

        public String getFile() {
            return file;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
