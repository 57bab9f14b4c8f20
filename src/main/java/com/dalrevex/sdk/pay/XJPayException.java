/*
 * Pay error carrying an int code from the constants below. When no message was supplied,
 * getMessage falls back to a fixed text chosen by that code.
 */
package com.dalrevex.sdk.pay;

import android.text.TextUtils;

import com.dalrevex.sdk.exception.BaseXJException;

public class XJPayException extends BaseXJException {
    public static final int CODE_ERROR_INIT = 10001;                //初始化异常
    public static final int CODE_ERROR_NET_API = 10002;            //API请求异常
    /**
     * Has no case of its own in getMessage, so without a message it gets the default text, as
     * CODE_ERROR_INIT does.
     */
    public static final int CODE_ERROR_CHANNEL = 10003;
    public static final int CODE_ERROR_M_CLICK = 10008;            //频繁点击拦截

    public XJPayException(final int errorCode, final String errorMsg) {
        super(errorCode, errorMsg);
    }

    public XJPayException(final int errorCode) {
        super(errorCode);
        this.mErrorCode = errorCode;
    }

    @Override
    public String getMessage() {
        String errorMessage = super.getMessage();
        // TextUtils.isEmpty treats null and "" alike, so an empty message passed to the
        // two-argument constructor also falls back to the code's text.
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        }

        // For example, new XJPayException(10002) yields "API请求数据异常！", while 10001 or 10003 reach
        // the default branch.
        switch (mErrorCode) {
            case CODE_ERROR_NET_API:
                errorMessage = "API请求数据异常！";
                break;
            case CODE_ERROR_M_CLICK:
                errorMessage = "频繁点击拦截";
                break;
            default:
                errorMessage = "支付异常";
        }

        return errorMessage;
    }
}
