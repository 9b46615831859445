package com.zenvevel.projectmanager.listener;

/** Hears the answer to a request for permissions. */
public interface PermissionsResultListener {

    void onPermissionGranted();

    void onPermissionDenied();
}
