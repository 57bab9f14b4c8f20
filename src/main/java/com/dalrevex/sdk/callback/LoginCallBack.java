/*
 * Three outcomes: success with LoginData, failure, or the player cancelling.
 */
package com.dalrevex.sdk.callback;

import com.dalrevex.sdk.entity.LoginData;

/**
 * 登录回调
 */
public interface LoginCallBack {
    void onLoginSuccess(LoginData data);

    void onLoginFail();

    void onLoginCancel();
}
