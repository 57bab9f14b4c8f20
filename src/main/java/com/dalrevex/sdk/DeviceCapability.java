/*
 * Probes the device for SMS and dial handlers, a light sensor and an active Wi-Fi or cellular
 * connection. Each probe is an independent static method. The three string-returning probes use
 * "100" for absent and "101" for present. The network check returns a boolean and logs a fixed
 * marker first.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class DeviceCapability {

    // Returns "100" when no app can handle the intent, otherwise "101".
    public static String isSmsAvailable(Context context) {
        // The fixed recipient and body only make the intent complete enough to resolve. Nothing is
        // sent, because the intent is not started here.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:12345678900"));
        smsIntent.putExtra("sms_body", "你好");
        return smsIntent.resolveActivity(context.getPackageManager()) == null ? "100" : "101";
    }

    public static boolean isNetworkConnected(Context context) {
        Log.d("UnionBase", "checkNetworkConnection " + getChangeMarker());
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // Below API 23 the legacy NetworkInfo type is checked. From API 23 on, the
                // transports of the active Network are checked instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info != null) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            return true;
                        }
                        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            return true;
                        }
                    }
                } else {
                    Network network = connectivity.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
                        if (capabilities != null) {
                            // Only Wi-Fi or cellular count as connected. An active network on
                            // another transport, such as Ethernet, falls through to false.
                            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                return true;
                            }
                            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // A null context, a missing ConnectivityManager or no active network all end here as
        // false.
        return false;
    }

    public static String hasLightSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no light sensor, which gives "100".
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        return lightSensor == null ? "100" : "101";
    }

    // Returns "100" when no app can handle the intent, otherwise "101".
    public static String isDialAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678900"));
        intent.setAction(Intent.ACTION_DIAL);
        return intent.resolveActivity(context.getPackageManager()) == null ? "100" : "101";
    }

    /**
     * Returns a constant tag that is added to the network-check log line.
     */
    private static String getChangeMarker(){
        return "-getCodeChangeTime-24-16-24";
    }
}
