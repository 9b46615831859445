/*
 * Holds a nested tree of values: a top-level data object and an int workDirection. The data object
 * holds one ModledataBean, a list of PlanListBean and a list of ProgressdataBean, and
 * ModledataBean in turn holds a list of UploadNameListBean. Every class is a plain mutable holder
 * with the default no-argument constructor and one getter/setter pair per field; no method
 * validates, converts or copies anything. Nearly all values are Strings, even ones whose names
 * suggest lengths, percents or times, so any arithmetic or comparison must parse them where they
 * are used and cope with null or non-numeric text.
 */
package com.zenvevel.projectmanager.activitys.bim.entity;

import java.util.List;

/**
 * Root of the tree: a freshly built instance has data null and workDirection 0, so readers must
 * null-check data before walking into it.
 */
public class BimUnityEntity {
    private DataBean data;
    /**
     * A plain int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int workDirection;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getWorkDirection() {
        return workDirection;
    }

    public void setWorkDirection(int workDirection) {
        this.workDirection = workDirection;
    }

    /**
     * Groups the three branches; each field stays null until its setter is called, and an empty
     * list is a different state from a null one.
     */
    public static class DataBean {
        private ModledataBean modledata;
        private List<PlanListBean> planList;
        private List<ProgressdataBean> progressdata;

        public ModledataBean getModledata() {
            return modledata;
        }

        public void setModledata(ModledataBean modledata) {
            this.modledata = modledata;
        }

        /**
         * Returns the stored list object itself, not a copy, so a caller that adds or removes
         * items changes this bean's contents; it returns null if setPlanList was never called.
         */
        public List<PlanListBean> getPlanList() {
            return planList;
        }

        /**
         * Stores the reference as given, so later changes to the caller's list show through
         * getPlanList.
         */
        public void setPlanList(List<PlanListBean> planList) {
            this.planList = planList;
        }

        public List<ProgressdataBean> getProgressdata() {
            return progressdata;
        }

        public void setProgressdata(List<ProgressdataBean> progressdata) {
            this.progressdata = progressdata;
        }

        /**
         * One progress row of three Strings and an int type; type reads as 0 when unset, and
         * percent is text, so a caller needing a number must parse it (for example "45.5" to 45.5)
         * and handle null or blank.
         */
        public static class ProgressdataBean {
            private String fact;
            private String percent;
            private String plan;
            private int type;

            public String getFact() {
                return fact;
            }

            public void setFact(String fact) {
                this.fact = fact;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getPlan() {
                return plan;
            }

            public void setPlan(String plan) {
                this.plan = plan;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One plan row whose four values are all Strings, planOrder included, so sorting by it
         * compares text unless the caller parses it first: "10" sorts before "9".
         */
        public static class PlanListBean {
            private String length_fact;
            private String planLength;
            private String planOrder;
            private String planTime;

            public String getLength_fact() {
                return length_fact;
            }

            public void setLength_fact(String length_fact) {
                this.length_fact = length_fact;
            }

            public String getPlanLength() {
                return planLength;
            }

            public void setPlanLength(String planLength) {
                this.planLength = planLength;
            }

            public String getPlanOrder() {
                return planOrder;
            }

            public void setPlanOrder(String planOrder) {
                this.planOrder = planOrder;
            }

            public String getPlanTime() {
                return planTime;
            }

            public void setPlanTime(String planTime) {
                this.planTime = planTime;
            }
        }

        /**
         * A single object under DataBean holding eight Strings plus uploadNameList, the only
         * collection nested below DataBean.
         */
        public static class ModledataBean {
            private String inclinedShaftLocation;
            private String length;
            /**
             * Independent of the field with the same name in UploadNameListBean; setting one
             * leaves the other unchanged.
             */
            private String length_inclinedShaft;
            private String direction;
            private String zhinfor_l;
            private String digWay;
            private String name;
            private String zhinfor_r;

            /**
             * Null until set, so code that iterates it must guard against null as well as an empty
             * list.
             */
            private List<UploadNameListBean> uploadNameList;

            public String getInclinedShaftLocation() {
                return inclinedShaftLocation;
            }

            public void setInclinedShaftLocation(String inclinedShaftLocation) {
                this.inclinedShaftLocation = inclinedShaftLocation;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getLength_inclinedShaft() {
                return length_inclinedShaft;
            }

            public void setLength_inclinedShaft(String length_inclinedShaft) {
                this.length_inclinedShaft = length_inclinedShaft;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getZhinfor_l() {
                return zhinfor_l;
            }

            public void setZhinfor_l(String zhinfor_l) {
                this.zhinfor_l = zhinfor_l;
            }

            public String getDigWay() {
                return digWay;
            }

            public void setDigWay(String digWay) {
                this.digWay = digWay;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getZhinfor_r() {
                return zhinfor_r;
            }

            public void setZhinfor_r(String zhinfor_r) {
                this.zhinfor_r = zhinfor_r;
            }

            /**
             * Returns the live list rather than a copy, or null if unset.
             */
            public List<UploadNameListBean> getUploadNameList() {
                return uploadNameList;
            }

            public void setUploadNameList(List<UploadNameListBean> uploadNameList) {
                this.uploadNameList = uploadNameList;
            }

            /**
             * One entry of uploadNameList: cid and uploadNameId are ints and the other twenty
             * fields are Strings.
             */
            public static class UploadNameListBean {
                /**
                 * Both int ids read as 0 when unset, so a 0 cannot be told apart from a missing
                 * value.
                 */
                private int cid;
                /**
                 * With the fields down to sd_length_f, except uploadNameId, this forms a set of
                 * sixteen Strings: each of the prefixes ec, yg, xd and sd has a _length field and
                 * an lczh field, each in an _f and a _p variant, for example ec_length_f with
                 * ec_length_p and eclczh_f with eclczh_p. The declaration order mixes them, so
                 * match them by name, not by position.
                 */
                private String ec_length_f;
                private String yg_length_f;
                private String yglczh_f;
                private String yglczh_p;
                private String xd_length_f;
                private String xd_length_p;
                private String ec_length_p;
                private String sdlczh_f;
                private String xdlczh_p;
                private String yg_length_p;
                private String xdlczh_f;
                private String sdlczh_p;
                private String eclczh_f;
                private String eclczh_p;
                /**
                 * Stored as an int here, while ProgressList2Entity keeps uploadNameId as a String,
                 * so moving the value between them needs String.valueOf or Integer.parseInt.
                 */
                private int uploadNameId;
                private String sd_length_p;
                private String sd_length_f;
                private String uploadName;
                /**
                 * Independent of the field with the same name in ModledataBean; nothing keeps the
                 * two in step.
                 */
                private String length_inclinedShaft;
                /**
                 * The left and right values come as a pair, but either may be null on its own, so
                 * check both before using them together.
                 */
                private String mileage_begin_left;
                private String mileage_begin_right;


                public String getMileage_begin_left() {
                    return mileage_begin_left;
                }

                public void setMileage_begin_left(String mileage_begin_left) {
                    this.mileage_begin_left = mileage_begin_left;
                }

                public String getMileage_begin_right() {
                    return mileage_begin_right;
                }

                public void setMileage_begin_right(String mileage_begin_right) {
                    this.mileage_begin_right = mileage_begin_right;
                }

                public String getLength_inclinedShaft() {
                    return length_inclinedShaft;
                }

                public void setLength_inclinedShaft(String length_inclinedShaft) {
                    this.length_inclinedShaft = length_inclinedShaft;
                }

                public int getCid() {
                    return cid;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public String getEc_length_f() {
                    return ec_length_f;
                }

                public void setEc_length_f(String ec_length_f) {
                    this.ec_length_f = ec_length_f;
                }

                public String getYg_length_f() {
                    return yg_length_f;
                }

                public void setYg_length_f(String yg_length_f) {
                    this.yg_length_f = yg_length_f;
                }

                public String getYglczh_f() {
                    return yglczh_f;
                }

                public void setYglczh_f(String yglczh_f) {
                    this.yglczh_f = yglczh_f;
                }

                public String getYglczh_p() {
                    return yglczh_p;
                }

                public void setYglczh_p(String yglczh_p) {
                    this.yglczh_p = yglczh_p;
                }

                public String getXd_length_f() {
                    return xd_length_f;
                }

                public void setXd_length_f(String xd_length_f) {
                    this.xd_length_f = xd_length_f;
                }

                public String getXd_length_p() {
                    return xd_length_p;
                }

                public void setXd_length_p(String xd_length_p) {
                    this.xd_length_p = xd_length_p;
                }

                public String getEc_length_p() {
                    return ec_length_p;
                }

                public void setEc_length_p(String ec_length_p) {
                    this.ec_length_p = ec_length_p;
                }

                public String getSdlczh_f() {
                    return sdlczh_f;
                }

                public void setSdlczh_f(String sdlczh_f) {
                    this.sdlczh_f = sdlczh_f;
                }

                public String getXdlczh_p() {
                    return xdlczh_p;
                }

                public void setXdlczh_p(String xdlczh_p) {
                    this.xdlczh_p = xdlczh_p;
                }

                public String getYg_length_p() {
                    return yg_length_p;
                }

                public void setYg_length_p(String yg_length_p) {
                    this.yg_length_p = yg_length_p;
                }

                public String getXdlczh_f() {
                    return xdlczh_f;
                }

                public void setXdlczh_f(String xdlczh_f) {
                    this.xdlczh_f = xdlczh_f;
                }

                public String getSdlczh_p() {
                    return sdlczh_p;
                }

                public void setSdlczh_p(String sdlczh_p) {
                    this.sdlczh_p = sdlczh_p;
                }

                public String getEclczh_f() {
                    return eclczh_f;
                }

                public void setEclczh_f(String eclczh_f) {
                    this.eclczh_f = eclczh_f;
                }

                public String getEclczh_p() {
                    return eclczh_p;
                }

                public void setEclczh_p(String eclczh_p) {
                    this.eclczh_p = eclczh_p;
                }

                public int getUploadNameId() {
                    return uploadNameId;
                }

                public void setUploadNameId(int uploadNameId) {
                    this.uploadNameId = uploadNameId;
                }

                public String getSd_length_p() {
                    return sd_length_p;
                }

                public void setSd_length_p(String sd_length_p) {
                    this.sd_length_p = sd_length_p;
                }

                public String getSd_length_f() {
                    return sd_length_f;
                }

                public void setSd_length_f(String sd_length_f) {
                    this.sd_length_f = sd_length_f;
                }

                public String getUploadName() {
                    return uploadName;
                }

                public void setUploadName(String uploadName) {
                    this.uploadName = uploadName;
                }
            }
        }

    }
}
