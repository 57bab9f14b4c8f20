/*
 * Serializable holder for a player's age type, log ID, SDK-assigned open ID and user ID, all
 * strings with plain accessors and no validation.
 */
package com.dalrevex.sdk.entity;

import java.io.Serializable;

public class HhyjyData implements Serializable, Cloneable{
    /**
     * Explicit serialVersionUID, so deserialization does not rely on a computed class hash; it
     * must change if the field layout changes incompatibly.
     */
    private static final long serialVersionUID= -6060666004913274169L;
    /**
     * 年龄类型
     */
    private String age_type;

    /**
     * 日志ID
     */
    private String log_id;

    /**
     * SDK分配的玩家ID
     */
    private String sdk_open_id;

    /**
     * 玩家ID
     */
    private String user_id;

    public String getAge_type() {
        return age_type;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getSdk_open_id() {
        return sdk_open_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAge_type(String age_type) {
        this.age_type = age_type;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setSdk_open_id(String sdk_open_id) {
        this.sdk_open_id = sdk_open_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
