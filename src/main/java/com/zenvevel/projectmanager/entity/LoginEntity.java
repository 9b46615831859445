/*
 * Read-only account data: the integers uid, oid and auth, the strings truename, telnum and pic,
 * and a list of AuthsBean entries that each hold one more integer auth. The top-level auth and the
 * auth in each list entry are separate fields, and nothing here links them.
 */
package com.zenvevel.projectmanager.entity;

import java.util.List;

public class LoginEntity {

    private int uid;
    private int oid;
    private int auth;
    private String truename;
    private String telnum;
    private String pic;
    private List<AuthsBean> auths;

    public int getUid() {
        return uid;
    }

    public int getOid() {
        return oid;
    }

    public int getAuth() {
        return auth;
    }

    public String getTruename() {
        return truename;
    }

    public String getTelnum() {
        return telnum;
    }

    public String getPic() {
        return pic;
    }

    public List<AuthsBean> getAuths() {
        return auths;
    }

    public static class AuthsBean {

        private int auth;

        public int getAuth() {
            return auth;
        }
    }
}
