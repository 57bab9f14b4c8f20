// Stand-in for the DJ channel SDK (outside code, not served by any registry): who exits.
package com.dj.tools.manager;

public interface DJ_ExitCallback {
    void onChannelExit();

    void onGameExit();
}
