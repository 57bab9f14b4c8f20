/*
 * Fetches the user's game role data on a background task and reports success through an
 * ActionCallBack. execute drops any earlier task and starts a RequestTask with RoleCallback. The
 * task runs on the shared pool when parallel execution is supported and serially otherwise.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionUserGameRoleResponse;

public class UserGameRoleTask extends BaseControl<UnionUserGameRoleRequest> {

    public UserGameRoleTask(Context context, UnionUserGameRoleRequest userGameRoleRequest, ActionCallBack callBack){
        super(context,userGameRoleRequest,callBack);
    }

    @Override
    public void execute() {
        this.cancel();
        task = new RequestTask(context,new RoleCallback());
        if (DeviceUtil.isParallelSupported()){
            task.executeOnExecutor(ThreadPoolHolder.getInstance());
        }else{
            task.execute();
        }

    }
    private class RoleCallback implements RequestCallBack<UnionUserGameRoleResponse>{

        @Override
        public UnionUserGameRoleResponse doInBackground() {
            try{
                return UnionApi.userGameRole(data,context);
            }catch (Exception e) {
                // Every failure becomes a BaseXJException with a user-facing message asking the
                // user to check the network and retry.
                throw new BaseXJException("获取角色信息异常，请检查网络是否正常，稍后重试！");
            }

        }

        @Override
        public void onResponse(String runCode, String msg, UnionUserGameRoleResponse response) {
            // Only run code "100" with a body reaches the callback. Other outcomes produce no
            // callback at all, unlike ConfigTask.
            if ("100".equals(runCode) && response != null){
                if (callBack != null){
                    callBack.onActionResult(response.getCode(),response);
                }
            }
        }

        @Override
        public void onPreExecute() {

        }
    }
}
