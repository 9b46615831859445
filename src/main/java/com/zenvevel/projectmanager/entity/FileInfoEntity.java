/*
 * A read-only holder of three strings, file, fileName and filePath, each null unless filled from
 * outside.
 */
package com.zenvevel.projectmanager.entity;

public class FileInfoEntity {

    private String file;
    private String fileName;
    private String filePath;

    public String getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
