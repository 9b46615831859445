/*
 * Holds a url and an org_name, filled reflectively and read through getters.
 */
package com.zenvevel.projectmanager.http.oa;

public class OAFileBean {

    private String url;
    private String org_name;

    public String getUrl() {
        return url;
    }

    public String getOrg_name() {
        return org_name;
    }
}
