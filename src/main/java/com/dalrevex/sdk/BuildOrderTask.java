/*
 * Places an order. execute() runs a RequestTask whose BuildOrderCallBack sends data through
 * UnionApi.buildOrder and passes the outcome to callBack. Unlike the other request tasks here, its
 * onResponse does no success check and forwards whatever code it receives.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

/**
 * 下单
 */
public class BuildOrderTask extends BaseControl<UnionBuildOrderRequest> {

    public BuildOrderTask(Context context, UnionBuildOrderRequest data, ActionCallBack callBack) {
        super(context, data, callBack);
    }

    public void execute() {
        // The inherited cancel() runs before task is reassigned, so it still refers to the task
        // from any earlier execute() call.
        cancel();
        task = new RequestTask(context, new BuildOrderCallBack());
        // On devices reported as supporting parallel runs, the task goes to the shared
        // ThreadPoolHolder executor; otherwise plain execute() is used.
        if (DeviceUtil.isParallelSupported()) {
            task.executeOnExecutor(ThreadPoolHolder.getInstance());
        } else {
            task.execute();
        }
    }


    private class BuildOrderCallBack implements RequestCallBack<UnionBuildOrderResponse> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public UnionBuildOrderResponse doInBackground() {
            try {
                // Any exception from the call becomes a BaseXJException carrying a fixed
                // payment-network message.
                return UnionApi.buildOrder(context,data);
            } catch (Exception e) {
                throw new BaseXJException("支付异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String action, String msg, UnionBuildOrderResponse response) {
            // callBack gets the request's result code (the server's code when it answered) and
            // the response, which is null when the request failed.
            if (callBack != null) {
                callBack.onActionResult(action, response);
            }


        }
    }
}
