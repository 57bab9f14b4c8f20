/*
 * Holds the SDK's settings as public static fields, so every class and thread shares one copy with
 * no locking. Values arrive in stages: the game's data from authorization and the basic info sync,
 * the server's switches, the device facts, and the live flow flags. A field read before its stage
 * has run has no value yet.
 */
package com.dalrevex.sdk;

/**
 * SDK-wide values: what the game and the server hand in, what the device reports, and the state of
 * the flows. Unset values stay null.
 */
public class AppConfig {
    // Union server; UnionGame.setTestUrl sets it and UnionApi.initUrls reads it.
    public static String serverUrl;
    /**
     * The hhyjy request path and its test twin; each starts with a slash and names no host.
     */
    public static String hhyjyPath = "/api/hhyjy.jhtml";
    public static String hhyjyTestPath = "/api/hhyjyTest.jhtml";
    public static String testChannelId;
    public static String testIntroduction;
    public static String testUrlDown;

    // Signature keys of the login and role requests' flag.
    public static String loginSignKey = "XJ_UNION_LOGIN";
    public static String roleSignKey = "XJ_UNION_ROLE";

    // The game, from the authorization map and the basic info sync
    public static String pid;
    public static String gamePid;
    public static String sdkPid;
    public static String gameId;
    public static String gameName;
    public static String chlGameName;
    public static String gameVersion;
    public static String gamePlatform;
    public static String packageName;
    public static String sdkVersion;
    public static String channelId;
    public static String currency;
    public static String superGameId;
    public static String superGameName;
    public static String keyCode;
    public static String companyGamekeyCode;

    // The server's config switches
    public static String loginStatus;
    public static String registerStatus;
    public static String sdkVersionUrl;
    public static String sdkVersionStatus;
    public static String vpnLimitStatus;
    public static String vpnLimitStatusMsg;
    public static String rootLimitStatus;
    public static String envCheckSwitch;
    public static String envCheckMessage;
    public static String licensingAgreementStatus;
    public static String licensingAgreementStatusUrl;
    public static String submitUserInfoUrl;
    public static String payConfigUrl;
    public static String orientation;
    public static String screenDirection;

    // The device
    public static String deviceId;
    public static String deviceSdkVersion;
    public static String imei;
    public static String androidId;
    public static String ssaid;
    public static String mac;
    public static String model;
    public static String idfa;
    public static String oaid;
    public static String phone;
    public static String message;
    /**
     * The only device fact kept as a boolean; the rest are strings.
     */
    public static boolean isEmulator;
    public static String dialAvailable;
    public static String lightSensor;
    public static String smsAvailable;

    // Flow and logging state
    public static boolean payInProgress;
    /**
     * When false, FileLogger drops every line; LoggingTest sets it through UnionGame.setDebugMode
     * and clears it after each test.
     */
    public static boolean debugMode;
    /**
     * Switch for the console logger: while it is false, ConsoleLogger's debug calls print nothing,
     * as LoggingTest checks.
     */
    public static boolean enabled;
    /**
     * LoggingTest finds this true after getLogger(false) has run in debug mode.
     */
    public static boolean loggerInitialized;
}
