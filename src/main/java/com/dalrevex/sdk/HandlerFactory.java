package com.dalrevex.sdk;

public class HandlerFactory {
    public static ActivityLifecycle create(String activitylifecycle) {
        // Every name yields a new DjChannelSdk. A null name throws NullPointerException from the
        // string switch.
        switch (activitylifecycle) {
            default:
                return new DjChannelSdk();
        }
    }
}
