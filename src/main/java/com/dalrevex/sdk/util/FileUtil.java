/*
 * Small helpers that read manifest, asset and file data as UTF-8 strings and turn failures into
 * "". readAll is the shared stream reader and is the only one that throws.
 */
package com.dalrevex.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.dalrevex.sdk.SdkConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files, assets and manifest values.
 */
public class FileUtil {

    /**
     * The shared identification folder on external storage.
     */
    public static String getExternalPath(Context context) {
        // Built on the public external storage root rather than an app folder, so access depends
        // on the app's storage permissions.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + SdkConstants.identificationPath;
    }

    /**
     * The application's meta-data value for the key, "" when absent.
     */
    public static String getMetaByKey(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A manifest without meta-data gives a null Bundle, handled here; non-string values
            // come back through toString, so an int 5 becomes "5".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The text of an asset, "" when it cannot be read.
     */
    public static String getKeyFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return readAll(in);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The file's text, "" when it cannot be read.
     */
    public static String readString(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    public static void writeString(String path, String content) {
        File file = new File(path);
        // Creates any missing parent folders first and leaves existing ones alone.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Overwrites earlier content; a failure is printed, not thrown.
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int count;
        // Copies in 2 KB chunks until read returns -1, then decodes the whole buffer at once, so a
        // multi-byte UTF-8 character split across two chunks stays intact.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }
}
