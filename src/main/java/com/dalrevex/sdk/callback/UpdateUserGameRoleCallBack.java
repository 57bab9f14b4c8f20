package com.dalrevex.sdk.callback;

/**
 * 更新游戏角色回调; it is only held by the registry.
 */
public interface UpdateUserGameRoleCallBack {
}
