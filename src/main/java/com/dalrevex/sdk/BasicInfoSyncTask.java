/*
 * Fetches basic info from the server in the background and reports the outcome through the
 * ActionCallBack given to the constructor. execute() builds a RequestTask around an inner
 * BasicInfoCallBack. Its doInBackground calls UnionApi.basicInfoSync with the inherited context
 * and data. Its onResponse turns the result into a code for callBack.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.response.BasicInfoSyncResponse;

/**
 * 获取基本信息
 */
public class BasicInfoSyncTask extends BaseControl<UnionBaseRequest> {
    /**
     * 获取基本信息
     *
     * @param context
     * @param data
     * @param callBack
     */
    public BasicInfoSyncTask(Context context, UnionBaseRequest data, ActionCallBack callBack) {
        super(context, data, callBack);
    }

    /**
     * 基本信息同步返回
     */
    private class BasicInfoCallBack implements RequestCallBack<BasicInfoSyncResponse> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public BasicInfoSyncResponse doInBackground() {

            try {
                // Any failure in the call, of whatever type, is rethrown as one BaseXJException
                // with a fixed user-facing message.
                return UnionApi.basicInfoSync(context, data);
            } catch (Exception e) {
                throw new BaseXJException("异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String action, String msg, BasicInfoSyncResponse response) {

            UnionLog.logDebug("BasicSync" + action + "-" + msg);

            // Success needs both code "100" and a non-null response. For example, code "100" with
            // a null response still takes the else branch and reports "201" with msg.
            if ("100".equals(action) && response != null) {
                if (callBack != null) {
                    callBack.onActionResult("100", response);
                }
            } else {
                if (callBack != null) {
                    callBack.onActionResult("201", msg);
                }

            }
        }
    }

    public void execute() {
        // The inherited cancel() runs before task is reassigned, so at that point it still sees
        // the task from any earlier execute() call.
        cancel();
        task = new RequestTask(context, new BasicInfoCallBack());
        // With parallel support the task runs on the shared ThreadPoolHolder executor; otherwise
        // plain execute() is used.
        if (DeviceUtil.isParallelSupported()) {
            task.executeOnExecutor(ThreadPoolHolder.getInstance());
        } else {
            task.execute();
        }

    }

}
