/*
 * Body holding only an id, set at construction, with no getter or setter.
 */
package com.zenvevel.projectmanager.activitys.purchase.entity;

public class OAPurchaseDetailBody {

    private int id;

    public OAPurchaseDetailBody(int id) {
        this.id = id;
    }
}
