/*
 * A rule's id and name with its list of ContentEntity items, plus a selected flag that, unlike the
 * other fields, has a setter, so a selection mark can be stored on the object itself.
 */
package com.zenvevel.projectmanager.activitys.competition.entity;

import java.util.List;

public class CompetitionEntity {

    private int ruleId;
    private String ruleName;
    private List<ContentEntity> list;
    private boolean selected;

    public int getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public List<ContentEntity> getList() {
        return list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
