/*
 * A page of results: the page number, the total_pages count and a result list of T. If the list is
 * absent, it stays null rather than empty.
 */
package com.zenvevel.projectmanager.http.oa;

import java.util.List;

public class OAList<T> {

    private int page;
    private int total_pages;
    private List<T> result;

    public int getPage() {
        return page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public List<T> getResult() {
        return result;
    }
}
