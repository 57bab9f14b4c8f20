/*
 * Funnels every call of both logger interfaces into one write that appends a timestamped line
 * tagged D, V, E or I. Lines are dropped until init gets a non-null Context and whenever debug
 * mode is off; the switch and flush methods do nothing.
 */
package com.dalrevex.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to union_sdk.log in the app's files folder, once init has named it and while
 * AppConfig.debugMode is on.
 */
public class FileLogger implements SdkLogger {
    private File file;

    @Override
    public void init(Context context) {
        if (context != null) {
            file = new File(context.getFilesDir(), "union_sdk.log");
        }
    }

    /**
     * Synchronized so lines from several threads never interleave in the file.
     */
    private synchronized void write(String level, String info) {
        if (!AppConfig.debugMode || file == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Append mode with try-with-resources closes the file after every line, so nothing waits
        // in a buffer; an IOException is printed and that line is lost.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + " " + info + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void debug(String info) {
        write("D", info);
    }

    @Override
    public void d(String info) {
        write("D", info);
    }

    @Override
    public void info(String info) {
        write("I", info);
    }

    @Override
    public void logDebug(String info) {
        write("D", info);
    }

    @Override
    public void logVerbose(String info) {
        write("V", info);
    }

    @Override
    public void logError(String info) {
        write("E", info);
    }

    @Override
    public void logInfo(String info) {
        write("I", info);
    }

    @Override
    public void logUnion(String tag, String info) {
        // Tag and text become one D line: tag "net" and info "ok" give "[net]:ok".
        write("D", "[" + tag + "]:" + info);
    }

    @Override
    public void loadLogSwitch(Context context) {
    }

    @Override
    public void toggleLogSwitch(Context context) {
    }

    @Override
    public void flush(Context context) {
    }
}
