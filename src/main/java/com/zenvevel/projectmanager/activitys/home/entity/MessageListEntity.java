/*
 * One page of the message list: totalPage plus that page's ListBean rows. All fields are private,
 * with getters only and no constructor that sets them, so values arrive only through reflection or
 * deserialization. Unset fields keep Java defaults, 0 or null.
 */
package com.zenvevel.projectmanager.activitys.home.entity;

import java.util.List;

public class MessageListEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested class, so rows can be created without an outer instance.
     */
    public static class ListBean {

        private int msgId;
        private int pid;
        private int read;
        private int jump;
        /**
         * useId is a String while msgId and pid are ints, so compare it as text.
         */
        private String useId;
        private String workType;
        private String title;
        private String content;
        private String addTime;
        private String userPic;

        public int getMsgId() {
            return msgId;
        }

        public int getPid() {
            return pid;
        }

        public int getRead() {
            return read;
        }

        public int getJump() {
            return jump;
        }

        public String getUseId() {
            return useId;
        }

        public String getWorkType() {
            return workType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
