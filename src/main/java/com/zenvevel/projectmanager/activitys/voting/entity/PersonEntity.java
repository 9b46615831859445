/*
 * Groups the users under one pid with two stored flags, expand and selectedAll, plus a selected
 * flag on each UserBean. resetStatus clears all of them in one call.
 */
package com.zenvevel.projectmanager.activitys.voting.entity;

import java.util.List;

public class PersonEntity {

    private int pid;
    private String objectName;
    private List<UserBean> user;
    private boolean expand;
    private boolean selectedAll;

    public int getPid() {
        return pid;
    }

    public String getObjectName() {
        return objectName;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }

    /**
     * Clears both group flags first, then each user's selected flag. If user is null, the loop
     * throws NullPointerException after the two flags are already false. selectedAll is stored,
     * not computed from the users, so code that changes user flags must update it itself.
     */
    public void resetStatus() {
        expand = false;
        selectedAll = false;
        for (UserBean bean : user) {
            bean.setSelected(false);
        }
    }

    public static class UserBean {

        private int id;
        private String name;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
