// Stand-in for the DJ channel SDK (outside code, not served by any registry): the channel's ids
// and app key, read from the manifest's meta-data DJ_APPID, DJ_CHANNEL_ID, DJ_CHANNEL_CODE and
// DJ_APPKEY.
package com.dj.tools.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class DJ_Utils {

    public static String getAppId(Context context) {
        return meta(context, "DJ_APPID");
    }

    public static String getChannelId(Context context) {
        return meta(context, "DJ_CHANNEL_ID");
    }

    public static String getChannelCode(Context context) {
        return meta(context, "DJ_CHANNEL_CODE");
    }

    static String getAppKey(Context context) {
        return meta(context, "DJ_APPKEY");
    }

    private static String meta(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
