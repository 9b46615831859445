/*
 * Holds an id, name and path, plus a sel flag that neither constructor sets. getType classifies
 * the file by the extension of its name.
 */
package com.zenvevel.projectmanager.activitys.filecenter.entity;

/**
 * A file recorded in the local file list (table FILE_ENTITY); the path is unique.
 */
public class FileEntity {

    /**
     * Long rather than long, so the id can be null, as it is after the no-argument constructor.
     */
    private Long id;
    private String name;
    private String path;
    /**
     * Starts false in both constructors until setSel is called.
     */
    private boolean sel;

    public FileEntity(Long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public FileEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Lowercases the name first, so "Report.DOCX" becomes "report.docx" and gives "doc"; every
     * other name, such as "plan.txt", gives "pdf". A null name, as after the no-argument
     * constructor without setName, throws NullPointerException.
     */
    public String getType() {
        String lower = name.toLowerCase();
        return lower.endsWith(".doc") || lower.endsWith(".docx") ? "doc" : "pdf";
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
