/*
 * Shows msg as a long Toast, which Android requires to be made on a thread with a Looper.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the player a request failed.
 */
public class ErrorHandler {
    public static void handleError(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
