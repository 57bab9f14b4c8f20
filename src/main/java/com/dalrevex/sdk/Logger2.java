/*
 * Per-level log methods, a tagged logUnion, and two Context-taking methods that load or flip the
 * logger's switch.
 */
package com.dalrevex.sdk;

import android.content.Context;

/**
 * A log with its own on/off switch.
 */
public interface Logger2 {
    void logDebug(String info);

    void logVerbose(String info);

    void logError(String info);

    void logInfo(String info);

    void logUnion(String tag, String info);

    void loadLogSwitch(Context context);

    void toggleLogSwitch(Context context);
}
