/*
 * Acts as a static entry point that connects a game to a channel handler (ActivityLifecycle) and
 * to the DJ_GameProxy SDK. onCreate(Application) builds the handler once from channelId, and every
 * lifecycle forwarder and most API calls then pass through it, silently doing nothing while it is
 * null. Login, logout, exit and account-switch calls store their callbacks in the CallBackRegistry
 * singleton and trigger the handler, while payment and role submission first compare the request's
 * user with UserSession and run an HTTP task whose result goes back to the handler. State is
 * shared through static fields (handler, saved bundle, current activity, channelId) plus AppConfig
 * flags, so onCreate(Application) and onCreate(Bundle, Activity) must run before the rest for
 * calls to reach the channel.
 */
package com.dalrevex.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_Utils;
import com.dalrevex.sdk.ActivityLifecycle;
import com.dalrevex.sdk.AdDisplay;
import com.dalrevex.sdk.AppConfig;
import com.dalrevex.sdk.AuthFlow;
import com.dalrevex.sdk.BaseSdk;
import com.dalrevex.sdk.BasicInfoSyncTask;
import com.dalrevex.sdk.CallBackRegistry;
import com.dalrevex.sdk.CreateOrderTask;
import com.dalrevex.sdk.EmptyHolder;
import com.dalrevex.sdk.GameDeviceTask;
import com.dalrevex.sdk.HandlerFactory;
import com.dalrevex.sdk.ListenerMarker;
import com.dalrevex.sdk.LogManager;
import com.dalrevex.sdk.PayManager;
import com.dalrevex.sdk.ReflectLogger;
import com.dalrevex.sdk.ChannelPrefs;
import com.dalrevex.sdk.UnionLog;
import com.dalrevex.sdk.UserGameRoleTask;
import com.dalrevex.sdk.UserSession;
import com.dalrevex.sdk.AdType;
import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.AdCallBack;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.LoginCallBack;
import com.dalrevex.sdk.callback.LogoutCallBack;
import com.dalrevex.sdk.callback.NewPayCallBack;
import com.dalrevex.sdk.callback.PayCallBack;
import com.dalrevex.sdk.callback.SwitchAccountCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.callback.UserGameRoleCallBack;
import com.dalrevex.sdk.entity.UnionUserInfo;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.GameDeviceRequest;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * All members are static, so the handler, bundle, context and channel ID here are shared by every
 * caller in the process.
 */
public final class UnionGame {

    private static final String TAG = UnionGame.class.getSimpleName();

    /**
     * Set only by onCreate(Bundle, Activity), to the latest activity; setDebugMode passes it to
     * LogManager.init, so it is null there until an activity has been created.
     */
    public static Context mContext;
    /**
     * Starts empty and, within this class, is assigned only by checkAndInitManifest;
     * onCreate(Application) passes its current value to HandlerFactory.
     */
    public static String channelId = "";

    /**
     * Built once in onCreate(Application); every use is null-checked, so calls made before it
     * exists are dropped rather than failing.
     */
    private static ActivityLifecycle iChannelSDK;
    /**
     * Kept from the activity's onCreate so that unionAuthorization can later hand the same bundle
     * to DJ_GameProxy.onCreate.
     */
    private static Bundle mOnSaveInstance;

    private static GameDeviceRequest mGameDeviceRequest;
    private static GameDeviceTask mGameDeviceControl;
    private static BasicInfoSyncTask mBasicInfoSyncControl;
    private static boolean isAuthSuccess;
    public static final CountDownLatch mCountDownLatch = new CountDownLatch(1);

    /**
     * Resolves channelId in priority order: manifest meta-data "unionChannelId" first, then
     * AppConfig.testChannelId overrides it when non-empty; e.g. meta "abc" with test "" gives
     * "abc", with test "t1" gives "t1".
     */
    private static void checkAndInitManifest(Context context) throws BaseXJException {
        ReflectLogger.logInfo(UnionGame.class, "checkAndInitManifest context = " + context);
        channelId = FileUtil.getMetaByKey(context, "unionChannelId");
        if (!TextUtils.isEmpty(AppConfig.testChannelId)) {
            channelId = AppConfig.testChannelId;
        }
        // TextUtils.isEmpty is true for both null and "", so a missing meta entry with no test
        // override ends here with an exception.
        if (TextUtils.isEmpty(channelId)) {
            throw new BaseXJException("请检查manifest 文件中是否未配置‘union_channel_id’");
        }
    }

    /**
     * 开关debug 模式
     *
     * @param debugEnabled debug
     */
    public static void enableDebug(boolean debugEnabled) {
        // Only flips the UnionLog flag; setDebugMode is the variant that also updates AppConfig,
        // reinitialises LogManager and informs the channel handler.
        UnionLog.debugEnabled = debugEnabled;
    }

    /**
     * 获取游戏ID
     */
    public static String getAppId(Context context) {
        return DJ_Utils.getAppId(context);
    }

    /**
     * 获取渠道CODE
     */
    public static String getChannelCode(Context context) {
        return DJ_Utils.getChannelCode(context);
    }

    /**
     * 获取渠道ID
     */
    public static String getChannelId(Context context) {
        // Reads the ID through DJ_Utils, not the static channelId field filled by
        // checkAndInitManifest, so the two can differ.
        return DJ_Utils.getChannelId(context);
    }

    /**
     * 判断账号是否登录
     *
     * @return 登录成功或失败
     */
    public static boolean isLogin() {
        ReflectLogger.logInfo(UnionGame.class, "isLogin");
        // Login state comes only from UserSession holding a current user; the channel handler is
        // not consulted.
        return UserSession.getCurrentUser() != null;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogManager.getDefaultLogger().debug("onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        ReflectLogger.logInfo(UnionGame.class, "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        if (iChannelSDK != null) {
            // Like every lifecycle forwarder below, the event is passed on unchanged and lost if
            // no handler exists yet.
            iChannelSDK.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        LogManager.getDefaultLogger().debug("onConfigurationChanged newConfig = " + newConfig);
        ReflectLogger.logInfo(UnionGame.class, "onConfigurationChanged newConfig = " + newConfig);
        if (iChannelSDK != null) {
            iChannelSDK.onConfigurationChanged(newConfig);
        }
    }

    public static void onCreate(Application application) {

        LogManager.getDefaultLogger().debug("onCreate application = " + application + " " + getCodeChangeTime());
        ReflectLogger.logInfo(UnionGame.class, "onCreate application = " + application);
        // LogManager is initialised before the handler is created, so logging is ready when
        // onAppAttach runs.
        LogManager.init(application);

        // The handler is chosen from channelId as it stands right now, which in this class has
        // only been set if checkAndInitManifest ran earlier.
        iChannelSDK = HandlerFactory.create(channelId);
        if (iChannelSDK != null) {
            iChannelSDK.onAppAttach(application);
        }
    }

    public static void onCreate(Bundle onSaveInstance, Activity activity) {
        LogManager.getDefaultLogger().debug("onCreate onSaveInstance = " + onSaveInstance + ", activity = " + activity);
        ReflectLogger.logInfo(UnionGame.class, "onCreate onSaveInstance = " + onSaveInstance + ", activity = " + activity);
        // Both fields are overwritten on every activity creation, so they always refer to the most
        // recent activity and bundle.
        mOnSaveInstance = onSaveInstance;
        mContext = activity;
        if (iChannelSDK != null) {
            iChannelSDK.onCreate(onSaveInstance, activity);
        }
    }

    public static void onDestory(Application application) {
        ReflectLogger.logInfo(UnionGame.class, "onDestory application = " + application);
        if (iChannelSDK != null) {
            iChannelSDK.onAppInit(application);
        }
    }

    public static void onDestroy(Activity activity) {
        LogManager.getDefaultLogger().debug("onDestroy");
        ReflectLogger.logInfo(UnionGame.class, "  onDestroy ");
        if (iChannelSDK != null) {
            iChannelSDK.onDestroy(activity);
        }
    }

    public static void onNewIntent(Intent intent) {
        ReflectLogger.logInfo(UnionGame.class, "onNewIntent intent = " + intent);
        if (iChannelSDK != null) {
            iChannelSDK.onNewIntent(intent);
        }
    }

    public static void onPause(Activity activity) {
        LogManager.getDefaultLogger().debug("onPause");
        ReflectLogger.logInfo(UnionGame.class, "onPause ");
        if (iChannelSDK != null) {
            iChannelSDK.onPause(activity);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Arrays.deepToString and Arrays.toString print "null" for null arrays, so logging cannot
        // throw here.
        ReflectLogger.logInfo(UnionGame.class, "onRequestPermissionsResult requestCode = " + requestCode + ", permissions = " + Arrays.deepToString(permissions) + ", grantResults = " + Arrays.toString(grantResults));
        if (iChannelSDK != null) {
            iChannelSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void onRestart(Activity activity) {
        ReflectLogger.logInfo(UnionGame.class, "onRestart ");
        if (iChannelSDK != null) {
            iChannelSDK.onRestart(activity);
        }
    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.getDefaultLogger().debug("onRestoreInstanceState savedInstanceState = " + savedInstanceState);
        ReflectLogger.logInfo(UnionGame.class, "onRestoreInstanceState savedInstanceState = " + savedInstanceState);
        if (iChannelSDK != null) {
            iChannelSDK.onRestoreInstanceState(savedInstanceState);
        }
    }

    public static void onResume(Activity context) {
        // Dereferences the activity for its class name, so a null argument throws before the
        // handler is reached.
        LogManager.getDefaultLogger().debug(context.getClass().getSimpleName() + "  onResume");
        ReflectLogger.logInfo(UnionGame.class, "onResume ");
        if (iChannelSDK != null) {
            iChannelSDK.onResume(context);
        }
    }

    public static void onSaveInstanceState(Bundle outState) {
        LogManager.getDefaultLogger().debug("onSaveInstanceState outState = " + outState);
        ReflectLogger.logInfo(UnionGame.class, "onSaveInstanceState outState = " + outState);
        if (iChannelSDK != null) {
            iChannelSDK.onSaveInstanceState(outState);
        }
    }

    public static void onStart(Activity activity) {
        LogManager.getDefaultLogger().debug("onStart");
        ReflectLogger.logInfo(UnionGame.class, "onStart ");
        if (iChannelSDK != null) {
            iChannelSDK.onStart(activity);
        }
    }

    public static void onStop(Activity activity) {
        LogManager.getDefaultLogger().debug("onStop");
        ReflectLogger.logInfo(UnionGame.class, "onStop ");
        if (iChannelSDK != null) {
            iChannelSDK.onStop(activity);
        }
    }

    /**
     * 注册登出回调
     *
     * @param logoutCallBack 回调
     */
    public static void registerLogoutCallback(LogoutCallBack logoutCallBack) {
        LogManager.getDefaultLogger().debug("registerLogoutCallback logoutCallBack = " + logoutCallBack);
        ReflectLogger.logInfo(UnionGame.class, "registerLogoutCallback logoutCallBack = " + logoutCallBack);
        // Only stores the callback in the registry singleton; nothing is invoked here.
        CallBackRegistry.getInstance().setLogoutCallBack(logoutCallBack);
    }

    public static void registerSwitchCallback(SwitchAccountCallBack switchAccountCallBack) {
        LogManager.getDefaultLogger().debug("registerSwitchCallback switchAccountCallBack = " + switchAccountCallBack);
        ReflectLogger.logInfo(UnionGame.class, "registerSwitchCallback switchAccountCallBack = " + switchAccountCallBack);
        CallBackRegistry.getInstance().setSwitchAccountCallBack(switchAccountCallBack);
    }


    /**
     * 设置debug 模式
     */
    public static void setDebugMode(boolean debugMode) {
        // The AppConfig flag is set first, then LogManager is reinitialised with mContext, then
        // UnionLog and finally the handler receive the same value.
        AppConfig.debugMode = debugMode;
        LogManager.init(mContext);
        UnionLog.setDebugEnabled(debugMode);
        if (iChannelSDK != null) {
            iChannelSDK.setDebugMode(debugMode);
        }
    }

    public static void setTestIntroduction(String introduction) {
        AppConfig.testIntroduction = introduction;
    }

    public static void setTestUnionChannelId(String channelId) {
        // Takes effect at the next checkAndInitManifest, where a non-empty value overrides the
        // manifest entry.
        AppConfig.testChannelId = channelId;
    }

    public static void setTestUrl(String url) {
        // Writes the live server URL field directly rather than a separate test field.
        AppConfig.serverUrl = url;
    }

    public static void setTestUrlDown(String urlDown) {
        AppConfig.testUrlDown = urlDown;
    }

    /**
     * 授权接口
     *
     * @param activity 上下文
     * @param dataMap  授权所需要的数据
     * @param callBack 回调
     */
    public static void unionAuthorization(final Activity activity, final HashMap<String, String> dataMap, final AuthCallBack callBack) {

        LogManager.getDefaultLogger().debug("unionAuthorization context = " + activity + ", dataMap = " + dataMap + ", callBack = " + callBack);
        ReflectLogger.logInfo(UnionGame.class, "unionAuthorization context = " + activity + ", dataMap = " + dataMap + ", callBack = " + callBack);

        // Orientation comes from the stored "isLand" preference (false when absent) and uses
        // BaseSdk.activity, not the activity passed in.
        boolean landscape = ChannelPrefs.getInstance(BaseSdk.activity).getBoolean("isLand", false);
        // The auth flow begins only in the init success callback; an init failure calls
        // onAuthFailed when a callback was given and starts no flow.
        DJ_GameProxy.getInstance().appInit(BaseSdk.activity, landscape, new DJ_InitCallback() {
            @Override
            public void onSuccess(String s) {
                LogManager.getDefaultLogger().debug(TAG + " onSuccess msg = " + s);
                // A failed channel check is only printed; the auth flow below still starts with
                // whatever channelId then holds.
                try {
                    checkAndInitManifest(activity);
                } catch (BaseXJException e) {
                    e.printStackTrace();
                }
                // The handler is read when the callback fires, so a handler created after this
                // call began is still used.
                AuthFlow authFlow = new AuthFlow(activity, dataMap, callBack, iChannelSDK);
                authFlow.start();
            }

            @Override
            public void onFailed(int i, String s) {
                LogManager.getDefaultLogger().debug(TAG + "onFailed i = " + i + ", s = " + s);
                if (callBack != null) {
                    callBack.onAuthFailed();
                }
            }
        });

        // Runs as soon as appInit returns, not inside its callback, and uses the bundle saved by
        // onCreate(Bundle, Activity), which is null if that never ran.
        DJ_GameProxy.getInstance().onCreate(mOnSaveInstance);
    }

    /**
     * 注册退出回调
     *
     * @param callBack 回调
     */
    public static void unionExit(UnionExitCallBack callBack) {

        LogManager.getDefaultLogger().debug("unionExit");
        ReflectLogger.logInfo(UnionGame.class, "unionExit callBack = " + callBack);

        // The callback is stored before exit is requested; with no handler it is stored but exit
        // is never triggered.
        CallBackRegistry.getInstance().setUnionExitCallBack(callBack);

        if (iChannelSDK != null) {
            iChannelSDK.exit();
        }
    }

    /**
     * 登录接口
     */
    public static void unionLogin(Activity context, LoginCallBack callBack) {
        LogManager.getDefaultLogger().info("unionLogin mContext = " + context + ", callBack = " + callBack);
        ReflectLogger.logInfo(UnionGame.class, "unionLogin mContext = " + context + ", callBack = " + callBack);
        // Stored whether or not a handler exists, so without a handler the callback is kept but
        // login never starts.
        CallBackRegistry.getInstance().setLoginCallBack(callBack);
        if (iChannelSDK != null) {
            iChannelSDK.login();
        }
    }

    public static void unionLogout() {
        LogManager.getDefaultLogger().debug("unionLogout");
        ReflectLogger.logInfo(UnionGame.class, "unionLogout ");
        if (iChannelSDK != null) {
            iChannelSDK.logout();
        }
    }

    /**
     * 下单接口
     */
    @Deprecated
    public static void unionPay(final Activity context, final UnionBuildOrderRequest request, final PayCallBack callBack) {
        LogManager.getDefaultLogger().debug("unionPay");
        LogManager.getLogger(false).debug("unionPay mContext = " + context + ", request = " + request + ", callBack = " + callBack);
        ReflectLogger.logInfo(UnionGame.class, "unionPay mContext = " + context + ", request = " + request + ", callBack = " + callBack);

        // Overwrites the request's test-pay field with "101" on every call, whatever the caller
        // set.
        request.setIsTestPay("101");
        // When the request's user number is not the session user, no order is created and the
        // PayCallBack is not stored; the handler gets a response built from the request itself.
        if (!UserSession.isCurrentUser(request.getUserNo())) {
            if (iChannelSDK != null) {
                iChannelSDK.onPayResult(request.toResponse());
            }
            return;
        }

        // A second call while the flag is set returns silently: no order is made and its callback
        // is never stored or called. CreateOrderTask clears the flag when the order request ends.
        if (AppConfig.payInProgress) {
            return;
        }

        // Set before the callback is stored and the task starts, so a second call arriving
        // meanwhile hits the check above.
        AppConfig.payInProgress = true;

        CallBackRegistry.getInstance().setPayCallBack(callBack);
        new CreateOrderTask(context, request, new ActionCallBack() {
            @Override
            public void onActionResult(String tag, Object response) {
                // The task result is cast unchecked, so any other type throws ClassCastException;
                // the response goes only to the handler, and the stored PayCallBack is reached
                // through the registry.
                UnionBuildOrderResponse orderResponse = (UnionBuildOrderResponse) response;
                if (iChannelSDK != null) {
                    iChannelSDK.onPayResult(orderResponse);
                }
            }
        }).execute();
    }

    /**
     * Unlike the deprecated overload, there is no user check or in-progress flag here; both the
     * user check and the flag are left to PayManager, which gets the current handler even when it
     * is null.
     */
    public static void unionPay(final Activity context, final UnionBuildOrderRequest request, final NewPayCallBack callBack) {
        LogManager.getDefaultLogger().debug("unionPay");
        LogManager.getLogger(false).debug("unionPay mContext = " + mContext + ", request = " + request + ", callBack = " + callBack);

        request.setIsTestPay("101");
        PayManager payManager = new PayManager();
        payManager.setPayHandler(iChannelSDK);
        payManager.pay(context, request, callBack);
    }

    /**
     * The channelId parameter shadows the static field, so the caller's value, not the manifest
     * one, reaches the handler.
     */
    public static void unionRegisterAds(Activity context, AdType adType, String channelId, ListenerMarker listenerMarker) {
        if (iChannelSDK != null) {
            iChannelSDK.registerAds(context, adType, channelId, listenerMarker);
        }
    }

    public static void unionShowAd(Activity context, AdCallBack adCallBack) {

        LogManager.getDefaultLogger().debug("unionShowAd");
        LogManager.getLogger(false).debug("unionShowAd mContext = " + mContext + ", callBack = " + adCallBack);

        // A new AdDisplay is built per call and given the current handler, which may be null.
        AdDisplay adDisplay = new AdDisplay();
        adDisplay.setLifecycle(iChannelSDK);
        adDisplay.show(context, adCallBack);
    }

    public static void unionShowAds(Activity context, AdType adType, String channelId, EmptyHolder emptyHolder) {
        if (iChannelSDK != null) {
            iChannelSDK.showAds(context, adType, channelId, emptyHolder);
        }
    }

    public static void unionUserRoleInfo(Activity context, final UnionUserGameRoleRequest request, final UserGameRoleCallBack callBack) {

        LogManager.getDefaultLogger().debug("unionUserRoleInfo");
        LogManager.getLogger(false).debug("unionUserRoleInfo mContext = " + context + ", request = " + request + ", callBack = " + callBack);
        ReflectLogger.logInfo(UnionGame.class, "unionUserRoleInfo mContext = " + context + ", request = " + request + ", callBack = " + callBack);

        // The session user is read before the user check and is used only to fill in the login
        // name.
        UnionUserInfo userInfo = UserSession.getCurrentUser();

        // On a user mismatch the handler receives the request unfilled, no task runs and the role
        // callback is not stored.
        if (!UserSession.isCurrentUser(request.getUserNo())) {
            if (iChannelSDK != null) {
                iChannelSDK.onUserRoleInfo(request);
            }
            return;
        }

        CallBackRegistry.getInstance().setUserGameRoleCallBack(callBack);
        // Game id and name always come from AppConfig, replacing any values the caller set; the
        // login name is added only when a session user exists.
        request.setGamePid(AppConfig.gamePid);
        request.setGameName(AppConfig.gameName);
        if (userInfo != null) {
            request.setLoginName(userInfo.getLoginName());
        }
        new UserGameRoleTask(context, request, new ActionCallBack() {
            @Override
            public void onActionResult(String tag, Object response) {
                if (iChannelSDK != null) {
                    iChannelSDK.onUserRoleInfo(request);
                }
                if (CallBackRegistry.getInstance().getUserGameRoleCallBack() != null) {
                    CallBackRegistry.getInstance().getUserGameRoleCallBack().onSubmitSuccess();
                }
            }
        }).execute();
    }

    /**
     * Returns a fixed string that is appended only to the onCreate(Application) debug log.
     */
    private static String getCodeChangeTime() {return "534-getCodeChangeTime-17-14-32";}
}
