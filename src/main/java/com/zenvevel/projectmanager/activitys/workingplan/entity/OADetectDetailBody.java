/*
 * Wraps a list of integer week_delta values. The constructor sets the list, and a setter can
 * replace it later.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

import java.util.List;

public class OADetectDetailBody {

    /**
     * The constructor stores the caller's list reference as it is.
     */
    private List<Integer> week_delta;

    public OADetectDetailBody(List<Integer> week_delta) {
        this.week_delta = week_delta;
    }

    public List<Integer> getWeek_delta() {
        return week_delta;
    }

    public void setWeek_delta(List<Integer> week_delta) {
        this.week_delta = week_delta;
    }

}
