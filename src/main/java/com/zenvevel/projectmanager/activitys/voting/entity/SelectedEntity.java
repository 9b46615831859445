/*
 * A mutable record of a pid, an id and a name, each with a getter and setter. It holds the same
 * kinds of values as PersonEntity's pid and its UserBean's id and name, but as a separate plain
 * object.
 */
package com.zenvevel.projectmanager.activitys.voting.entity;

public class SelectedEntity {

    private int pid;
    private int id;
    private String name;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
