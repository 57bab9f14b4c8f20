package com.teldanex.proxy;

/**
 * Defaults only; InitSome replaces TinaSDKGameID, SUBSDK and APP_ID from subsdk.txt.
 */
public class Config {

    public static String TinaSDKGameID = "10007";

    public static String SDK = "haofan";
    public static String SUBSDK = "tiyanfu";
    public static String APP_ID = "30806";
    public static String GAME_NAME = "山河之志体验服";
    // The game's recharge server, which Bridge.pay asks for an order.
    public static String RECHARGE_URL = "https://payment.example/recharge";
}
