/*
 * Adapts the union SDK's login, payment, role reporting, exit and lifecycle calls to the
 * DJ_GameProxy channel singleton. Login runs in stages: login() gets a DJ_User from the channel,
 * requestTokenCheck sends its token to the check URL, and requestLogin signs the user in with the
 * union server and fills UserSession before the registered LoginCallBack is told. authorization
 * registers the channel listener that handles account switches and logouts, so it has to run
 * before those events can reach the game. Every channel call uses the inherited activity field,
 * which onResume keeps current, and login, switch, logout and exit results go back through
 * CallBackRegistry.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;
import com.dj.tools.manager.DJ_Utils;
import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.AdCallBack;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.LoginCallBack;
import com.dalrevex.sdk.callback.LogoutCallBack;
import com.dalrevex.sdk.callback.NewPayCallBack;
import com.dalrevex.sdk.callback.SwitchAccountCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.entity.BuildOrder;
import com.dalrevex.sdk.entity.LoginData;
import com.dalrevex.sdk.http.request.UnionHhyjyRequest;
import com.dalrevex.sdk.http.request.UnionLoginRequest;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;
import com.dalrevex.sdk.http.response.UnionHhyjyResponse;
import com.dalrevex.sdk.http.response.UnionLoginResponse;
import com.dalrevex.sdk.pay.XJPayException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DjChannelSdk extends BaseSdk {

    private static final String TAG = "u1";

    /**
     * Channel user from the latest successful login or switch; set to null when the channel
     * reports a successful logout.
     */
    private DJ_User djUser;

    @Override
    public void init(AuthCallBack authCallBack) {
        UnionLog.logDebug(TAG + "==>init1");
    }

    @Override
    public void showAd(Activity activity, AdType adType, String mGoodId,
                  final ListenerMarker mListenerMarker){

    }

    @Override
    public void showAd(Activity activity, AdType adType, String mGoodId,
                  final AdResultListener resultListener){

    }

    /**
     * Sends the server login and, when the task answers, copies user number, login name and token
     * from the response data into a LoginData, stores that data as the session user, then tells
     * the registered LoginCallBack if there is one. In this class it is called only from
     * requestTokenCheck.
     */
    public void requestLogin(UnionLoginRequest u){
        UnionLoginTask task = new UnionLoginTask(activity, u, new ActionCallBack() {
            @Override
            public void onActionResult(String code, Object obj) {
                UnionLoginResponse response = (UnionLoginResponse) obj;
                LoginData loginData = new LoginData();
                loginData.setUserNo(response.getData().getUserNo());
                loginData.setLoginName(response.getData().getLoginName());
                loginData.setToken(response.getData().getToken());
                UserSession.setCurrentUser(response.getData());

                if (CallBackRegistry.getInstance().getLoginCallBack() != null) {
                    CallBackRegistry.getInstance().getLoginCallBack().onLoginSuccess(loginData);
                }
            }
        });
        task.execute();
    }

    /**
     * Reports success to authCallBack at once, before any channel work, and then registers the
     * user listener; without that registration the switch and logout events have no handler here.
     */
    @Override
    public void authorization(Map<String,String> settings, final AuthCallBack authCallBack) {
        UnionLog.logDebug(TAG + "==>authorization");
        System.out.println("XJ_SDK_LOG==>authorization11");
        if (authCallBack != null) {
            authCallBack.onAuthSuccess();
        }

        DJ_GameProxy.getInstance().setUserListener(activity, new DJ_UserListener() {

            @Override
            public void onSwitchUser(final DJ_User user, int resultCode) {
                final SwitchAccountCallBack mSwitchAccountCallBack = CallBackRegistry.getInstance().getSwitchAccountCallBack();
                // Code 0 keeps the new channel user, clears the session and reports success, and
                // no server login is issued here. Code 2 (cancel) changes nothing, and every other
                // code clears the session and reports failure.
                switch (resultCode) {

                    case 0://登陆成功

                        djUser = user;
                        UnionLog.logDebug(TAG + " :onSwitch success");
                        UserSession.setCurrentUser(null);
                        if (mSwitchAccountCallBack != null) {
                            mSwitchAccountCallBack.onSwitchAccountSuccess();
                        }
                        break;

                    case 2://登陆取消
                        break;
                    default:
                        UnionLog.logDebug(TAG + " :onSwitch fail");
                        UserSession.setCurrentUser(null);
                        if (mSwitchAccountCallBack != null) {
                            mSwitchAccountCallBack.onSwitchAccountFailed();
                        }
                        break;
                }
            }


            @Override
            public void onLogout(int resultCode, Object obj) {
                // Codes other than 0 are ignored, so the session and djUser stay as they were.
                if (resultCode == 0) {//注销成功

                    djUser = null;
                    LogoutCallBack mLogoutCallBack = CallBackRegistry.getInstance().getLogoutCallBack();

                    UserSession.setCurrentUser(null);
                    if (mLogoutCallBack != null) {
                        mLogoutCallBack.onLogoutSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent data) {
        DJ_GameProxy.getInstance().onNewIntent(data);
    }

    /**
     * Returns without any callback when the response, its data or callBack is null, so the caller
     * hears nothing in those cases.
     */
    private void startPay(UnionBuildOrderResponse response, final NewPayCallBack callBack) {
        if (response == null || response.getData() == null) {
            return;
        }
        if (callBack == null) {
            return;
        }


        final BuildOrder order = response.getData();

        DJ_PayParams params = new DJ_PayParams();
        // orderMoney is parsed as a whole number and scaled by 100, so "6" becomes 600; a value
        // such as "6.5" makes Integer.parseInt throw NumberFormatException before the channel is
        // called.
        params.setAmount(Integer.parseInt(order.getOrderMoney()) * 100);
        params.setProductId(order.getProductId());
        params.setProductName(order.getProductName());
        params.setBody(order.getBody());

        params.setCallBackUrl(HhyjyApi.getTestUrl());

        params.setAppOrderId(order.getOrderNo());
        params.setAppExtInfo(order.getRemark());

        DJ_GameProxy.getInstance().startPay(activity, params, new DJ_PayCallBack() {
            @Override
            public void onPayCallback(int resultCode, String resultMsg) {
                // payInProgress is cleared for every result code, including 3, which only shows a
                // toast and leaves callBack uncalled.
                AppConfig.payInProgress = false;
                switch (resultCode) {
                    case 0://成功
                        if (callBack != null) {
                            callBack.onPaySuccess();
                        }
                        break;
                    case 2://取消
                        if (callBack != null) {
                            callBack.onPayCancel();
                        }
                        break;
                    case 3://支付进行中
                        Toast.makeText(context, "支付进行中", Toast.LENGTH_LONG).show();
                        break;
                    // Any code other than 0, 2 or 3 becomes a channel error carrying the channel's
                    // message.
                    default://失败
                        if (callBack != null) {
                            callBack.onPayFailed(new XJPayException(XJPayException.CODE_ERROR_CHANNEL, resultMsg));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Verifies the channel token with the check URL the channel user supplies, then builds the
     * server login request from the same user's ids, name and tokens. Does nothing for a null
     * user, so no login and no callback follow.
     */
    private void requestTokenCheck(final DJ_User djUser) {
        if (null != djUser) {
            UnionHhyjyRequest unionHhyjyRequest = new UnionHhyjyRequest();
            unionHhyjyRequest.setAppid(DJ_Utils.getAppId(activity));
            unionHhyjyRequest.setServletUrl(djUser.getCheckTokenUrl());
            unionHhyjyRequest.setToken(djUser.getToken());
            unionHhyjyRequest.setUserId(djUser.getUserId());
            UnionHhyjyTask unionHhyjyTask = new UnionHhyjyTask(activity, unionHhyjyRequest, new ActionCallBack() {
                @Override
                public void onActionResult(String code, Object obj) {
                    UnionHhyjyResponse tokenCheckResponse = (UnionHhyjyResponse) obj;
                    UnionLoginRequest request = new UnionLoginRequest();
                    request.setLoginName(djUser.getUserId());
                    request.setChannelUserNo(djUser.getChannelUserId());
                    request.setUserId(djUser.getUserId());
                    request.setToken(djUser.getToken());


                    request.setChannelUserId(djUser.getChannelUserId());

                    request.setChannelUserName(djUser.getChannelUserName());
                    request.setChannelToken(djUser.getChannelToken());

                    // Log in unless both settings are "100"
                    if (!("".equals(AppConfig.orientation)&&"".equals(AppConfig.screenDirection))
                            ) {
                        // Worked cases: both empty goes to the else branch and logs in; "100" with
                        // "" passes the outer test, fails this one and logs in; only "100" with
                        // "100" skips the login, leaving LoginCallBack uncalled.
                        if ("100".equals(AppConfig.orientation) && "100".equals(AppConfig.screenDirection)) {

                        } else {
                            requestLogin(request);
                        }

                    } else {
                        requestLogin(request);
                    }
                }
            });
            unionHhyjyTask.execute();
        }
    }

    /**
     * Translates the union role event into the channel's key map and hands it to setRoleData.
     * Types 1, 2 and 3 become TypeId "1", "0" and "2"; any other type leaves TypeId out of the
     * map. Balance, Vip and the party fields are fixed values.
     */
    @Override
    public void userRoleInfo(UnionUserGameRoleRequest userGameRoleRequest) {
        UnionLog.logDebug(TAG + "==>userRoleInfo = [" + userGameRoleRequest + "]");
        // A 17-digit local timestamp down to milliseconds, made fresh for every report.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String createTime = format.format(new Date());

        Map<String, String> map = new HashMap<String, String>();
        if (1 == userGameRoleRequest.getType()) {
            map.put("TypeId", String.valueOf(1));
        } else if (2 == userGameRoleRequest.getType()) {
            map.put("TypeId", String.valueOf(0));
        } else if (3 == userGameRoleRequest.getType()) {
            map.put("TypeId", String.valueOf(2));
        }
        map.put("RoleId", userGameRoleRequest.getGamersRoleId());
        map.put("RoleName", userGameRoleRequest.getGamersRole());
        map.put("RoleLevel", userGameRoleRequest.getGamersGrade());
        map.put("ZoneId", userGameRoleRequest.getGameServerId());
        map.put("ZoneName", userGameRoleRequest.getGameServerName());
        map.put("Balance","0");
        map.put("Vip", "0");
        map.put("PartyId", "0");
        map.put("PartyName", "无帮派");
        map.put("CreateTime", createTime);
        DJ_GameProxy.getInstance().setRoleData(activity, map);
    }

    @Override
    public void onApplicationCreate(Application application) {
        UnionLog.logDebug(TAG + "==>onCreate APP");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        UnionLog.logDebug(TAG + "==>onResume");
    }

    /**
     * Shows the channel login. On success the user is kept and the token check starts, which leads
     * to the server login; LogManager.init runs right after, without waiting for that network
     * work. Code 2 maps to onLoginCancel and any other failure code to onLoginFail.
     */
    @Override
    public void login() {
        UnionLog.logDebug(TAG + "==>login");
        DJ_GameProxy.getInstance().login(activity, new DJ_LoginCallBack() {
            @Override
            public void onLoginSuccess(DJ_User user) {
                djUser = user;

                requestTokenCheck(user);

                LogManager.init(activity);
            }

            @Override
            public void onLoginFailed(int resultCode, String resultMsg) {
                LoginCallBack mLoginCallBack = CallBackRegistry.getInstance().getLoginCallBack();

                switch (resultCode) {
                    case 2://取消
                        if (mLoginCallBack != null) {
                            mLoginCallBack.onLoginCancel();
                        }
                        break;
                    default:
                        if (mLoginCallBack != null) {
                            mLoginCallBack.onLoginFail();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Clears the local session first; LogoutCallBack is called later from the listener set in
     * authorization, and only if the channel reports code 0.
     */
    @Override
    public void logout() {
        UnionLog.logDebug(TAG + "==>logout");
        UserSession.setCurrentUser(null);
        DJ_GameProxy.getInstance().logout(activity, "注销");
    }

    /**
     * Forwards resume with the stored activity and, unlike onResume(Activity), never replaces it.
     */
    @Override
    public void resume() {
        UnionLog.logDebug(TAG + "==>onResume");
        if (activity != null) {
            DJ_GameProxy.getInstance().onResume(activity);
        }
    }

    @Override
    public void pay(UnionBuildOrderResponse response) {
        UnionLog.logDebug(TAG + "==>pay");
        System.out.println("XJChannelSDK 调用支付时间 ： " + System.currentTimeMillis());
    }

    /**
     * Prints the call time in milliseconds, then starts the channel payment through startPay.
     */
    @Override
    public void pay(UnionBuildOrderResponse response, final NewPayCallBack callBack) {
        UnionLog.logDebug(TAG + "==>pay");
        System.out.println("XJChannelSDK 调用支付时间 ： " + System.currentTimeMillis());
        startPay(response, callBack);
    }

    @Override
    public void showAd(AdCallBack adCallBack) {
        UnionLog.logDebug(TAG + "==>showAd");
    }

    /**
     * Clears the session before the channel's exit flow starts, and reads the exit callback once
     * here, so one registered after this call is not used.
     */
    @Override
    public void exit() {
        UnionLog.logDebug(TAG + "==>exit");

        UserSession.setCurrentUser(null);
        final UnionExitCallBack exitCallBack = CallBackRegistry.getInstance().getUnionExitCallBack();
        DJ_GameProxy.getInstance().exit(activity, new DJ_ExitCallback() {
            @Override
            public void onChannelExit() {
                if (exitCallBack != null) {
                    exitCallBack.onChannelExit();
                }
            }

            @Override
            public void onGameExit() {
                if (exitCallBack != null) {
                    exitCallBack.onGameExit();
                }
            }
        });
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState, Activity activity) {
        UnionLog.logDebug(TAG + "==>onCreate");
        super.onActivityCreate(savedInstanceState, activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnionLog.logDebug(TAG + "==>onActivityResult");
        if (activity != null) {
            DJ_GameProxy.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * The guard checks the stored activity, but the channel receives the activity passed in; the
     * same holds for onPause, onStart, onStop and onRestart.
     */
    @Override
    public void onDestroy(Activity activity) {
        UnionLog.logDebug(TAG + "==>onDestroy");
        if (this.activity != null) {
            DJ_GameProxy.getInstance().onDestroy(activity);
        }
    }

    @Override
    public void onApplicationDestroy(Application app) {
        UnionLog.logDebug(TAG + "==>onDestroy");
    }

    @Override
    public void onPause(Activity activity) {
        UnionLog.logDebug(TAG + "==>onPause");
        if (this.activity != null) {
            DJ_GameProxy.getInstance().onPause(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        UnionLog.logDebug(TAG + "==>onStart");
        if (this.activity != null) {
            DJ_GameProxy.getInstance().onStart(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        UnionLog.logDebug(TAG + "==>onStop");
        if (this.activity != null) {
            DJ_GameProxy.getInstance().onStop(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (this.activity != null) {
            DJ_GameProxy.getInstance().onRestart(activity);
        }
    }

    /**
     * A non-null argument replaces the stored activity, so later login, pay and exit calls use the
     * most recently resumed one; a null argument keeps the old one.
     */
    @Override
    public void onResume(Activity activity) {
        UnionLog.logDebug(TAG + "==>onResume");
        if (activity != null) {
            this.activity = activity;
        }
        if (this.activity != null) {
            DJ_GameProxy.getInstance().onResume(this.activity);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is saved only after an activity has been stored, while onRestoreInstanceState
        // below forwards with no such check.
        if (this.activity != null) {
            DJ_GameProxy.getInstance().onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        DJ_GameProxy.getInstance().onRestoreInstanceState(savedInstanceState);
    }

	@Override
	public void onResult(boolean result) {
		
	}
}
