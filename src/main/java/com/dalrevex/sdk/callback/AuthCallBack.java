/*
 * Listener for an authentication outcome, with separate success and failure methods.
 */
package com.dalrevex.sdk.callback;

public interface AuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
