/*
 * Holds SDK configuration switches, limit messages, version bounds and endpoint URLs, each as a
 * raw string. The accessors only copy values in and out: nothing is parsed, defaulted or
 * cross-checked, so a field that is never set reads back as null and a status keeps whatever text
 * was stored. Related fields, such as a status and its URL or message, are separate, so each must
 * be set on its own.
 */
package com.dalrevex.sdk.entity;

public class Config {
    /**
     * Agreement status text, paired with licensingAgreementStatusUrl but set independently of it.
     */
    private String licensingAgreementStatus;
    private String licensingAgreementStatusUrl;
    /**
     * Root limit status as free text; this class gives it no boolean meaning.
     */
    private String rootLimitStatus;
    private String sdkVersionStatus;
    /**
     * Upper version bound as text; nothing here checks it against the minimum.
     */
    private String sdkVersionStatusMaxValue;
    /**
     * Lower version bound as text; as plain strings "10" sorts before "9", so ordering needs
     * numeric parsing.
     */
    private String sdkVersionStatusMinValue;
    private String sdkVersionStatusParamValue;
    /**
     * Note the lowercase "key": the getter and setter use getSdkVersionStatusParamkey, so mapping
     * by property name must match that spelling.
     */
    private String sdkVersionStatusParamkey;
    private String sdkVersionUrl;
    /**
     * Endpoint URLs are stored as given, with no format or scheme check.
     */
    private String unionPayConfigUrl;
    private String unionSubmitUserInfoUrl;
    /**
     * Login and register statuses are independent strings; neither setter affects the other.
     */
    private String userLoginStatus;
    private String userRegisterStatus;
    private String vpnLimitStatus;
    /**
     * Message paired with vpnLimitStatus; the two are set separately.
     */
    private String vpnLimitStatusMsg;

    public String getLicensingAgreementStatus() {
        return licensingAgreementStatus;
    }

    public String getLicensingAgreementStatusUrl() {
        return licensingAgreementStatusUrl;
    }

    public String getRootLimitStatus() {
        return rootLimitStatus;
    }

    public String getSdkVersionStatus() {
        return sdkVersionStatus;
    }

    public String getSdkVersionStatusMaxValue() {
        return sdkVersionStatusMaxValue;
    }

    public String getSdkVersionStatusMinValue() {
        return sdkVersionStatusMinValue;
    }

    public String getSdkVersionStatusParamValue() {
        return sdkVersionStatusParamValue;
    }

    public String getSdkVersionStatusParamkey() {
        return sdkVersionStatusParamkey;
    }

    public String getSdkVersionUrl() {
        return sdkVersionUrl;
    }

    public String getUnionPayConfigUrl() {
        return unionPayConfigUrl;
    }

    public String getUnionSubmitUserInfoUrl() {
        return unionSubmitUserInfoUrl;
    }

    public String getUserLoginStatus() {
        return userLoginStatus;
    }

    public String getUserRegisterStatus() {
        return userRegisterStatus;
    }

    public String getVpnLimitStatus() {
        return vpnLimitStatus;
    }

    public String getVpnLimitStatusMsg() {
        return vpnLimitStatusMsg;
    }

    /**
     * Every setter replaces its field outright, including with null.
     */
    public void setLicensingAgreementStatus(String licensingAgreementStatus) {
        this.licensingAgreementStatus = licensingAgreementStatus;
    }

    public void setLicensingAgreementStatusUrl(String licensingAgreementStatusUrl) {
        this.licensingAgreementStatusUrl = licensingAgreementStatusUrl;
    }

    public void setRootLimitStatus(String rootLimitStatus) {
        this.rootLimitStatus = rootLimitStatus;
    }

    public void setSdkVersionStatus(String sdkVersionStatus) {
        this.sdkVersionStatus = sdkVersionStatus;
    }

    public void setSdkVersionStatusMaxValue(String sdkVersionStatusMaxValue) {
        this.sdkVersionStatusMaxValue = sdkVersionStatusMaxValue;
    }

    public void setSdkVersionStatusMinValue(String sdkVersionStatusMinValue) {
        this.sdkVersionStatusMinValue = sdkVersionStatusMinValue;
    }

    public void setSdkVersionStatusParamValue(String sdkVersionStatusParamValue) {
        this.sdkVersionStatusParamValue = sdkVersionStatusParamValue;
    }

    public void setSdkVersionStatusParamkey(String sdkVersionStatusParamkey) {
        this.sdkVersionStatusParamkey = sdkVersionStatusParamkey;
    }

    public void setSdkVersionUrl(String sdkVersionUrl) {
        this.sdkVersionUrl = sdkVersionUrl;
    }

    public void setUnionPayConfigUrl(String unionPayConfigUrl) {
        this.unionPayConfigUrl = unionPayConfigUrl;
    }

    public void setUnionSubmitUserInfoUrl(String unionSubmitUserInfoUrl) {
        this.unionSubmitUserInfoUrl = unionSubmitUserInfoUrl;
    }

    public void setUserLoginStatus(String userLoginStatus) {
        this.userLoginStatus = userLoginStatus;
    }

    public void setUserRegisterStatus(String userRegisterStatus) {
        this.userRegisterStatus = userRegisterStatus;
    }

    public void setVpnLimitStatus(String vpnLimitStatus) {
        this.vpnLimitStatus = vpnLimitStatus;
    }

    public void setVpnLimitStatusMsg(String vpnLimitStatusMsg) {
        this.vpnLimitStatusMsg = vpnLimitStatusMsg;
    }
}
