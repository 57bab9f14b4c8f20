/*
 * Listener for a privacy dialog that reports only agreement, not refusal.
 */
package com.dalrevex.sdk.callback;

public interface Privacy2DialogCallBack {

    void onAgree();
}
