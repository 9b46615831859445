/*
 * Holds a pagenum and a list of ListBean rows, each with an id, a name and two amounts, all kept
 * as Strings.
 */
package com.zenvevel.projectmanager.activitys.value.entity;

import java.io.Serializable;
import java.util.List;

public class ValueSumEntity {

    private int pagenum;
    private List<ListBean> list;

    public int getPagenum() {
        return pagenum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * It is Serializable and every field is a String, so a row can be written out whole. With no
     * serialVersionUID declared, Java derives one from the class shape, so changing its fields
     * changes that id.
     */
    public static class ListBean implements Serializable {

        private String objectId;
        private String objectName;
        private String allAmount;
        private String totalAmount;

        public String getObjectId() {
            return objectId;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
