/*
 * Response wrapper that holds an access token and its expireTime under data. data stays null when
 * unfilled, so check it before reading the token.
 */
package com.zenvevel.projectmanager.activitys.monitor.entity;

public class EZPlayTokenEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String accessToken;
        private long expireTime;

        public String getAccessToken() {
            return accessToken;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
