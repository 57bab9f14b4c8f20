/*
 * Wraps one private SharedPreferences file, XJ_Channel_YC, as a lazily created singleton for
 * reading and writing boolean flags. The constructor opens the file and creates a single Editor,
 * which every write reuses.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class ChannelPrefs {
    /**
     * 该对象
     */
    private static ChannelPrefs instance;
    /**
     * 应用上下文
     */
    private Context context;
    /**
     * 偏好设置键值对存储对象
     */
    protected SharedPreferences preferences;
    /**
     * 编辑器对象
     */
    protected SharedPreferences.Editor editor;
    /**
     * 文件名
     */
    private static final String FILE_NAME = "XJ_Channel_YC";



    /**
     * 构造方法
     * 
     * @param context
     *            应用上下文
     */
    private ChannelPrefs(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable and writable by this app alone.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    /**
     * 单例
     * 
     * @param context
     *            应用上下文
     * @return 单例实例
     */
    public static ChannelPrefs getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ChannelPrefs.class) {
                if (instance == null) {
                    // The application context is stored instead of the one passed in, so the
                    // singleton does not hold on to an Activity. The first caller decides the
                    // instance; context arguments from later calls are ignored.
                    instance = new ChannelPrefs(context.getApplicationContext());
                }
            }

        }
        return instance;
    }

    public boolean isSendDeviceInfo() {
        // Returns true when the key has never been written.
        return preferences.getBoolean("isSendDeviceInfo",true);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit() writes to disk synchronously before returning, so a later read sees the new
        // value.
        editor.putBoolean(key, value).commit();
    }

}
