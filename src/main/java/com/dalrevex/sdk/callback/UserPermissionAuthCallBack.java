/*
 * Listener for a user permission authorization, reporting success or failure.
 */
package com.dalrevex.sdk.callback;

public interface UserPermissionAuthCallBack {

    void onAuthSuccess();
    void onAuthFailed();
}
