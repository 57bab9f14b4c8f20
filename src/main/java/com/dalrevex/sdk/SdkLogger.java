/*
 * Adds short-named debug, d and info calls, plus Context-taking init and flush, to Logger2's
 * methods.
 */
package com.dalrevex.sdk;

import android.content.Context;

/**
 * The loggers LogManager hands out.
 */
public interface SdkLogger extends Logger2 {
    void debug(String info);

    void d(String info);

    void info(String info);

    void init(Context context);

    void flush(Context context);
}
