/*
 * Mutable bean with a setter for each field and no validation; each field stays null until it is
 * set.
 */
package com.dalrevex.sdk.entity;

/**
 * What a successful login hands to the game: the union user number, login name and token.
 */
public class LoginData {
    private String userNo;
    private String loginName;
    private String token;

    public String getUserNo() {
        return userNo;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getToken() {
        return token;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
