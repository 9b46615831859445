/*
 * Wraps a list of T under the key account; the list is null when absent.
 */
package com.zenvevel.projectmanager.http.oa.zboa;

import java.util.List;

public class OAAccount<T> {

    private List<T> account;

    public List<T> getAccount() {
        return account;
    }
}
