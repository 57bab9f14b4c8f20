/*
 * Wraps a single Config as a BaseResponse's data; the reference is stored as given and is null
 * until set.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.entity.Config;
import com.dalrevex.sdk.BaseResponse;

/**
 * HTTP Response.
 */
public class ConfigResponse extends BaseResponse {
    private static final long serialVersionUID = 431058117855379402L;

    private Config data;

    public Config getData() {
        return data;
    }

    public void setData(Config data) {
        this.data = data;
    }
}
