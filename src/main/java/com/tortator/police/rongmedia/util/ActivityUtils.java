/*
 * Keeps one shared stack of activities so code anywhere can reach the newest one or close several
 * at once. Every finish path removes the activity from the stack before calling finish on it.
 */
package com.tortator.police.rongmedia.util;

import android.app.Activity;

import java.util.Stack;

public final class ActivityUtils {
    private Stack<Activity> mActivities = new Stack<>();
    private static ActivityUtils sActivityUtils;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * building a separate stack.
     */
    public static ActivityUtils getInstance() {
        if (sActivityUtils == null) {
            synchronized (ActivityUtils.class) {
                if (sActivityUtils == null) {
                    sActivityUtils = new ActivityUtils();
                }
            }
        }
        return sActivityUtils;
    }

    /**
     * 获取当前Activity
     */
    public Activity geCurrentActivity() {
        // The last element is the most recently added activity; on an empty stack lastElement
        // throws NoSuchElementException.
        return mActivities.lastElement();
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        //同类的Activity只保留一个
        for (Activity tempActivity : mActivities) {
            // Compares exact runtime classes, so a second instance of a class already held is not
            // added and none of these finish methods will reach it.
            if (tempActivity.getClass() == activity.getClass()) {
                return;
            }
        }
        mActivities.add(activity);
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        mActivities.remove(activity);
    }

    /**
     * 结束当前Activity
     */
    public void finishCurrentActivity() {
        finishActivity(geCurrentActivity());
    }

    /**
     * 结束一个Activity
     */
    public void finishActivity(Activity activity) {
        removeActivity(activity);
        activity.finish();
    }

    /**
     * 结束一个Activity
     */
    public void finishActivity(Class<?> clazz) {
        for (Activity activity : mActivities) {
            if (activity.getClass().equals(clazz)) {
                finishActivity(activity);
                // Stops at the first match, because going on with the for-each after
                // finishActivity has removed an element would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Walks by index from the top down, since each finishActivity removes that element and a
        // backward walk keeps the indices still to be visited valid.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity != null) {
                finishActivity(activity);
            }
        }
        mActivities.clear();
    }

    /**
     * 结束所有Activity(除指定的Activity外)
     */
    public void finishAllActivityExcept(Class<?> cls) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity != null && !activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity，并关闭App
     */
    public void exitApp() {
        finishAllActivity();
        System.exit(0);
    }
}
