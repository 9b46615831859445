/*
 * Holds a pagenum and a two-level list. Each ListBeanTotal row has a chapterName, two amount
 * strings and its own list of ListBean rows, and each of those has a subjectName and the same two
 * amount strings. Amounts are Strings at both levels, so totals must be parsed before any
 * arithmetic.
 */
package com.zenvevel.projectmanager.activitys.value.entity;

import java.util.List;

public class ValueSinEntity {

    private int pagenum;
    private List<ListBeanTotal> list;

    public int getPagenum() {
        return pagenum;
    }

    public List<ListBeanTotal> getList() {
        return list;
    }

    public static class ListBeanTotal {

        private String chapterName;
        private String totalAmount;
        private String periodAmount;
        /**
         * Inner rows of this group; the getter returns the same list instance, or null if absent.
         */
        private List<ListBean> list;

        public String getChapterName() {
            return chapterName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getPeriodAmount() {
            return periodAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String subjectName;
            private String totalAmount;
            private String periodAmount;

            public String getSubjectName() {
                return subjectName;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getPeriodAmount() {
                return periodAmount;
            }
        }
    }
}
