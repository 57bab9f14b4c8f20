/*
 * Creates an order with the same UnionApi.buildOrder request that the order-placing task uses, run
 * in the background through a RequestTask. Its callback also clears the global
 * AppConfig.payInProgress flag. On success it reports the response's own code instead of the
 * request's result code.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

/**
 * 创建订单
 */
public class CreateOrderTask  extends BaseControl<UnionBuildOrderRequest> {

    public CreateOrderTask(Context context, UnionBuildOrderRequest data, ActionCallBack callBack) {
        super(context, data, callBack);
    }

    public void execute() {
        // cancel() is called before task is reassigned, so it still sees the task from any earlier
        // execute() call.
        cancel();
        task = new RequestTask(context, new CreateOrderCallBack());
        if (DeviceUtil.isParallelSupported()) {
            task.executeOnExecutor(ThreadPoolHolder.getInstance());
        } else {
            task.execute();
        }
    }


    private class CreateOrderCallBack implements RequestCallBack<UnionBuildOrderResponse> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public UnionBuildOrderResponse doInBackground() {
            try {
                return UnionApi.buildOrder(context,data);
            } catch (Exception e) {
                // Any exception from the call is rethrown as a BaseXJException with a fixed
                // payment-network message.
                throw new BaseXJException("支付异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String action, String msg, UnionBuildOrderResponse response) {
            // The flag is cleared first, whatever the outcome, so another payment can start even
            // when callBack is null.
            AppConfig.payInProgress = false;
            // Success needs action "100" and a non-null response. In that case callBack receives
            // response.getCode() instead of action.
            if (action == "100" && response != null) {
                if (callBack != null) {
                    callBack.onActionResult(response.getCode(), response);
                }
            } else if (callBack != null) {
                // Any other outcome hands on the request's result code; the response is null when
                // the request failed.
                callBack.onActionResult(action, response);
            }

        }
    }
}
