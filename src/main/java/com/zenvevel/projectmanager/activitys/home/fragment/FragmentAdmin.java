package com.zenvevel.projectmanager.activitys.home.fragment;

import android.support.v4.app.Fragment;

/**
 * The admin tab of the older home screen; it has no content of its own.
 */
public class FragmentAdmin extends Fragment {
}
