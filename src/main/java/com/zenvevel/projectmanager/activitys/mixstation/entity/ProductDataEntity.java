/*
 * Carries two lists that are not linked to each other anywhere in this code. blist holds Machine
 * records, each with a bhjh string, long opentime and closetime values and an int fangliang. list
 * holds Data records, each with a biaohao string, a fangliang and a leixing. Both nested classes
 * are plain holders with getters and setters and no validation, and both lists are null until
 * their setters run.
 */
package com.zenvevel.projectmanager.activitys.mixstation.entity;

import java.util.List;

public class ProductDataEntity {
    private List<Machine> blist;
    private List<Data> list;
    public List<Machine> getBlist() {
        return blist;
    }

    public void setBlist(List<Machine> blist) {
        this.blist = blist;
    }

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }


   /**
    * Inner, not static, so every Machine instance is bound to an enclosing ProductDataEntity
    * instance, as is every Data instance.
    */
   public class Machine {
        String bhjh;
        long closetime;
        int fangliang;
        long opentime;


        public String getBhjh() {
            return bhjh;
        }

        public void setBhjh(String bhjh) {
            this.bhjh = bhjh;
        }

        public long getOpentime() {
            return opentime;
        }

        public void setOpentime(long opentime) {
            this.opentime = opentime;
        }

        public long getClosetime() {
            return closetime;
        }

        public void setClosetime(long closetime) {
            this.closetime = closetime;
        }

        public int getFangliang() {
            return fangliang;
        }

        public void setFangliang(int fangliang) {
            this.fangliang = fangliang;
        }
    }

    public class Data {
        String biaohao;
        int fangliang;
        int leixing;


        public String getBiaohao() {
            return biaohao;
        }

        public void setBiaohao(String biaohao) {
            this.biaohao = biaohao;
        }

        /**
         * The stored int is widened to float on return, so a stored 12 comes back as 12.0f.
         */
        public float getFangliang() {
            return fangliang;
        }

        public void setFangliang(int fangliang) {
            this.fangliang = fangliang;
        }

        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }
    }
}
