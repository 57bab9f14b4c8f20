/*
 * Runs HhyjyApi.request for the request held in data on a RequestTask and forwards the response to
 * the ActionCallBack.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.UnionHhyjyRequest;
import com.dalrevex.sdk.http.response.UnionHhyjyResponse;

public class UnionHhyjyTask extends BaseControl<UnionHhyjyRequest> {
    public UnionHhyjyTask(Context context, UnionHhyjyRequest request, ActionCallBack callBack) {
        super(context, request, callBack);
    }

    @Override
    public void execute() {
        // cancel is called before this.task is replaced, so it still sees the previous task.
        cancel();
        this.task = new RequestTask(this.context, new HhyjyResponseCallback());
        // The shared pool is used when DeviceUtil.isParallelSupported is true; otherwise the task
        // runs through its default execute.
        if (DeviceUtil.isParallelSupported()) {
            this.task.executeOnExecutor(ThreadPoolHolder.getInstance());
        } else {
            this.task.execute();
        }
    }

    private class HhyjyResponseCallback implements RequestCallBack<UnionHhyjyResponse> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public UnionHhyjyResponse doInBackground() {
            try {
                return HhyjyApi.request(data);
            } catch (Exception e) {
                // Any exception from the call is replaced by a BaseXJException with a user-facing
                // message, dropping the original cause.
                throw new BaseXJException("获取角色信息异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String code, String message, UnionHhyjyResponse result) {
            // The callback fires only when code matches "100" and both result and callBack are
            // non-null. It receives the result's own code, and other outcomes report nothing.
            if (code == "100" && result != null && callBack != null) {
                callBack.onActionResult(result.getCode(), result);
            }
        }
    }
}
