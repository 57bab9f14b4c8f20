// Stand-in for the DJ channel SDK (outside code, not served by any registry): the channel's own
// account switch and logout.
package com.dj.tools.manager;

public interface DJ_UserListener {
    void onSwitchUser(DJ_User user, int resultCode);

    void onLogout(int resultCode, Object obj);
}
