/*
 * Adapts the splash base class to subclass hooks: the subclass's orientation flag is saved under
 * "isLand", logged and returned, and splash stop is forwarded to onUnionSplashStop.
 */
package com.dalrevex.sdk.activity;

import com.dj.tools.manager.DJ_SplashActivity;
import com.dalrevex.sdk.LogManager;
import com.dalrevex.sdk.ChannelPrefs;

public abstract class UnionSplashActivity  extends DJ_SplashActivity {
    @Override
    public boolean getIsLandscape() {
        //保存渠道SDK传递过来的横竖屏标识
        ChannelPrefs.getInstance(this).putBoolean("isLand", getUnionIsLandscape());
        LogManager.getDefaultLogger().d("getUnionIsLandscape() = " + getUnionIsLandscape());
        // The stored, logged and returned values come from three separate getUnionIsLandscape
        // calls.
        return getUnionIsLandscape();
    }

    @Override
    public void onSplashStop() {
        onUnionSplashStop();
    }

    public abstract void onUnionSplashStop();
    public abstract boolean getUnionIsLandscape();


}
