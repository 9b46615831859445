/*
 * Detail of one institution document: descriptive text, the attached file's name and url, view and
 * download counts, and its comments as CommBean items.
 */
package com.zenvevel.projectmanager.activitys.institution.entity;

import java.util.List;

public class InstitutionDetailEntity {

    private String name;
    private String source;
    private String actype;
    private String brief;
    private String fileName;
    private String fileUrl;
    /**
     * comm_count is an int, but seeCount and downCount are Strings, so parse those two before any
     * arithmetic.
     */
    private int comm_count;
    private String seeCount;
    private String downCount;
    /**
     * A separate list; nothing here ties its size to comm_count, so the two can differ.
     */
    private List<CommBean> comm;

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getActype() {
        return actype;
    }

    public String getBrief() {
        return brief;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getComm_count() {
        return comm_count;
    }

    public String getSeeCount() {
        return seeCount;
    }

    public String getDownCount() {
        return downCount;
    }

    public List<CommBean> getComm() {
        return comm;
    }

    /**
     * One comment: the author's truename, its time, its text in context and a pic string, all
     * Strings.
     */
    public static class CommBean {

        private String truename;
        private String addTime;
        private String context;
        private String pic;

        public String getTruename() {
            return truename;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getContext() {
            return context;
        }

        public String getPic() {
            return pic;
        }
    }
}
