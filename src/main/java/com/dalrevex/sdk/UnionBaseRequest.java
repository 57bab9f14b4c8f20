/*
 * Serializable carrier of user, device, game and channel fields sent with SDK requests. Every
 * field is a String, even yes/no flags such as isRoot, and callers set only the fields a request
 * needs, leaving the rest null. AuthFlow, for example, sets only channelId, or channelId and
 * gamePid.
 */
package com.dalrevex.sdk;

import java.io.Serializable;

/**
 * 基础请求
 */
public class UnionBaseRequest implements Serializable {

    /**
     * Fixed value, so serialized forms keep matching this class; renaming or removing fields still
     * changes what old serialized data restores.
     */
    private static final long serialVersionUID = 5964697855509623475L;
    /**
     * 联运编号
     */
    private String userNo;

    /**
     * IMEI（国际移动设备识别码）
     */
    private String imei;

    /**
     * iOS的用户广告标识符
     */
    private String idfa;

    /**
     * MAC地址
     */
    private String mac;

    /**
     * 联运登录名
     */
    private String loginName;

    /**
     * 用户登录token
     */
    private String token;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 用户绑定的手机号
     */
    private String phone;

    /**
     * 游戏编号
     */
    private String gamePid;

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 是否root
     */
    private String isRoot;

    /**
     * 是否有光感
     */
    private String isLightsensing;

    /**
     * 是否能发短信
     */
    private String isMessage;

    /**
     * 是否能打电话
     */
    private String isCall;

    /**
     * 是否是模拟器
     */
    private String isSimulator;

    /**
     * 本机唯一标识
     */
    private String guid;

    /**
     * 手机OS版本
     */
    private String deviceVersion;

    /**
     * SDK版本
     */
    private String deviceSdkVersion;

    /**
     * 备注字段
     */
    private String remark;

    /**
     * 游戏名称
     */
    private String gameName;

    /**
     * 游戏版本
     */
    private String gameVersion;

    /**
     * 游戏平台
     */
    private String gamePlatform;

    /**
     * 渠道用户编号
     */
    private String channelUserNo;

    /**
     * 时间
     */
    private String time;

    /**
     * 标识
     */
    private String flag;

    /**
     * 游戏id
     */
    private String gameId;

    /**
     * 绑定后的手机号
     */
    private String bindMobileNo;

    /**
     * 是否是海外ip
     */
    private String overseaIpStatus;

    /**
     * 设备的具体型号
     */
    private String devicemodel;

    /**
     * 渠道用户id
     */
    private String channelUserId;

    /**
     * 渠道用户名
     */
    private String channelUserName;

    /**
     * 渠道token
     */
    private String channelToken;

    /**
     * 安卓设备中，获取 oaid标识
     */
    private String oaid;

    /**
     * 渠道用户id used for the token check and the login
     */
    private String userId;

    public String getBindMobileNo() {
        return bindMobileNo;
    }

    public void setBindMobileNo(String bindMobileNo) {
        this.bindMobileNo = bindMobileNo;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * AuthFlow sets this from UnionGame.channelId for both the sync and the config request.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSdkVersion() {
        return deviceSdkVersion;
    }

    public void setDeviceSdkVersion(String deviceSdkVersion) {
        this.deviceSdkVersion = deviceSdkVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDevicemodel() {
        return devicemodel;
    }

    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePid() {
        return gamePid;
    }

    /**
     * AuthFlow's getConfig sets this together with channelId.
     */
    public void setGamePid(String gamePid) {
        this.gamePid = gamePid;
    }

    public String getGamePlatform() {
        return gamePlatform;
    }

    public void setGamePlatform(String gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIsCall() {
        return isCall;
    }

    /**
     * Takes the flag as text; how yes and no are spelled is left to the caller and the receiver.
     */
    public void setIsCall(String isCall) {
        this.isCall = isCall;
    }

    public String getIsRoot() {
        return isRoot;
    }

    public void setIsRoot(String isRoot) {
        this.isRoot = isRoot;
    }

    public String getIsLightsensing() {
        return isLightsensing;
    }

    public void setIsLightsensing(String isLightsensing) {
        this.isLightsensing = isLightsensing;
    }

    public String getIsMessage() {
        return isMessage;
    }

    public void setIsMessage(String isMessage) {
        this.isMessage = isMessage;
    }

    public String getIsSimulator() {
        return isSimulator;
    }

    public void setIsSimulator(String isSimulator) {
        this.isSimulator = isSimulator;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOverseaIpStatus() {
        return overseaIpStatus;
    }

    public void setOverseaIpStatus(String overseaIpStatus) {
        this.overseaIpStatus = overseaIpStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChannelUserNo() {
        return channelUserNo;
    }

    public void setChannelUserNo(String channelUserNo) {
        this.channelUserNo = channelUserNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getChannelUserName() {
        return channelUserName;
    }

    public void setChannelUserName(String channelUserName) {
        this.channelUserName = channelUserName;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists every field except overseaIpStatus, channelUserId, channelUserName, channelToken, oaid
     * and userId, and labels channelUserNo as channnelUserNo, as written.
     */
    @Override
    public String toString() {
        return "UnionBaseRequest{" +
                "userNo='" + userNo + '\'' +
                ", imei='" + imei + '\'' +
                ", idfa='" + idfa + '\'' +
                ", mac='" + mac + '\'' +
                ", loginName='" + loginName + '\'' +
                ", token='" + token + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", phone='" + phone + '\'' +
                ", gamePid='" + gamePid + '\'' +
                ", channelId='" + channelId + '\'' +
                ", isRoot='" + isRoot + '\'' +
                ", isLightsensing='" + isLightsensing + '\'' +
                ", isMessage='" + isMessage + '\'' +
                ", isCall='" + isCall + '\'' +
                ", isSimulator='" + isSimulator + '\'' +
                ", guid='" + guid + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", deviceSdkVersion='" + deviceSdkVersion + '\'' +
                ", remark='" + remark + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameVersion='" + gameVersion + '\'' +
                ", gamePlatform='" + gamePlatform + '\'' +
                ", channnelUserNo='" + channelUserNo + '\'' +
                ", time='" + time + '\'' +
                ", flag='" + flag + '\'' +
                ", gameId='" + gameId + '\'' +
                ", bindMobileNo='" + bindMobileNo + '\'' +
                ", devicemodel='" + devicemodel + '\'' +
                '}';
    }
}
