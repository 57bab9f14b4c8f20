/*
 * Checks a payment request and starts it. pay rejects the call if no handler is set, if
 * AppConfig.payInProgress is set, or if the request is for a different user. Otherwise it builds
 * an order through BuildOrderTask and hands the result to the ActivityLifecycle handler. The
 * static payInProgress flag is set before the order request; within this class it is cleared only
 * when that request fails.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.dalrevex.sdk.callback.NewPayCallBack;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;
import com.dalrevex.sdk.pay.XJPayException;

public class PayManager {

    private ActivityLifecycle payHandler;

    public PayManager() {
    }

    public void setPayHandler(ActivityLifecycle payHandler) {
        this.payHandler = payHandler;
    }

    public void pay(Activity activity, UnionBuildOrderRequest request, NewPayCallBack callBack) {
        if (this.payHandler == null) {
            callBack.onPayFailed(new XJPayException(XJPayException.CODE_ERROR_INIT, "请先初始化"));
            return;
        }

        if (AppConfig.payInProgress) {
            callBack.onPayFailed(new XJPayException(XJPayException.CODE_ERROR_M_CLICK));
            return;
        }

        // isCurrentUser is false only when the request's and the session's user numbers are both
        // non-empty and differ. In that case the request's own response goes to the handler and no
        // order is built.
        if (!UserSession.isCurrentUser(request.getUserNo())) {
            if (payHandler != null) {
                payHandler.onPayResult(request.toResponse(), callBack);
            }
            return;
        }

        AppConfig.payInProgress = true;
        new BuildOrderTask(activity, request, (runCode, response) -> onBuildOrderResult(request, callBack, runCode, response)).execute();
    }
    private void onBuildOrderResult(UnionBuildOrderRequest request, NewPayCallBack callBack, String runCode, Object response) {
        UnionBuildOrderResponse result = (UnionBuildOrderResponse) response;
        if (runCode.equals("100")) {
            if (payHandler != null) {
                // Copies the request body into the order data when both exist, so the handler
                // receives it.
                if (!TextUtils.isEmpty(request.getBody()) && result != null && result.getData() != null) {
                    result.getData().setBody(request.getBody());
                }
                payHandler.onPayResult(result, callBack);
            }
        } else {
            AppConfig.payInProgress = false;
            if (callBack != null){
                callBack.onPayFailed(new XJPayException(XJPayException.CODE_ERROR_NET_API,"聚合预订单接口返回异常：" + (result != null ? result.getMsg() : "")));
            }
        }
    }
}
