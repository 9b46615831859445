/*
 * Holds one voting record: uName, objectName, a theme, the ints mode and state, an end time, a
 * remark, attached files, top-level pictures and a list of ItemBean entries. Each ItemBean has its
 * own iid, itemName, percent string, voterNum, voter string, the ints voting and maxItem, and its
 * own pictures. Everything is read-only through getters and stays 0 or null until the private
 * fields are written directly.
 */
package com.zenvevel.projectmanager.activitys.voting.entity;

import com.zenvevel.projectmanager.entity.FileInfoEntity;

import java.util.List;

public class VotingDetailEntity {

    private String uName;
    private String objectName;
    private String theme;
    private int mode;
    private int state;
    private String endTime;
    private String remark;
    private List<FileInfoEntity> file;
    /**
     * Top-level pictures reuse the nested ItemBean.PicBean type, so a change to PicBean alters
     * both this list and each item's list.
     */
    private List<ItemBean.PicBean> pic;
    private List<ItemBean> item;

    public String getUName() {
        return uName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getTheme() {
        return theme;
    }

    public int getMode() {
        return mode;
    }

    public int getState() {
        return state;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public List<FileInfoEntity> getFile() {
        return file;
    }

    public List<ItemBean.PicBean> getPic() {
        return pic;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private int iid;
        private String itemName;
        /**
         * percent is a String, not a number, so it must be parsed before any arithmetic.
         */
        private String percent;
        private int voterNum;
        private String voter;
        private int voting;
        private int maxItem;
        private List<PicBean> pic;

        public int getIid() {
            return iid;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPercent() {
            return percent;
        }

        public int getVoterNum() {
            return voterNum;
        }

        public String getVoter() {
            return voter;
        }

        public int getVoting() {
            return voting;
        }

        public int getMaxItem() {
            return maxItem;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public static class PicBean {

            private String file;

            public String getFile() {
                return file;
            }
        }
    }
}
