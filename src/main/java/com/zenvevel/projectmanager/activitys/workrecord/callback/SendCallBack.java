/*
 * Hands chainage and tip text to a listener, singly or as lists.
 */
package com.zenvevel.projectmanager.activitys.workrecord.callback;

import java.util.List;

public interface SendCallBack {
    void sendContent(String chainage, String tip);

    void sendListContent(List<String> chainage, List<String> tip);
}
