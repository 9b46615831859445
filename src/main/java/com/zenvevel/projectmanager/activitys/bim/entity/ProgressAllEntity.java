/*
 * Generic pair of lists whose element types T and U are chosen by the caller, so one shape can
 * carry two kinds of rows.
 */
package com.zenvevel.projectmanager.activitys.bim.entity;

import java.util.List;

public class ProgressAllEntity<T, U> {

    private List<T> list;
    private List<U> list2;

    public List<T> getList() {
        return list;
    }

    public List<U> getList2() {
        return list2;
    }
}
