/*
 * A CompetitionItem that reports type 1 and carries a rule id and name; unlike the DegreeEntity
 * and PenHunEntity rows, both of its fields have setters.
 */
package com.zenvevel.projectmanager.activitys.competition.entity;

public class HeaderEntity extends CompetitionItem {

    private int ruleId;
    private String ruleName;

    @Override
    public int getType() {
        return 1;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
}
