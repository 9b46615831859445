/*
 * One page of projects: pagenum and the page's SubList rows. Each row has name, address, info,
 * manager name, picture, total value, creation time and coordinates.
 */
package com.zenvevel.projectmanager.activitys.main.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectEntity {

    private int pagenum;
    private List<SubList> list;

    public int getPagenum() {
        return pagenum;
    }

    public List<SubList> getList() {
        return list;
    }

    /**
     * Serializable, so a single row can be handed on whole; the outer class is not, so pass rows
     * rather than the page.
     */
    public static class SubList implements Serializable {

        /**
         * id is a String here. It and name are the only fields with setters, so rows can be built
         * or renamed locally.
         */
        private String id;
        private String name;
        private String address;
        private String info;
        private String manager_name;
        private String mainpicture;
        private String totalvalue;
        /**
         * A long number, unlike the String times in other entities; this class does not fix its
         * unit.
         */
        private long add_time;
        /**
         * lat and lng default to 0.0 when unset, which is a real position, so a missing location
         * cannot be told apart by value alone.
         */
        private double lat;
        private double lng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public String getInfo() {
            return info;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getMainpicture() {
            return mainpicture;
        }

        public String getTotalvalue() {
            return totalvalue;
        }

        public long getAdd_time() {
            return add_time;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
