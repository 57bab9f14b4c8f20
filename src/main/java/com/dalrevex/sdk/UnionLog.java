/*
 * Static Logcat helper that writes a message at the chosen level only when the global debugEnabled
 * flag is on or the caller passes enabled as true. The convenience methods all lead into the
 * four-argument log, which picks the Log method from the level.
 */
package com.dalrevex.sdk;

import android.text.TextUtils;
import android.util.Log;

public class UnionLog {
    enum LogLevel{
        INFO(), DEBUG(), WARN(), ERROR();

    }
    /**
     * Defaults to false, so nothing is logged until setDebugEnabled(true), unless a call forces
     * output.
     */
    public static boolean debugEnabled;

    public static void logDebug(String msg){

        log(LogLevel.DEBUG, msg);

    }
    public static void logError(String msg){

        log(LogLevel.ERROR, msg);

    }
    /**
     * Passing enabled as true writes the line even while debugEnabled is false.
     */
    public static void logDebug(String tag, String msg, boolean enabled) {

        log(LogLevel.DEBUG, tag, msg,enabled);
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        UnionLog.debugEnabled = debugEnabled;
    }

    public static void log(LogLevel logLevel, String info) {
        // The short form never forces output, so it logs only while debugEnabled is on.
        log(logLevel, "UnionLog", info,false);
    }

    public static void log(LogLevel logLevel, String tag, String info ,boolean enabled) {
        if (UnionLog.debugEnabled||enabled) {
            switch (logLevel) {

                case WARN:
                    // Null or empty info is replaced by an empty string before it is written.
                    if (TextUtils.isEmpty(info)) {
                        info = "";
                    }
                    Log.w("UnionLog", info);
                    break;
                case DEBUG:
                    if (TextUtils.isEmpty(info)) {
                        info = "";
                    }
                    Log.d("UnionLog", info);
                    break;

                case ERROR:
                    if (TextUtils.isEmpty(info)) {
                        info = "";
                    }
                    Log.e("UnionLog", info);
                    break;
                // INFO has no case of its own and is written here with Log.i.
                default:
                    if (TextUtils.isEmpty(info)) {
                        info = "";
                    }
                    Log.i("UnionLog", info);
            }

        }
    }

}
