/*
 * List of materials, where each ListBean holds a single material string.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.entity;

import java.util.List;

public class MaterialsEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String material;

        public String getMaterial() {
            return material;
        }
    }
}
