/*
 * Maps SdkLogger's short names onto PublicLogger's methods: debug and d both go to logDebug, and
 * info goes to logInfo.
 */
package com.dalrevex.sdk;

import android.content.Context;

/**
 * The console logger: PublicLogger's output, switched by AppConfig.enabled.
 */
public class ConsoleLogger extends PublicLogger implements SdkLogger {
    @Override
    public void debug(String info) {
        logDebug(info);
    }

    @Override
    public void d(String info) {
        logDebug(info);
    }

    @Override
    public void info(String info) {
        logInfo(info);
    }

    /**
     * Needs no setup or flushing, so init and flush do nothing.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void flush(Context context) {
    }
}
