/*
 * A generic page wrapper: the integers totalPage, totalNum and pagecount plus a list of T entries.
 * All are read-only and default to 0 or null.
 */
package com.zenvevel.projectmanager.entity;

import java.util.List;

public class ExtList<T> {

    private int totalPage;
    private int totalNum;
    private int pagecount;
    private List<T> list;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getPagecount() {
        return pagecount;
    }

    public List<T> getList() {
        return list;
    }
}
