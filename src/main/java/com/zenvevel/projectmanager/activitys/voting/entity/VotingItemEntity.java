/*
 * Mutable item and pic strings. pic has a setter but no getter, so within this class it can only
 * be written.
 */
package com.zenvevel.projectmanager.activitys.voting.entity;

public class VotingItemEntity {

    private String item;
    private String pic;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
