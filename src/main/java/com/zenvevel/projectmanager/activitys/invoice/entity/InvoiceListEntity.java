/*
 * One page of the invoice list: totalPage, the totals totalInvoiceNum and totalAmount, and the
 * page's ListBean rows.
 */
package com.zenvevel.projectmanager.activitys.invoice.entity;

import java.util.List;

public class InvoiceListEntity {

    private int totalPage;
    /**
     * Totals are Strings taken as given; nothing here computes them from the rows in list.
     */
    private String totalInvoiceNum;
    private String totalAmount;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public String getTotalInvoiceNum() {
        return totalInvoiceNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Short form of one invoice, lighter than InvoiceDetailsEntity: no pictures, records or
     * reApproval, and not Serializable.
     */
    public static class ListBean {

        private int id;
        private String invoiceUnit;
        private String invoiceTime;
        private String invoiceType;
        private String invoiceNum;
        private String amount;
        private String provider;
        private String addTime;
        /**
         * state and state_c are separate int codes; state_c is not derived from state here.
         */
        private int state;
        private int state_c;

        public int getId() {
            return id;
        }

        public String getInvoiceUnit() {
            return invoiceUnit;
        }

        public String getInvoiceTime() {
            return invoiceTime;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceNum() {
            return invoiceNum;
        }

        public String getAmount() {
            return amount;
        }

        public String getProvider() {
            return provider;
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
    }
}
