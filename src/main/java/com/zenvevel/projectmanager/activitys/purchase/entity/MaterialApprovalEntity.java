/*
 * Plain data holder for one row of a material approval listing, with a field, getter and setter
 * for each value and no logic of its own.
 */
package com.zenvevel.projectmanager.activitys.purchase.entity;

public class MaterialApprovalEntity {

    private int auth;
    private String declare_time;
    private int id;
    private int lvNum;
    private String name;
    private int pid;
    /**
     * state and total are kept as text rather than numbers, so any comparison or arithmetic on
     * them has to parse the string first; with only the default constructor, unset int fields read
     * 0 and unset strings read null.
     */
    private String state;
    private String total;
    private String truename;
    private String use;
    private String work_area;

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getDeclare_time() {
        return declare_time;
    }

    public void setDeclare_time(String declare_time) {
        this.declare_time = declare_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLvNum() {
        return lvNum;
    }

    public void setLvNum(int lvNum) {
        this.lvNum = lvNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getWork_area() {
        return work_area;
    }

    public void setWork_area(String work_area) {
        this.work_area = work_area;
    }
}
