/*
 * Nested data shape holding an int pagenum and a list of ListBean items, each with a BhlistBean of
 * string lists, a list of ProgressBean rows and a list of UploadNameBean entries. Every class is a
 * plain bean with a no-argument constructor and getter/setter pairs, so the whole tree can be
 * filled by any tool that instantiates and calls setters; none of them computes, validates or
 * copies anything. Unlike the Serializable entities beside it, neither the outer class nor its
 * nested classes implement Serializable, so writing the tree with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

import java.util.List;

public class ReportUnitProjectEntity {

    /**
     * Defaults to 0 until set; nothing here relates it to the size of list.
     */
    private int pagenum;
    /**
     * Null until set, and getList hands back this same reference, so iterating it before setList
     * runs throws NullPointerException.
     */
    private List<ListBean> list;

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One item of the list: two int codes, a name and an id, plus three nested parts; the nested
     * classes are static, so each can be created without an enclosing ListBean.
     */
    public static class ListBean {

        private int direction;
        private String name;
        private int id;
        private int type;
        /**
         * A single BhlistBean, unlike the two list fields below, so an item carries one set of
         * string lists rather than one per progress row.
         */
        private BhlistBean bhlist;
        /**
         * Progress rows and uploadName entries both carry uploadName and uploadNameId fields, the
         * only fields their two element types share by name.
         */
        private List<ProgressBean> progress;
        private List<UploadNameBean> uploadName;

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BhlistBean getBhlist() {
            return bhlist;
        }

        public void setBhlist(BhlistBean bhlist) {
            this.bhlist = bhlist;
        }

        public List<ProgressBean> getProgress() {
            return progress;
        }

        public void setProgress(List<ProgressBean> progress) {
            this.progress = progress;
        }

        public List<UploadNameBean> getUploadName() {
            return uploadName;
        }

        public void setUploadName(List<UploadNameBean> uploadName) {
            this.uploadName = uploadName;
        }

        /**
         * Seven independent string lists with no link enforced between them; their lengths may
         * differ, each stays null until its setter runs, and each getter returns the stored list
         * itself.
         */
        public static class BhlistBean {

            private List<String> dzbh;
            private List<String> glbh;
            private List<String> ctbh;
            private List<String> jlbh;
            private List<String> zjbh;
            private List<String> tfbh;
            private List<String> wfbh;

            public List<String> getTfbh() {
                return tfbh;
            }

            public void setTfbh(List<String> tfbh) {
                this.tfbh = tfbh;
            }

            public List<String> getWfbh() {
                return wfbh;
            }

            public void setWfbh(List<String> wfbh) {
                this.wfbh = wfbh;
            }

            public List<String> getDzbh() {
                return dzbh;
            }

            public void setDzbh(List<String> dzbh) {
                this.dzbh = dzbh;
            }

            public List<String> getGlbh() {
                return glbh;
            }

            public void setGlbh(List<String> glbh) {
                this.glbh = glbh;
            }

            public List<String> getCtbh() {
                return ctbh;
            }

            public void setCtbh(List<String> ctbh) {
                this.ctbh = ctbh;
            }

            public List<String> getJlbh() {
                return jlbh;
            }

            public void setJlbh(List<String> jlbh) {
                this.jlbh = jlbh;
            }

            public List<String> getZjbh() {
                return zjbh;
            }

            public void setZjbh(List<String> zjbh) {
                this.zjbh = zjbh;
            }
        }

        /**
         * One progress row: an int id, a long addtime, four pairs of _l/_r values kept as String,
         * and five float length fields. The lengths are stored separately and nothing here
         * computes them from the string pairs, so a row can hold a length that disagrees with its
         * pair.
         */
        public static class ProgressBean {

            private int id;
            /**
             * Held as a long, so values past the int range, such as 3000000000, are kept without
             * overflow.
             */
            private long addtime;
            /**
             * The same names appear as float fields in SuiDaoEntity; here they are text, so the
             * two shapes are not interchangeable without parsing.
             */
            private String yglczh_l;
            private String yglczh_r;
            private String eclczh_r;
            private String eclczh_l;
            private String sdlczh_r;
            private String sdlczh_l;
            /**
             * Plain floats, so a value like 1234567.89 is stored as 1234567.875 and reads back
             * through Float.toString as 1234567.9.
             */
            private float length_sd;
            private float length_ec;
            private float length_yg;
            private String uploadName;
            private int uploadNameId;
            private String xdlczh_l;
            /**
             * Has a length field but no _l/_r pair, unlike the other four lengths.
             */
            private float length_inclinedShaft;

            public int getUploadNameId() {
                return uploadNameId;
            }

            public void setUploadNameId(int uploadNameId) {
                this.uploadNameId = uploadNameId;
            }

            /**
             * Declared after the uploadNameId accessors but ordinary instance fields like the
             * rest; placement in the class body has no effect on behaviour.
             */
            private String xdlczh_r;
            private float length_xd;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public String getYglczh_l() {
                return yglczh_l;
            }

            public void setYglczh_l(String yglczh_l) {
                this.yglczh_l = yglczh_l;
            }

            public String getYglczh_r() {
                return yglczh_r;
            }

            public void setYglczh_r(String yglczh_r) {
                this.yglczh_r = yglczh_r;
            }

            public String getEclczh_r() {
                return eclczh_r;
            }

            public void setEclczh_r(String eclczh_r) {
                this.eclczh_r = eclczh_r;
            }

            public String getEclczh_l() {
                return eclczh_l;
            }

            public void setEclczh_l(String eclczh_l) {
                this.eclczh_l = eclczh_l;
            }

            public String getSdlczh_r() {
                return sdlczh_r;
            }

            public void setSdlczh_r(String sdlczh_r) {
                this.sdlczh_r = sdlczh_r;
            }

            public String getSdlczh_l() {
                return sdlczh_l;
            }

            public void setSdlczh_l(String sdlczh_l) {
                this.sdlczh_l = sdlczh_l;
            }

            public float getLength_sd() {
                return length_sd;
            }

            public void setLength_sd(float length_sd) {
                this.length_sd = length_sd;
            }

            public float getLength_ec() {
                return length_ec;
            }

            public void setLength_ec(float length_ec) {
                this.length_ec = length_ec;
            }

            public float getLength_yg() {
                return length_yg;
            }

            public void setLength_yg(float length_yg) {
                this.length_yg = length_yg;
            }

            public String getUploadName() {
                return uploadName;
            }

            public void setUploadName(String uploadName) {
                this.uploadName = uploadName;
            }

            public String getXdlczh_l() {
                return xdlczh_l;
            }

            public void setXdlczh_l(String xdlczh_l) {
                this.xdlczh_l = xdlczh_l;
            }

            public String getXdlczh_r() {
                return xdlczh_r;
            }

            public void setXdlczh_r(String xdlczh_r) {
                this.xdlczh_r = xdlczh_r;
            }

            public float getLength_xd() {
                return length_xd;
            }

            public void setLength_xd(float length_xd) {
                this.length_xd = length_xd;
            }

            public float getLength_inclinedShaft() {
                return length_inclinedShaft;
            }

            public void setLength_inclinedShaft(float length_inclinedShaft) {
                this.length_inclinedShaft = length_inclinedShaft;
            }
        }

        /**
         * One uploadName entry pairing a name with two int ids; the ints default to 0 and the name
         * to null until set.
         */
        public static class UploadNameBean {

            private String uploadName;
            private int cid;
            private int uploadNameId;

            public String getUploadName() {
                return uploadName;
            }

            public void setUploadName(String uploadName) {
                this.uploadName = uploadName;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public int getUploadNameId() {
                return uploadNameId;
            }

            public void setUploadNameId(int uploadNameId) {
                this.uploadNameId = uploadNameId;
            }
        }
    }
}
