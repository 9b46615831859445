/*
 * Wraps a read-only list of PersonEntity.UserBean entries taken from the voting package's
 * PersonEntity.
 */
package com.zenvevel.projectmanager.entity;

import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;

import java.util.List;

public class PersonEntity2 {

    private List<PersonEntity.UserBean> list;

    public List<PersonEntity.UserBean> getList() {
        return list;
    }
}
