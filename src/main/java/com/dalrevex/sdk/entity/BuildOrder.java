/*
 * Mutable holder for one order's game, server, player, product, money, time and status details,
 * all kept as strings. Every field is set and read through plain accessors with no validation,
 * conversion or defaults, so null, empty or badly formed text passes through unchanged and an
 * unset field reads back as null. Money and time are strings too, so parsing and formatting are
 * left to the code that fills or reads it.
 */
package com.dalrevex.sdk.entity;

public class BuildOrder {
    //游戏标识
    private String gamePid;
    //游戏名称
    private String gameName;
    //游戏所在服ID
    private String gameServerId;
    //游戏所在服名称
    private String gameServerName;
    //游戏渠道
    private String gamePlatform;
    //游戏版本
    private String gameVersion;
    //订单号
    private String orderNo;
    //用户登录账号
    private String loginName;
    //玩家角色
    private String gamersRole;
    //玩家角色ID
    private String gamersRoleId;
    //玩家等级
    private String gamersGrade;
    //支付金额
    private String payMoney;
    //订单金额
    private String orderMoney;
    //商品ID
    private String productId;
    //商品名称
    private String productName;
    //商品描述
    private String body;
    //币种
    private String currency;
    //支付时间
    private String orderStartTime;
    //支付状态
    private String payStatus;
    //备注
    private String remark;
    //母游戏ID
    private String superGameId;
    //母游戏名称
    private String superGameName;


    /**
     * Test-payment marker stored as a string rather than a boolean; this class assigns it no
     * meaning.
     */
    private String isTestPay;
    /**
     * User number, separate from loginName; nothing here keeps the two consistent.
     */
    private String userNo;

    public String getBody() {
        return body;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGamePid() {
        return gamePid;
    }

    public String getGamePlatform() {
        return gamePlatform;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getGamersGrade() {
        return gamersGrade;
    }

    public String getGamersRole() {
        return gamersRole;
    }

    public String getGamersRoleId() {
        return gamersRoleId;
    }

    public String getIsTestPay() {
        return isTestPay;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Order amount as stored text; nothing here compares it with payMoney.
     */
    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Raw start-time text; no date format or time zone is imposed.
     */
    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getPayMoney() {
        return payMoney;
    }

    /**
     * Status text as set; no list of allowed values is checked.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Parent game ID, set independently of gamePid; the class does not relate them.
     */
    public String getSuperGameId() {
        return superGameId;
    }

    public String getSuperGameName() {
        return superGameName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Currency is free text; it is not checked against payMoney or orderMoney.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGamePid(String gamePid) {
        this.gamePid = gamePid;
    }

    public void setGamePlatform(String gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setGamersGrade(String gamersGrade) {
        this.gamersGrade = gamersGrade;
    }

    public void setGamersRole(String gamersRole) {
        this.gamersRole = gamersRole;
    }

    public void setGamersRoleId(String gamersRoleId) {
        this.gamersRoleId = gamersRoleId;
    }

    /**
     * Accepts any string, null included; there is no parsing into true or false.
     */
    public void setIsTestPay(String isTestPay) {
        this.isTestPay = isTestPay;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    /**
     * No uniqueness or format check, so two instances can carry the same order number.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    /**
     * Stores the text unparsed, so "10" and "10.00" stay distinct values even though they are
     * equal as amounts.
     */
    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSuperGameId(String superGameId) {
        this.superGameId = superGameId;
    }

    public void setSuperGameName(String superGameName) {
        this.superGameName = superGameName;
    }

    /**
     * Overwrites any earlier value; each setter replaces its field without merging.
     */
    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
