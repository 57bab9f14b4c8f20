// Stand-in for the DJ channel SDK (outside code, not served by any registry): payment result,
// 0 paid, 2 cancelled, 3 in progress, anything else failed.
package com.dj.tools.manager;

public interface DJ_PayCallBack {
    void onPayCallback(int resultCode, String resultMsg);
}
