/*
 * One page of cameras: pagenum and SubList rows. Each row has ids, names, a main picture and
 * stream details: deviceSerial with channelNo, ezopen, and rtmp.
 */
package com.zenvevel.projectmanager.activitys.monitor.entity;

import java.util.List;

public class VideoListEntity {

    private int pagenum;
    private List<SubList> list;

    public int getPagenum() {
        return pagenum;
    }

    public List<SubList> getList() {
        return list;
    }

    public static class SubList {

        private int id;
        private int pid;
        /**
         * cam_id is a String while id and pid are ints.
         */
        private String cam_id;
        private String cname;
        private String oname;
        private String mainpic;
        /**
         * EZRealPlayActivity reads extras with matching names: Ezopen first, and DeviceSerial with
         * ChannelNo only when Ezopen is absent.
         */
        private String deviceSerial;
        private String channelNo;
        private String ezopen;
        private String rtmp;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getCam_id() {
            return cam_id;
        }

        public String getCname() {
            return cname;
        }

        public String getOname() {
            return oname;
        }

        public String getMainpic() {
            return mainpic;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public String getEzopen() {
            return ezopen;
        }

        public String getRtmp() {
            return rtmp;
        }
    }
}
