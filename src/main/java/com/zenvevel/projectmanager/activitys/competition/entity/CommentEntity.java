/*
 * One comment: the commenter's uName, an addTime string, the comment text and a userPic string,
 * all read-only.
 */
package com.zenvevel.projectmanager.activitys.competition.entity;

public class CommentEntity {

    private String uName;
    private String addTime;
    private String comment;
    private String userPic;

    /**
     * The getter keeps the field's lowercase first letter, so it is getuName rather than getUName.
     */
    public String getuName() {
        return uName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getComment() {
        return comment;
    }

    public String getUserPic() {
        return userPic;
    }
}
