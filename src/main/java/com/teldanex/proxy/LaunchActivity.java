package com.teldanex.proxy;

import android.app.Activity;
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
     * The body is empty, so creating this activity launches nothing and does not finish it.
     */
    public void doLauncherMainActivity(Activity activity){

    }
}
