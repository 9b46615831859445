/*
 * Holds a bhjh string and a list of Data records, each pairing a long time with an int timelong;
 * every member is a plain getter or setter with no checks, and the list stays null until set.
 */
package com.zenvevel.projectmanager.activitys.mixstation.entity;

import java.util.List;

public class MixerProductDataEntity {

    private String bhjh;
    private List<Data> list;

    public String getBhjh() {
        return bhjh;
    }

    public void setBhjh(String bhjh) {
        this.bhjh = bhjh;
    }

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each Data instance is tied to an enclosing MixerProductDataEntity
     * instance.
     */
    public class  Data {
        long time;
        int timelong;

        public int getTimelong() {
            return timelong;
        }

        public void setTimelong(int timelong) {
            this.timelong = timelong;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
