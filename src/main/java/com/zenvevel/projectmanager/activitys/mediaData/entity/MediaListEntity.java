/*
 * Row of the media list. It is like MediaInfoEntity but has an int id and a second time field,
 * put_time2, and lacks type and remark.
 */
package com.zenvevel.projectmanager.activitys.mediaData.entity;

import java.util.List;

public class MediaListEntity {

    private int id;
    private String name;
    private String theme;
    private String put_time;
    /**
     * put_time and put_time2 are separate Strings; neither is derived from the other here.
     */
    private String put_time2;
    private String truename;
    private List<String> picture;
    private String video;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTheme() {
        return theme;
    }

    public String getPut_time() {
        return put_time;
    }

    public String getPut_time2() {
        return put_time2;
    }

    public String getTruename() {
        return truename;
    }

    public List<String> getPicture() {
        return picture;
    }

    public String getVideo() {
        return video;
    }
}
