/*
 * Forwards the host activity's lifecycle and results to the UnionGame SDK and runs the startup
 * sequence. onCreate must run first. It stores the activity in the static m_mainActivity that
 * every other method relies on, loads subsdk.txt into Config, then starts authorization. Only a
 * successful authorization reaches InitData, which registers the logout and account-switch
 * listeners. callCustomFunc lets the game request named native actions through a JSON message,
 * with replies going back through Bridge.onCallCustomFunc.
 */
package com.teldanex.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.teldanex.Util;
import com.teldanex.proxy.classs.Bridge;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.LogoutCallBack;
import com.dalrevex.sdk.callback.SwitchAccountCallBack;
import com.dalrevex.sdk.entity.LoginData;
import com.dalrevex.sdk.entity.ScreenType;
import com.dalrevex.sdk.util.UnionGame;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProxy {


    private static String TAG = "TinaCommon";
    private static String strUsername = "";
    private static String strToken = "";
    private static boolean fullScreen = false;
    private static String gamePid = "";
    private LoginData loginData;
    private static Activity m_mainActivity;
    /**
     * Set to portrait by GetAuthorize and public so other code can read the chosen orientation.
     */
    public static int screentype;


    /**
     * Order matters. m_mainActivity must be set before InitSome and GetAuthorize, since both use
     * it. InitSome must load Config.APP_ID from subsdk.txt before GetAuthorize puts it in the
     * authorization map.
     */
    public static void onCreate(final Activity activity, final Bundle savedInstanceState) {

        //这里的 activity 应该要记录下来
        m_mainActivity = activity;
        UnionGame.onCreate(savedInstanceState, activity);

        InitSome();
        GetAuthorize();
    }

    public static void InitData() {

        Log.e(TAG, "InitData");

        // A platform logout and a successful account switch both end in Bridge.onLogout, so the
        // game handles them the same way. onSwitchSuccess of this listener does nothing.
        UnionGame.registerLogoutCallback(new LogoutCallBack() {
            @Override
            public void onLogoutSuccess() {
                Bridge.onLogout();

                Log.e(TAG, "onLogoutSuccess");
            }

            @Override
            public void onSwitchSuccess() {
            }
        });
        UnionGame.registerSwitchCallback(new SwitchAccountCallBack() {
            @Override
            public void onSwitchAccountSuccess() {

                Bridge.onLogout();

                Log.e(TAG, "onSwitchAccountSuccess");
            }

            @Override
            public void onSwitchAccountFailed() {
                //切换失败
                Log.e(TAG, "onSwitchAccountFailed");
            }
        });

    }

    /**
     * Expects JSON with a funcName field. GetAndroidId replies with funcName plus param1 holding
     * the device's ANDROID_ID. ShowRoleProtocolUrl opens param1 through an ACTION_VIEW intent and
     * sends no reply. Other names are only logged. Malformed JSON, a missing field or a failing
     * activity start is caught and logged, so nothing is thrown back to the caller.
     */
    public static void callCustomFunc(String jsonStr){

        try {

            JSONObject json = new JSONObject(jsonStr);
            String funcName = json.getString("funcName");

            if(funcName.equals("GetAndroidId")){

                String android_id = Settings.System.getString(m_mainActivity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                JSONObject retJson = new JSONObject();
                retJson.put("funcName",funcName);
                retJson.put("param1",android_id);
                Bridge.onCallCustomFunc(retJson);
            }else if(funcName.equals("ShowRoleProtocolUrl")){

                String url = json.getString("param1");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                m_mainActivity.startActivity(intent);
            }

            Log.e("Unity", "callCustomFunc funcName:" + funcName);
        }catch (Exception e){

            Log.e("Unity", "callCustomFunc error:" + e);
        }
    }

    /**
     * Success sends "OnAuthorizeSuccess" to the game, registers the account callbacks and then tells
     * the game's SDKInitSuccessListener. Failure ends the process.
     */
    public static void GetAuthorize() {

        Log.e(TAG, "GetAuthorize");

        //设置默认竖屏
        fullScreen = true;
        // Portrait is fixed here before authorization starts, whatever subsdk.txt contains.
        screentype = ScreenType.SCREEN_PORTRAIT;

        // The map carries the app id from Config, as possibly replaced by InitSome, along with an
        // asset file name and a native library name.
        HashMap<String, String> map = new HashMap<>();
        map.put("gamePid", Config.APP_ID);
        map.put("assetFileName", "com.xmhy.galradex.huawei.cert.pem");
        map.put("oaidLibraryString", "msaoaidsec");

        UnionGame.unionAuthorization(m_mainActivity, map, new AuthCallBack() {
            @Override
            public void onAuthSuccess() {

                //授权成功
                Log.e(TAG, "GetAuthorize Success");
                try {
                    JSONObject json = new JSONObject();
                    json.put("funcName", "OnAuthorizeSuccess");
                    Bridge.onCallCustomFunc(json);

                    Toast.makeText(m_mainActivity, "初始化资源成功", Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    // A JSONException is rethrown unchecked here, so InitData and
                    // Bridge.onSDKInitSuccess would not run.
                    throw new RuntimeException(e);
                }

                InitData();
                Bridge.onSDKInitSuccess();
            }

            @Override
            public void onAuthFailed() {
                //授权失败
                Log.e(TAG, "GetAuthorize Fail!");
                // Authorization failure ends the process with status 0; there is no retry.
                System.exit(0);
            }
        });
    }

    /**
     * A missing or unparsable subsdk.txt leaves Config's built-in defaults in place. When the file
     * parses, each of the three fields is overwritten, and an absent key becomes "" because
     * optString defaults to the empty string.
     */
    public static void InitSome() {

        Log.e(TAG, "InitSome");

        JSONObject json = null;
        try {

            json = Util.GetAssetsTxtJson(m_mainActivity, "subsdk.txt");
            if (json != null) {

                Config.TinaSDKGameID = json.optString("game_id");
                Config.SUBSDK = json.optString("subsdk");
                Config.APP_ID = json.optString("app_id");
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Each lifecycle hook passes the stored main activity rather than an argument, so onCreate
     * must have run first.
     */
    public static void onStart() {
        UnionGame.onStart(m_mainActivity);
    }

    public static void onStop() {
        UnionGame.onStop(m_mainActivity);
    }

    public static void onDestroy() {
        UnionGame.onDestroy(m_mainActivity);
    }

    public static void onResume() {
        UnionGame.onResume(m_mainActivity);
    }

    public static void onPause() {
        UnionGame.onPause(m_mainActivity);
    }

    public static void onRestart() {
        UnionGame.onRestart(m_mainActivity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnionGame.onActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        UnionGame.onNewIntent(intent);
    }

    public static void onConfigChanged(Configuration newConfig) {
        UnionGame.onConfigurationChanged(newConfig);
    }

    public static void onSaveInstanceState(Bundle outState) {
        UnionGame.onSaveInstanceState(outState);
    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {
        UnionGame.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Returns false, so neither the key event nor the back press is treated as handled here.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public static boolean onBackPressed(Activity context) {
        return false;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        UnionGame.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    public static void onWindowFocusChanged(boolean hasFocus) {

    }


}
