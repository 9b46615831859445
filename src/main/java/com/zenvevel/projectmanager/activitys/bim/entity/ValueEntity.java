/*
 * Holds overall fact and plan values with a percent, plus a list of Sub entries, each a name with
 * its own fact and plan values. The class computes nothing: percent is the stored value, and the
 * totals aren't derived from the Sub entries.
 */
package com.zenvevel.projectmanager.activitys.bim.entity;

import java.util.List;

public class ValueEntity {

    private float factValue;
    private float planValue;
    private float percent;
    private List<Sub> list;

    public float getFactValue() {
        return factValue;
    }

    public float getPlanValue() {
        return planValue;
    }

    public float getPercent() {
        return percent;
    }

    public List<Sub> getList() {
        return list;
    }

    public static class Sub {

        private String name;
        private float factValue;
        private float planValue;

        public String getName() {
            return name;
        }

        public float getFactValue() {
            return factValue;
        }

        public float getPlanValue() {
            return planValue;
        }
    }
}
