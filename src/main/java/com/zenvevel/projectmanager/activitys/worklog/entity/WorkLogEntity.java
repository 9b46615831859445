/*
 * Holds one serializable work-log record: a DiaryData header plus three lists of QiaoLiang, LuJi
 * and SuiDao entries, each entry type nested inside this class. Every member is a field with a
 * plain getter and setter, and nothing is computed or validated, so readers must cope with unset
 * values: null lists and strings, and zero numbers. Getters return the stored list objects and
 * setters keep the caller's list, so a change made through either side is seen by both. DiaryData,
 * QiaoLiang and LuJi are inner classes bound to an enclosing WorkLogEntity, while SuiDao and its
 * UploadNameProgressBean are static and stand alone.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape;
 * adding, removing or retyping a field here or in a nested class changes that class's id and makes
 * previously serialized instances unreadable.
 */
public class WorkLogEntity implements Serializable {
    private DiaryData diaryData;
    /**
     * These entry lists start as null rather than empty, so any caller that iterates them must
     * check for null or set a list first.
     */
    private List<QiaoLiang> ql;
    private List<LuJi> lj;
    private List<SuiDao> sd;



    public DiaryData getDiaryData() {
        return diaryData;
    }

    public void setDiaryData(DiaryData diaryData) {
        this.diaryData = diaryData;
    }

    /**
     * Returns the stored list object, not a copy, so adding to or removing from the result changes
     * this entity directly.
     */
    public List<SuiDao> getSd() {
        return sd;
    }

    public void setSd(List<SuiDao> sd) {
        this.sd = sd;
    }

    public List<QiaoLiang> getQl() {
        return ql;
    }

    public void setQl(List<QiaoLiang> ql) {
        this.ql = ql;
    }

    public List<LuJi> getLj() {
        return lj;
    }

    public void setLj(List<LuJi> lj) {
        this.lj = lj;
    }

    /**
     * Non-static inner class. Creating one needs an enclosing instance (outer.new DiaryData()),
     * each object keeps a hidden reference to that WorkLogEntity, and serializing a DiaryData also
     * writes the whole enclosing entity.
     */
    public class DiaryData implements Serializable {
        /**
         * The fields have no access modifier, so other code in this package can read and write
         * them without the accessors.
         */
        String address;

        /**
         * id and emergency are primitives that default to 0 when never set, so a stored 0 cannot
         * be told apart from a missing value.
         */
        int id;
        int emergency;

        /**
         * maxT and minT are kept as strings, so any numeric comparison must parse them first, and
         * either may still be null.
         */
        String maxT;
        String minT;
        String weather;
        String wind;
        String prodrecord;
        String technical;
        String recorduser;
        /**
         * Held by reference as given to the setter; null until set.
         */
        List<String> picture;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEmergency() {
            return emergency;
        }

        public void setEmergency(int emergency) {
            this.emergency = emergency;
        }

        public String getMaxT() {
            return maxT;
        }

        public void setMaxT(String maxT) {
            this.maxT = maxT;
        }

        public String getMinT() {
            return minT;
        }

        public void setMinT(String minT) {
            this.minT = minT;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getWind() {
            return wind;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }

        public String getProdrecord() {
            return prodrecord;
        }

        public void setProdrecord(String prodrecord) {
            this.prodrecord = prodrecord;
        }

        public String getTechnical() {
            return technical;
        }

        public void setTechnical(String technical) {
            this.technical = technical;
        }

        public String getRecorduser() {
            return recorduser;
        }

        public void setRecorduser(String recorduser) {
            this.recorduser = recorduser;
        }

        public List<String> getPicture() {
            return picture;
        }

        public void setPicture(List<String> picture) {
            this.picture = picture;
        }
    }


    /**
     * Inner class with the same enclosing-instance and serialization rules as DiaryData. zj, ct,
     * dz, gl and jl share the PartsEntity element type, while pz alone uses PartsFloatEntity, so
     * code that moves rows between these lists must convert between the two types.
     */
    public class QiaoLiang implements Serializable {
        int cid;
        int direction;
        String name;
        List<PartsEntity> zj;
        List<PartsEntity> ct;
        List<PartsEntity> dz;
        List<PartsEntity> gl;
        List<PartsEntity> jl;
        List<PartsFloatEntity> pz;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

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

        public List<PartsEntity> getZj() {
            return zj;
        }

        public void setZj(List<PartsEntity> zj) {
            this.zj = zj;
        }

        public List<PartsEntity> getCt() {
            return ct;
        }

        public void setCt(List<PartsEntity> ct) {
            this.ct = ct;
        }

        public List<PartsEntity> getDz() {
            return dz;
        }

        public void setDz(List<PartsEntity> dz) {
            this.dz = dz;
        }

        public List<PartsEntity> getGl() {
            return gl;
        }

        public void setGl(List<PartsEntity> gl) {
            this.gl = gl;
        }

        public List<PartsEntity> getJl() {
            return jl;
        }

        public void setJl(List<PartsEntity> jl) {
            this.jl = jl;
        }

        public List<PartsFloatEntity> getPz() {
            return pz;
        }

        public void setPz(List<PartsFloatEntity> pz) {
            this.pz = pz;
        }
    }

    /**
     * Inner class with the same cid, direction and name fields as QiaoLiang, but both of its
     * lists, tf and wf, use PartsFloatEntity. It follows DiaryData's enclosing-instance rule.
     */
    public class LuJi implements Serializable{
        int cid;
        int direction;
        String name;
        List<PartsFloatEntity> tf;
        List<PartsFloatEntity> wf;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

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

        public List<PartsFloatEntity> getTf() {
            return tf;
        }

        public void setTf(List<PartsFloatEntity> tf) {
            this.tf = tf;
        }

        public List<PartsFloatEntity> getWf() {
            return wf;
        }

        public void setWf(List<PartsFloatEntity> wf) {
            this.wf = wf;
        }
    }

    /**
     * Static nested class, so it can be created without a WorkLogEntity and does not pull one into
     * serialization; its fields are private and reachable only through the accessors.
     */
    public static class SuiDao implements Serializable {
        private int cid;
        private String name;
        private int type;
        private int direction;
        /**
         * Null until setUploadNameProgress is called.
         */
        private List<UploadNameProgressBean> uploadNameProgress;

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<UploadNameProgressBean> getUploadNameProgress() {
            return uploadNameProgress;
        }

        public void setUploadNameProgress(List<UploadNameProgressBean> uploadNameProgress) {
            this.uploadNameProgress = uploadNameProgress;
        }

        /**
         * Static nested bean holding uploadName and uploadNameId, plus four strings (eclczh,
         * xdlczh, sdlczh, yglczh). Each of those strings has a matching float pair with _l and _r
         * suffixes, and there are five length_* floats. All the floats default to 0.0f when never
         * set.
         */
        public static class UploadNameProgressBean implements Serializable {
            private String uploadName;
            private int uploadNameId;
            private String eclczh;
            private String xdlczh;
            private String sdlczh;
            private String yglczh;

            /**
             * This cid is separate from the enclosing SuiDao's cid, and nothing here keeps the two
             * in step.
             */
            private int cid;
            /**
             * A float holds about seven significant decimal digits; for example, 123456.78 is
             * stored as 123456.78125.
             */
            private float length_xd;
            private float length_sd;
            private float length_ec;
            private float length_yg;
            private float length_inclinedShaft;
            private float eclczh_l;
            private float eclczh_r;
            private float xdlczh_r;
            private float xdlczh_l;
            private float sdlczh_l;
            private float sdlczh_r;
            private float yglczh_l;
            private float yglczh_r;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getEclczh() {
                return eclczh;
            }

            public void setEclczh(String eclczh) {
                this.eclczh = eclczh;
            }

            public float getEclczh_l() {
                return eclczh_l;
            }

            public void setEclczh_l(float eclczh_l) {
                this.eclczh_l = eclczh_l;
            }

            public float getEclczh_r() {
                return eclczh_r;
            }

            public void setEclczh_r(float eclczh_r) {
                this.eclczh_r = eclczh_r;
            }

            public float getLength_ec() {
                return length_ec;
            }

            public void setLength_ec(float length_ec) {
                this.length_ec = length_ec;
            }

            public float getLength_sd() {
                return length_sd;
            }

            public void setLength_sd(float length_sd) {
                this.length_sd = length_sd;
            }

            public float getLength_xd() {
                return length_xd;
            }

            public void setLength_xd(float length_xd) {
                this.length_xd = length_xd;
            }

            public float getLength_yg() {
                return length_yg;
            }

            public void setLength_yg(float length_yg) {
                this.length_yg = length_yg;
            }

            public float getLength_inclinedShaft() {
                return length_inclinedShaft;
            }

            public void setLength_inclinedShaft(float length_inclinedShaft) {
                this.length_inclinedShaft = length_inclinedShaft;
            }

            public String getSdlczh() {
                return sdlczh;
            }

            public void setSdlczh(String sdlczh) {
                this.sdlczh = sdlczh;
            }

            public float getSdlczh_l() {
                return sdlczh_l;
            }

            public void setSdlczh_l(float sdlczh_l) {
                this.sdlczh_l = sdlczh_l;
            }

            public float getSdlczh_r() {
                return sdlczh_r;
            }

            public void setSdlczh_r(float sdlczh_r) {
                this.sdlczh_r = sdlczh_r;
            }

            public String getUploadName() {
                return uploadName;
            }

            public void setUploadName(String uploadName) {
                this.uploadName = uploadName;
            }

            public int getUploadNameId() {
                return uploadNameId;
            }

            public void setUploadNameId(int uploadNameId) {
                this.uploadNameId = uploadNameId;
            }

            public String getXdlczh() {
                return xdlczh;
            }

            public void setXdlczh(String xdlczh) {
                this.xdlczh = xdlczh;
            }

            public float getXdlczh_l() {
                return xdlczh_l;
            }

            public void setXdlczh_l(float xdlczh_l) {
                this.xdlczh_l = xdlczh_l;
            }

            public float getXdlczh_r() {
                return xdlczh_r;
            }

            public void setXdlczh_r(float xdlczh_r) {
                this.xdlczh_r = xdlczh_r;
            }

            public String getYglczh() {
                return yglczh;
            }

            public void setYglczh(String yglczh) {
                this.yglczh = yglczh;
            }

            public float getYglczh_l() {
                return yglczh_l;
            }

            public void setYglczh_l(float yglczh_l) {
                this.yglczh_l = yglczh_l;
            }

            public float getYglczh_r() {
                return yglczh_r;
            }

            public void setYglczh_r(float yglczh_r) {
                this.yglczh_r = yglczh_r;
            }
        }
    }
}
