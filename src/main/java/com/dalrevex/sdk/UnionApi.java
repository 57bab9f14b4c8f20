/*
 * Sends the SDK's requests to the server configured in AppConfig. initUrls must run after
 * AppConfig.serverUrl is set and before any call, since every endpoint URL is built from it once
 * and stays null until then. Each endpoint fills common device fields through fillCommonParams,
 * adds its own AppConfig and session values, serialises the request to JSON, passes it through
 * DesCrypto.encrypt and posts it as the single form field rBody. It then parses the returned text
 * into the response type. Later setters overwrite earlier ones, so step order decides which value
 * is sent.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.entity.UnionUserInfo;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.GameDeviceRequest;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.request.UnionLoginRequest;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.BasicInfoSyncResponse;
import com.dalrevex.sdk.http.response.ConfigResponse;
import com.dalrevex.sdk.http.response.GameDeviceResponse;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;
import com.dalrevex.sdk.http.response.UnionLoginResponse;
import com.dalrevex.sdk.http.response.UnionUserGameRoleResponse;

import java.util.HashMap;
import java.util.Map;

public class UnionApi {
    public static String baseUrl;
    private static String basicInfoSyncUrl;
    private static String gameDeviceUrl;
    private static String loginUrl;
    private static String buildOrderUrl;
    private static String submitRoleUrl;
    private static String roleGradeUrl;
    private static String hwyzUrl;
    private static String serviceSwitchUrl;

    /**
     * Each URL copies the base at call time, so this must be called again if serverUrl changes.
     */
    public static void initUrls() {
        baseUrl = AppConfig.serverUrl;
        gameDeviceUrl = baseUrl + "/api/gameDevice.jhtml";
        submitRoleUrl = baseUrl + "/api/submitUserGameRole.jhtml";
        loginUrl = baseUrl + "/api/login.jhtml";
        buildOrderUrl = baseUrl + "/api/buildOrder.jhtml";
        basicInfoSyncUrl = baseUrl + "/api/basicInfoSync.jhtml";
        roleGradeUrl = baseUrl + "/api/getRoleGrade.jhtml";
        hwyzUrl = baseUrl + "/SubmitUserInfo/hwyz.jsp";
        serviceSwitchUrl = baseUrl + "/public/serviceSwitch.jhtml";
    }

    /**
     * Common step for every endpoint except gameDevice. It includes the IMEI and, through
     * fillCommonParams, throws before any network call when a check fails.
     */
    private static void prepareRequest(UnionBaseRequest request, Context context) {
        fillCommonParams(request, context, true);
    }

    public static UnionLoginResponse login(Context context, UnionLoginRequest request) {
        prepareRequest(request, context);
        request.setGameName(AppConfig.gameName);
        request.setChannelId(AppConfig.channelId);
        request.setGamePid(AppConfig.gamePid);
        // Runs after prepareRequest, so AppConfig.gamePlatform replaces the fixed platform from
        // fillCommonParams; deviceVersion and devicemodel are likewise set again below.
        request.setGamePlatform(AppConfig.gamePlatform);
        request.setDeviceName(DeviceUtil.getDeviceModel());
        request.setPhone(AppConfig.phone);
        request.setDeviceVersion(String.valueOf(DeviceUtil.getOsVersion()));
        request.setDeviceSdkVersion(AppConfig.deviceSdkVersion);
        request.setDevicemodel(DeviceUtil.getDeviceModel());
        request.setIsRoot(DeviceUtil.isRooted());
        request.setGuid(Md5Util.md5(AppConfig.deviceId));
        request.setRemark("登录接口");
        request.setGameVersion(AppConfig.gameVersion);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        // The flag is the upper-case MD5 of loginSignKey, the caller's login name and the time set
        // just above, in that order. With key K, login a and time T it is md5 of "KaT" in upper
        // case, so setTime must stay before this line.
        request.setFlag(Md5Util.md5(AppConfig.loginSignKey + request.getLoginName() + request.getTime()).toUpperCase());
        String rBody = DesCrypto.encrypt(JsonUtil.toJson(request));
        Map<String, String> params = new HashMap<>();
        params.put("rBody", rBody);
        // HttpUtil.post returns the response body as text, and it is parsed directly with no check
        // of its content here.
        String str = HttpUtil.post(loginUrl, params, false);
        return (UnionLoginResponse) JsonUtil.fromJson(str, UnionLoginResponse.class);
    }

    public static UnionBuildOrderResponse buildOrder(Context context, UnionBuildOrderRequest request) {
        prepareRequest(request, context);
        UnionUserInfo userInfo = UserSession.getCurrentUser();
        // Session fields are filled only when a user is logged in; otherwise the caller's
        // loginName, userNo and token are sent as given.
        if (userInfo != null) {
            request.setLoginName(userInfo.getLoginName());
            request.setUserNo(userInfo.getUserNo());
            request.setToken(userInfo.getToken());
        }
        // payMoney always mirrors orderMoney as the caller set it.
        request.setPayMoney(request.getOrderMoney());
        request.setGameVersion(AppConfig.gameVersion);
        request.setSuperGameName(AppConfig.superGameName);
        request.setSuperGameId(AppConfig.superGameId);
        request.setGamePid(AppConfig.gamePid);
        request.setChannelId(AppConfig.channelId);
        request.setGameName(AppConfig.gameName);
        request.setGamePlatform(AppConfig.gamePlatform);
        request.setCurrency(AppConfig.currency);
        String rBody = DesCrypto.encrypt(JsonUtil.toJson(request));
        Map<String, String> params = new HashMap<>();
        params.put("rBody", rBody);
        String str = HttpUtil.post(buildOrderUrl, params, false);
        return (UnionBuildOrderResponse) JsonUtil.fromJson(str, UnionBuildOrderResponse.class);
    }

    public static UnionUserGameRoleResponse userGameRole(UnionUserGameRoleRequest request, Context context) {
        prepareRequest(request, context);
        UnionUserInfo userInfo = UserSession.getCurrentUser();
        if (userInfo != null) {
            request.setUserNo(userInfo.getUserNo());
            request.setToken(userInfo.getToken());
        }
        request.setGameVersion(AppConfig.gameVersion);
        request.setGamePid(AppConfig.gamePid);
        request.setGameName(AppConfig.gameName);
        request.setChannelId(AppConfig.channelId);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        // Signed like login but with roleSignKey. The login name is never set in this method, so
        // it must already be on the request.
        request.setFlag(Md5Util.md5(AppConfig.roleSignKey + request.getLoginName() + request.getTime()).toUpperCase());
        String rBody = DesCrypto.encrypt(JsonUtil.toJson(request));
        Map<String, String> params = new HashMap<>();
        params.put("rBody", rBody);
        String str = HttpUtil.post(submitRoleUrl, params, false);
        return (UnionUserGameRoleResponse) JsonUtil.fromJson(str, UnionUserGameRoleResponse.class);
    }

    public static GameDeviceResponse gameDevice(Context context, GameDeviceRequest request) {
        // Passes false, so this request never gets the IMEI from the common step, unlike the
        // endpoints that go through prepareRequest.
        fillCommonParams(request, context, false);
        request.setDeviceName(DeviceUtil.getDeviceModel());
        request.setPhone(AppConfig.phone);
        request.setDeviceVersion(String.valueOf(DeviceUtil.getOsVersion()));
        request.setDeviceSdkVersion(AppConfig.deviceSdkVersion);
        request.setDevicemodel(DeviceUtil.getDeviceModel());
        request.setIsRoot(DeviceUtil.isRooted());
        // guid is the MD5 of AppConfig.deviceId, as in login.
        request.setGuid(Md5Util.md5(AppConfig.deviceId));
        request.setRemark("激活接口");
        request.setGameVersion(AppConfig.gameVersion);
        request.setGameName(AppConfig.gameName);
        request.setChannelId(AppConfig.channelId);
        request.setGamePid(AppConfig.gamePid);
        String rBody = DesCrypto.encrypt(JsonUtil.toJson(request));
        Map<String, String> params = new HashMap<>();
        params.put("rBody", rBody);
        String str = HttpUtil.post(gameDeviceUrl, params, false);
        return (GameDeviceResponse) JsonUtil.fromJson(str, GameDeviceResponse.class);
    }

    /**
     * Sends only the common fields plus gamePid, using the two-argument HttpUtil.post overload
     * like postRequest.
     */
    public static BasicInfoSyncResponse basicInfoSync(Context context, UnionBaseRequest request) {
        prepareRequest(request, context);
        request.setGamePid(AppConfig.gamePid);
        String rBody = DesCrypto.encrypt(JsonUtil.toJson(request));
        Map<String, String> params = new HashMap<>();
        params.put("rBody", rBody);
        String str = HttpUtil.post(basicInfoSyncUrl, params);
        return (BasicInfoSyncResponse) JsonUtil.fromJson(str, BasicInfoSyncResponse.class);
    }

    @Deprecated
    public static ConfigResponse queryConfig(UnionBaseRequest request, Context context) {
        prepareRequest(request, context);
        request.setGamePid(AppConfig.gamePid);
        request.setChannelId(AppConfig.channelId);
        request.setDeviceSdkVersion(AppConfig.deviceSdkVersion);
        // Shares the encrypt-and-post path through postRequest after filling gamePid, channelId
        // and deviceSdkVersion.
        return postRequest(serviceSwitchUrl, request, ConfigResponse.class);
    }

    public static <T> T postRequest(String url, UnionBaseRequest request, Class<T> clazz) {
        String rBody = DesCrypto.encrypt(JsonUtil.toJson(request));
        Map<String, String> params = new HashMap<>();
        params.put("rBody", rBody);
        String str = HttpUtil.post(url, params);
        // The cast is unchecked; the result is whatever JsonUtil.fromJson returns for clazz.
        return (T) JsonUtil.fromJson(str, clazz);
    }

    private static void fillCommonParams(UnionBaseRequest request, Context context, boolean requiresImei) {
        // A switch value of "100" enables each check, and the environment check runs first. Either
        // failure shows a tips dialog and throws BaseXJException, so the caller's request is never
        // sent.
        if ("100".equals(AppConfig.envCheckSwitch) && EnvironmentCheck.isAbnormal()) {
            SdkManager.getInstance().showTipsDialog(context, AppConfig.envCheckMessage, "离开游戏");
            throw new BaseXJException("您的网络异常，请确认网络环境后再尝试");
        } else if ("100".equals(AppConfig.vpnLimitStatus) && NetworkUtil.isProxyOrVpnInUse(context)) {
            SdkManager.getInstance().showTipsDialog(context, AppConfig.vpnLimitStatusMsg, "离开游戏");
            throw new BaseXJException("您的网络异常，请确认网络环境后再尝试");
        } else {
            // The platform is fixed here; endpoints that set it again afterwards, like login,
            // override it.
            request.setGamePlatform("安卓");
            request.setDeviceVersion(DeviceUtil.getOsVersion());
            request.setDeviceSdkVersion(AppConfig.deviceSdkVersion);
            request.setIdfa(AppConfig.idfa);
            request.setMac(AppConfig.mac);
            request.setOaid(AppConfig.oaid);
            request.setIsLightsensing(AppConfig.lightSensor);
            request.setIsCall(AppConfig.dialAvailable);
            request.setIsMessage(AppConfig.smsAvailable);
            // Emulator state is sent as the string "100" when AppConfig.isEmulator is true and
            // "101" otherwise.
            request.setIsSimulator(AppConfig.isEmulator ? "100" : "101");
            if (requiresImei) {
                request.setImei(AppConfig.imei);
            }
            request.setDevicemodel(DeviceUtil.getDeviceModel());
        }
    }
}
