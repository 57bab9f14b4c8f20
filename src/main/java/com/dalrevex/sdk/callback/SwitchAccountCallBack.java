/*
 * Reports whether an account switch succeeded or failed, with no payload.
 */
package com.dalrevex.sdk.callback;

/**
 * 切换账号回调
 */
public interface SwitchAccountCallBack {
    void onSwitchAccountSuccess();

    void onSwitchAccountFailed();
}
