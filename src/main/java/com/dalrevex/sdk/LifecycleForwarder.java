/*
 * Registers as Application activity callbacks and forwards each activity event to one
 * GameLifecycleListener, doing nothing when the listener is null. The listener's app,
 * configuration, restore, result and permission methods are never called from here, because these
 * callbacks have no such events.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    private GameLifecycleListener listener;

    public LifecycleForwarder(GameLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (listener != null) {
            listener.onCreate(savedInstanceState, null);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (listener != null) {
            listener.onStart(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // onResume takes no argument, so the resumed activity is not passed on.
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (listener != null) {
            listener.onPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (listener != null) {
            listener.onStop(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (listener != null) {
            // Only the outState bundle is passed; the activity is dropped.
            listener.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (listener != null) {
            listener.onDestroy(activity);
        }
    }
}
