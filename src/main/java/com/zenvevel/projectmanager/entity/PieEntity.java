/*
 * Mutable two-level pie data: each PieEntity has a color, a float value and a list of Pie2Entity
 * children, and each child has its own color, value and name. Nothing here ties the parent value
 * to its children's sum, so a parent set to 10 with children of 3 and 4 keeps 10.
 */
package com.zenvevel.projectmanager.entity;

import java.util.List;

public class PieEntity {

    private int color;
    private float value;
    private List<Pie2Entity> childs;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public List<Pie2Entity> getChilds() {
        return childs;
    }

    public void setChilds(List<Pie2Entity> childs) {
        this.childs = childs;
    }

    public static class Pie2Entity {

        private int color;
        private float value;
        private String name;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
