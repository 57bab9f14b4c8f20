/*
 * Reports whether the context's current resource configuration is landscape; any other
 * orientation, including undefined, gives false.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationUtil {
    public static boolean isLandscape(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }
}
