/*
 * Holds one file logger and one console logger, shared by the whole process. getLogger(true) and
 * getDefaultLogger return the console one; false returns the file one. init prepares only the file
 * logger and sets AppConfig.loggerInitialized, while flush flushes both.
 */
package com.dalrevex.sdk;

import android.content.Context;

public class LogManager {
    private static SdkLogger fileLogger = new FileLogger();
    private static SdkLogger consoleLogger = new ConsoleLogger();

    public static SdkLogger getLogger(boolean console) {
        if (console) {
            return consoleLogger;
        }
        return fileLogger;
    }

    public static void init(Context context) {
        fileLogger.init(context);
        AppConfig.loggerInitialized = true;
    }

    public static SdkLogger getDefaultLogger() {
        return getLogger(true);
    }

    public static void flush(Context context) {
        fileLogger.flush(context);
        consoleLogger.flush(context);
    }
}
