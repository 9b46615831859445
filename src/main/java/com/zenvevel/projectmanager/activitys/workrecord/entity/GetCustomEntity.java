/*
 * Wraps a list of ListBean entries, each pairing a bhdata string and a customId with a click flag.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import java.util.List;

public class GetCustomEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String bhdata;
        private int customId;
        /**
         * Starts true in every new ListBean, so the flag reads true until setClick(false) is
         * called; the accessor is named getClick rather than isClick.
         */
        private boolean isClick = true;

        public boolean getClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public String getBhdata() {
            return bhdata;
        }

        public void setBhdata(String bhdata) {
            this.bhdata = bhdata;
        }

        public int getCustomId() {
            return customId;
        }

        public void setCustomId(int customId) {
            this.customId = customId;
        }
    }
}
