package com.teldanex.proxy;

import com.dalrevex.sdk.activity.UnionSplashActivity;

public class SplashActivity extends UnionSplashActivity {

    @Override
    public void onUnionSplashStop() {

    }

    /**
     * Returning true asks the splash screen for landscape.
     */
    @Override
    public boolean getUnionIsLandscape() {

        return true;
    }

}
