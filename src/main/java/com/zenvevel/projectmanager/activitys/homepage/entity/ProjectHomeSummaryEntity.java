/*
 * Carries one project's summary for the home page and derives display text and percentages from
 * its string fields. Start and end times are read as year.month text with the pattern yyyy.MM.
 * getFreeTime and getWorkTime fall back to an empty string or zero when either time is missing or
 * fails to parse. progress is kept as decimal text and read back either as a number or as its
 * remainder to 100.
 */
package com.zenvevel.projectmanager.activitys.homepage.entity;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ProjectHomeSummaryEntity {
    /**
     * Defaults to the text 0 so a count shows before any value is set.
     */
    private String deviceNum = "0";

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    private String endTime;
    private String objectName;
    private String pid;
    private String progress;
    private String startTime;
    private String personnelNum = "0";

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getPersonnelNum() {
        return personnelNum;
    }

    public void setPersonnelNum(String personnelNum) {
        this.personnelNum = personnelNum;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getAllTime() {
        // Both ends must be present; otherwise the fixed no-data text is returned.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            return startTime + "-" + endTime;
        } else {
            return "暂无数据";
        }
    }

    /**
     * 剩余时间
     */
    public String getFreeTime() {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
                Calendar now = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Only endTime is parsed here; startTime must be present but is not used in the
                // count.
                endDate.setTime(dft.parse(endTime));
                //计算年份相减*12+相减月份
                int free = (endDate.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + (endDate.get(Calendar.MONTH)
                        - now.get(Calendar.MONTH));
                // Days are ignored: with the current month 5 and an end in month 8 of the same
                // year, free is 3. An end in the current or an earlier month gives the completed
                // text.
                if (free <= 0) {
                    return "已完工";
                } else {
                    return "余" + free + "个月";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public double getWorkTime() {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                Calendar nowDate = Calendar.getInstance();

                startDate.setTime(dft.parse(startTime));
                endDate.setTime(dft.parse(endTime));
                //总用时月数
                double months = (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12 + (endDate.get(Calendar.MONTH)
                        - startDate.get(Calendar.MONTH));
                // Elapsed months from the start to the current month, counted the same way as the
                // total.
                double now = (nowDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12 + (nowDate.get(Calendar.MONTH)
                        - startDate.get(Calendar.MONTH));
                // Example: a start in month 1, an end in month 11 and now in month 6 of one year
                // give 5 / 10 = 0.5, returned as 50.
                double rate = now / months;
                // If start and end share a month, months is 0. A positive elapsed count then gives
                // infinity and zero gives NaN, and both become 100.
                if (rate > 1.0 || Double.isNaN(rate)) {
                    rate = 1;
                }
                return rate * 100;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public double getProgress1() {
        // A non-numeric string makes parseDouble throw NumberFormatException, which is not caught
        // here.
        if (TextUtils.isEmpty(progress)) {
            return 0;
        } else {
            return Double.parseDouble(progress);
        }
    }

    public String getFreeProgress() {
        if (TextUtils.isEmpty(progress)) {
            return "";
        } else {
            // BigDecimal keeps the decimal text exact, so progress 62.5 yields 37.5 without
            // floating-point noise.
            BigDecimal subtract = new BigDecimal("100").subtract(new BigDecimal(getProgress()));
            return "余" + subtract.toString() + "%";
        }
    }
}
