/*
 * Keeps one process-wide map of activities keyed by string and can finish them all at once.
 * getInstance lazily builds the single instance under a class lock. finishAll walks the map,
 * finishes each activity that is still live, then empties the map.
 */
package com.dalrevex.sdk;

import android.app.Activity;

import java.util.HashMap;

public class ActivityStack {

    private static ActivityStack instance = null;
    private int refCount = 0;
    private HashMap<String ,Activity> activities= null;

    private ActivityStack() {
        activities = new HashMap<>();
    }

    synchronized public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }
    public void finishAll(){
        for (String activity: activities.keySet()) {
            finishActivity(activities.get(activity));
        }
        activities.clear();
    }
    /**
     * Skips null entries and activities that are already finishing.
     */
    private final void finishActivity(Activity activity) {
        if (activity != null) {
            if(!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
