/*
 * Wraps one UnionUserInfo as a BaseResponse's data, stored and returned by reference; it stays
 * null until setData is called.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.entity.UnionUserInfo;
import com.dalrevex.sdk.BaseResponse;

/**
 * HTTP Response.
 */
public class UnionLoginResponse extends BaseResponse {
    private static final long serialVersionUID = 946832375457765057L;

    private UnionUserInfo data;


    public UnionUserInfo getData() {
        return data;
    }

    public void setData(UnionUserInfo data) {
        this.data = data;
    }
}
