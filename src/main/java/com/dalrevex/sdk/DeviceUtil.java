/*
 * Reads device facts from Build, system services and the file system and returns them as strings.
 * Failures come back as "" rather than as an exception, except in getAndroidId, which has no catch
 * and returns whatever Settings gives.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Device facts sent with the requests. Flags are "100" for yes and "101" for no.
 */
public class DeviceUtil {

    /**
     * Whether tasks may run on the shared thread pool.
     */
    public static boolean isParallelSupported() {
        // HONEYCOMB is API 11, so on earlier releases this is false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Ignores the context and returns Build.MODEL.
     */
    public static String getModel(Context context) {
        return getDeviceModel();
    }

    /**
     * Empty when the system withholds the IMEI, as it does from ordinary apps.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            // A null ID becomes "", so callers never get null.
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The device part of the guid.
     */
    public static String getDeviceInfo(Context context) {
        return getImei(context);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any failure, such as a missing service or no connection info, yields "".
            return manager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String isRooted() {
        // Looks for an su binary in three directories. The first hit returns "100" and no hit
        // returns "101"; for example, a device with /system/xbin/su gives "100".
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return "100";
            }
        }
        return "101";
    }
}
