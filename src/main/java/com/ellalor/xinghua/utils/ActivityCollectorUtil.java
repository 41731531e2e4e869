package com.ellalor.xinghua.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so they can all be closed at once, e.g. on logout.
 */
public class ActivityCollectorUtil {

    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Records an activity when it is created.
     */
    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Forgets an activity when it is destroyed.
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every recorded activity that is still running and clears the list.
     */
    public static void finishAllActivity() {
        // Copy first, since finishing may call removeActivity while we loop.
        List<Activity> copy = new ArrayList<>(activities);
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
