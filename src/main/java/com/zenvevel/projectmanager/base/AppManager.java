/*
 * Keeps every activity that registers itself on one shared stack, so code anywhere can reach the
 * top one or finish them all. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy, so the top entry is the activity created most recently that is still alive.
 */
package com.zenvevel.projectmanager.base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open activities: the current one is on top.
 */
public class AppManager {

    /**
     * Created on the first getInstance() call and shared from then on.
     */
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity getCurActivity() {
        // Returns null when nothing is registered; otherwise it returns the activity added most
        // recently.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void killAllActivity() {
        for (Activity activity : activityStack) {
            // Activities that are already finishing are skipped, so finish() is not called on them
            // a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing drops every reference at once, so the later removeActivity calls from onDestroy
        // find nothing to remove.
        activityStack.clear();
    }

    public void AppExit(Context context) {
        killAllActivity();
    }
}
