/*
 * Per-type counts: pageCount plus ListBean rows, each pairing a msgType code with its num.
 */
package com.zenvevel.projectmanager.activitys.home.entity;

import java.io.Serializable;
import java.util.List;

public class MessageSummaryEntity {

    private int pageCount;
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the rows are Serializable and the outer class is not, so pass the list, not the whole
     * entity, through Java serialization.
     */
    public static class ListBean implements Serializable {

        private int msgType;
        private int num;

        public int getMsgType() {
            return msgType;
        }

        public int getNum() {
            return num;
        }
    }
}
