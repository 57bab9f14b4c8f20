/*
 * Runs the game device request off the main thread through RequestTask and turns the response into
 * an ActionCallBack result with code "100" or "201".
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.GameDeviceRequest;
import com.dalrevex.sdk.http.response.GameDeviceResponse;

public class GameDeviceTask extends BaseControl<GameDeviceRequest> {


    public GameDeviceTask(Context context, GameDeviceRequest gameDeviceRequest, ActionCallBack actionCallBack) {
        super(context, gameDeviceRequest, actionCallBack);
    }

    public void execute() {
        cancel();
        task = new RequestTask(context, new GameDeviceCallback());
        // Uses the shared pool when DeviceUtil reports parallel execution, otherwise the task's
        // default execute.
        if (DeviceUtil.isParallelSupported()) {
            task.executeOnExecutor(ThreadPoolHolder.getInstance());
        } else {
            task.execute();
        }
    }


    private class GameDeviceCallback implements RequestCallBack<GameDeviceResponse> {

        @Override
        public GameDeviceResponse doInBackground() {
            try {
                // Any exception from the network call is replaced by a BaseXJException with a
                // user-facing message; the original cause is not attached.
                return UnionApi.gameDevice(context, data);
            } catch (Exception e) {
                throw new BaseXJException("异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String msg, GameDeviceResponse entity) {
            UnionLog.logDebug("GameDevices" + code + "-" + msg);

            // Success needs both code "100" and a non-null entity; a "100" with no entity is also
            // reported as "201" with the server message.
            if ("100".equals(code) && entity != null) {
                if (callBack != null) {
                    callBack.onActionResult("100", entity);
                }
            } else {
                if (callBack != null) {
                    callBack.onActionResult("201", msg);
                }

            }
        }

        @Override
        public void onPreExecute() {
        }
    }
}
