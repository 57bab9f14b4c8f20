// Stand-in for the DJ channel SDK (outside code, not served by any registry): init result.
package com.dj.tools.manager;

public interface DJ_InitCallback {
    void onSuccess(String msg);

    void onFailed(int code, String msg);
}
