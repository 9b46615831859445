package com.zenvevel.projectmanager.listener;

/** Hears a slide menu open and close. */
public interface IsOpenListener {

    void setIsOpen();

    void setIsClose();
}
