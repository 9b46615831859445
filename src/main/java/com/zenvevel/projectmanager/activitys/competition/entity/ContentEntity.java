/*
 * Holds one content row of the competition table as ids plus text values, with getType fixed at 2
 * for this row kind. Figures such as percent, plan, period and total amounts are stored as
 * strings, so any arithmetic on them needs parsing first. A visibility flag and a position travel
 * with the row alongside the figures.
 */
package com.zenvevel.projectmanager.activitys.competition.entity;

public class ContentEntity extends CompetitionItem {
    private String finished;
    /**
     * The int ids default to 0 when never set, unlike the text fields, which stay null.
     */
    private int monthPlanId;
    private int objectId;
    private String objectName;
    private String objectValue;
    private String percent;
    private String periodAmount;
    private String planValue;
    private String ranking;
    private String previousValue;
    private String totalAmount;
    /**
     * Defaults to true, so a row counts as shown unless setLayoutShow(false) is called.
     */
    private boolean layoutShow=true;

    /**
     * -1 marks a row with no position assigned; setPosition replaces it.
     */
    private int position=-1;
    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public int getMonthPlanId() {
        return monthPlanId;
    }

    public void setMonthPlanId(int monthPlanId) {
        this.monthPlanId = monthPlanId;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectValue() {
        return objectValue;
    }

    public void setObjectValue(String objectValue) {
        this.objectValue = objectValue;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPeriodAmount() {
        return periodAmount;
    }

    public void setPeriodAmount(String periodAmount) {
        this.periodAmount = periodAmount;
    }

    public String getPlanValue() {
        return planValue;
    }

    public void setPlanValue(String planValue) {
        this.planValue = planValue;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getPreviousValue() {
        return previousValue;
    }

    public void setPreviousValue(String previousValue) {
        this.previousValue = previousValue;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isLayoutShow() {
        return layoutShow;
    }

    public void setLayoutShow(boolean layoutShow) {
        this.layoutShow = layoutShow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getType() {
        // A constant for every instance, independent of any field value, so code that branches on
        // getType can tell content rows apart by comparing against 2.
        return 2;
    }
}
