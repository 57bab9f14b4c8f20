/*
 * Single-method listener signalled after authentication succeeds, with no failure method.
 */
package com.dalrevex.sdk.callback;

public interface AuthAfterCallBack {
    void onAuthSuccess();
}
