/*
 * One application row: an int id and atype_c, the num, cName and objectName strings, an addTime
 * string, the applicant's uName, and two int codes, state and state_c. All are read through
 * getters, and getCName and getUName capitalise the first letter of their fields.
 */
package com.zenvevel.projectmanager.activitys.contract.entity;

public class ApplyEntity {

    private int id;
    private int atype_c;
    private String num;
    private String cName;
    private String objectName;
    private String addTime;
    private String uName;
    /**
     * state and state_c are two separate int codes; their values aren't defined in this class.
     */
    private int state;
    private int state_c;

    public int getId() {
        return id;
    }

    public int getAtype_c() {
        return atype_c;
    }

    public String getNum() {
        return num;
    }

    public String getCName() {
        return cName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getUName() {
        return uName;
    }

    public int getState() {
        return state;
    }

    public int getState_c() {
        return state_c;
    }
}
