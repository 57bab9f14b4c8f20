// Stand-in for the DJ channel SDK (outside code, not served by any registry): a signed-in channel
// user. The token is the channel's signature of app id and user id with the app key, which the
// union server checks itself, so there is no check-token address.
package com.dj.tools.manager;

public class DJ_User {
    private final String userId;
    private final String token;

    DJ_User(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getChannelUserId() {
        return userId;
    }

    public String getChannelUserName() {
        return userId;
    }

    public String getChannelToken() {
        return token;
    }

    public String getCheckTokenUrl() {
        return null;
    }
}
