/*
 * Wrapper for one pic string, read through a getter only.
 */
package com.zenvevel.projectmanager.activitys.percenter.entity;

public class PersonPicEntity {

    private String pic;

    public String getPic() {
        return pic;
    }
}
