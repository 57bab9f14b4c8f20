/*
 * Runs the SDK splash in landscape, since getUnionIsLandscape returns true. When the splash stops,
 * it opens LaunchActivity and finishes itself.
 */
package com.teldanex.proxy;

import android.content.Intent;

import com.dalrevex.sdk.activity.UnionSplashActivity;

public class SplashActivity extends UnionSplashActivity {

    @Override
    public void onUnionSplashStop() {
        startActivity(new Intent(this, LaunchActivity.class));
        finish();

    }

    @Override
    public boolean getUnionIsLandscape() {

        return true;
    }

}
