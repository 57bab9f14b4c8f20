// Stand-in for the DJ channel SDK's entry point (outside code, not served by any registry): a
// sign-in and billing service, so no real one is rebuilt. Init succeeds; login signs in the
// account the run sets; logout and the channel's own account switch reach the registered
// DJ_UserListener; a payment answers unpaid unless a test sets another result; exit is the game's;
// role data is kept. The set* results other than the account are for tests.
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.security.MessageDigest;
import java.util.Map;

public class DJ_GameProxy {
    private static final DJ_GameProxy INSTANCE = new DJ_GameProxy();

    private String account = "player";
    private int initResult = 0;
    private int loginResult = 0;
    private int payResult = 1;
    private boolean channelExit = false;
    private DJ_UserListener userListener;
    private Map<String, String> roleData;
    private DJ_PayParams lastPayParams;

    public static DJ_GameProxy getInstance() {
        return INSTANCE;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setInitResult(int initResult) {
        this.initResult = initResult;
    }

    public void setLoginResult(int loginResult) {
        this.loginResult = loginResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public void setChannelExit(boolean channelExit) {
        this.channelExit = channelExit;
    }

    public Map<String, String> getRoleData() {
        return roleData;
    }

    public DJ_PayParams getLastPayParams() {
        return lastPayParams;
    }

    public void appInit(Activity activity, boolean landscape, DJ_InitCallback callback) {
        if (initResult == 0) {
            callback.onSuccess("init success");
        } else {
            callback.onFailed(initResult, "init failed");
        }
    }

    public void setUserListener(Activity activity, DJ_UserListener listener) {
        this.userListener = listener;
    }

    public void login(Activity activity, DJ_LoginCallBack callBack) {
        if (loginResult == 0) {
            callBack.onLoginSuccess(signIn(activity, account));
        } else {
            callBack.onLoginFailed(loginResult, loginResult == 2 ? "login cancelled" : "login failed");
        }
    }

    /**
     * The channel's own account switch, made from its user centre.
     */
    public void switchAccount(Activity activity, String account) {
        this.account = account;
        if (userListener != null) {
            userListener.onSwitchUser(signIn(activity, account), 0);
        }
    }

    public void logout(Activity activity, String msg) {
        if (userListener != null) {
            userListener.onLogout(0, msg);
        }
    }

    public void startPay(Activity activity, DJ_PayParams params, DJ_PayCallBack callBack) {
        lastPayParams = params;
        callBack.onPayCallback(payResult, payResult == 0 ? "paid" : payResult == 2 ? "pay cancelled" : "unpaid");
    }

    public void setRoleData(Activity activity, Map<String, String> roleData) {
        this.roleData = roleData;
    }

    public void exit(Activity activity, DJ_ExitCallback callback) {
        if (channelExit) {
            callback.onChannelExit();
        } else {
            callback.onGameExit();
        }
    }

    private DJ_User signIn(Activity activity, String userId) {
        return new DJ_User(userId, sign(DJ_Utils.getAppId(activity) + userId + DJ_Utils.getAppKey(activity)));
    }

    private static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
