/*
 * Holds the signed-in user in a static field and compares user numbers against it.
 */
package com.dalrevex.sdk;

import android.text.TextUtils;

import com.dalrevex.sdk.entity.UnionUserInfo;

public class UserSession {
    private static UnionUserInfo currentUser;

    public static UnionUserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UnionUserInfo user) {
        currentUser = user;
    }

    /**
     * The numbers match unless both are non-empty and differ. A session "u1" with "u2" gives
     * false, while "" or a null session gives true.
     */
    public static boolean isCurrentUser(String userNo) {
        if (TextUtils.isEmpty(userNo)) {
            return true;
        }

        if (currentUser == null || TextUtils.isEmpty(currentUser.getUserNo())) {
            return true;
        }

        if (userNo.equals(currentUser.getUserNo())) {
            return true;
        }

        return false;
    }
}
