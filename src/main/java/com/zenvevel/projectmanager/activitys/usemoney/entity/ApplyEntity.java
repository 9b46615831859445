/*
 * Holds one row: an int id, type_1, the ints state, state_c and payState, and the text fields
 * cause, objectName, uName and addTime. It exposes getters only, so unset ints read as 0 and unset
 * strings as null.
 */
package com.zenvevel.projectmanager.activitys.usemoney.entity;

public class ApplyEntity {

    private int id;
    private int type_1;
    private String cause;
    private String objectName;
    private String uName;
    private String addTime;
    private int state;
    private int state_c;
    private int payState;

    public int getId() {
        return id;
    }

    public int getType_1() {
        return type_1;
    }

    public String getCause() {
        return cause;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getUName() {
        return uName;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getState() {
        return state;
    }

    public int getState_c() {
        return state_c;
    }

    public int getPayState() {
        return payState;
    }
}
