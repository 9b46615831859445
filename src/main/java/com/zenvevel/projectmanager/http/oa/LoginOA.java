/*
 * Wraps a single phone number that is set at construction; no getter reads it back.
 */
package com.zenvevel.projectmanager.http.oa;

public class LoginOA {

    private String phone;

    public LoginOA(String phone) {
        this.phone = phone;
    }
}
