/*
 * A named bar group: a name plus a list of BarChildEntity, each holding one float value. All
 * fields are read-only.
 */
package com.zenvevel.projectmanager.entity;

import java.util.List;

public class BarEntity {

    private String name;
    private List<BarChildEntity> childs;

    public String getName() {
        return name;
    }

    public List<BarChildEntity> getChilds() {
        return childs;
    }

    public static class BarChildEntity {

        private float value;

        public float getValue() {
            return value;
        }
    }
}
