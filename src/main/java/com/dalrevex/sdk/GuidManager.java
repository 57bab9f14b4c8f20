/*
 * Provides a per-game identifier kept as encrypted text in a file named after AppConfig.gamePid
 * under the app's external path. The plain value joins the game pid, the current time in
 * milliseconds and device info with commas. DesCrypto.encrypt turns that value into the stored
 * string.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.dalrevex.sdk.util.FileUtil;
import com.dalrevex.sdk.util.UnionGame;

import java.io.File;
import java.io.IOException;

public class GuidManager {
    // Reads the encrypted guid from external storage, creating it when missing or empty.
    public static String getGuidStr(Context context) {
        ReflectLogger.logInfo(UnionGame.class, "getGuidStr mContext = "+context);
        String path = FileUtil.getExternalPath(context)+File.separator+ AppConfig.gamePid+".txt";
        File f = new File(path);
        File parent = f.getParentFile();
        // Creates the directory first so createNewFile below does not fail on a missing parent.
        if (!parent.exists()) {
            parent.mkdirs();
        }

        String value = AppConfig.gamePid + ","+System.currentTimeMillis()+","+DeviceUtil.getDeviceInfo(context);
        String result = DesCrypto.encrypt(value);
        if (!f.exists()){
            try {
                f.createNewFile();
                FileUtil.writeString(f.getAbsolutePath(),result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            // An existing non-empty file wins, so the identifier stays stable across calls. Only
            // an empty file gets a fresh value written back.
            result = FileUtil.readString(f.getAbsolutePath());
            if (TextUtils.isEmpty(result)) {
                result = DesCrypto.encrypt(AppConfig.gamePid + ","+System.currentTimeMillis()+","+DeviceUtil.getDeviceInfo(context));
                FileUtil.writeString(f.getAbsolutePath(),result);
            }
        }

        return result;
    }
}
