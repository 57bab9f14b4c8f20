/*
 * Carries a player's role details: grade, role id, role name and game server name and id. It also
 * carries an int type, on top of the fields from UnionBaseRequest. All values are set through
 * plain setters with no validation. toString reports these values together with the inherited
 * login name and user number.
 */
package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.UnionBaseRequest;

/**
 * HTTP Request.
 */
public class UnionUserGameRoleRequest extends UnionBaseRequest {
    private static final long serialVersionUID = -8248423989499986092L;

    private String gamersGrade;
    private String gamersRoleId;
    private String gamersRole;
    private String gameServerName;
    private String gameServerId;
    /**
     * A primitive int, so it is 0 until setType is called and can never be null; any int is
     * accepted.
     */
    private int type;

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

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Includes loginName and userNo from the base class but not remark; type is printed
        // without quotes because it is an int.
        return "UnionUserGameRoleRequest{"
            + "gamersGrade='" + gamersGrade + '\''
            + ", gamersRoleId='" + gamersRoleId + '\''
            + ", gamersRole='" + gamersRole + '\''
            + ", gameServerName='" + gameServerName + '\''
            + ", gameServerId='" + gameServerId + '\''
            + ", loginName='" + this.getLoginName() + '\''
            + ", userNo='" + this.getUserNo() + '\''
            + ", type=" + type
            + '}';
    }
}
