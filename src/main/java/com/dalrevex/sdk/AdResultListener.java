package com.dalrevex.sdk;

/**
 * Listener of an ad's result, handed to a channel's showAd.
 */
public interface AdResultListener {
}
