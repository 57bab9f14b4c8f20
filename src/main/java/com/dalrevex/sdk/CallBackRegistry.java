/*
 * Keeps one process-wide holder for the SDK's listener objects, with one slot per kind of event:
 * auth, login, logout, pay, account switch, role report, role update and exit. Callers store a
 * listener with a setter, and other code reads it back through the matching getter. Each slot
 * holds at most one listener, so a second set replaces the first. Every slot starts as null and
 * goes back to null after clearCallBacks.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.LoginCallBack;
import com.dalrevex.sdk.callback.LogoutCallBack;
import com.dalrevex.sdk.callback.PayCallBack;
import com.dalrevex.sdk.callback.SwitchAccountCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.callback.UpdateUserGameRoleCallBack;
import com.dalrevex.sdk.callback.UserGameRoleCallBack;

/**
 * 回调管理类
 */
public class CallBackRegistry {
    /**
     * Created lazily by the first getInstance() call and then kept for the life of the class.
     */
    private static CallBackRegistry instance;
    /**
     * 授权回调
     */
    private AuthCallBack authCallBack;
    /**
     * 登录回调
     */
    private LoginCallBack loginCallBack;
    /**
     * 注销回调
     */
    private LogoutCallBack logoutCallBack;
    /**
     * 支付回调
     */
    private PayCallBack payCallBack;
    /**
     * 切换账号回调
     */
    private SwitchAccountCallBack switchAccountCallBack;
    
    /**
     * 上报游戏角色及等级回调
     */
    private UserGameRoleCallBack userGameRoleCallBack;
    
    /**
     * 联运退出回调
     */
    private UnionExitCallBack unionExitCallBack;
    /**
     * 更新游戏角色回调
     */
    private UpdateUserGameRoleCallBack updateUserGameRoleCallBack;

    private CallBackRegistry() {

    }

    /**
     * Creates the registry on first use and returns that same object on every later call.
     */
    public static CallBackRegistry getInstance() {
        if (instance == null) {
            instance = new CallBackRegistry();
        }
        return instance;
    }

    /**
     * Returns null until setAuthCallBack has stored a listener, and again after clearCallBacks;
     * callers must check before use.
     */
    public AuthCallBack getAuthCallBack() {
        return authCallBack;
    }

    /**
     * Like the other getters, this gives back whatever the last set stored, or null if nothing was
     * set or the slots were cleared.
     */
    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public LogoutCallBack getLogoutCallBack() {
        return logoutCallBack;
    }

    public SwitchAccountCallBack getSwitchAccountCallBack() {
        return switchAccountCallBack;
    }

    public UnionExitCallBack getUnionExitCallBack() {
        return unionExitCallBack;
    }


    public UserGameRoleCallBack getUserGameRoleCallBack() {
        return userGameRoleCallBack;
    }


    /**
     * 清空回调对象
     */
    public void clearCallBacks() {

        // Nulls all eight slots, so every getter returns null until new listeners are set.
        authCallBack = null;
        loginCallBack = null;
        payCallBack = null;
        userGameRoleCallBack = null;
        logoutCallBack = null;
        switchAccountCallBack = null;
        unionExitCallBack = null;
        updateUserGameRoleCallBack = null;
    }

    /**
     * 设置授权回调
     * 
     * @param authCallBack
     *            授权回调
     */
    public void setAuthCallBack(AuthCallBack authCallBack) {
        // Replaces any listener stored earlier; passing null empties the slot.
        this.authCallBack = authCallBack;
    }

    /**
     * 设置登录回调
     * 
     * @param loginCallBack
     *            登录回调
     */
    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    /**
     * 设置支付回调
     * 
     * @param payCallBack
     *            支付回调
     */
    public void setPayCallBack(PayCallBack payCallBack) {
        // The pay listener is stored here, but this class offers no getter for it.
        this.payCallBack = payCallBack;
    }


    /**
     * 设置上报游戏角色回调
     *
     * @param userGameRoleCallBack
     *            上报游戏角色回调
     */
    public void setUserGameRoleCallBack(UserGameRoleCallBack userGameRoleCallBack) {
        this.userGameRoleCallBack = userGameRoleCallBack;
    }

    /**
     * 设置注销回调
     * 
     * @param logoutCallBack
     *            注销回调
     */
    public void setLogoutCallBack(LogoutCallBack logoutCallBack) {
        this.logoutCallBack = logoutCallBack;
    }

    /**
     * 设置切换账号回调
     * 
     * @param switchAccountCallBack
     *            切换账号回调
     */
    public void setSwitchAccountCallBack(SwitchAccountCallBack switchAccountCallBack) {
        this.switchAccountCallBack = switchAccountCallBack;
    }

    /**
     * 设置联运退出回调
     *
     * @param unionExitCallBack
     *            联运退出回调
     */
    public void setUnionExitCallBack(UnionExitCallBack unionExitCallBack) {
        // Replaces the stored exit listener; getUnionExitCallBack returns this object until it is
        // replaced or cleared.
        this.unionExitCallBack = unionExitCallBack;
    }

}
