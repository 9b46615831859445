/*
 * Details of one media item: name, theme, put_time, uploader truename, type, remark, a list of
 * picture strings and one video string.
 */
package com.zenvevel.projectmanager.activitys.mediaData.entity;

import java.util.List;

public class MediaInfoEntity {

    private String name;
    private String theme;
    private String put_time;
    private String truename;
    private String type;
    private String remark;
    /**
     * picture is a list and video a single String. Either can be null when not filled, so check
     * both before showing them.
     */
    private List<String> picture;
    private String video;

    public String getName() {
        return name;
    }

    public String getTheme() {
        return theme;
    }

    public String getPut_time() {
        return put_time;
    }

    public String getTruename() {
        return truename;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getPicture() {
        return picture;
    }

    public String getVideo() {
        return video;
    }
}
