/*
 * Tells the game whether its role submission succeeded or failed, with no details.
 */
package com.dalrevex.sdk.callback;

/**
 * 上报游戏角色回调
 */
public interface UserGameRoleCallBack {
    void onSubmitSuccess();

    void onSubmitFailed();
}
