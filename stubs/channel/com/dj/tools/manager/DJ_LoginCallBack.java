// Stand-in for the DJ channel SDK (outside code, not served by any registry): login result.
package com.dj.tools.manager;

public interface DJ_LoginCallBack {
    void onLoginSuccess(DJ_User user);

    void onLoginFailed(int resultCode, String resultMsg);
}
