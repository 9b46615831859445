/*
 * Holds one work record as plain data: a diary entry (DiaryDataBean), a RateBean of plan, finish
 * and percent strings, and three lists of LjBean, QlBean and SdBean. Nearly all members are
 * getter/setter pairs. The logic sits in two places. The get...Str builders of LjBean and QlBean
 * each turn one list into a single text line ending in a full-width ；. The getType overrides give
 * the three CompetitionItem subclasses the constants 3, 2 and 1. No method checks for null, so a
 * list must be set before its builder is called, or the for-each loop throws NullPointerException.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.uitls.CharUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable itself, while DiaryDataBean, RateBean, LjBean, QlBean and SdBean
 * each declare it. Java serialization therefore applies to those nested beans taken one by one,
 * not to the whole record.
 */
public class WorkRecordEntity {

    /**
     * No field in this class has an initializer, so diaryData and the other four stay null until
     * their setters run.
     */
    private DiaryDataBean diaryData;
    /**
     * Plan, finish and percent figures, all held as strings, so any arithmetic is left to the
     * caller.
     */
    private RateBean rate;
    /**
     * List fields are stored and returned by reference: setLj keeps the caller's list and getLj
     * hands back that same object, so a change made through either side is seen by the other.
     */
    private List<LjBean> lj;
    private List<QlBean> ql;
    /**
     * Unlike lj and ql, sd holds SdBean entries that are not CompetitionItem objects; the
     * CompetitionItem entries sit one level down, in each SdBean's uploadNameProgress list.
     */
    private List<SdBean> sd;

    public DiaryDataBean getDiaryData() {
        return diaryData;
    }

    public void setDiaryData(DiaryDataBean diaryData) {
        this.diaryData = diaryData;
    }

    public RateBean getRate() {
        return rate;
    }

    public void setRate(RateBean rate) {
        this.rate = rate;
    }

    public List<LjBean> getLj() {
        return lj;
    }

    public void setLj(List<LjBean> lj) {
        this.lj = lj;
    }

    public List<QlBean> getQl() {
        return ql;
    }

    public void setQl(List<QlBean> ql) {
        this.ql = ql;
    }

    public List<SdBean> getSd() {
        return sd;
    }

    public void setSd(List<SdBean> sd) {
        this.sd = sd;
    }

    /**
     * Text-only diary record: every field is a String except picture, which is a list of strings.
     * No value is parsed or checked, so addtime, maxT, minT and the rest stay in whatever text
     * form they were set.
     */
    public static class DiaryDataBean implements Serializable{

        private String address;
        private String addtime;
        private String emergency;        //应急事件
        private String id;
        private String maxT;             //天气信息
        private String minT;             //天气信息
        private String prodrecord;       //生产日志
        private String recorduser;      //记录人
        private String technical;         //技术工作
        private String weather;          //天气信息
        private String wind;             //天气信息
        /**
         * Null until setPicture is called, so a caller must check before iterating.
         */
        private List<String> picture;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getEmergency() {
            return emergency;
        }

        public void setEmergency(String emergency) {
            this.emergency = emergency;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getProdrecord() {
            return prodrecord;
        }

        public void setProdrecord(String prodrecord) {
            this.prodrecord = prodrecord;
        }

        public String getRecorduser() {
            return recorduser;
        }

        public void setRecorduser(String recorduser) {
            this.recorduser = recorduser;
        }

        public String getTechnical() {
            return technical;
        }

        public void setTechnical(String technical) {
            this.technical = technical;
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

        /**
         * Returns the stored list itself, so edits made by the caller change this bean's pictures
         * as well.
         */
        public List<String> getPicture() {
            return picture;
        }

        public void setPicture(List<String> picture) {
            this.picture = picture;
        }
    }

    /**
     * Three parallel groups of eight string fields, plan_, finish_ and percent_, which share the
     * suffixes ec, jc, qdm, sd, xd, yg, zd and zpc; cid, pid and uploadNameId stand beside them.
     * Nothing here computes one group from another or converts a value to a number, so a caller
     * must parse the strings and handle null or non-numeric text itself.
     */
    public static class RateBean implements Serializable{

        private String cid;
        /**
         * finish_ group: one string per suffix, paired with plan_ and percent_ by suffix, so
         * finish_ec goes with plan_ec and percent_ec.
         */
        private String finish_ec;
        private String finish_jc;
        private String finish_qdm;
        private String finish_sd;
        private String finish_xd;
        private String finish_yg;
        private String finish_zd;
        private String finish_zpc;
        /**
         * percent_ group, stored exactly as given; no range such as 0 to 100 is enforced here.
         */
        private String percent_ec;
        private String percent_jc;
        private String percent_qdm;
        private String percent_sd;
        private String percent_xd;
        private String percent_yg;
        private String percent_zd;
        private String percent_zpc;
        private String pid;
        /**
         * plan_ group, using the same eight suffixes in the same order as finish_ and percent_.
         */
        private String plan_ec;
        private String plan_jc;
        private String plan_qdm;
        private String plan_sd;
        private String plan_xd;
        private String plan_yg;
        private String plan_zd;
        private String plan_zpc;
        /**
         * The same field name appears on UploadNameProgressBean, but no code in this class ties
         * the two together.
         */
        private String uploadNameId;
        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getFinish_ec() {
            return finish_ec;
        }

        public void setFinish_ec(String finish_ec) {
            this.finish_ec = finish_ec;
        }

        public String getFinish_jc() {
            return finish_jc;
        }

        public void setFinish_jc(String finish_jc) {
            this.finish_jc = finish_jc;
        }

        public String getFinish_qdm() {
            return finish_qdm;
        }

        public void setFinish_qdm(String finish_qdm) {
            this.finish_qdm = finish_qdm;
        }

        public String getFinish_sd() {
            return finish_sd;
        }

        public void setFinish_sd(String finish_sd) {
            this.finish_sd = finish_sd;
        }

        public String getFinish_xd() {
            return finish_xd;
        }

        public void setFinish_xd(String finish_xd) {
            this.finish_xd = finish_xd;
        }

        public String getFinish_yg() {
            return finish_yg;
        }

        public void setFinish_yg(String finish_yg) {
            this.finish_yg = finish_yg;
        }

        public String getFinish_zd() {
            return finish_zd;
        }

        public void setFinish_zd(String finish_zd) {
            this.finish_zd = finish_zd;
        }

        public String getFinish_zpc() {
            return finish_zpc;
        }

        public void setFinish_zpc(String finish_zpc) {
            this.finish_zpc = finish_zpc;
        }

        public String getPercent_ec() {
            return percent_ec;
        }

        public void setPercent_ec(String percent_ec) {
            this.percent_ec = percent_ec;
        }

        public String getPercent_jc() {
            return percent_jc;
        }

        public void setPercent_jc(String percent_jc) {
            this.percent_jc = percent_jc;
        }

        public String getPercent_qdm() {
            return percent_qdm;
        }

        public void setPercent_qdm(String percent_qdm) {
            this.percent_qdm = percent_qdm;
        }

        public String getPercent_sd() {
            return percent_sd;
        }

        public void setPercent_sd(String percent_sd) {
            this.percent_sd = percent_sd;
        }

        public String getPercent_xd() {
            return percent_xd;
        }

        public void setPercent_xd(String percent_xd) {
            this.percent_xd = percent_xd;
        }

        public String getPercent_yg() {
            return percent_yg;
        }

        public void setPercent_yg(String percent_yg) {
            this.percent_yg = percent_yg;
        }

        public String getPercent_zd() {
            return percent_zd;
        }

        public void setPercent_zd(String percent_zd) {
            this.percent_zd = percent_zd;
        }

        public String getPercent_zpc() {
            return percent_zpc;
        }

        public void setPercent_zpc(String percent_zpc) {
            this.percent_zpc = percent_zpc;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPlan_ec() {
            return plan_ec;
        }

        public void setPlan_ec(String plan_ec) {
            this.plan_ec = plan_ec;
        }

        public String getPlan_jc() {
            return plan_jc;
        }

        public void setPlan_jc(String plan_jc) {
            this.plan_jc = plan_jc;
        }

        public String getPlan_qdm() {
            return plan_qdm;
        }

        public void setPlan_qdm(String plan_qdm) {
            this.plan_qdm = plan_qdm;
        }

        public String getPlan_sd() {
            return plan_sd;
        }

        public void setPlan_sd(String plan_sd) {
            this.plan_sd = plan_sd;
        }

        public String getPlan_xd() {
            return plan_xd;
        }

        public void setPlan_xd(String plan_xd) {
            this.plan_xd = plan_xd;
        }

        public String getPlan_yg() {
            return plan_yg;
        }

        public void setPlan_yg(String plan_yg) {
            this.plan_yg = plan_yg;
        }

        public String getPlan_zd() {
            return plan_zd;
        }

        public void setPlan_zd(String plan_zd) {
            this.plan_zd = plan_zd;
        }

        public String getPlan_zpc() {
            return plan_zpc;
        }

        public void setPlan_zpc(String plan_zpc) {
            this.plan_zpc = plan_zpc;
        }

        public String getUploadNameId() {
            return uploadNameId;
        }

        public void setUploadNameId(String uploadNameId) {
            this.uploadNameId = uploadNameId;
        }
    }


    /**
     * CompetitionItem subclass whose three lists, custom, tf and wf, each render through a
     * matching get...Str method. Each entry becomes a line of bhdata, two tabs and a formatted num
     * followed by 立方 (cubic).
     */
    public static class LjBean extends CompetitionItem implements Serializable{

        /**
         * cid, direction and id are ints here, while SdBean keeps its cid and direction as
         * strings.
         */
        private int cid;
        private int direction;
        private int id;
        private String name;
        private String remark;
        /**
         * tf and wf are typed List<TWBean>, so their entries are TWBean instances. CustomBean adds
         * a customId that none of the string builders read.
         */
        private List<CustomBean> custom;
        private List<TWBean> tf;
        private List<TWBean> wf;

        /**
         * Builds one line per custom entry: bhdata, "\t\t", num passed through
         * CharUtil.subZeroAndDot, then 立方 and "\n". For entries ("A","2") and ("B","3"), with x
         * and y being what subZeroAndDot returns for "2" and "3", the buffer becomes
         * A\t\tx立方\nB\t\ty立方\n. Its final "\n" is then replaced by ；.
         */
        public String getCustomStr(){
            StringBuffer buffer=new StringBuffer();
            // custom must be non-null, because a for-each over a null list throws
            // NullPointerException. A null bhdata is appended by StringBuffer as the text "null".
            for (CustomBean lj: custom) {
                buffer.append(lj.getBhdata());
                buffer.append("\t\t");
                buffer.append(CharUtil.subZeroAndDot(lj.getNum())+"立方");
                buffer.append("\n");
            }
                // Every entry adds at least the tabs and 立方, so the buffer is non-empty exactly
                // when the list had entries, and only then is the trailing newline trimmed and ；
                // added. An empty list returns an empty string, since appending "" changes
                // nothing.
                if (buffer.length()>0){
                    buffer.deleteCharAt(buffer.length()-1).append("；");
                }else {
                    buffer.append("");
                }

                return buffer.toString();
        }

        /**
         * Same line format and ending as getCustomStr, read from tf: an empty tf yields "" and a
         * null tf throws.
         */
        public String getTfStr(){
            StringBuffer buffer=new StringBuffer();
            // TWBean offers the same bhdata and num getters as CustomBean, so this loop body
            // matches getCustomStr line for line.
            for (TWBean lj: tf) {
                buffer.append(lj.getBhdata());
                buffer.append("\t\t");
                buffer.append(CharUtil.subZeroAndDot(lj.getNum())+"立方");
                buffer.append("\n");
            }
            if (buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
            buffer.append("");
            }

            return buffer.toString();
        }

        /**
         * Same format again over wf. The three builders are separate copies, so a change to the
         * tab gap, the 立方 unit or the ending has to be made in all three to keep their output
         * alike.
         */
        public String getWfStr(){
            StringBuffer buffer=new StringBuffer();
            for (TWBean lj: wf) {
                buffer.append(lj.getBhdata());
                buffer.append("\t\t");
                buffer.append(CharUtil.subZeroAndDot(lj.getNum())+"立方");
                buffer.append("\n");
            }
            // deleteCharAt removes one character, which works because the last piece appended is
            // the single-character "\n". A longer line break such as "\r\n" would leave its "\r"
            // in front of the ；.
            if (buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
                buffer.append("");
            }

            return buffer.toString();
        }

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<CustomBean> getCustom() {
            return custom;
        }

        public void setCustom(List<CustomBean> custom) {
            this.custom = custom;
        }

        public List<TWBean> getTf() {
            return tf;
        }

        public void setTf(List<TWBean> tf) {
            this.tf = tf;
        }

        public List<TWBean> getWf() {
            return wf;
        }

        public void setWf(List<TWBean> wf) {
            this.wf = wf;
        }

        /**
         * Fixed kind code for CompetitionItem: 3 for LjBean, against 2 for QlBean and 1 for
         * UploadNameProgressBean, so any code comparing getType results can tell the three apart.
         * Giving two of them the same value would make them indistinguishable that way.
         */
        @Override
        public int getType() {
            return 3;
        }

        /**
         * One entry of custom. bhdata and num are text read by getCustomStr, while customId is an
         * int carried only through its accessors.
         */
        public static class CustomBean implements Serializable{

            private String bhdata;
            private int customId;
            private String num;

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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * Holds bhdata and num as strings, the same pair of fields that TWBean carries.
         */
        public static class TfBean {

            private String bhdata;
            private String num;

            public String getBhdata() {
                return bhdata;
            }

            public void setBhdata(String bhdata) {
                this.bhdata = bhdata;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * Same two string fields as TfBean and TWBean, with plain accessors.
         */
        public static class WfBean {

            private String bhdata;
            private String num;

            public String getBhdata() {
                return bhdata;
            }

            public void setBhdata(String bhdata) {
                this.bhdata = bhdata;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * Element type of both tf and wf. num is text, and the builders format it only through
         * CharUtil.subZeroAndDot.
         */
        public static class TWBean implements Serializable{
            private String bhdata;
            private String num;

            public String getBhdata() {
                return bhdata;
            }

            public void setBhdata(String bhdata) {
                this.bhdata = bhdata;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

        }
    }

    /**
     * CompetitionItem subclass with nine lists: eight of PartsEntity (ct, xl, dz, gl, jl, xjl,
     * yzl, zj) and one of PzBean (pz). The builders for ct, dz, gl, jl, xjl, yzl and zj share one
     * status format, and getPzStr renders a length instead.
     */
    public static class QlBean extends CompetitionItem implements Serializable{
        private int cid;
        private int direction;
        private int id;
        private String name;
        private String remark;
        private List<PartsEntity> ct;

        private List<PartsEntity> xl;
        private List<PartsEntity> dz;
        private List<PartsEntity> gl;
        private List<PartsEntity> jl;
        private List<PzBean> pz;
        private List<PartsEntity> xjl;
        private List<PartsEntity> yzl;
        private List<PartsEntity> zj;

        /**
         * Walks ct, and for each entry with non-empty bhdata appends bhdata, "#", then 完成 when
         * getNum() equals 1 or 未完成 otherwise, and a 、 separator. Entries ("1",1), ("",0) and
         * ("2",0) give 1#完成、2#未完成、, whose trailing 、 is then swapped for ；, ending as 1#完成、2#未完成；.
         */
        public String getCtStr(){
            StringBuffer buffer=new StringBuffer();
            for (PartsEntity cc:ct) {
                // Entries with an empty bhdata are dropped whatever their num is. A null bhdata
                // throws NullPointerException on isEmpty, and so does a null ct list in the
                // for-each.
                if (!cc.getBhdata().isEmpty()){
                    buffer.append(cc.getBhdata());
                    buffer.append("#");
                    // Only a value of exactly 1 counts as done; 0, 2 or a negative value all print
                    // 未完成.
                    if (cc.getNum()==1){
                    buffer.append("完成");
                    }else {
                        buffer.append("未完成");
                    }
                    buffer.append("、");
                }
            }
            // The buffer is empty when the list is empty or every bhdata was empty, and then 暂无数据
            // (no data yet) is returned instead. LjBean's builders return an empty string in that
            // case.
            if(buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
                buffer.append("暂无数据");
            }

            return  buffer.toString();
        }

        /**
         * Same skip, status and trim rules as getCtStr, applied to dz.
         */
        public String getDzStr(){
            StringBuffer buffer=new StringBuffer();
            for (PartsEntity cc:dz) {
                if (!cc.getBhdata().isEmpty()){
                    buffer.append(cc.getBhdata());
                    buffer.append("#");
                    if (cc.getNum()==1){
                        buffer.append("完成");
                    }else {
                        buffer.append("未完成");
                    }
                    buffer.append("、");
                }
            }
            if(buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
                buffer.append("暂无数据");
            }

            return  buffer.toString();
        }

        /**
         * Same rules as getCtStr, applied to gl.
         */
        public String getGlStr(){
            StringBuffer buffer=new StringBuffer();
            for (PartsEntity cc:gl) {
                if (!cc.getBhdata().isEmpty()){
                    buffer.append(cc.getBhdata());
                    buffer.append("#");
                    if (cc.getNum()==1){
                        buffer.append("完成");
                    }else {
                        buffer.append("未完成");
                    }
                    buffer.append("、");
                }
            }
            if(buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
                buffer.append("暂无数据");
            }

            return  buffer.toString();
        }

        /**
         * Same rules as getCtStr, applied to jl.
         */
        public String getJlStr(){
            StringBuffer buffer=new StringBuffer();
            for (PartsEntity cc:jl) {
                if (!cc.getBhdata().isEmpty()){
                    buffer.append(cc.getBhdata());
                    buffer.append("#");
                    if (cc.getNum()==1){
                        buffer.append("完成");
                    }else {
                        buffer.append("未完成");
                    }
                    buffer.append("、");
                }
            }
            if(buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
                buffer.append("暂无数据");
            }

            return  buffer.toString();
        }

        /**
         * Uses StringBuilder instead of StringBuffer but keeps the same skip-and-trim shape. For
         * each PzBean with non-empty bhdata it appends 里程, bhdata, "\t\t", subZeroAndDot(num) and
         * 米、. One entry ("K1","5") gives 里程K1\t\tx米；, where x is what subZeroAndDot returns for
         * "5".
         */
        public String getPzStr(){
            StringBuilder builder=new StringBuilder();
            for (PzBean pz1:pz) {
                if (!pz1.getBhdata().isEmpty()){
                    builder.append("里程");
                builder.append(pz1.getBhdata());
                builder.append("\t\t");
                builder.append(CharUtil.subZeroAndDot(pz1.getNum()));
                // Unit and separator are appended together, so after any entry the last character
                // is 、 and the trim below removes only that, leaving 米 in place.
                builder.append("米、");
                }
            }
            // An empty or all-empty-bhdata pz returns 暂无数据, matching the PartsEntity builders.
            if (builder.length()>0){
                builder.deleteCharAt(builder.length()-1).append("；");
            }else {
                builder.append("暂无数据");
            }

            return builder.toString();
        }

        /**
         * Same rules as getCtStr, applied to xjl.
         */
        public String getXjlStr(){
            StringBuffer buffer=new StringBuffer();
            for (PartsEntity cc:xjl) {
                if (!cc.getBhdata().isEmpty()){
                    buffer.append(cc.getBhdata());
                    buffer.append("#");
                    if (cc.getNum()==1){
                        buffer.append("完成");
                    }else {
                        buffer.append("未完成");
                    }
                    buffer.append("、");
                }
            }
            if(buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
                buffer.append("暂无数据");
            }

            return  buffer.toString();
        }

        /**
         * Same rules as getCtStr, applied to yzl.
         */
        public String getYzlStr(){
            StringBuffer buffer=new StringBuffer();
            for (PartsEntity cc:yzl) {
                if (!cc.getBhdata().isEmpty()){

                    buffer.append(cc.getBhdata());
                    buffer.append("#");
                    if (cc.getNum()==1){
                        buffer.append("完成");
                    }else {
                        buffer.append("未完成");
                    }
                    buffer.append("、");
                }
            }
            if(buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
                buffer.append("暂无数据");
            }

            return  buffer.toString();
        }

        /**
         * Same rules as getCtStr, applied to zj. The seven PartsEntity builders are copies of one
         * another, so a change to the status words, the # or the separators must be repeated in
         * each.
         */
        public String getZjStr(){
            StringBuffer buffer=new StringBuffer();
            for (PartsEntity cc:zj) {
                if (!cc.getBhdata().isEmpty()){
                    buffer.append(cc.getBhdata());
                    buffer.append("#");
                    if (cc.getNum()==1){
                        buffer.append("完成");
                    }else {
                        buffer.append("未完成");
                    }
                    buffer.append("、");
                }
            }
            if(buffer.length()>0){
                buffer.deleteCharAt(buffer.length()-1).append("；");
            }else {
                buffer.append("暂无数据");
            }

            return  buffer.toString();
        }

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<PartsEntity> getCt() {
            return ct;
        }

        public void setCt(List<PartsEntity> ct) {
            this.ct = ct;
        }

        public List<PartsEntity> getXl() {
            return xl;
        }

        public void setXl(List<PartsEntity> xl) {
            this.xl = xl;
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

        public List<PzBean> getPz() {
            return pz;
        }

        public void setPz(List<PzBean> pz) {
            this.pz = pz;
        }

        public List<PartsEntity> getXjl() {
            return xjl;
        }

        public void setXjl(List<PartsEntity> xjl) {
            this.xjl = xjl;
        }

        public List<PartsEntity> getYzl() {
            return yzl;
        }

        public void setYzl(List<PartsEntity> yzl) {
            this.yzl = yzl;
        }

        public List<PartsEntity> getZj() {
            return zj;
        }

        public void setZj(List<PartsEntity> zj) {
            this.zj = zj;
        }

        /**
         * Kind code 2, distinct from LjBean's 3 and UploadNameProgressBean's 1.
         */
        @Override
        public int getType() {
            return 2;
        }

        /**
         * Element of pz: bhdata and num feed getPzStr, while bhdata_l and bhdata_r are carried
         * only through their getters and setters.
         */
        public static class PzBean implements Serializable{

            private String bhdata;
            private String bhdata_l;
            private String bhdata_r;
            private String num;

            public String getBhdata() {
                return bhdata;
            }

            public void setBhdata(String bhdata) {
                this.bhdata = bhdata;
            }

            public String getBhdata_l() {
                return bhdata_l;
            }

            public void setBhdata_l(String bhdata_l) {
                this.bhdata_l = bhdata_l;
            }

            public String getBhdata_r() {
                return bhdata_r;
            }

            public void setBhdata_r(String bhdata_r) {
                this.bhdata_r = bhdata_r;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }

    /**
     * Does not extend CompetitionItem, so its getType returns the stored type string and has no
     * link to the int getType of the nested UploadNameProgressBean. cid and direction are strings
     * here, unlike the int fields of LjBean and QlBean, so comparing values across these types
     * needs a conversion.
     */
    public static class SdBean implements Serializable{

        private String cid;
        private String direction;
        private String name;
        private String type;
        /**
         * The CompetitionItem entries of this SdBean, stored and returned by reference and null
         * until set.
         */
        private List<UploadNameProgressBean> uploadNameProgress;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<UploadNameProgressBean> getUploadNameProgress() {
            return uploadNameProgress;
        }

        public void setUploadNameProgress(List<UploadNameProgressBean> uploadNameProgress) {
            this.uploadNameProgress = uploadNameProgress;
        }

        /**
         * CompetitionItem subclass made wholly of strings. For each of the eight suffixes ec, jc,
         * qdm, sd, xd, yg, zd and zpc it has a ...lczh field with _l and _r variants, a length_
         * field and a total_ field. length_inclinedShaft has no matching lczh or total field, and
         * no value is parsed or derived from another here.
         */
        public static class UploadNameProgressBean extends CompetitionItem implements Serializable{
            private String name;
            private String cid;
            /**
             * The plain, _l and _r fields of each lczh trio are set independently; nothing keeps
             * them in step.
             */
            private String eclczh;
            private String eclczh_l;
            private String eclczh_r;
            private String id;
            private String jclczh;
            private String jclczh_l;
            private String jclczh_r;
            /**
             * One length_ field per suffix plus inclinedShaft, nine in all, each kept as text.
             */
            private String length_ec;
            private String length_inclinedShaft;
            private String length_jc;
            private String length_qdm;
            private String length_sd;
            private String length_xd;
            private String length_yg;
            private String length_zd;
            private String length_zpc;
            private String qdmlczh;
            private String qdmlczh_l;
            private String qdmlczh_r;
            private String remark;
            private String sdlczh;
            private String sdlczh_l;
            private String sdlczh_r;
            /**
             * uploadName and uploadNameId are separate strings, so setting one leaves the other
             * unchanged.
             */
            private String uploadName;
            private String uploadNameId;
            private String xdlczh;
            private String xdlczh_l;
            private String xdlczh_r;
            private String yglczh;
            private String yglczh_l;
            private String yglczh_r;
            private String zdlczh;
            private String zdlczh_l;
            private String zdlczh_r;
            private String zpclczh;
            private String zpclczh_l;
            private String zpclczh_r;
            /**
             * One total_ field per suffix; they are only stored, never summed from the length_
             * fields.
             */
            private String total_ec;
            private String total_jc;
            private String total_qdm;
            private String total_sd;
            private String total_xd;
            private String total_yg;
            private String total_zd;
            private String total_zpc;

            /**
             * Kind code 1, distinct from QlBean's 2 and LjBean's 3.
             */
            @Override
            public int getType() {
                return 1;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getEclczh() {
                return eclczh;
            }

            public void setEclczh(String eclczh) {
                this.eclczh = eclczh;
            }

            public String getEclczh_l() {
                return eclczh_l;
            }

            public void setEclczh_l(String eclczh_l) {
                this.eclczh_l = eclczh_l;
            }

            public String getEclczh_r() {
                return eclczh_r;
            }

            public void setEclczh_r(String eclczh_r) {
                this.eclczh_r = eclczh_r;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJclczh() {
                return jclczh;
            }

            public void setJclczh(String jclczh) {
                this.jclczh = jclczh;
            }

            public String getJclczh_l() {
                return jclczh_l;
            }

            public void setJclczh_l(String jclczh_l) {
                this.jclczh_l = jclczh_l;
            }

            public String getJclczh_r() {
                return jclczh_r;
            }

            public void setJclczh_r(String jclczh_r) {
                this.jclczh_r = jclczh_r;
            }

            public String getLength_ec() {
                return length_ec;
            }

            public void setLength_ec(String length_ec) {
                this.length_ec = length_ec;
            }

            public String getLength_inclinedShaft() {
                return length_inclinedShaft;
            }

            public void setLength_inclinedShaft(String length_inclinedShaft) {
                this.length_inclinedShaft = length_inclinedShaft;
            }

            public String getLength_jc() {
                return length_jc;
            }

            public void setLength_jc(String length_jc) {
                this.length_jc = length_jc;
            }

            public String getLength_qdm() {
                return length_qdm;
            }

            public void setLength_qdm(String length_qdm) {
                this.length_qdm = length_qdm;
            }

            public String getLength_sd() {
                return length_sd;
            }

            public void setLength_sd(String length_sd) {
                this.length_sd = length_sd;
            }

            public String getLength_xd() {
                return length_xd;
            }

            public void setLength_xd(String length_xd) {
                this.length_xd = length_xd;
            }

            public String getLength_yg() {
                return length_yg;
            }

            public void setLength_yg(String length_yg) {
                this.length_yg = length_yg;
            }

            public String getLength_zd() {
                return length_zd;
            }

            public void setLength_zd(String length_zd) {
                this.length_zd = length_zd;
            }

            public String getLength_zpc() {
                return length_zpc;
            }

            public void setLength_zpc(String length_zpc) {
                this.length_zpc = length_zpc;
            }

            public String getQdmlczh() {
                return qdmlczh;
            }

            public void setQdmlczh(String qdmlczh) {
                this.qdmlczh = qdmlczh;
            }

            public String getQdmlczh_l() {
                return qdmlczh_l;
            }

            public void setQdmlczh_l(String qdmlczh_l) {
                this.qdmlczh_l = qdmlczh_l;
            }

            public String getQdmlczh_r() {
                return qdmlczh_r;
            }

            public void setQdmlczh_r(String qdmlczh_r) {
                this.qdmlczh_r = qdmlczh_r;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSdlczh() {
                return sdlczh;
            }

            public void setSdlczh(String sdlczh) {
                this.sdlczh = sdlczh;
            }

            public String getSdlczh_l() {
                return sdlczh_l;
            }

            public void setSdlczh_l(String sdlczh_l) {
                this.sdlczh_l = sdlczh_l;
            }

            public String getSdlczh_r() {
                return sdlczh_r;
            }

            public void setSdlczh_r(String sdlczh_r) {
                this.sdlczh_r = sdlczh_r;
            }

            public String getUploadName() {
                return uploadName;
            }

            public void setUploadName(String uploadName) {
                this.uploadName = uploadName;
            }

            public String getUploadNameId() {
                return uploadNameId;
            }

            public void setUploadNameId(String uploadNameId) {
                this.uploadNameId = uploadNameId;
            }

            public String getXdlczh() {
                return xdlczh;
            }

            public void setXdlczh(String xdlczh) {
                this.xdlczh = xdlczh;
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

            public String getYglczh() {
                return yglczh;
            }

            public void setYglczh(String yglczh) {
                this.yglczh = yglczh;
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

            public String getZdlczh() {
                return zdlczh;
            }

            public void setZdlczh(String zdlczh) {
                this.zdlczh = zdlczh;
            }

            public String getZdlczh_l() {
                return zdlczh_l;
            }

            public void setZdlczh_l(String zdlczh_l) {
                this.zdlczh_l = zdlczh_l;
            }

            public String getZdlczh_r() {
                return zdlczh_r;
            }

            public void setZdlczh_r(String zdlczh_r) {
                this.zdlczh_r = zdlczh_r;
            }

            public String getZpclczh() {
                return zpclczh;
            }

            public void setZpclczh(String zpclczh) {
                this.zpclczh = zpclczh;
            }

            public String getZpclczh_l() {
                return zpclczh_l;
            }

            public void setZpclczh_l(String zpclczh_l) {
                this.zpclczh_l = zpclczh_l;
            }

            public String getZpclczh_r() {
                return zpclczh_r;
            }

            public void setZpclczh_r(String zpclczh_r) {
                this.zpclczh_r = zpclczh_r;
            }

            /**
             * The total_ accessors follow the same suffix order as their field declarations.
             */
            public String getTotal_ec() {
                return total_ec;
            }

            public void setTotal_ec(String total_ec) {
                this.total_ec = total_ec;
            }

            public String getTotal_jc() {
                return total_jc;
            }

            public void setTotal_jc(String total_jc) {
                this.total_jc = total_jc;
            }

            public String getTotal_qdm() {
                return total_qdm;
            }

            public void setTotal_qdm(String total_qdm) {
                this.total_qdm = total_qdm;
            }

            public String getTotal_sd() {
                return total_sd;
            }

            public void setTotal_sd(String total_sd) {
                this.total_sd = total_sd;
            }

            public String getTotal_xd() {
                return total_xd;
            }

            public void setTotal_xd(String total_xd) {
                this.total_xd = total_xd;
            }

            public String getTotal_yg() {
                return total_yg;
            }

            public void setTotal_yg(String total_yg) {
                this.total_yg = total_yg;
            }

            public String getTotal_zd() {
                return total_zd;
            }

            public void setTotal_zd(String total_zd) {
                this.total_zd = total_zd;
            }

            public String getTotal_zpc() {
                return total_zpc;
            }

            public void setTotal_zpc(String total_zpc) {
                this.total_zpc = total_zpc;
            }

            /**
             * Reads the name field declared at the top of this class, which is separate from the
             * enclosing SdBean's own name.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
