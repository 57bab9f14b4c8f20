/*
 * Reads a text file bundled under assets and parses it as JSON. The text comes either from an
 * Activity's AssetManager or from the class path of the Application. Each JSON helper calls the
 * matching string reader and logs the raw text under the "Unity" tag. It returns null when reading
 * fails, the text is empty or parsing fails, so callers test for null instead of catching errors.
 */
package com.teldanex;

import android.app.Activity;
import android.util.Log;

import com.teldanex.proxy.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class Util {

    /**
     * Sizes the buffer from available() and reads once, decoding as UTF-8. Any IOException is
     * caught and turned into an empty string, so callers get "" rather than an exception.
     */
    public static String GetAssetsTxtString(Activity activity, String fileName) throws IOException {
        try {
            InputStream is = activity.getAssets().open(fileName);

            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer, 0, size);
            is.close();

            return new String(buffer, "utf-8");

        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Returns null for a null app or file name. Otherwise it looks up "assets/" + fileName on the
     * Application's class loader and copies it in 2048-byte chunks. The result is decoded with the
     * platform default charset, not forced to UTF-8 as in the Activity variant.
     */
    public static String GetAssetsTxtString(Application app, String fileName) throws IOException {
        if (app == null) {
            return null;
        }
        if (fileName == null) {
            return null;
        }
        String path = "assets/" + fileName;
        InputStream fis = app.getClass().getClassLoader().getResourceAsStream(path);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int index;
        while ((index = fis.read(buffer)) != -1) {
            output.write(buffer, 0, index);
        }
        output.close();
        fis.close();
        return output.toString();
    }

    /**
     * A read that throws is logged and leaves sdkConfigStr at its initial empty value, so the
     * method falls through to return null.
     */
    public static JSONObject GetAssetsTxtJson(Activity app, String fileName) throws IOException {

        String sdkConfigStr = "";
        try {
            sdkConfigStr = GetAssetsTxtString(app, fileName);
            Log.d("Unity", "term tips try get sdkConfigJson = " + sdkConfigStr);
        } catch (Exception exc) {
            exc.printStackTrace();
            Log.d("Unity", "term tips faild read error= " + exc.getMessage());
        }

        if (sdkConfigStr != "") {
            try {
                JSONObject obj = new JSONObject(sdkConfigStr);
                return obj;
            } catch (Exception e) {
                Log.d("Unity", "term tips faild to get json object error= " + e.getMessage());
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Same flow as the Activity variant, but its reader also yields null for a null app or file
     * name.
     */
    public static JSONObject GetAssetsTxtJson(Application app, String fileName) throws IOException {

        String sdkConfigStr = "";
        try {
            sdkConfigStr = GetAssetsTxtString(app, fileName);
            Log.d("Unity", "term tips try get sdkConfigJson = " + sdkConfigStr);
        } catch (Exception exc) {
            exc.printStackTrace();
            Log.d("Unity", "term tips faild read error= " + exc.getMessage());
        }

        if (sdkConfigStr != "") {
            try {
                JSONObject obj = new JSONObject(sdkConfigStr);
                return obj;
            } catch (Exception e) {
                Log.d("Unity", "term tips faild to get json object error= " + e.getMessage());
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
