package com.dalrevex.sdk.callback;

/**
 * 支付回调 of the deprecated pay; it is only stored in the registry.
 */
public interface PayCallBack {
}
