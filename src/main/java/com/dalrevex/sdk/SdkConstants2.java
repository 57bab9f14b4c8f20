package com.dalrevex.sdk;

import java.io.File;

public class SdkConstants2 {

    public static String sdkName = "UNION_SuperSDK_YC";
    public static String resourceDirName = "Resource";
    public static String resourceFileName = "UNIONRes.apk";
    /**
     * Computed once at class load; later changes to sdkName or the other parts do not update it.
     */
    public static String resourcePath = sdkName + File.separator + resourceDirName + File.separator +
            resourceFileName;

    /**
     * Gives ".Android/.com.Android.Identification".
     */
    public static final String identificationPath = "." + "Android" +
            File.separator + "." + "com.Android.Identification";


    public SdkConstants2() {

    }
}
