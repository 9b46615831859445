/*
 * Carries two lists: list holds rows of plan, fact, percent and an int type, and list2 groups more
 * rows of the same four fields under an uploadName. ListBean and List2Bean.DataBean have identical
 * fields but are separate classes, so code handling both needs each type. Every value is exposed
 * through getters only.
 */
package com.zenvevel.projectmanager.activitys.bim.entity;

import java.util.List;

public class ProgressCompareEntity {

    private List<ListBean> list;
    private List<List2Bean> list2;

    public List<ListBean> getList() {
        return list;
    }

    public List<List2Bean> getList2() {
        return list2;
    }

    public static class ListBean {

        private float plan;
        private float fact;
        /**
         * percent is stored as given and not computed here from plan and fact.
         */
        private float percent;
        private int type;

        public float getPlan() {
            return plan;
        }

        public float getFact() {
            return fact;
        }

        public float getPercent() {
            return percent;
        }

        public int getType() {
            return type;
        }
    }

    public static class List2Bean {

        private String uploadName;
        private List<DataBean> data;

        public String getUploadName() {
            return uploadName;
        }

        /**
         * The data field is exposed as getDataBean, so code looking for a method named getData
         * won't find it.
         */
        public List<DataBean> getDataBean() {
            return data;
        }

        public static class DataBean {

            private float plan;
            private float fact;
            private float percent;
            private int type;

            public float getPlan() {
                return plan;
            }

            public float getFact() {
                return fact;
            }

            public float getPercent() {
                return percent;
            }

            public int getType() {
                return type;
            }
        }
    }
}
