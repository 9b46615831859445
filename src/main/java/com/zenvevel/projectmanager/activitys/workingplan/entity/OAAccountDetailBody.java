/*
 * Groups twenty-three values, from id to page_size, set once by the constructor. There are no
 * setters or getters, so nothing in the class changes them after construction.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OAAccountDetailBody {

    private int id;
    private int uid;
    private String account;
    private String name;
    private String mobile;
    private int gender;
    private int did;
    private int post;
    private int rank;
    private int role;
    private String email;
    private int education;
    private String birthday;
    private String entry_date;
    private int contract_type;
    private String id_card;
    private int marital;
    private int state;
    private int year;
    private int month;
    private String keyword;
    private int page;
    private int page_size;

    /**
     * Parameters are positional and many neighbours share a type, such as gender, did, post, rank
     * and role as ints, or birthday and entry_date as Strings. Passing two in the wrong order
     * still compiles and stores swapped values. There is no overload with defaults, so every
     * argument must be given, for example 0 or null for unwanted ones.
     */
    public OAAccountDetailBody(int id, int uid, String account, String name, String mobile,
                               int gender, int did, int post, int rank, int role, String email,
                               int education, String birthday, String entry_date, int contract_type,
                               String id_card, int marital, int state, int year, int month,
                               String keyword, int page, int page_size) {
        this.id = id;
        this.uid = uid;
        this.account = account;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
        this.did = did;
        this.post = post;
        this.rank = rank;
        this.role = role;
        this.email = email;
        this.education = education;
        this.birthday = birthday;
        this.entry_date = entry_date;
        this.contract_type = contract_type;
        this.id_card = id_card;
        this.marital = marital;
        this.state = state;
        this.year = year;
        this.month = month;
        this.keyword = keyword;
        this.page = page;
        this.page_size = page_size;
    }
}
