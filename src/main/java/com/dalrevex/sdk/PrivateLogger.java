/*
 * Writes SDK log lines to Logcat only while a static switch is on. The switch is read from and
 * saved to ChannelPrefs under a key equal to the tag, so its state survives restarts. All output
 * uses the tag XJ_SDK_LOG_PRIVATE, with _UNION appended on the debug-level path.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Log类
 */
class PrivateLogger implements Logger2 {

    private static String tag = "XJ_SDK_LOG_PRIVATE";
    /**
     * Starts false and stays false until loadLogSwitch or toggleLogSwitch changes it.
     */
    public static boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void logDebug(String info) {
        // The one-argument form goes through logUnion, so logDebug("x") writes
        // Log.d("XJ_SDK_LOG_PRIVATE_UNION", "[XJ_SDK_LOG_PRIVATE]:x").
        logUnion(tag, info);
    }

    @Override
    public void logVerbose(String info) {
        logDebug(info);
    }

    /**
     * This two-argument form writes at info level with Log.i, unlike the one-argument logDebug.
     */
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


    @Override
    public void loadLogSwitch(Context context) {
        // Reads the switch stored under the tag key, defaulting to off when nothing has been
        // saved.
        PrivateLogger.enabled = ChannelPrefs.getInstance(context).getBoolean(tag, false);
    }

    @Override
    public void toggleLogSwitch(Context context) {
        // Flips the switch and saves the new value right away, so the next loadLogSwitch restores
        // it.
        PrivateLogger.enabled = !PrivateLogger.enabled;
        ChannelPrefs.getInstance(context).putBoolean(tag, PrivateLogger.enabled);
        Log.d("XJLog", PrivateLogger.enabled ? "日志开启" : "日志关闭！");
    }

    @Override
    public void logInfo(String info) {
        logDebug(tag, info);
    }

}
