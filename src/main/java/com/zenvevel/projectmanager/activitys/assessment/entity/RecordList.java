/*
 * Groups records under names: each ListBean has a name and an ArrayList of RecordBean entries,
 * each a long addtime and a content string. Only RecordBean has setters; the outer list and each
 * name are read-only.
 */
package com.zenvevel.projectmanager.activitys.assessment.entity;

import java.util.ArrayList;
import java.util.List;

public class RecordList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private ArrayList<RecordBean> record;

        public String getName() {
            return name;
        }

        /**
         * Returns the concrete ArrayList type, so the result can go where an ArrayList is required
         * without a copy or cast.
         */
        public ArrayList<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {

            private long addtime;
            private String content;

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
