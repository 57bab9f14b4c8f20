package com.dalrevex.sdk.callback;

/**
 * 退出回调接口
 */
public interface UnionExitCallBack {
    //表示平台退出回调
    void onChannelExit();
    //表示游戏退出回调
    void onGameExit();
}
