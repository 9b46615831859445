package com.zenvevel.projectmanager.myView.rangeMonthView;

/**
 * A chosen month: its year row (parentPosition), its cell in that row (childPosition) and the
 * month itself.
 */
public class SelMonthEntity {
    private int parentPosition;
    private int childPosition;
    private MonthEntity monthEntity;

    public SelMonthEntity(int parentPosition, int childPosition, MonthEntity monthEntity) {
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
        this.monthEntity = monthEntity;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public MonthEntity getMonthEntity() {
        return monthEntity;
    }
}
