/*
 * Payment result listener with three outcomes; only failure carries a BaseXJException describing
 * the cause.
 */
package com.dalrevex.sdk.callback;

import com.dalrevex.sdk.exception.BaseXJException;

public interface NewPayCallBack {

    /**
     * 支付成功
     */

    void onPaySuccess();

    /**
     * 支付取消
     */
    void onPayCancel();

    /**
     * 支付失败
     * @param exception 失败原因
     */
    void onPayFailed(BaseXJException exception);
}
