/*
 * Two separate notifications: a plain logout and a completed account switch.
 */
package com.dalrevex.sdk.callback;

/**
 * 注销回调
 */
public interface LogoutCallBack {
    void onLogoutSuccess();

    void onSwitchSuccess();
}
