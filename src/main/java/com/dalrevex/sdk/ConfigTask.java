/*
 * Runs the config query off the main thread and reports the outcome through an ActionCallBack.
 * execute replaces any earlier task with a RequestTask built around ConfigCallback. Its
 * doInBackground calls UnionApi.queryConfig, and its onResponse turns the run code into a result.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.response.ConfigResponse;

public class ConfigTask extends BaseControl<UnionBaseRequest>{
    public ConfigTask(Context context, UnionBaseRequest unionBaseRequest, String requestTag, ActionCallBack callBack){
        super(context,unionBaseRequest,callBack);
        this.requestTag = requestTag;
    }

    @Override
    public void execute() {
        // Drops any previous task before a new one is created for this call.
        this.cancel();
        task = new RequestTask(context,new ConfigCallback(),requestTag);
        if (DeviceUtil.isParallelSupported()){
            task.executeOnExecutor(ThreadPoolHolder.getInstance());
        }else {
            task.execute();
        }
    }

    private class ConfigCallback implements RequestCallBack<ConfigResponse>{

        @Override
        public ConfigResponse doInBackground() {
            try {
                return UnionApi.queryConfig(data,context);
            } catch (Exception e) {
                // Any failure, network errors included, becomes a BaseXJException whose
                // user-facing message asks the user to check the network and retry.
                throw new BaseXJException("登陆异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String runCode, String msg, ConfigResponse response) {
            // Run code "100" with a body passes on the server's own code and response. Anything
            // else shows the error and reports "201" with the message.
            if("100".equals(runCode) && response !=null){
                callBack.onActionResult(response.getCode(),response);
            }else {
                ErrorHandler.handleError(msg,context);
                callBack.onActionResult("201", msg);
            }
        }

        @Override
        public void onPreExecute() {
        }
    }
}
