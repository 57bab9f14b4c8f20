/*
 * Maps a channel id to its lifecycle handler. Every id gets a new DjChannelSdk, because the switch
 * has only a default case.
 */
package com.dalrevex.sdk;

public class HandlerFactory {
    public static ActivityLifecycle create(String channelId) {
        switch (channelId) {
            default:
                return new DjChannelSdk();
        }
    }
}
