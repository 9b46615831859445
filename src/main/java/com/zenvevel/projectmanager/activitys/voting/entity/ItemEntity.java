/*
 * A mutable pair of an item string and a list of picture strings. setPicList stores the given list
 * itself, so later changes to that list show through getPicList.
 */
package com.zenvevel.projectmanager.activitys.voting.entity;

import java.util.List;

public class ItemEntity {

    private String item;
    private List<String> picList;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
