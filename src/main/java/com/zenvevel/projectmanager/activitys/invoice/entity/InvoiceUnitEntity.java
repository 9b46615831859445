/*
 * Units to choose from; each ListBean carries a unit name and a select flag.
 */
package com.zenvevel.projectmanager.activitys.invoice.entity;

import java.util.List;

public class InvoiceUnitEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String invoiceUnit;
        /**
         * The only mutable field. It starts false and changes only through setSelect, so selection
         * lives in these objects, not in received data.
         */
        private boolean select;

        public String getInvoiceUnit() {
            return invoiceUnit;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
