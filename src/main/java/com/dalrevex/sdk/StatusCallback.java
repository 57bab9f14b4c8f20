/*
 * Declares one callback that delivers a status code together with the isKick flag.
 */
package com.dalrevex.sdk;

public interface StatusCallback {
    void onStatus(String code,boolean isKick);

}
