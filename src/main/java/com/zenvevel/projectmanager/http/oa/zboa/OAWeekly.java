/*
 * Paged wrapper: a total_pages count and a personal_weekly_target list of T. An absent list is
 * null.
 */
package com.zenvevel.projectmanager.http.oa.zboa;

import java.util.List;

public class OAWeekly<T> {

    private int total_pages;
    private List<T> personal_weekly_target;

    public int getTotal_pages() {
        return total_pages;
    }

    public List<T> getPersonal_weekly_target() {
        return personal_weekly_target;
    }
}
