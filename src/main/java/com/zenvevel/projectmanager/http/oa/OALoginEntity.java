/*
 * Holds one userid string, exposed only through its getter.
 */
package com.zenvevel.projectmanager.http.oa;

public class OALoginEntity {

    private String userid;

    public String getUserid() {
        return userid;
    }
}
