/*
 * Holds the fields of an order-building request as strings, set one at a time through setters that
 * do no checks, so any field may be null or empty. toResponse turns the request into a
 * UnionBuildOrderResponse by copying some of these fields into a new BuildOrder. It also copies
 * userNo, loginName and remark, which come from UnionBaseRequest. The BuildOrder becomes the
 * response's data. toString prints all own fields, then those three inherited ones.
 */
package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.entity.BuildOrder;
import com.dalrevex.sdk.UnionBaseRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

/**
 * HTTP Request.
 */
public class UnionBuildOrderRequest extends UnionBaseRequest {
    /**
     * Fixed so that serialized instances stay compatible across builds; changing it makes
     * previously serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3063832063600908904L;
    private String companyOrderNo;
    /**
     * Money amounts are kept as strings and never parsed here, so their format is whatever the
     * caller set; toResponse carries orderMoney forward but drops payMoney.
     */
    private String orderMoney;
    private String payMoney;
    /**
     * Stored as a string rather than a boolean, so any text is accepted; nothing in this class
     * reads it except its getter and toString.
     */
    private String isTestPay;
    private String currency;
    private String superGameId;
    private String superGameName;
    private String productId;
    private String productName;
    private String body;
    private String gamersGrade;
    private String gamersRoleId;
    private String gamersRole;
    private String gameServerName;
    private String gameServerId;
    /**
     * Unlike companyOrderNo, this number is copied into the BuildOrder by toResponse.
     */
    private String orderNo;

    public String getBody() {
        return body;
    }

    public String getCompanyOrderNo() {
        return companyOrderNo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public String getGameServerName() {
        return gameServerName;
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

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSuperGameId() {
        return superGameId;
    }

    public String getSuperGameName() {
        return superGameName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCompanyOrderNo(String companyOrderNo) {
        this.companyOrderNo = companyOrderNo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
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

    public void setIsTestPay(String isTestPay) {
        this.isTestPay = isTestPay;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSuperGameId(String superGameId) {
        this.superGameId = superGameId;
    }

    public void setSuperGameName(String superGameName) {
        this.superGameName = superGameName;
    }

    /**
     * Builds the response locally from this request's fields, and nothing here goes to the
     * network. companyOrderNo, payMoney, isTestPay, currency, superGameId and superGameName are
     * not copied into the BuildOrder.
     */
    public UnionBuildOrderResponse toResponse() {
        // Each call creates a fresh response and BuildOrder, so repeated calls give independent
        // objects; the String values are shared, which is harmless because strings are immutable.
        UnionBuildOrderResponse unionBuildOrderResponse = new UnionBuildOrderResponse();
        BuildOrder buildOrder = new BuildOrder();
        // userNo and loginName are read through the inherited getters, so they carry whatever the
        // base request holds, null included.
        buildOrder.setUserNo(this.getUserNo());
        buildOrder.setLoginName(this.getLoginName());
        buildOrder.setOrderNo(this.getOrderNo());
        buildOrder.setOrderMoney(this.getOrderMoney());
        buildOrder.setGamersGrade(this.getGamersGrade());
        buildOrder.setGamersRole(this.getGamersRole());
        buildOrder.setGamersRoleId(this.getGamersRoleId());
        buildOrder.setProductName(this.getProductName());
        buildOrder.setGameServerId(this.getGameServerId());
        buildOrder.setGameServerName(this.getGameServerName());
        buildOrder.setProductId(this.getProductId());
        // remark also comes from the base class; it is the only inherited field copied besides
        // userNo and loginName.
        buildOrder.setRemark(this.getRemark());
        buildOrder.setBody(this.getBody());
        // Without this the response's data would stay null and callers of getData would get
        // nothing.
        unionBuildOrderResponse.setData(buildOrder);
        return unionBuildOrderResponse;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so unset values show up as
        // 'null' in quotes rather than being left out.
        return "UnionBuildOrderRequest{"
                + "companyOrderNo='" + companyOrderNo + '\''
                + ", orderMoney='" + orderMoney + '\''
                + ", payMoney='" + payMoney + '\''
                + ", isTestPay='" + isTestPay + '\''
                + ", currency='" + currency + '\''
                + ", superGameId='" + superGameId + '\''
                + ", superGameName='" + superGameName + '\''
                + ", productId='" + productId + '\''
                + ", productName='" + productName + '\''
                + ", body='" + body + '\''
                + ", gamersGrade='" + gamersGrade + '\''
                + ", gamersRoleId='" + gamersRoleId + '\''
                + ", gamersRole='" + gamersRole + '\''
                + ", gameServerName='" + gameServerName + '\''
                + ", gameServerId='" + gameServerId + '\''
                + ", orderNo='" + orderNo + '\''
                + ", remark='" + this.getRemark() + '\''
                + ", loginName='" + this.getLoginName() + '\''
                + ", userNo='" + this.getUserNo() + '\''
                + '}';
    }
}
