/*
 * Serializable user identity made of login name, token and user number, duplicated either by the
 * copy constructor or by a public clone.
 */
package com.dalrevex.sdk.entity;

import java.io.Serializable;

import lombok.SneakyThrows;

public class UnionUserInfo implements Serializable, Cloneable{
    private static final long serialVersionUID= -6060666004913274769L;

    private String loginName;//用户登录名
    /**
     * Token carried with the login name and copied along with it by both copy paths.
     */
    private String token;

    private String userNo;//用户编号

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public UnionUserInfo(){}

    public UnionUserInfo(UnionUserInfo user)
    {
        // An unset field stays null in the copy. A null argument throws NullPointerException.
        this.userNo = user.getUserNo();
        this.loginName = user.getLoginName();
        this.token = user.getToken();
    }

    @Override
    @SneakyThrows
    public Object clone() {
        // Shallow Object.clone copy; @SneakyThrows rethrows CloneNotSupportedException unchecked,
        // which implementing Cloneable prevents here.
        return super.clone();
    }


    public String getLoginName() {
        return loginName;
    }

    public String getToken() {
        return token;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

}
