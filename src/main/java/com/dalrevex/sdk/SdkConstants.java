package com.dalrevex.sdk;

public class SdkConstants {
    /**
     * Being static final, checks on it are resolved at compile time.
     */
    public static final boolean DEBUG = true;//控制Log输出

    //sdk服务地址前缀
    public static String baseUrl = "";

    //sdk服务接口的功能类型
    public static String sdkType = "101";
}
