/*
 * Wraps the SDK's login, role reporting, payment, logout and exit calls, turning SDK callbacks
 * into Bridge events. doLogin keeps the returned LoginData in a static field. doSubmitRoleInfo and
 * doPay later read that field to attach the login name and user number. Called before a successful
 * login, those requests go out without the account fields.
 */
package com.teldanex.proxy;

import android.app.Activity;
import android.util.Log;

import com.teldanex.proxy.classs.Bridge;
import com.teldanex.proxy.classs.PayInfo;
import com.teldanex.proxy.classs.RoleInfo;
import com.dalrevex.sdk.callback.LoginCallBack;
import com.dalrevex.sdk.callback.NewPayCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.callback.UserGameRoleCallBack;
import com.dalrevex.sdk.entity.LoginData;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.util.UnionGame;

import org.json.JSONException;
import org.json.JSONObject;

public class Proxy {
    private static String TAG = "TinaCommon";
    private static String strUsername = "";
    private static String strToken = "";
    private static LoginData loginData;

    public static void doLogin(final Activity activity){

        Log.e(TAG,"doLogin");

        // Success hands the game JSON with token and uid, where uid is the SDK's user number.
        // Failure and cancel map to separate Bridge calls.
        UnionGame.unionLogin(activity, new LoginCallBack() {
            @Override
            public void onLoginSuccess(LoginData data) {

                // Kept in static state so later role and payment requests reuse the account; a new
                // login replaces it.
                loginData = data;
                strUsername = loginData.getUserNo(); //平台返回参数 uid
                strToken = loginData.getToken();//平台返回参数 token

                Log.e(TAG,"onLoginSuccess uid=" + strUsername + ", token=" + strToken);

                try{

                    JSONObject json = new JSONObject();
                    json.put("token", strToken);
                    json.put("uid", strUsername);

                    Bridge.onLogin(json);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoginFail() {
                Bridge.onLoginFail();

            }
            @Override
            public void onLoginCancel() {

                Bridge.onLoginCancle();
            }
        });

    }

    /**
     * Submit types map to request codes: CreateRole 1, EnterGame 2, LevelUp 3. Any other type
     * returns before anything is sent. The role level is sent as text, so level 35 becomes "35".
     */
    public static void doSubmitRoleInfo(final Activity activity, final RoleInfo roleInfo){

        Log.e(TAG,"doSubmitRoleInfo");

        UnionUserGameRoleRequest request = new UnionUserGameRoleRequest(); //角色信息
        request.setGamersGrade(roleInfo.getRoleLevel() + ""); //角色等级
        request.setGamersRole(roleInfo.getRoleName());//角色名称
        request.setGamersRoleId(roleInfo.getRoleID());//角色ID
        request.setGameServerId(roleInfo.getServerID());//服务器id
        request.setGameServerName(roleInfo.getServerName());// 服务器名称
        request.setGameName(Config.GAME_NAME);//游戏的执行单位名称

        if (roleInfo.getSubmitType() == RoleInfo.SubmitType.CreateRole) {
            Log.e(TAG,"submitCreateRole");
            request.setType(1);
        } else if (roleInfo.getSubmitType() == RoleInfo.SubmitType.EnterGame) {
            Log.e(TAG,"submitEnterGame");
            request.setType(2);
        } else if (roleInfo.getSubmitType() == RoleInfo.SubmitType.LevelUp) {
            Log.e(TAG,"submitLevelUp");
            request.setType(3);
        } else {
            return;
        }

        // Without a prior login the request is still sent, just lacking login name and user
        // number.
        if (null != loginData) {
            request.setLoginName(loginData.getLoginName());//登录名称
            request.setUserNo(loginData.getUserNo());//登录码
        }


        UnionGame.unionUserRoleInfo(activity, request, new UserGameRoleCallBack() {
            @Override
            public void onSubmitSuccess() {

                Log.e(TAG,"onSubmitSuccess");
            }


            @Override
            public void onSubmitFailed() {

                Log.e(TAG,"onSubmitFailed");
            }
        });

    }

    /**
     * The amount is rounded to the nearest whole number and sent as text, so 6.4 becomes "6" and
     * 6.5 becomes "7". transNo becomes the merchant order number. The product name fills both name
     * and description, and the remark is fixed to "1".
     */
    public static void doPay(final Activity activity, String transNo,JSONObject json, RoleInfo roleInfo, PayInfo payInfo){

        Log.e(TAG,"doPay");

        UnionBuildOrderRequest request = new UnionBuildOrderRequest();
        request.setOrderMoney(Integer.toString(Math.round(payInfo.getAmount())));// 订单金额
        request.setCompanyOrderNo(transNo);// 商户订单号transNo
        request.setGamersRole(roleInfo.getRoleName());//角色名称
        request.setGamersRoleId(roleInfo.getRoleID());//角色id
        request.setGamersGrade(roleInfo.getRoleLevel() + ""); //角色等级
        request.setProductName(payInfo.getProductName());// 商品名称
        request.setBody(payInfo.getProductName());//商品描述
        request.setProductId(payInfo.getProductID());//商品id
        request.setGameServerName(roleInfo.getServerName());//服务区名称
        request.setGameServerId(roleInfo.getServerID());//服务区ID
        request.setRemark("1");//备注信息

        Log.e(TAG,"doPay1");

        if (null != loginData) {

            Log.e(TAG,"doPay1.5");
            request.setLoginName(loginData.getLoginName());//登录名称
            request.setUserNo(loginData.getUserNo());//登录码
        }

        Log.e(TAG,"doPay2");

        // Outcomes are only logged; the game gets no Bridge event here for success, failure or
        // cancel.
        UnionGame.unionPay(activity, request, new NewPayCallBack() {
            @Override
            public void onPaySuccess() {

                Log.e(TAG,"onPayResults message:Pay_Success!");
            }



            @Override
            public void onPayFailed(BaseXJException e) {

                Log.e(TAG,"onPayResults message:Pay_Fail ErrorCode: " + e.getErrorCode() + "ErrorMsg: " + e.getSimpleMsg());
            }

            @Override
            public void onPayCancel() {

                Log.e(TAG,"onPayResults message:Pay_Cancel");
            }
        });

        Log.e(TAG,"doPay3");
    }

    public static void doLogout(Activity activity){

        Log.e(TAG,"doLogout");

        // No Bridge event is sent from this call. Bridge.onLogout comes from the logout listener
        // registered in ActivityProxy.InitData.
        UnionGame.unionLogout();
    }

    public static void doExit(Activity activity) {

        Log.e(TAG,"doExit");
        // onGameExit passes true to Bridge.onExit. onChannelExit ends the process with status 1
        // without notifying the game.
        UnionGame.unionExit(new UnionExitCallBack() {
            @Override
            public void onGameExit() {

                Log.e(TAG,"onGameExit");

                Bridge.onExit(true);
            }

            @Override
            public void onChannelExit() {

                Log.e(TAG,"onChannelExit");

                System.exit(1);
            }
        });
    }

    /**
     * Makes no SDK call and only sends the game the same logout event the switch listener sends.
     */
    public static void switchAccount(Activity activity) {

        Bridge.onLogout();
        Log.e(TAG, "onSwitchAccountSuccess");
    }
}
