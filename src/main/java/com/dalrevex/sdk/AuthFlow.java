/*
 * Runs the SDK's start-up authorization as a chain of asynchronous steps, each started from the
 * previous step's callback. The chain checks the network and copies dataMap into AppConfig, syncs
 * basic game info, fetches config, may show a privacy dialog, authorizes the channel through
 * authTask, collects device info, and ends by uploading the device GUID and calling onAuthSuccess.
 * The steps share state only through static AppConfig fields, which later steps read after earlier
 * ones write them. A missing network, a failed request or a failed channel step goes to
 * reportAuthFailed and ends the chain.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.Privacy2DialogCallBack;
import com.dalrevex.sdk.http.request.GameDeviceRequest;
import com.dalrevex.sdk.http.response.BasicInfoSyncResponse;
import com.dalrevex.sdk.http.response.ConfigResponse;
import com.dalrevex.sdk.util.FileUtil;
import com.dalrevex.sdk.util.UnionGame;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 鉴权流程
 */
public class AuthFlow {
    private static final String TAG = "e";
    private Activity activity;
    private HashMap<String, String> dataMap;
    private AuthCallBack authCallBack;
    /**
     * May be null; the channel step then does nothing, so neither onAuthSuccess nor onAuthFailed
     * is called for the run.
     */
    private ActivityLifecycle authTask;

    /**
     * Only stores the arguments; no work happens until start is called.
     */
    public AuthFlow(Activity activity, HashMap<String, String> dataMap, AuthCallBack authCallBack, ActivityLifecycle authTask) {
        this.activity = activity;
        this.dataMap = dataMap;
        this.authCallBack = authCallBack;
        this.authTask = authTask;
    }

    /**
     * initInfo starts only when initAuthorization found a network. The flow continues through
     * initInfo, getConfig, checkPrivacyAgreement, authorizeChannel, collectDeviceInfo and
     * reportDeviceInfo.
     */
    public void start(){
        //鉴权授权
        if (initAuthorization()) {
            //初始化基本信息
            initInfo();
        }
    }

    /**
     * 上报设备信息
     */
    private void reportDeviceInfo() {
        //初始化GUID
        String guid = GuidManager.getGuidStr(activity);
        // Holds the raw stored GUID only until the finally block below replaces it with the
        // encrypted, comma-free form.
        AppConfig.message = guid;
        String guidStr = "";
        try {
            // If decryption throws, the catch builds a fresh value shaped gamePid,millis,imei and
            // saves it encrypted to <external path>/<gamePid>.txt; uploadDeviceGuid later splits
            // this shape on commas.
            guidStr = DesCrypto.decrypt(guid);
        } catch (Exception e) {
            guidStr = AppConfig.gamePid + "," + System.currentTimeMillis() + "," + DeviceUtil.getImei(activity);
            String guidStorePath = FileUtil.getExternalPath(activity);
            FileUtil.writeString(guidStorePath + File.separator + AppConfig.gamePid + ".txt", DesCrypto.encrypt(guidStr));
        } finally {
            // Runs on both paths: for example "p1,12345,abc" becomes "p112345abc" before
            // encryption, and uploadDeviceGuid sends this as the request message.
            AppConfig.message = DesCrypto.encrypt(guidStr.replaceAll(",", ""));
        }
        // The upload's result callback is empty, so onAuthSuccess below does not depend on the
        // upload's outcome.
        uploadDeviceGuid(guidStr);
        if (authCallBack != null) {
            authCallBack.onAuthSuccess();
        }
    }

    /**
     * 收集设备信息
     */
    private void collectDeviceInfo() {
        //设备信息开关
        if (ChannelPrefs.getInstance(activity).isSendDeviceInfo()) {
            //提前把常用的变量读取
            AppConfig.imei = DeviceUtil.getImei(activity);
            AppConfig.androidId = DeviceUtil.getAndroidId(activity);
            // ssaid and androidId come from the same call, so they always hold equal values.
            AppConfig.ssaid = DeviceUtil.getAndroidId(activity);
            AppConfig.mac = DeviceUtil.getMac(activity);
            AppConfig.model = DeviceUtil.getModel(activity);
            //是否虚拟器
            AppConfig.isEmulator = EmulatorDetector.isEmulator(activity);
            //是否支持拨打电话
            AppConfig.dialAvailable = DeviceCapability.isDialAvailable(activity);
            //设备是否有光线传感器
            AppConfig.lightSensor = DeviceCapability.hasLightSensor(activity);
            //设备是否支持短信功能
            AppConfig.smsAvailable = DeviceCapability.isSmsAvailable(activity);
            //判断当前设备是否是虚拟机
            LogManager.getDefaultLogger().logInfo(AppConfig.isEmulator ? "当前设备是模拟器" : "当前设备不是模拟器");
            //oaid处理
            if (TextUtils.isEmpty(AppConfig.oaid)) {
                // These two dataMap entries configure OaidHelper; a missing key passes null.
                String assetFileName = dataMap.get("assetFileName");
                String oaidLibraryString = dataMap.get("oaidLibraryString");
                OaidHelper oaidHelper = new OaidHelper(assetFileName, oaidLibraryString);
                oaidHelper.start(activity, new StatusCallback() {
                    @Override
                    public void onStatus(String oaid, boolean isSupported) {
                        AppConfig.oaid = oaid;
                        LogManager.getDefaultLogger().logDebug("获取OAID成功：" + oaid);
                        // The IMEI is read again once the OAID callback arrives.
                        AppConfig.imei = DeviceUtil.getImei(activity);
                    }
                });
            }
        }
        //上报设备信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportDeviceInfo();
            }
        }, 200);
    }

    /**
     * 渠道鉴权
     */
    private void authorizeChannel() {
        // With no authTask the flow stops here and no callback fires.
        if (authTask != null) {
            authTask.authorize(dataMap, new AuthCallBack() {
                @Override
                public void onAuthFailed() {
                    reportAuthFailed();
                    LogManager.getDefaultLogger().logVerbose("渠道授权失败");
                }

                @Override
                public void onAuthSuccess() {
                    // Channel success continues to device collection, which leads to the GUID
                    // report and onAuthSuccess.
                    collectDeviceInfo();
                    LogManager.getDefaultLogger().logVerbose("渠道授权成功");
                }
            });
        }
    }

    /**
     * Failure is reported through the registry's callback, which initAuthorization set to
     * authCallBack and which may be null.
     */
    private void reportAuthFailed() {
        AuthCallBack callBack = CallBackRegistry.getInstance().getAuthCallBack();
        if (callBack != null) {
            callBack.onAuthFailed();
        }
    }

    /**
     * Returns false only when there is no network; the callback is registered with
     * CallBackRegistry before that check so reportAuthFailed can reach it.
     */
    private boolean initAuthorization() {
        UnionLog.logDebug(TAG + "==> unionAuthorization");
        UnionApi.initUrls();
        //判断外部是否有传入OAID
        applyExternalOaid(dataMap);
        CallBackRegistry.getInstance().setAuthCallBack(authCallBack);
        // authTask gets the same callback that the registry holds.
        if (authTask != null) {
            //authTask会存在空指针
            authTask.setAuthCallBack(authCallBack);
        }
        // Keeps an existing UnionGame.mContext and fills it only when unset.
        if (UnionGame.mContext == null) {
            UnionGame.mContext = activity;
        }
        if (!DeviceCapability.isNetworkConnected(activity)) {
            LogManager.getDefaultLogger().logDebug(TAG + ": unionAuthorization -> checkNetWork failure");
            reportAuthFailed();
            return false;
        }
        // pid feeds both AppConfig.pid and sdkPid; sdkPid, gamePid, gameId and gameName set here
        // are overwritten by initInfo's sync response.
        AppConfig.pid = dataMap.get("pid");
        AppConfig.gamePid = dataMap.get("gamePid");
        AppConfig.sdkPid = dataMap.get("pid");
        AppConfig.gameId = dataMap.get("gameid");
        AppConfig.gameName = dataMap.get("gameName");
        AppConfig.packageName = activity.getPackageName();
        AppConfig.sdkVersion = "UA.1.0.11";
        return true;
    }

    private void initInfo() {
        ReflectLogger.logInfo(UnionGame.class, "initInfo dataMap = " + dataMap + ", callBack = " + authCallBack);
        UnionLog.logDebug(TAG + "==> initInfo" + " = [ " + dataMap + "]");
        UnionBaseRequest unionBaseRequest = new UnionBaseRequest();
        unionBaseRequest.setChannelId(UnionGame.channelId);
        // The request carries only UnionGame.channelId.
        BasicInfoSyncTask basicInfoSyncTask = new BasicInfoSyncTask(activity, unionBaseRequest, new ActionCallBack() {
            @Override
            public void onActionResult(String actionCode, Object data) {
                // Only "201" counts as failure here; every other code takes the else branch and
                // casts data.
                if ("201".equals(actionCode)) {
                    Toast.makeText(activity, String.valueOf(data), Toast.LENGTH_SHORT).show();
                    reportAuthFailed();
                } else {
                    // All values come from the first entry of data and its gamePream.
                    BasicInfoSyncResponse basicInfoSync = (BasicInfoSyncResponse) data;
                    AppConfig.gameName = basicInfoSync.getData().get(0).getGamePream().getGameName();
                    AppConfig.gamePid = basicInfoSync.getData().get(0).getGamePream().getGamePid();
                    AppConfig.currency = basicInfoSync.getData().get(0).getGamePream().getCurrency();
                    AppConfig.superGameId = basicInfoSync.getData().get(0).getGamePream().getSuperGameId();
                    AppConfig.superGameName = basicInfoSync.getData().get(0).getGamePream().getSuperGameName();
                    AppConfig.gamePlatform = basicInfoSync.getData().get(0).getGamePream().getGamePlatform();
                    AppConfig.keyCode = basicInfoSync.getData().get(0).getGamePream().getKeyCode();
                    AppConfig.companyGamekeyCode = basicInfoSync.getData().get(0).getGamePream().getCompanyGamekeyCode();
                    AppConfig.channelId = basicInfoSync.getData().get(0).getGamePream().getChannleId();
                    // These chlParams values are replaced below when a gameSDKKey is present.
                    AppConfig.sdkPid = basicInfoSync.getData().get(0).getGamePream().getChlParams().getGamePid();
                    AppConfig.gameId = basicInfoSync.getData().get(0).getGamePream().getChlParams().getGameId();
                    AppConfig.chlGameName = basicInfoSync.getData().get(0).getGamePream().getChlParams().getGameName();
                    String gameSDKKey = basicInfoSync.getData().get(0).getGamePream().getChlParams().getGameSDKKey();
                    // A non-empty key decrypts to parts joined by "_": for example "p9_g3" gives
                    // sdkPid "p9" and gameId "g3".
                    if (!TextUtils.isEmpty(gameSDKKey)) {
                        String[] split = DesCrypto.decrypt(gameSDKKey).split("_");
                        AppConfig.sdkPid = split[0];
                        AppConfig.gameId = split[1];
                    }
                    // getLogger(false) is the file logger, so the full response goes to the log
                    // file.
                    LogManager.getLogger(false).logInfo(new Gson().toJson(basicInfoSync));
                    // Passes the gamePid just taken from the sync response, not the one from
                    // dataMap.
                    getConfig(activity, UnionGame.channelId, AppConfig.gamePid, dataMap);
                }
            }
        });
        basicInfoSyncTask.execute();
    }

    /**
     * Only a non-empty value replaces AppConfig.oaid; absent or empty leaves it unchanged.
     */
    private void applyExternalOaid(HashMap<String, String> dataMap) {
        String oaid = dataMap.get("oaid");
        if (!TextUtils.isEmpty(oaid)) {
            AppConfig.oaid = oaid;
            LogManager.getDefaultLogger().logDebug("获取OAID成功，获取到外部传入的oaid：" + oaid);
        }
    }

    /**
     * 上传设备唯一标识
     */
    private void uploadDeviceGuid(String guid) {
        GameDeviceRequest request = new GameDeviceRequest();
        UnionLog.logDebug(TAG + "==> guidStr = " + guid);
        // Time is the second comma field and IMEI the third, matching the layout from
        // reportDeviceInfo; an empty IMEI leaves a trailing comma that split drops, so the length
        // is 2 and no IMEI is set.
        request.setTime(guid.split(",")[1]);
        String[] split = guid.split(",");
        if (split != null && split.length >= 3) {
            request.setImei(split[2]);
        }
        // Relies on reportDeviceInfo's finally block having set AppConfig.message first.
        request.setMessage(AppConfig.message);
        GameDeviceTask gameDeviceTask = new GameDeviceTask(activity, request, new ActionCallBack() {
            @Override
            public void onActionResult(String actionCode, Object data) {
            }
        });
        // An exception while starting the task is logged and swallowed, so reportDeviceInfo still
        // goes on to onAuthSuccess.
        try {
            gameDeviceTask.execute();
        } catch (Exception e) {
            LogManager.getDefaultLogger().logError("mGameDeviceControl.onPost() Exception");
            e.printStackTrace();
        }
    }

    /**
     * Reads values written by getConfig. When sdkVersionStatus is "100", only the exit dialog
     * is shown and authorizeChannel is not called.
     */
    private void checkPrivacyAgreement() {
        if (!TextUtils.isEmpty(AppConfig.sdkVersionStatus)
                && "100".equals(AppConfig.sdkVersionStatus)) {
            SdkManager.getInstance().showExitDialog(activity);
        } else {
            // isFirst defaults to true when the preference is absent; this method never writes it.
            boolean isFirst = ChannelPrefs.getInstance(activity).getBoolean("isFirst", true);
            // The dialog appears only when the config enabled the agreement and isFirst is true;
            // channel authorization then runs only from onAgree.
            if ("100".equals(AppConfig.licensingAgreementStatus) && isFirst) {
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(activity, new Privacy2DialogCallBack() {
                    @Override
                    public void onAgree() {
                        //渠道登录
                        authorizeChannel();
                    }
                });
                privacyPolicyDialog.showDialog();
            } else {
                authorizeChannel();
            }
        }
    }

    /**
     * introduction carries the channel id and is sent as the request's channelId.
     */
    private void getConfig(Context mContext, String introduction, String pid, Map<String, String> dataMap) {
        ReflectLogger.logInfo(UnionGame.class, "getConfig mContext = " + mContext + ", introduction = " + introduction + ", pid = " + pid + ", dataMap = " + dataMap);
        UnionBaseRequest unionBaseRequest = new UnionBaseRequest();
        unionBaseRequest.setChannelId(introduction);
        unionBaseRequest.setGamePid(pid);
        ConfigTask configTask = new ConfigTask(mContext, unionBaseRequest, "", new ActionCallBack() {
            @Override
            public void onActionResult(String actionCode, Object data) {
                // Only "100" continues the flow; any other code reports failure.
                if ("100".equals(actionCode)) {
                    UnionLog.logError("==>actionCode===" + actionCode);
                    ConfigResponse configResponse = (ConfigResponse) data;
                    UnionLog.logError("==>configResponse--" + configResponse.toString());
                    // Starts empty; without a data key every check below fails and AppConfig keeps
                    // earlier values, yet checkPrivacyAgreement still runs.
                    Map<String, Object> map = new HashMap<>(40);
                    if (ObjectToMap.toMap(data).containsKey("data")) {
                        map = ObjectToMap.toMap(configResponse.getData());
                    }
                    if (map.containsKey("userLoginStatus")) {
                        // Each present key is cast to String, so a non-String value throws
                        // ClassCastException here.
                        AppConfig.loginStatus = (String) map.get("userLoginStatus");
                        UnionLog.logError("==>userLoginStatus==" + AppConfig.loginStatus);
                    }
                    if (map.containsKey("userRegisterStatus")) {
                        AppConfig.registerStatus = (String) map.get("userRegisterStatus");
                        UnionLog.logError("==>userRegisterStatus==" + AppConfig.registerStatus);
                    }
                    if (map.containsKey("sdkVersionUrl")) {
                        AppConfig.sdkVersionUrl = (String) map.get("sdkVersionUrl");
                    }
                    if (map.containsKey("sdkVersionStatus")) {
                        AppConfig.sdkVersionStatus = (String) map.get("sdkVersionStatus");
                        UnionLog.logError("==>SDK_VERSION_STATUS==" + AppConfig.sdkVersionStatus);
                    }
                    if (map.containsKey("vpnLimitStatus")) {
                        AppConfig.vpnLimitStatus = (String) map.get("vpnLimitStatus");
                    }
                    if (map.containsKey("vpnLimitStatusMsg")) {
                        AppConfig.vpnLimitStatusMsg = (String) map.get("vpnLimitStatusMsg");
                    }
                    if (map.containsKey("rootLimitStatus")) {
                        AppConfig.rootLimitStatus = (String) map.get("rootLimitStatus");
                    }
                    if (map.containsKey("licensingAgreementStatus")) {
                        AppConfig.licensingAgreementStatus = (String) map.get("licensingAgreementStatus");
                    }
                    if (map.containsKey("licensingAgreementStatusUrl")) {
                        AppConfig.licensingAgreementStatusUrl = (String) map.get("licensingAgreementStatusUrl");
                    }
                    if (map.containsKey("unionSubmitUserInfoUrl")) {
                        AppConfig.submitUserInfoUrl = (String) map.get("unionSubmitUserInfoUrl");
                    }
                    if (map.containsKey("unionPayConfigUrl")) {
                        AppConfig.payConfigUrl = (String) map.get("unionPayConfigUrl");
                    }
                    checkPrivacyAgreement();
                } else {
                    reportAuthFailed();
                }
            }
        });
        configTask.execute();
    }
}
