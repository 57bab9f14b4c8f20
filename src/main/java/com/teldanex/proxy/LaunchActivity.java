/*
 * Entry activity with no UI of its own. On creation it starts MainActivity and finishes itself at
 * once, so it is not left on the back stack.
 */
package com.teldanex.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LaunchActivity extends Activity {

    private static String TAG = "TinaCommon";
    private static boolean fullScreen = false;
    private static String gamePid = "";
    public static int screentype;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        doLauncherMainActivity(this);
    }

    /**
     * Starts the game's main activity and finishes this one.
     */
    public void doLauncherMainActivity(Activity activity){
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();

    }
}
