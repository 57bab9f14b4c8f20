// Stand-in for the DJ channel SDK's splash activity (outside code, not served by any registry).
// It shows no art: it takes the orientation the game asks for, then ends the splash at once.
package com.dj.tools.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public abstract class DJ_SplashActivity extends Activity {

    public abstract boolean getIsLandscape();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIsLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        onSplashStop();
    }
}
