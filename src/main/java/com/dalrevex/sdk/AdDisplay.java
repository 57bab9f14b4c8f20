/*
 * Forwards ad requests to whichever channel handler setLifecycle stored last.
 */
package com.dalrevex.sdk;

import android.app.Activity;

import com.dalrevex.sdk.callback.AdCallBack;

/**
 * Shows an ad through the channel handler; without one nothing is shown.
 */
public class AdDisplay {
    private ActivityLifecycle lifecycle;

    public void setLifecycle(ActivityLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * The activity argument is not forwarded; only the callback reaches showAd.
     */
    public void show(Activity activity, AdCallBack adCallBack) {
        if (lifecycle != null) {
            lifecycle.showAd(adCallBack);
        }
    }
}
