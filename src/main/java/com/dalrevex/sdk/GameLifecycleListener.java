package com.dalrevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * LifecycleForwarder drives only onCreate, onStart, onResume, onPause, onStop, onSaveInstanceState
 * and onDestroy, and passes a null Activity to onCreate. The other methods need another caller.
 */
public interface GameLifecycleListener {
    /**
     * 应用（Application Context）被创建时通知
     */
    void onAppInit(Application app);

    /**
     * 应用（Application Context）被启动时通知
     */
    void onAppAttach(Application app);

    /**
     * Activity被创建时通知
     */
    void onCreate(Bundle savedInstanceState, Activity mActivity);


    /**
     * 当Activity的onStart被调用时通知
     */
    void onStart(Activity instance);

    /**
     * 当Activity Resume时通知
     */
    void onResume();

    /**
     * 当Activity Pause时通知
     */
    void onPause(Activity instance);


    /**
     * 当Activity Stop时通知
     */
    void onStop(Activity instance);

    /**
     * 当Activity 保存instance状态时回调
     */
    void onSaveInstanceState(Bundle savedInstanceState);

    /**
     * 当该Activity被销毁时通知
     */
    void onDestroy(Activity instance);

    /**
     * 配置（如横竖屏）更改的通知
     */
    void onConfigurationChanged(Configuration newConfig);


    /**
     * 恢复instance状态时的通知
     */
    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * 当调用startActivity出去的activity返回时调用
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);


    /**
     * 应用申请权限的结果回调
     *
     * @param requestCode  申请权限的请求码
     * @param permissions  权限数组
     * @param grantResults 申请结果数组
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
