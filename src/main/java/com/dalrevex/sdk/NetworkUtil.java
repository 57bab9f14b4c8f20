/*
 * Detects whether the device reaches the network through an HTTP proxy or a VPN. isProxyOrVpnInUse
 * checks the proxy settings first and then the VPN network state, and returns true as soon as
 * either one is found.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

public class NetworkUtil {
    public static boolean isVpnConnected(Context ctx) {
        ConnectivityManager conMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a VPN there is no VPN network info at all.
        NetworkInfo vpn = conMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return vpn != null && vpn.isConnectedOrConnecting();
    }

    /**
     * 是否使用代理或VPN上网
     */
    public static boolean isProxyOrVpnInUse(Context context) {

        if (isProxySet(context)) {
            return true;
        }
        if (isVpnConnected(context)) {
            return true;
        }

        return false;
    }


    // 判断是否使用代理上网
    public static boolean isProxySet(Context context) {

        String host;
        int port;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port property becomes "-1", which the check below treats as no proxy.
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            // Before Android 4.0, host and port come from the android.net.Proxy helpers instead of
            // from system properties.
            host = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }

        // A proxy counts only when both a host and a port are set. For example, host "proxy" with
        // no port property gives port -1, so the method returns false.
        if (TextUtils.isEmpty(host) || port == -1) {
            return false;
        } else {
            return true;
        }
    }

}
