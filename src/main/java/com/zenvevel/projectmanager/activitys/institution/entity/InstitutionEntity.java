/*
 * One row of an institution list: id, editor id, name, the author's truename and addTime text, all
 * read through getters only.
 */
package com.zenvevel.projectmanager.activitys.institution.entity;

public class InstitutionEntity {

    private int id;
    private int editor;
    private String name;
    private String truename;
    private String addTime;

    public int getId() {
        return id;
    }

    public int getEditor() {
        return editor;
    }

    public String getName() {
        return name;
    }

    public String getTruename() {
        return truename;
    }

    public String getAddTime() {
        return addTime;
    }
}
