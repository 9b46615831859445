/*
 * Detail of one purchase request: number, reason, dname, vname, start, phope, tprice, pay_method,
 * has_ledger and remark, plus the requested materials as MaterialsBean rows.
 */
package com.zenvevel.projectmanager.activitys.purchase.entity;

import java.util.List;

public class OAPurchaseDetailEntity {

    private String number;
    private String reason;
    private String dname;
    private String vname;
    private String start;
    private String phope;
    /**
     * tprice is a String; it is not computed here from the materials' num and price.
     */
    private String tprice;
    private String pay_method;
    /**
     * The only int among the top-level fields; it reads 0 when unfilled.
     */
    private int has_ledger;
    private String remark;
    private List<MaterialsBean> materials;

    public String getNumber() {
        return number;
    }

    public String getReason() {
        return reason;
    }

    public String getDname() {
        return dname;
    }

    public String getVname() {
        return vname;
    }

    public String getStart() {
        return start;
    }

    public String getPhope() {
        return phope;
    }

    public String getTprice() {
        return tprice;
    }

    public String getPay_method() {
        return pay_method;
    }

    public int getHas_ledger() {
        return has_ledger;
    }

    public String getRemark() {
        return remark;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    /**
     * One requested material: pmname, spec, num, unit and price, all Strings, so num times price
     * needs parsing first.
     */
    public static class MaterialsBean {

        private String pmname;
        private String spec;
        private String num;
        private String unit;
        private String price;

        public String getPmname() {
            return pmname;
        }

        public String getSpec() {
            return spec;
        }

        public String getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }

        public String getPrice() {
            return price;
        }
    }
}
