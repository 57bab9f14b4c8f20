/*
 * Writes SDK log lines to Logcat under the tag XJ_SDK_LOG, gated by the global AppConfig.enabled
 * flag instead of a stored switch. The call paths match the private logger. The one-argument debug
 * and verbose calls go to logUnion at debug level. logInfo and the two-argument logDebug write at
 * info level.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Log类
 */
public class PublicLogger implements Logger2 {

    private static String tag = "XJ_SDK_LOG";

    public boolean isEnabled() {
        return AppConfig.enabled;
    }

    @Override
    public void logDebug(String info) {
        // For example, logDebug("x") writes Log.d("XJ_SDK_LOG_UNION", "[XJ_SDK_LOG]:x") while
        // AppConfig.enabled is true.
        logUnion(tag,info);
    }

    @Override
    public void logVerbose(String info) {
        logDebug(info);
    }

    public void logDebug(String label, String info) {
        if (!isEnabled())
            return;

        String bracketedLabel = "[" + label + "]";
        Log.i(tag, bracketedLabel + ":" + info);
    }

    @Override
    public void logError(String info) {
        logError(tag, info);
    }

    public void logError(String label, String info) {
        if (!isEnabled())
            return;

        String bracketedLabel = "[" + label + "]";
        Log.e(tag, bracketedLabel + ":" + info);
    }

    @Override
    public void logUnion(String label, String info) {
        if (!isEnabled())
            return;
        label = "[" + label + "]";
        Log.d(tag + "_UNION", label + ":" + info);
    }

    /**
     * The switch lives in AppConfig, so loading and toggling do nothing here.
     */
    @Override
    public void loadLogSwitch(Context context) {
    }

    @Override
    public void toggleLogSwitch(Context context) {
    }

    @Override
    public void logInfo(String info) {
        logDebug(tag, info);
    }

}
