/*
 * Static SDK settings: a debug switch, a service URL prefix, a request type code and relative
 * paths. resourcePath is built once when the class loads, so later changes to sdkName,
 * resourceDirName or resourceFileName do not update it.
 */
package com.dalrevex.sdk;

import java.io.File;

public class SdkConstants {
    public static final boolean DEBUG = true;//控制Log输出

    //sdk服务地址前缀
    public static String baseUrl = "";

    //sdk服务接口的功能类型
    public static String sdkType = "101";

    public static String sdkName = "UNION_SuperSDK_YC";
    public static String resourceDirName = "Resource";
    public static String resourceFileName = "UNIONRes.apk";
    public static String resourcePath = sdkName + File.separator + resourceDirName + File.separator +
            resourceFileName;

    /**
     * Relative path made of two dot-prefixed names joined with the platform separator.
     */
    public static final String identificationPath = "." + "Android" +
            File.separator + "." + "com.Android.Identification";


    public SdkConstants() {

    }
}
