/*
 * Mutable bean describing the player's role, with SubmitType marking which of three moments
 * prompted the report; unset fields hold null or 0.
 */
package com.teldanex.proxy.classs;

/**
 * What the game hands to Bridge about the player's role, and why it is submitted.
 */
public class RoleInfo {

    /**
     * The three moments a role is reported: when it is created, when it enters the game, or when
     * it levels up.
     */
    public enum SubmitType {
        CreateRole, EnterGame, LevelUp
    }

    /**
     * Null until setSubmitType is called, so a switch on it would throw.
     */
    private SubmitType submitType;
    private String roleID;
    private String roleName;
    /**
     * An int, so an unset level reads as 0 rather than null.
     */
    private int roleLevel;
    private String serverID;
    private String serverName;
    private String sdkUID;

    public SubmitType getSubmitType() {
        return submitType;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSdkUID() {
        return sdkUID;
    }

    public void setSubmitType(SubmitType submitType) {
        this.submitType = submitType;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSdkUID(String sdkUID) {
        this.sdkUID = sdkUID;
    }
}
