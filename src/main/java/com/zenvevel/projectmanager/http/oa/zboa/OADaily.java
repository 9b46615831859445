/*
 * Paged wrapper: a total_pages count and a journal list of T. An absent list is null.
 */
package com.zenvevel.projectmanager.http.oa.zboa;

import java.util.List;

public class OADaily<T> {

    private int total_pages;
    private List<T> journal;

    public int getTotal_pages() {
        return total_pages;
    }

    public List<T> getJournal() {
        return journal;
    }
}
