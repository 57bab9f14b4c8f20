/*
 * Runs a RequestCallBack's background work on an AsyncTask and turns the outcome into a result
 * code. doInBackground returns one of three descriptors: "100" for success, "201" for failure,
 * "202" for cancelled or offline. onPostExecute maps the descriptor to resultCode and resultMsg
 * and passes them with the raw result to onResponse.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.exception.BaseXJException;

/**
 * 网络请求异步任务
 */
public class RequestTask extends AsyncTask<Void, Void, String>{
    private RequestCallBack callBack;

    private Context context;

    private Object result;

    private String requestTag;

    private String resultCode;
    private String resultMsg;

    /**
     * Set by cancelTask and by both cancel callbacks, and checked at the start of doInBackground,
     * so a task cancelled before running returns "202".
     */
    private boolean cancelled = false;

    public RequestTask(Context context, RequestCallBack callBack){
        this.callBack = callBack;
        this.context = context;
    }

    public RequestTask(Context context, RequestCallBack callBack, String requestTag){
        this.callBack = callBack;
        this.context = context;
        this.requestTag = requestTag;
    }

    public void cancelTask() {
        cancelled = true;
        this.cancel(true);
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            if (cancelled) {
                return "202";
            }
            //检测网络连接
            if(!DeviceCapability.isNetworkConnected(context)){
                return "202";//未连接网络
            }
            if(callBack != null) {
                // A BaseResponse whose code is not "100" counts as failure; a result of any other
                // type counts as success.
                result = callBack.doInBackground();
                if(result instanceof BaseResponse && !((BaseResponse)result).getCode().equals("100")){
                    return "201";//加载失败
                }
            }
        }catch (BaseXJException e) {
            Log.e("UNION_SDK_LOG", e.getSimpleMsg());
            return "201";
        }
        return "100";
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
        super.onCancelled();
    }

    @Override
    protected void onCancelled(String result) {
        cancelled = true;
        super.onCancelled(result);
    }

    @Override
    protected void onPostExecute(String resultDescriptor) {
        super.onPostExecute(resultDescriptor);
        if(resultDescriptor == "100"){
            resultCode = "100";
        }else if(resultDescriptor == "201"){
            resultCode = "201";
            resultMsg = "网络加载失败，请稍后重试";
            // A BaseResponse's own code and message replace the generic "201" ones, so callers can
            // see server codes other than "201".
            if(result != null && result instanceof BaseResponse){
                resultMsg = ((BaseResponse)result).getMsg();
                resultCode = ((BaseResponse)result).getCode();
            }
        }else if(resultDescriptor == "202"){
            resultCode = "202";
            resultMsg = "您的网络未连接，请先连接网络";
        }
        if(callBack != null)
            callBack.onResponse(resultCode, resultMsg, result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(callBack != null)
            callBack.onPreExecute();
    }
}
