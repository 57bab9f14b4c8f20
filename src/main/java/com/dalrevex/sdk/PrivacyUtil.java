/*
 * Finishes the Context's Activity when it is one, then System.exit(0) ends the process either way.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * Ends the app when the player refuses the agreement.
 */
public class PrivacyUtil {
    public static void exitApp(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        System.exit(0);
    }
}
