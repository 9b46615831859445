/*
 * Wraps a list of T under the key department; the list is null when absent.
 */
package com.zenvevel.projectmanager.http.oa.zboa;

import java.util.List;

public class OADepartment<T> {

    private List<T> department;

    public List<T> getDepartment() {
        return department;
    }
}
