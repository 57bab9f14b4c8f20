/*
 * Logs a user in. execute() runs a RequestTask whose LoginResponseCallBack calls UnionApi.login in
 * the background. On success, the login name, token and user number from the response are copied
 * into a new UnionUserInfo. That user is stored through UserSession.setCurrentUser before callBack
 * receives the response's code.
 */
package com.dalrevex.sdk;

import android.content.Context;

import com.dalrevex.sdk.callback.ActionCallBack;
import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.entity.UnionUserInfo;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.UnionLoginRequest;
import com.dalrevex.sdk.http.response.UnionLoginResponse;

/**
 * 登录
 */
public class UnionLoginTask extends BaseControl<UnionLoginRequest> {


    public UnionLoginTask(Context context, UnionLoginRequest data, ActionCallBack callBack) {
        super(context, data, callBack);
    }


    public class LoginResponseCallBack implements RequestCallBack<UnionLoginResponse> {


        @Override
        public void onPreExecute() {
        }

        @Override
        public UnionLoginResponse doInBackground() {

            try {
                return UnionApi.login(context, data);
            } catch (Exception e) {
                // Any exception from the login call becomes a BaseXJException with a fixed
                // login-network message.
                throw new BaseXJException("登陆异常，请检查网络是否正常，稍后重试！");
            }
        }

        @Override
        public void onResponse(String action, String msg, UnionLoginResponse response) {
            // Only action "100" with a non-null response enters this branch, and callBack is
            // called from nowhere else.
            if (action == "100" && response != null) {
                UnionUserInfo info = response.getData();
                // Only these three fields are carried over; anything else in the response data
                // stays out of the stored user.
                UnionUserInfo user = new UnionUserInfo();

                user.setLoginName(info.getLoginName());
                user.setToken(info.getToken());
                user.setUserNo(info.getUserNo());

                // The session is updated before callBack runs, so code in the callback already
                // sees the new user.
                UserSession.setCurrentUser(new UnionUserInfo(user));

                if (callBack != null) {
                    callBack.onActionResult(response.getCode(), response);
                }
            }
        }
    }

    public void execute() {
        // cancel() runs before task is reassigned, so it still sees the task from any earlier
        // execute() call.
        cancel();
        task = new RequestTask(context, new LoginResponseCallBack());
        if (DeviceUtil.isParallelSupported()) {
            task.executeOnExecutor(ThreadPoolHolder.getInstance());
        } else {
            task.execute();
        }

    }
}
