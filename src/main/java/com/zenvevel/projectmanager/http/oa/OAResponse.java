/*
 * Generic envelope: an int state, a message string and an ext payload whose type T each caller
 * chooses.
 */
package com.zenvevel.projectmanager.http.oa;

public class OAResponse<T> {

    private int state;
    private String message;
    private T ext;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getExt() {
        return ext;
    }
}
